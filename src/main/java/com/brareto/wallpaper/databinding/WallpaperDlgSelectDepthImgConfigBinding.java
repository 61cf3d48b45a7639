/*
 * Gives typed access to the depth image configuration dialog's views, with no bindable variables.
 * The inflate and bind methods pass the wallpaper_dlg_select_depth_img_config layout id to
 * ViewDataBinding. The library creates the concrete binding, and its constructor fills the three
 * fields. Component-free overloads use DataBindingUtil's default component.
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
 * Binding for layout wallpaper_dlg_select_depth_img_config: no variables; it exposes cancel, effectParamsLl, post.
 */
public abstract class WallpaperDlgSelectDepthImgConfigBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cancel;
    /**
     * Typed as LinearLayout, so callers can add or remove child views in it directly.
     */
    @NonNull
    public final android.widget.LinearLayout effectParamsLl;
    @NonNull
    public final android.widget.ImageView post;


    /**
     * Callable only from a subclass, which must pass cancel, effectParamsLl and post in that
     * order; each field is assigned once.
     */
    protected WallpaperDlgSelectDepthImgConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cancel, android.widget.LinearLayout effectParamsLl, android.widget.ImageView post) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.effectParamsLl = effectParamsLl;
        this.post = post;
    }

    @NonNull
    public static WallpaperDlgSelectDepthImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectDepthImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.wallpaper_dlg_select_depth_img_config and returns the binding
        // registered for it; component may be null.
        return ViewDataBinding.<WallpaperDlgSelectDepthImgConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_depth_img_config, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectDepthImgConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectDepthImgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgSelectDepthImgConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_depth_img_config, null, false, component);
    }

    public static WallpaperDlgSelectDepthImgConfigBinding bind(@NonNull View view) {
        // Wraps an existing view, which must be this layout's root, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectDepthImgConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library mapping this layout id to this binding class.
        return (WallpaperDlgSelectDepthImgConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_depth_img_config);
    }
}
