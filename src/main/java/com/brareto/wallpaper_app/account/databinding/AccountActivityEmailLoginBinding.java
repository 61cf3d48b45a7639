/*
 * Provides typed access to the views of the account_activity_email_login layout through nine
 * public final fields, and offers static inflate and bind factories that build or attach an
 * instance. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand the layout resource to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding.bind for an existing view. No binding variable is declared, so callers only read
 * the view fields once an instance exists.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;

public abstract class AccountActivityEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stores the views a subclass resolved from the inflated hierarchy; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected AccountActivityEmailLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAlreadyReading, EditText etEmail, EditText etPassword,
      TextView headerText, ImageView ivClose, LinearLayout llAttention, RelativeLayout titleRl,
      TextView tvAttention, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.headerText = headerText;
    this.ivClose = ivClose;
    this.llAttention = llAttention;
    this.titleRl = titleRl;
    this.tvAttention = tvAttention;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the component-taking overload yield the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<AccountActivityEmailLoginBinding>inflateInternal(inflater, R.layout.account_activity_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned hierarchy is detached and the caller must
    // place binding.getRoot() itself.
    return ViewDataBinding.<AccountActivityEmailLoginBinding>inflateInternal(inflater, R.layout.account_activity_email_login, null, false, component);
  }

  public static AccountActivityEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityEmailLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from account_activity_email_login, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (AccountActivityEmailLoginBinding)bind(component, view, R.layout.account_activity_email_login);
  }
}
