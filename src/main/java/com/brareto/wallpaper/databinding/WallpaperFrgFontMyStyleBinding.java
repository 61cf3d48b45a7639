/*
 * Exposes the my-style font layout as a typed binding holding one RecyclerView, rvContent. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.wallpaper_frg_font_my_style. The non-deprecated overloads fetch
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones, which take the
 * component as an Object. Construction is left to the Impl subclass, which supplies the view found
 * by id.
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
 * Binding for layout wallpaper_frg_font_my_style: no variables; it exposes rvContent.
 */
public abstract class WallpaperFrgFontMyStyleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; the Impl passes the view found under R.id.rvContent.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;


    protected WallpaperFrgFontMyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
    }

    @NonNull
    public static WallpaperFrgFontMyStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontMyStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgFontMyStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_my_style, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgFontMyStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontMyStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with parent null and attachToRoot false.
        return ViewDataBinding.<WallpaperFrgFontMyStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_my_style, null, false, component);
    }

    public static WallpaperFrgFontMyStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgFontMyStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library bind for this layout id.
        return (WallpaperFrgFontMyStyleBinding)bind(component, view, R.layout.wallpaper_frg_font_my_style);
    }
}
