/*
 * Binds the common_dialog_double layout and exposes its title and description TextViews and two
 * BLTextView views, tvOk and tvEnd, as final non-null fields. Callers get an instance from
 * inflate, optionally attaching it to a parent, or from bind on an already inflated root. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the variants that pass R.layout.common_dialog_double to the ViewDataBinding helpers.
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

public abstract class CommonDialogDoubleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvEnd;

  @NonNull
  public final BLTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four views are stored once here and
   * stay fixed for the life of the binding.
   */
  protected CommonDialogDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, BLTextView tvEnd, BLTextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvEnd = tvEnd;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths name the layout id directly, here and in the no-parent variant below, so
    // a change of layout must touch both.
    return ViewDataBinding.<CommonDialogDoubleBinding>inflateInternal(inflater, R.layout.common_dialog_double, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without parent layout
    // parameters.
    return ViewDataBinding.<CommonDialogDoubleBinding>inflateInternal(inflater, R.layout.common_dialog_double, null, false, component);
  }

  public static CommonDialogDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_dialog_double layout inflated with data binding; the cast
    // narrows the result to this binding type.
    return (CommonDialogDoubleBinding)bind(component, view, R.layout.common_dialog_double);
  }
}
