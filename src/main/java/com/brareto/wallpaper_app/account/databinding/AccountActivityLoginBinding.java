/*
 * Provides typed access to the views of the account_activity_login layout, plus a bindable
 * LoginViewModel reference mVm that feeds the layout's expressions. A subclass implements setVm to
 * store the model and schedule a rebind, and getVm returns whatever was last stored. The static
 * inflate and bind factories follow the same default-component delegation to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.LoginViewModel;

public abstract class AccountActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlreadyReading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout rlLoginQq;

  @NonNull
  public final LinearLayout rlLoginWechat;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEmail;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * Receives the resolved views from the subclass; _localFieldCount counts the LiveData fields the
   * subclass observes, one for this layout.
   */
  protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlreadyReading, ImageView ivClose, LinearLayout llAttention, LinearLayout llLogin,
      LinearLayout rlLoginQq, LinearLayout rlLoginWechat, TextView tvAttention, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlreadyReading = ivAlreadyReading;
    this.ivClose = ivClose;
    this.llAttention = llAttention;
    this.llLogin = llLogin;
    this.rlLoginQq = rlLoginQq;
    this.rlLoginWechat = rlLoginWechat;
    this.tvAttention = tvAttention;
    this.tvEmail = tvEmail;
  }

  /**
   * Implementations must store vm in mVm and request a rebind; passing null is allowed and clears
   * the model.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    // Null until setVm has been called, or after it was called with null.
    return mVm;
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; inflateInternal resolves the binding
    // class from the layout id.
    return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the hierarchy comes back detached.
    return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, null, false, component);
  }

  public static AccountActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from account_activity_login.
    return (AccountActivityLoginBinding)bind(component, view, R.layout.account_activity_login);
  }
}
