/*
 * Holds typed references to the three views of the main_dialog_download layout plus one bindable
 * DownloadViewModel, and offers static ways to build the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout, and the bind overloads wrap a view tree
 * that already exists. The overloads without a component fill in DataBindingUtil's default
 * component. Subclasses supply setModel, which must both store the model and schedule a refresh of
 * the bound views.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.ui.dialog.DownloadViewModel;

public abstract class MainDialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imLoading;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DownloadViewModel mModel;

  protected MainDialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLoading, TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLoading = imLoading;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable DownloadViewModel model);

  @Nullable
  public DownloadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogDownloadBinding>inflateInternal(inflater, R.layout.main_dialog_download, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainDialogDownloadBinding>inflateInternal(inflater, R.layout.main_dialog_download, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from main_dialog_download instead of inflating a new one.
   */
  public static MainDialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainDialogDownloadBinding)bind(component, view, R.layout.main_dialog_download);
  }
}
