/*
 * Abstract binding for the main_dialog_privacy layout. It holds four TextView references and four
 * bindable CharSequence values: title, content, left button and right button. The setters are
 * abstract, so a concrete subclass decides how each value reaches its view, while the getters
 * return the stored field. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields stay null until a setter stores a value, and the getters return them as stored,
   * so callers must accept null.
   */
  @Bindable
  protected CharSequence mTitleStr;

  @Bindable
  protected CharSequence mLeftBtnStr;

  @Bindable
  protected CharSequence mContentStr;

  @Bindable
  protected CharSequence mRightBtnStr;

  /**
   * The views come already resolved from the subclass. This constructor only stores them, so each
   * final field is whatever view the caller passed at that position.
   */
  protected MainDialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvLeftBtn, TextView tvRightBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies the layout parameters for the inflated view, and when attachToRoot is
    // true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPrivacyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<MainDialogPrivacyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy, null, false, component);
  }

  public static MainDialogPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through this layout id and casts the result to
    // this abstract type.
    return (MainDialogPrivacyBinding)bind(component, view, R.layout.main_dialog_privacy);
  }
}
