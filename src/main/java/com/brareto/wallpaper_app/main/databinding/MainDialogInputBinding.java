/*
 * Wraps the main_dialog_input layout: typed references to its title, editable content, two button
 * texts and bottom row, plus four bindable CharSequence variables for the title, content and left
 * and right button labels. Each variable has a getter here and an abstract setter that a subclass
 * must implement to store the value and refresh the matching view. Inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout, bind wraps an already inflated view, and
 * overloads without a component use DataBindingUtil's default one.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Editable field; its text is the one view here a user can change.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CharSequence mTitleStr;

  @Bindable
  protected CharSequence mLeftBtnStr;

  /**
   * Unlike the other three strings, this one is also written from the view side when a subclass
   * pushes edits back through setContentStr.
   */
  @Bindable
  protected CharSequence mContentStr;

  @Bindable
  protected CharSequence mRightBtnStr;

  protected MainDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, EditText tvContent, TextView tvLeftBtn, TextView tvRightBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitleStr(@Nullable CharSequence titleStr);

  @Nullable
  public CharSequence getTitleStr() {
    return mTitleStr;
  }

  public abstract void setLeftBtnStr(@Nullable CharSequence leftBtnStr);

  @Nullable
  public CharSequence getLeftBtnStr() {
    return mLeftBtnStr;
  }

  public abstract void setContentStr(@Nullable CharSequence contentStr);

  @Nullable
  public CharSequence getContentStr() {
    return mContentStr;
  }

  public abstract void setRightBtnStr(@Nullable CharSequence rightBtnStr);

  @Nullable
  public CharSequence getRightBtnStr() {
    return mRightBtnStr;
  }

  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogInputBinding>inflateInternal(inflater, R.layout.main_dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Attaches to no parent; the caller places the root view, for example as a dialog's content.
    return ViewDataBinding.<MainDialogInputBinding>inflateInternal(inflater, R.layout.main_dialog_input, null, false, component);
  }

  public static MainDialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainDialogInputBinding)bind(component, view, R.layout.main_dialog_input);
  }
}
