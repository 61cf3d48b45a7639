package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_dlg_merge_layer.
 */
public abstract class WallpaperDlgMergeLayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etGroupName;

  @NonNull
  public final android.widget.ImageView btnClearName;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnMerge;

  protected WallpaperDlgMergeLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etGroupName, android.widget.ImageView btnClearName, android.widget.TextView btnCancel, android.widget.TextView btnMerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.btnClearName = btnClearName;
    this.btnCancel = btnCancel;
    this.btnMerge = btnMerge;
  }

  @NonNull
  public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgMergeLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_merge_layer, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgMergeLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgMergeLayerBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_merge_layer, null, false, component);
  }

  public static WallpaperDlgMergeLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgMergeLayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDlgMergeLayerBinding)bind(component, view, R.layout.wallpaper_dlg_merge_layer);
  }
}
