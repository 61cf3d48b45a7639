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
 * Binding for layout wallpaper_frg_import_draft: no variables; it exposes btnImport, etDraftUrl.
 */
public abstract class WallpaperFrgImportDraftBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnImport;
    @NonNull
    public final android.widget.EditText etDraftUrl;


    protected WallpaperFrgImportDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnImport, android.widget.EditText etDraftUrl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnImport = btnImport;
        this.etDraftUrl = etDraftUrl;
    }

    @NonNull
    public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgImportDraftBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_draft, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgImportDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgImportDraftBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_draft, null, false, component);
    }

    public static WallpaperFrgImportDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgImportDraftBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperFrgImportDraftBinding)bind(component, view, R.layout.wallpaper_frg_import_draft);
    }
}
