/*
 * Declares the binding for the main_dialog_confirm layout. It holds five views as final fields and
 * four bindable CharSequence values for the title, the content and the two button labels. Each
 * value has a getter here and an abstract setter that the concrete binding implements. The static
 * inflate and bind methods create or attach the binding, and every overload ends at
 * inflateInternal or the base bind call with the same layout id.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as given. The getters return these fields directly, so they reflect the last setter call
   * even before a rebind has run.
   */
  @Bindable
  protected CharSequence mContentStr;

  @Bindable
  protected CharSequence mLeftBtnStr;

  @Bindable
  protected CharSequence mRightBtnStr;

  @Bindable
  protected CharSequence mTitleStr;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * come from the mapped view array.
   */
  protected MainDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, TextView tvContent, TextView tvLeftBtn, TextView tvRightBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, set its dirty bit and schedule a rebind of the matching text
   * view.
   */
  public abstract void setContentStr(@Nullable CharSequence contentStr);

  @Nullable
  public CharSequence getContentStr() {
    return mContentStr;
  }

  public abstract void setLeftBtnStr(@Nullable CharSequence leftBtnStr);

  @Nullable
  public CharSequence getLeftBtnStr() {
    return mLeftBtnStr;
  }

  public abstract void setRightBtnStr(@Nullable CharSequence rightBtnStr);

  @Nullable
  public CharSequence getRightBtnStr() {
    return mRightBtnStr;
  }

  public abstract void setTitleStr(@Nullable CharSequence titleStr);

  @Nullable
  public CharSequence getTitleStr() {
    return mTitleStr;
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, null, false, component);
  }

  public static MainDialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_dialog_confirm.
    return (MainDialogConfirmBinding)bind(component, view, R.layout.main_dialog_confirm);
  }
}
