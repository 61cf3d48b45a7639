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
 * Binding for layout wallpaper_frg_font_style_tag: no variables; it exposes layoutFontStyle, vpFontList, xtlFontTagSelector.
 */
public abstract class WallpaperFrgFontStyleTagBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutFontStyle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpFontList;
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout xtlFontTagSelector;


    protected WallpaperFrgFontStyleTagBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutFontStyle, androidx.viewpager.widget.ViewPager vpFontList, com.androidkun.xtablayout.XTabLayout xtlFontTagSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFontStyle = layoutFontStyle;
        this.vpFontList = vpFontList;
        this.xtlFontTagSelector = xtlFontTagSelector;
    }

    @NonNull
    public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgFontStyleTagBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style_tag, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgFontStyleTagBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style_tag, null, false, component);
    }

    public static WallpaperFrgFontStyleTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgFontStyleTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperFrgFontStyleTagBinding)bind(component, view, R.layout.wallpaper_frg_font_style_tag);
    }
}
