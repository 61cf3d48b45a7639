/*
 * Declares the typed handle for the distortion-group item layout: three public final views filled
 * in by a subclass constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * inherited bind with the same id. The overloads without a component pass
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
 * Binding for layout wallpaper_item_distortion_group: no variables; it exposes addGroup, groupLL, scrollView.
 */
public abstract class WallpaperItemDistortionGroupBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addGroup;
    @NonNull
    public final android.widget.LinearLayout groupLL;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;


    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the view
     * arguments arrive already cast.
     */
    protected WallpaperItemDistortionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout addGroup, android.widget.LinearLayout groupLL, android.widget.HorizontalScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addGroup = addGroup;
        this.groupLL = groupLL;
        this.scrollView = scrollView;
    }

    @NonNull
    public static WallpaperItemDistortionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemDistortionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout params, as with
        // LayoutInflater.
        return ViewDataBinding.<WallpaperItemDistortionGroupBinding>inflateInternal(inflater, R.layout.wallpaper_item_distortion_group, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperItemDistortionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemDistortionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view is neither attached nor given layout params by a
        // parent.
        return ViewDataBinding.<WallpaperItemDistortionGroupBinding>inflateInternal(inflater, R.layout.wallpaper_item_distortion_group, null, false, component);
    }

    public static WallpaperItemDistortionGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperItemDistortionGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an existing view of this layout and casts it to this
        // type.
        return (WallpaperItemDistortionGroupBinding)bind(component, view, R.layout.wallpaper_item_distortion_group);
    }
}
