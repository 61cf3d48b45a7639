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
 * Binding for layout wallpaper_act_select_pic: no variables; it exposes no views.
 */
public abstract class WallpaperActSelectPicBinding extends ViewDataBinding {



    protected WallpaperActSelectPicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperActSelectPicBinding>inflateInternal(inflater, R.layout.wallpaper_act_select_pic, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperActSelectPicBinding>inflateInternal(inflater, R.layout.wallpaper_act_select_pic, null, false, component);
    }

    public static WallpaperActSelectPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperActSelectPicBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperActSelectPicBinding)bind(component, view, R.layout.wallpaper_act_select_pic);
    }
}
