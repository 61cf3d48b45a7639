/*
 * Exposes the shape color selection dialog's views as final fields, with no bindable variables.
 * The static inflate and bind methods reach ViewDataBinding with the
 * wallpaper_dlg_select_shape_color layout id. The library constructs the matching concrete
 * binding, which fills the five fields through the protected constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Binding for layout wallpaper_dlg_select_shape_color: no variables; it exposes cancel, ivColorPicker, ivColorWheel, post, rvColor.
 */
public abstract class WallpaperDlgSelectShapeColorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cancel;
    /**
     * Like ivColorWheel, this is a plain ImageView, so any behaviour comes from listeners the
     * caller attaches.
     */
    @NonNull
    public final android.widget.ImageView ivColorPicker;
    @NonNull
    public final android.widget.ImageView ivColorWheel;
    @NonNull
    public final android.widget.ImageView post;
    /**
     * Available right after inflation, so callers can attach an adapter and layout manager before
     * the dialog is shown.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;


    /**
     * Views arrive in cancel, ivColorPicker, ivColorWheel, post, rvColor order; the four ImageView
     * parameters share one type, so the compiler cannot catch a subclass passing them in the wrong
     * order.
     */
    protected WallpaperDlgSelectShapeColorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cancel, android.widget.ImageView ivColorPicker, android.widget.ImageView ivColorWheel, android.widget.ImageView post, androidx.recyclerview.widget.RecyclerView rvColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.ivColorPicker = ivColorPicker;
        this.ivColorWheel = ivColorWheel;
        this.post = post;
        this.rvColor = rvColor;
    }

    @NonNull
    public static WallpaperDlgSelectShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.wallpaper_dlg_select_shape_color and returns the binding registered
        // for that layout; component may be null.
        return ViewDataBinding.<WallpaperDlgSelectShapeColorBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_shape_color, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectShapeColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout parameters are dropped and the
        // caller must attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectShapeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgSelectShapeColorBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_shape_color, null, false, component);
    }

    public static WallpaperDlgSelectShapeColorBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which must be this layout's root, with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectShapeColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning this binding type for the given view and layout
        // id.
        return (WallpaperDlgSelectShapeColorBinding)bind(component, view, R.layout.wallpaper_dlg_select_shape_color);
    }
}
