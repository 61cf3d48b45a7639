/*
 * Gives typed, non-null access to the cancel, confirm and message text views of the
 * common_dialog_alert_text layout. The binding is created either by inflating that layout or by
 * attaching to an already inflated root. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take a
 * component. Those pass the same layout id to the ViewDataBinding helpers.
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
import com.noober.background.view.BLTextView;

public abstract class CommonDialogAlertTextBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  protected CommonDialogAlertTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvCancel, TextView tvConfirm, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<CommonDialogAlertTextBinding>inflateInternal(inflater, R.layout.common_dialog_alert_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<CommonDialogAlertTextBinding>inflateInternal(inflater, R.layout.common_dialog_alert_text, null, false, component);
  }

  public static CommonDialogAlertTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogAlertTextBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_dialog_alert_text layout inflated with data binding; the
    // result is cast to this type.
    return (CommonDialogAlertTextBinding)bind(component, view, R.layout.common_dialog_alert_text);
  }
}
