/*
 * Exposes the color selection dialog's views as final fields and declares no bindable variables.
 * The inflate and bind overloads all reach ViewDataBinding with the wallpaper_dlg_select_color
 * layout id. The library then builds the concrete binding, which locates each view and calls the
 * protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component.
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
 * Binding for layout wallpaper_dlg_select_color: no variables; it exposes colorPreview, etColorValue, ivColorType, rvColor.
 */
public abstract class WallpaperDlgSelectColorBinding extends ViewDataBinding {

    @NonNull
    public final com.brareto.effectui.normalview.RectColorView colorPreview;
    @NonNull
    public final android.widget.EditText etColorValue;
    @NonNull
    public final android.widget.ImageView ivColorType;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;


    /**
     * Only a subclass can call this, passing views it has already found; the base class keeps root
     * and component, and each field is set once.
     */
    protected WallpaperDlgSelectColorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.effectui.normalview.RectColorView colorPreview, android.widget.EditText etColorValue, android.widget.ImageView ivColorType, androidx.recyclerview.widget.RecyclerView rvColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPreview = colorPreview;
        this.etColorValue = etColorValue;
        this.ivColorType = ivColorType;
        this.rvColor = rvColor;
    }

    @NonNull
    public static WallpaperDlgSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.wallpaper_dlg_select_color and returns the binding typed as this
        // class; component may be null.
        return ViewDataBinding.<WallpaperDlgSelectColorBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the result is detached and its root element keeps no
        // parent-derived layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgSelectColorBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color, null, false, component);
    }

    public static WallpaperDlgSelectColorBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one; the view has to be the
        // root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns the binding registered for
        // wallpaper_dlg_select_color for this view.
        return (WallpaperDlgSelectColorBinding)bind(component, view, R.layout.wallpaper_dlg_select_color);
    }
}
