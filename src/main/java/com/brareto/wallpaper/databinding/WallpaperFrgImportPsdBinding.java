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
 * Binding for layout wallpaper_frg_import_psd: no variables; it exposes no views.
 */
public abstract class WallpaperFrgImportPsdBinding extends ViewDataBinding {



    protected WallpaperFrgImportPsdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgImportPsdBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_psd, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgImportPsdBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_psd, null, false, component);
    }

    public static WallpaperFrgImportPsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgImportPsdBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperFrgImportPsdBinding)bind(component, view, R.layout.wallpaper_frg_import_psd);
    }
}
