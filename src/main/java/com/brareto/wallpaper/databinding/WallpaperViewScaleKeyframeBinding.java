/*
 * Gives typed access to the views of the wallpaper_view_scale_keyframe layout: three SeekValueView
 * fields (scaleViewH, scaleViewHW, scaleViewW) and the TextView tvBindMode, plus a
 * KeyFrameViewModel slot. The static inflate methods inflate that layout by id through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default one. The view fields are final and set once
 * by the constructor, while the model is stored by whichever subclass implements setModel.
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
 * Binding for layout wallpaper_view_scale_keyframe: no variables; it exposes scaleViewH, scaleViewHW, scaleViewW, tvBindMode.
 */
public abstract class WallpaperViewScaleKeyframeBinding extends ViewDataBinding {

    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView scaleViewH;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView scaleViewHW;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView scaleViewW;
    @NonNull
    public final android.widget.TextView tvBindMode;


    /**
     * Null until setModel is called; getModel returns exactly what was last stored.
     */
    @androidx.databinding.Bindable
    protected com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel mModel;

    public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model);

    @Nullable
    public com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel getModel() {
        return mModel;
    }

    /**
     * _localFieldCount tells the base class how many observable local fields it tracks; the views
     * arrive already found in the inflated tree.
     */
    protected WallpaperViewScaleKeyframeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.wallpaper.weight.SeekValueView scaleViewH, com.brareto.wallpaper.weight.SeekValueView scaleViewHW, com.brareto.wallpaper.weight.SeekValueView scaleViewW, android.widget.TextView tvBindMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleViewH = scaleViewH;
        this.scaleViewHW = scaleViewHW;
        this.scaleViewW = scaleViewW;
        this.tvBindMode = tvBindMode;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static WallpaperViewScaleKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewScaleKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperViewScaleKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_scale_keyframe, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static WallpaperViewScaleKeyframeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperViewScaleKeyframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperViewScaleKeyframeBinding>inflateInternal(inflater, R.layout.wallpaper_view_scale_keyframe, null, false, component);
    }

    /**
     * The view must come from wallpaper_view_scale_keyframe, since that layout id is passed along
     * and the result is cast to this type.
     */
    public static WallpaperViewScaleKeyframeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperViewScaleKeyframeBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperViewScaleKeyframeBinding)bind(component, view, R.layout.wallpaper_view_scale_keyframe);
    }
}
