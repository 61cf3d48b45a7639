/*
 * Wraps the PSD-import layout, which exposes no views as fields, so the binding gives access only
 * to its root through ViewDataBinding. The factories inflate or bind
 * R.layout.wallpaper_frg_import_psd with the default component.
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
 * Holds the views of R.layout.wallpaper_frg_import_psd.
 */
public abstract class WallpaperFrgImportPsdBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; only the root and the local field count go to ViewDataBinding.
   */
  protected WallpaperFrgImportPsdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WallpaperFrgImportPsdBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_psd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgImportPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return ViewDataBinding.<WallpaperFrgImportPsdBinding>inflateInternal(inflater, R.layout.wallpaper_frg_import_psd, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgImportPsdBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout.
    return (WallpaperFrgImportPsdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_import_psd);
  }
}
