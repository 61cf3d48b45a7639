/*
 * Gives typed access to the wallpaper_view_alpha_keyframe layout: its alphaView SeekValueView and
 * a KeyFrameViewModel slot. The subclass fills alphaView through the constructor and decides, in
 * setModel, what storing a model does. The inflate and bind overloads all route to ViewDataBinding
 * with this layout's resource id and cast the result, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
 * Binding for layout wallpaper_view_alpha_keyframe: no variables; it exposes alphaView.
 */
public abstract class WallpaperViewAlphaKeyframeBinding extends ViewDataBinding {

    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView alphaView;


    @androidx.databinding.Bindable
    protected com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel mModel;

    public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model);

    @Nullable
    public com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel getModel() {
        return mModel;
    }

    /**
     * alphaView is final and set exactly once here, from the view the subclass mapped.
     */
    protected WallpaperViewAlphaKeyframeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.wallpaper.weight.SeekValueView alphaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaView = alphaView;
    }

    @NonNull
    public static WallpaperViewAlphaKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params; with attachToRoot true the inflated view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewAlphaKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperViewAlphaKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_alpha_keyframe, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperViewAlphaKeyframeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewAlphaKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns the inflated view detached.
        return ViewDataBinding.<WallpaperViewAlphaKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_alpha_keyframe, null, false, component);
    }

    public static WallpaperViewAlphaKeyframeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperViewAlphaKeyframeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be this layout's root; the ViewDataBinding returned is narrowed to this
        // type by the cast.
        return (WallpaperViewAlphaKeyframeBinding)bind(component, view, R.layout.wallpaper_view_alpha_keyframe);
    }
}
