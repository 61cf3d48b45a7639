/*
 * Gives typed, non-null access to the views of the aidraw_dialog_history_more layout, along with
 * static ways to get that binding through the Android data binding library. Each inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * R.layout.aidraw_dialog_history_more as the layout id. When the caller passes no component, the
 * default one is used. A subclass finds the views and hands them to the protected constructor,
 * which stores them in final fields.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class AidrawDialogHistoryMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView vBg;

  /**
   * view1, view2 and view3 are typed only as View, so only the plain View methods are available on
   * them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * _localFieldCount is passed to ViewDataBinding. The implementation passes 0 because nothing in
   * this layout is observed.
   */
  protected AidrawDialogHistoryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, BLTextView tvCancel, TextView tvDelete, TextView tvId, TextView tvSave,
      TextView tvTitle, BLView vBg, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvId = tvId;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * This is the preferred entry point. It delegates with the default component, and root gives
   * layout parameters and, when attachToRoot is true, a parent.
   */
  @NonNull
  public static AidrawDialogHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawDialogHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the dialog's layout id, so inflateInternal returns the binding class mapped to that
    // layout.
    return ViewDataBinding.<AidrawDialogHistoryMoreBinding>inflateInternal(inflater, R.layout.aidraw_dialog_history_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which leaves placing the root view to the caller.
   */
  @NonNull
  public static AidrawDialogHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawDialogHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AidrawDialogHistoryMoreBinding>inflateInternal(inflater, R.layout.aidraw_dialog_history_more, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static AidrawDialogHistoryMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static AidrawDialogHistoryMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the static helper builds, and the result is cast to this
    // type.
    return (AidrawDialogHistoryMoreBinding)bind(component, view, R.layout.aidraw_dialog_history_more);
  }
}
