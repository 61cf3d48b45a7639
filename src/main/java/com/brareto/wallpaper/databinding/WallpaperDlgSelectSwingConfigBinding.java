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
 * Holds the views of R.layout.wallpaper_dlg_select_swing_config.
 */
public abstract class WallpaperDlgSelectSwingConfigBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.ImageView cancel;

  @NonNull
  public final android.widget.ImageView post;

  @NonNull
  public final android.widget.Switch switchOpen;

  @NonNull
  public final android.widget.TextView tvToVip;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.TextView tvDeletePoint;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.ImageView redo;

  @NonNull
  public final android.widget.LinearLayout redoBar;

  @NonNull
  public final android.widget.LinearLayout llDebug;

  @NonNull
  public final android.widget.Switch switchDebug;

  @NonNull
  public final android.widget.LinearLayout effectParamsLl;

  protected WallpaperDlgSelectSwingConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView name, android.widget.ImageView cancel, android.widget.ImageView post, android.widget.Switch switchOpen, android.widget.TextView tvToVip, android.widget.RadioGroup radioGroup, android.widget.TextView tvDeletePoint, android.widget.ImageView back, android.widget.ImageView redo, android.widget.LinearLayout redoBar, android.widget.LinearLayout llDebug, android.widget.Switch switchDebug, android.widget.LinearLayout effectParamsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.cancel = cancel;
    this.post = post;
    this.switchOpen = switchOpen;
    this.tvToVip = tvToVip;
    this.radioGroup = radioGroup;
    this.tvDeletePoint = tvDeletePoint;
    this.back = back;
    this.redo = redo;
    this.redoBar = redoBar;
    this.llDebug = llDebug;
    this.switchDebug = switchDebug;
    this.effectParamsLl = effectParamsLl;
  }

  @NonNull
  public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectSwingConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_swing_config, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectSwingConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_swing_config, null, false, component);
  }

  public static WallpaperDlgSelectSwingConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectSwingConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDlgSelectSwingConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_swing_config);
  }
}
