/*
 * Exposes the text-image font style layout: two ImageViews, two RecyclerViews and three
 * SeekValueView widgets. The views are handed in once through the constructor and kept in final
 * fields, so callers read them directly after inflation. Every static factory reaches
 * ViewDataBinding with R.layout.wallpaper_frg_font_txtimg_style. The plain overloads fill in
 * DataBindingUtil.getDefaultComponent before delegating to the deprecated ones.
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
 * Binding for layout wallpaper_frg_font_txtimg_style: no variables; it exposes ivSelectColor, ivSelectStrokeColor, rvColors, rvStrokeColors, svAlpha, svSize, svStroke.
 */
public abstract class WallpaperFrgFontTxtimgStyleBinding extends ViewDataBinding {

    /**
     * ivSelectColor and rvColors have counterparts of the same types, ivSelectStrokeColor and
     * rvStrokeColors.
     */
    @NonNull
    public final android.widget.ImageView ivSelectColor;
    @NonNull
    public final android.widget.ImageView ivSelectStrokeColor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColors;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStrokeColors;
    /**
     * SeekValueView is the app's own widget from com.brareto.wallpaper.weight; this binding holds
     * three of them.
     */
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView svAlpha;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView svSize;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView svStroke;


    /**
     * Parameters run in alphabetical field order, not slot order; the Impl reorders its slots to
     * fit, so a new field must be added in both places.
     */
    protected WallpaperFrgFontTxtimgStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSelectColor, android.widget.ImageView ivSelectStrokeColor, androidx.recyclerview.widget.RecyclerView rvColors, androidx.recyclerview.widget.RecyclerView rvStrokeColors, com.brareto.wallpaper.weight.SeekValueView svAlpha, com.brareto.wallpaper.weight.SeekValueView svSize, com.brareto.wallpaper.weight.SeekValueView svStroke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectColor = ivSelectColor;
        this.ivSelectStrokeColor = ivSelectStrokeColor;
        this.rvColors = rvColors;
        this.rvStrokeColors = rvStrokeColors;
        this.svAlpha = svAlpha;
        this.svSize = svSize;
        this.svStroke = svStroke;
    }

    @NonNull
    public static WallpaperFrgFontTxtimgStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontTxtimgStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgFontTxtimgStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_txtimg_style, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgFontTxtimgStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontTxtimgStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller places the root.
        return ViewDataBinding.<WallpaperFrgFontTxtimgStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_txtimg_style, null, false, component);
    }

    public static WallpaperFrgFontTxtimgStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgFontTxtimgStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library bind result for this layout id.
        return (WallpaperFrgFontTxtimgStyleBinding)bind(component, view, R.layout.wallpaper_frg_font_txtimg_style);
    }
}
