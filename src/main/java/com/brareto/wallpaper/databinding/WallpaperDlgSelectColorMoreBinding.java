/*
 * Exposes the extended color selection dialog's views as final fields, with no bindable variables.
 * The static inflate and bind methods hand the wallpaper_dlg_select_color_more layout id to
 * ViewDataBinding. The library builds the concrete binding, and its constructor fills the three
 * fields through the protected constructor. Overloads without a component use DataBindingUtil's
 * default component.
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
 * Binding for layout wallpaper_dlg_select_color_more: no variables; it exposes colorPicker, colorPreview, etColorValue.
 */
public abstract class WallpaperDlgSelectColorMoreBinding extends ViewDataBinding {

    /**
     * Typed as ColorPickerViewV2, so callers reach that view's own API directly without a cast.
     */
    @NonNull
    public final com.brareto.effectui.normalview.ColorPickerViewV2 colorPicker;
    @NonNull
    public final com.brareto.effectui.normalview.RectColorView colorPreview;
    /**
     * Declared as BLEditText rather than a plain EditText, so the layout must contain that exact
     * class under this id.
     */
    @NonNull
    public final com.noober.background.view.BLEditText etColorValue;


    /**
     * A subclass supplies the located views in picker, preview, edit text order; each field is
     * assigned once and never again.
     */
    protected WallpaperDlgSelectColorMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.effectui.normalview.ColorPickerViewV2 colorPicker, com.brareto.effectui.normalview.RectColorView colorPreview, com.noober.background.view.BLEditText etColorValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPicker = colorPicker;
        this.colorPreview = colorPreview;
        this.etColorValue = etColorValue;
    }

    @NonNull
    public static WallpaperDlgSelectColorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.wallpaper_dlg_select_color_more and returns the binding the library
        // registered for it.
        return ViewDataBinding.<WallpaperDlgSelectColorMoreBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color_more, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectColorMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root element's layout parameters are dropped and the caller must
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgSelectColorMoreBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color_more, null, false, component);
    }

    public static WallpaperDlgSelectColorMoreBinding bind(@NonNull View view) {
        // Binds an existing root view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectColorMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library's binding for this layout id is this class.
        return (WallpaperDlgSelectColorMoreBinding)bind(component, view, R.layout.wallpaper_dlg_select_color_more);
    }
}
