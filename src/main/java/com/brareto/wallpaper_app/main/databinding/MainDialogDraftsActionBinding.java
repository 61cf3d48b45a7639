/*
 * Wraps the main_dialog_drafts_action layout and keeps one typed reference, to its btnDelete
 * TextView; it has no bindable variables. Each inflate overload goes to
 * ViewDataBinding.inflateInternal with that layout, bind wraps an already inflated view, and the
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class MainDialogDraftsActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  protected MainDialogDraftsActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
  }

  @NonNull
  public static MainDialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only gives the new views their layout
    // parameters, with true they are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogDraftsActionBinding>inflateInternal(inflater, R.layout.main_dialog_drafts_action, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDraftsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainDialogDraftsActionBinding>inflateInternal(inflater, R.layout.main_dialog_drafts_action, null, false, component);
  }

  /**
   * Binds an existing view tree from main_dialog_drafts_action rather than inflating a new one.
   */
  public static MainDialogDraftsActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogDraftsActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainDialogDraftsActionBinding)bind(component, view, R.layout.main_dialog_drafts_action);
  }
}
