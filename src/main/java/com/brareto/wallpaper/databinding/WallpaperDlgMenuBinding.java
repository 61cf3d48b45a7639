/*
 * Declares the typed handle to the menu dialog layout wallpaper_dlg_menu, holding its close image
 * ivClose and the RecyclerView rvModule, with no bindable variables. The inflate overloads inflate
 * that layout with or without a parent, and bind wraps a view of that layout that is already
 * inflated; in each case the concrete subclass fills the two view fields. Nothing here sets an
 * adapter on rvModule or a click listener on ivClose.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

/**
 * Binding for layout wallpaper_dlg_menu: no variables; it exposes ivClose, rvModule.
 */
public abstract class WallpaperDlgMenuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvModule;


    /**
     * The subclass passes 0 for _localFieldCount, as it observes nothing.
     */
    protected WallpaperDlgMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvModule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvModule = rvModule;
    }

    @NonNull
    public static WallpaperDlgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; when it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgMenuBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_menu, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view has no parent.
        return ViewDataBinding.<WallpaperDlgMenuBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_menu, null, false, component);
    }

    public static WallpaperDlgMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated wallpaper_dlg_menu layout.
        return (WallpaperDlgMenuBinding)bind(component, view, R.layout.wallpaper_dlg_menu);
    }
}
