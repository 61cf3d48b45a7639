/*
 * Binds the account_activity_preferential_pay layout to a PreferentialViewModel. It holds four
 * views that have ids as final fields and keeps the bound model in mModel. The static inflate and
 * bind methods create a binding for a LayoutInflater or an existing view through ViewDataBinding,
 * always for the same layout resource. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). setModel is abstract, so a subclass decides how
 * model values reach the views.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.PreferentialViewModel;

public abstract class AccountActivityPreferentialPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setModel and returned as is by getModel, so it stays null until a model
   * is assigned.
   */
  @Bindable
  protected PreferentialViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's mapped bindings array.
   */
  protected AccountActivityPreferentialPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvPayName, TextView tvPost, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPayName = tvPayName;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable PreferentialViewModel model);

  @Nullable
  public PreferentialViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; when
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<AccountActivityPreferentialPayBinding>inflateInternal(inflater, R.layout.account_activity_preferential_pay, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityPreferentialPayBinding>inflateInternal(inflater, R.layout.account_activity_preferential_pay, null, false, component);
  }

  public static AccountActivityPreferentialPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPreferentialPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of account_activity_preferential_pay, the layout passed to
    // the base bind call.
    return (AccountActivityPreferentialPayBinding)bind(component, view, R.layout.account_activity_preferential_pay);
  }
}
