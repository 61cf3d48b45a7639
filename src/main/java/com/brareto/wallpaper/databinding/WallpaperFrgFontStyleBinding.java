/*
 * Gives typed access to the font-style layout, whose only exposed view is the RecyclerView
 * rvContent. It offers two inflate shapes and one bind. Each plain version looks up
 * DataBindingUtil.getDefaultComponent and forwards to a deprecated twin that takes the component
 * as an Object and passes R.layout.wallpaper_frg_font_style to ViewDataBinding. The field is final
 * and filled by the subclass constructor, so it never changes after creation.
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
 * Binding for layout wallpaper_frg_font_style: no variables; it exposes rvContent.
 */
public abstract class WallpaperFrgFontStyleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;


    /**
     * Forwards the root and the local field count to ViewDataBinding before storing the view.
     */
    protected WallpaperFrgFontStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
    }

    @NonNull
    public static WallpaperFrgFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgFontStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<WallpaperFrgFontStyleBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style, null, false, component);
    }

    public static WallpaperFrgFontStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgFontStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from wallpaper_frg_font_style.
        return (WallpaperFrgFontStyleBinding)bind(component, view, R.layout.wallpaper_frg_font_style);
    }
}
