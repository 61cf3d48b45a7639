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
 * Binding for layout wallpaper_frg_canvas: no variables; it exposes ratio11, ratio169, ratio34, ratio43, ratio67, ratio916, ratioGroup, rvColor.
 */
public abstract class WallpaperFrgCanvasBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioButton ratio11;
    @NonNull
    public final android.widget.RadioButton ratio169;
    @NonNull
    public final android.widget.RadioButton ratio34;
    @NonNull
    public final android.widget.RadioButton ratio43;
    @NonNull
    public final android.widget.RadioButton ratio67;
    @NonNull
    public final android.widget.RadioButton ratio916;
    @NonNull
    public final android.widget.RadioGroup ratioGroup;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;


    protected WallpaperFrgCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton ratio11, android.widget.RadioButton ratio169, android.widget.RadioButton ratio34, android.widget.RadioButton ratio43, android.widget.RadioButton ratio67, android.widget.RadioButton ratio916, android.widget.RadioGroup ratioGroup, androidx.recyclerview.widget.RecyclerView rvColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratio11 = ratio11;
        this.ratio169 = ratio169;
        this.ratio34 = ratio34;
        this.ratio43 = ratio43;
        this.ratio67 = ratio67;
        this.ratio916 = ratio916;
        this.ratioGroup = ratioGroup;
        this.rvColor = rvColor;
    }

    @NonNull
    public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgCanvasBinding>inflateInternal(inflater, R.layout.wallpaper_frg_canvas, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgCanvasBinding>inflateInternal(inflater, R.layout.wallpaper_frg_canvas, null, false, component);
    }

    public static WallpaperFrgCanvasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgCanvasBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperFrgCanvasBinding)bind(component, view, R.layout.wallpaper_frg_canvas);
    }
}
