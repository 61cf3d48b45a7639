/*
 * Gives typed access to the wallpaper_view_offset_keyframe layout: its locateView ArcLocateView,
 * its tvStep TextView and a KeyFrameViewModel slot. The two views are final and set once by the
 * constructor from the views the subclass maps. The inflate and bind overloads all route through
 * ViewDataBinding with this layout's resource id and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setModel is abstract, so the
 * subclass decides what storing a model triggers.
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
 * Binding for layout wallpaper_view_offset_keyframe: no variables; it exposes locateView, tvStep.
 */
public abstract class WallpaperViewOffsetKeyframeBinding extends ViewDataBinding {

    @NonNull
    public final com.brareto.wallpaper.widget.ArcLocateView locateView;
    @NonNull
    public final android.widget.TextView tvStep;


    @androidx.databinding.Bindable
    protected com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel mModel;

    public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model);

    @Nullable
    public com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel getModel() {
        return mModel;
    }

    /**
     * Views are taken by position, so locateView must come before tvStep in the subclass's super
     * call.
     */
    protected WallpaperViewOffsetKeyframeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.wallpaper.widget.ArcLocateView locateView, android.widget.TextView tvStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locateView = locateView;
        this.tvStep = tvStep;
    }

    @NonNull
    public static WallpaperViewOffsetKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the layout params, and attachToRoot true also adds the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewOffsetKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperViewOffsetKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_offset_keyframe, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperViewOffsetKeyframeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewOffsetKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned view is unattached.
        return ViewDataBinding.<WallpaperViewOffsetKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_offset_keyframe, null, false, component);
    }

    public static WallpaperViewOffsetKeyframeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperViewOffsetKeyframeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout; the ViewDataBinding result is cast to this
        // type.
        return (WallpaperViewOffsetKeyframeBinding)bind(component, view, R.layout.wallpaper_view_offset_keyframe);
    }
}
