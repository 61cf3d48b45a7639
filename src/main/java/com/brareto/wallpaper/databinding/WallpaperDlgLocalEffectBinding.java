/*
 * Holds the one RecyclerView of the local effect dialog layout. Callers set its adapter and layout
 * manager themselves, since the binding has no variables. Each inflate and bind overload without a
 * component passes the default component to the deprecated overload that does the work.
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
 * Binding for layout wallpaper_dlg_local_effect: no variables; it exposes list.
 */
public abstract class WallpaperDlgLocalEffectBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from slot 1 of the subclass's bindings.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;


    /**
     * The local field count is passed through; the subclass passes 0.
     */
    protected WallpaperDlgLocalEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static WallpaperDlgLocalEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves adding the root to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgLocalEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgLocalEffectBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_local_effect, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgLocalEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgLocalEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgLocalEffectBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_local_effect, null, false, component);
    }

    public static WallpaperDlgLocalEffectBinding bind(@NonNull View view) {
        // Binds a view already inflated from wallpaper_dlg_local_effect, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgLocalEffectBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperDlgLocalEffectBinding)bind(component, view, R.layout.wallpaper_dlg_local_effect);
    }
}
