/*
 * Binding for the main_dialog_score layout that exposes three TextViews: btnCancel, btnFeedback
 * and btnToMarket. It declares no bindable variables, so it only gives typed access to those
 * views. The inflate overloads and bind methods pass the layout id to ViewDataBinding, and the
 * shorter forms supply DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnToMarket;

  /**
   * Stores the three views that the subclass resolved, exactly as they are given.
   */
  protected MainDialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnFeedback, TextView btnToMarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnFeedback = btnFeedback;
    this.btnToMarket = btnToMarket;
  }

  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added under root. Otherwise root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogScoreBinding>inflateInternal(inflater, R.layout.main_dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller has to place the returned root view itself.
    return ViewDataBinding.<MainDialogScoreBinding>inflateInternal(inflater, R.layout.main_dialog_score, null, false, component);
  }

  public static MainDialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the existing binding for a view through this layout id and casts it to this type.
    return (MainDialogScoreBinding)bind(component, view, R.layout.main_dialog_score);
  }
}
