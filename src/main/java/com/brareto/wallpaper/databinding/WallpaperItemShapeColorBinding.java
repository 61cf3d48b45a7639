/*
 * Gives typed entry points for the wallpaper_item_shape_color layout. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, and the result is cast to this type. Overloads that take no component fill it in
 * from DataBindingUtil.getDefaultComponent(), which is null unless a default component has been
 * set.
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
 * Binding for layout wallpaper_item_shape_color: no variables; it exposes no views.
 */
public abstract class WallpaperItemShapeColorBinding extends ViewDataBinding {



    /**
     * The local field count is passed straight through; it tells ViewDataBinding how many
     * observable fields the subclass watches.
     */
    protected WallpaperItemShapeColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WallpaperItemShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params for the inflated view; with attachToRoot true the view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperItemShapeColorBinding>inflateInternal(inflater, R.layout.wallpaper_item_shape_color, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperItemShapeColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view gets no container layout params and
        // stays detached until the caller adds it.
        return ViewDataBinding.<WallpaperItemShapeColorBinding>inflateInternal(inflater, R.layout.wallpaper_item_shape_color, null, false, component);
    }

    public static WallpaperItemShapeColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperItemShapeColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from this layout; the ViewDataBinding returned by
        // bind is narrowed to this type by the cast.
        return (WallpaperItemShapeColorBinding)bind(component, view, R.layout.wallpaper_item_shape_color);
    }
}
