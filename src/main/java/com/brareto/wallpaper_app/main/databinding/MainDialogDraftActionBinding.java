/*
 * Holds typed references to the five views of the main_dialog_draft_action layout, four
 * LinearLayout rows and a cancel TextView, with no bindable variables, and offers static ways to
 * build it. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout, and
 * the bind overloads wrap a view tree already inflated from it. Overloads without a component fill
 * in DataBindingUtil's default component; the component-taking ones are marked deprecated.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogDraftActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final TextView tvCancel;

  /**
   * Fields are final and set once here from the views the subclass located, so callers can use
   * them right after inflate without findViewById.
   */
  protected MainDialogDraftActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCopy, LinearLayout llDelete, LinearLayout llExport, LinearLayout llRename,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llExport = llExport;
    this.llRename = llRename;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static MainDialogDraftActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDraftActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogDraftActionBinding>inflateInternal(inflater, R.layout.main_dialog_draft_action, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogDraftActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDraftActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the binding's root
    // view itself, for example as a dialog's content.
    return ViewDataBinding.<MainDialogDraftActionBinding>inflateInternal(inflater, R.layout.main_dialog_draft_action, null, false, component);
  }

  public static MainDialogDraftActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogDraftActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainDialogDraftActionBinding)bind(component, view, R.layout.main_dialog_draft_action);
  }
}
