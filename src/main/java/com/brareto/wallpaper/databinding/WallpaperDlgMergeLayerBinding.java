/*
 * Declares the typed handle to the merge-layer dialog layout wallpaper_dlg_merge_layer. It holds
 * the group name field etGroupName, its clear button btnClearName, and the text buttons btnCancel
 * and btnMerge, and it has no bindable variables. The inflate overloads inflate the layout with or
 * without a parent, and bind wraps one that is already inflated; in every case the concrete
 * subclass fills these four fields. Reading the name, clearing it and handling the buttons all go
 * through these view references, because the layout binds no expressions to them.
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
 * Binding for layout wallpaper_dlg_merge_layer: no variables; it exposes btnCancel, btnClearName, btnMerge, etGroupName.
 */
public abstract class WallpaperDlgMergeLayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.ImageView btnClearName;
    @NonNull
    public final android.widget.TextView btnMerge;
    @NonNull
    public final android.widget.EditText etGroupName;


    /**
     * Parameters follow alphabetical field order, not slot order: btnCancel is slot 3,
     * btnClearName 2, btnMerge 4 and etGroupName 1.
     */
    protected WallpaperDlgMergeLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.ImageView btnClearName, android.widget.TextView btnMerge, android.widget.EditText etGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClearName = btnClearName;
        this.btnMerge = btnMerge;
        this.etGroupName = etGroupName;
    }

    @NonNull
    public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the returned view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgMergeLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_merge_layer, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false, so the returned view has no parent.
        return ViewDataBinding.<WallpaperDlgMergeLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_merge_layer, null, false, component);
    }

    public static WallpaperDlgMergeLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgMergeLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated wallpaper_dlg_merge_layer layout.
        return (WallpaperDlgMergeLayerBinding)bind(component, view, R.layout.wallpaper_dlg_merge_layer);
    }
}
