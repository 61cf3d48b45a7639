/*
 * Exposes the img ImageView of the particle item layout through a typed binding with no variables.
 * The inflate overloads go to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads go to the inherited bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for layout wallpaper_item_particle: no variables; it exposes img.
 */
public abstract class WallpaperItemParticleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView img;


    /**
     * img arrives already cast; _localFieldCount goes straight to ViewDataBinding.
     */
    protected WallpaperItemParticleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
    }

    @NonNull
    public static WallpaperItemParticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemParticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; a non-null root supplies layout params
        // in both cases.
        return ViewDataBinding.<WallpaperItemParticleBinding>inflateInternal(inflater, R.layout.wallpaper_item_particle, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperItemParticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemParticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates the view detached.
        return ViewDataBinding.<WallpaperItemParticleBinding>inflateInternal(inflater, R.layout.wallpaper_item_particle, null, false, component);
    }

    public static WallpaperItemParticleBinding bind(@NonNull View view) {
        // Shortcut that uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperItemParticleBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns ViewDataBinding, so the result is cast.
        return (WallpaperItemParticleBinding)bind(component, view, R.layout.wallpaper_item_particle);
    }
}
