/*
 * Holds the four TextViews of the common_dialog_pro layout (title, description, agree and
 * disagree) and creates the binding by inflating that layout or by attaching to an existing root
 * view. Every path passes R.layout.common_dialog_pro to the ViewDataBinding helpers. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brareto.wallpaper_app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete binding the
 * data binding library maps to this layout.
 */
public abstract class CommonDialogProBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view reference is assigned once and never reassigned, so callers can cache the fields.
   */
  protected CommonDialogProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvDesc, TextView tvDisagree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false; then no layout parameters are taken from a
    // parent.
    return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, null, false, component);
  }

  public static CommonDialogProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogProBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_dialog_pro layout inflated with data binding; the cast
    // narrows the result to this type.
    return (CommonDialogProBinding)bind(component, view, R.layout.common_dialog_pro);
  }
}
