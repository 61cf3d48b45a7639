/*
 * Declares the delete-account screen's binding: the cancel and confirm buttons and the included
 * title bar's own binding, with no variables. The static inflate and bind methods create or attach
 * it for R.layout.main_activity_del_account.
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
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.main.R;

/**
 * Holds the views of R.layout.main_activity_del_account (delete the account).
 */
public abstract class MainActivityDelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The included title bar comes as its own binding, so its views are reached through it, for
   * example titlebar.getRoot().
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titlebar;

  /**
   * The subclass passes 0 local fields, since nothing here is observed.
   */
  protected MainActivityDelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, CommonLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot adds the view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityDelAccountBinding>inflateInternal(inflater, R.layout.main_activity_del_account, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller adds getRoot() to its window or container.
    return ViewDataBinding.<MainActivityDelAccountBinding>inflateInternal(inflater, R.layout.main_activity_del_account, null, false, component);
  }

  public static MainActivityDelAccountBinding bind(@NonNull View view) {
    // Reuses a view already inflated from main_activity_del_account, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityDelAccountBinding)bind(component, view, R.layout.main_activity_del_account);
  }
}
