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
 * Holds the views of R.layout.wallpaper_dialog_compose_waiting.
 */
public abstract class WallpaperDialogComposeWaitingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView tvDesc1;

  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.ImageView ivError;

  @NonNull
  public final android.widget.ImageView imGif;

  @Bindable
  protected com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog mDialog;

  protected WallpaperDialogComposeWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvProgress, android.widget.TextView tvDesc1, android.widget.ImageView ivCancel, android.widget.ImageView ivError, android.widget.ImageView imGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
    this.tvDesc1 = tvDesc1;
    this.ivCancel = ivCancel;
    this.ivError = ivError;
    this.imGif = imGif;
  }

  public abstract void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog dialog);

  @Nullable
  public com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDialogComposeWaitingBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_compose_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDialogComposeWaitingBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_compose_waiting, null, false, component);
  }

  public static WallpaperDialogComposeWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDialogComposeWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDialogComposeWaitingBinding)bind(component, view, R.layout.wallpaper_dialog_compose_waiting);
  }
}
