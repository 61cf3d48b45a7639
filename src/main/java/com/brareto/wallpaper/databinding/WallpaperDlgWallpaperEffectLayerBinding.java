/*
 * Exposes the views of layout wallpaper_dlg_wallpaper_effect_layer, two images and two lists,
 * together with the static ways to get a binding for them. Each non-deprecated inflate or bind
 * overload adds DataBindingUtil's default component. It then calls the deprecated overload taking
 * a component, which passes the layout id to ViewDataBinding. The constructor only stores the
 * views.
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
 * Binding for layout wallpaper_dlg_wallpaper_effect_layer: no variables; it exposes ivClose, ivEffectAnimExp, rvEffectAnim, rvEffectMaterial.
 */
public abstract class WallpaperDlgWallpaperEffectLayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivEffectAnimExp;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEffectAnim;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEffectMaterial;


    /**
     * The parameter order is fixed; the subclass passes slots 1, 2, 3, 4 in this order and 0 for
     * _localFieldCount.
     */
    protected WallpaperDlgWallpaperEffectLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.ImageView ivEffectAnimExp, androidx.recyclerview.widget.RecyclerView rvEffectAnim, androidx.recyclerview.widget.RecyclerView rvEffectMaterial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivEffectAnimExp = ivEffectAnimExp;
        this.rvEffectAnim = rvEffectAnim;
        this.rvEffectMaterial = rvEffectMaterial;
    }

    @NonNull
    public static WallpaperDlgWallpaperEffectLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgWallpaperEffectLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgWallpaperEffectLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_wallpaper_effect_layer, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgWallpaperEffectLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgWallpaperEffectLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the new tree detached, so the caller must add
        // binding.getRoot() to a parent.
        return ViewDataBinding.<WallpaperDlgWallpaperEffectLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_wallpaper_effect_layer, null, false, component);
    }

    public static WallpaperDlgWallpaperEffectLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgWallpaperEffectLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already carries a binding, DataBindingUtil returns that one rather than
        // making another. The result is cast to this type.
        return (WallpaperDlgWallpaperEffectLayerBinding)bind(component, view, R.layout.wallpaper_dlg_wallpaper_effect_layer);
    }
}
