/*
 * Provides typed access to the views of the account_activity_preferential_input layout, plus a
 * bindable PreferentialViewModel reference mModel. A subclass implements setModel to store the
 * model and schedule a rebind, and getModel returns the last stored model. The static inflate and
 * bind factories delegate with DataBindingUtil's default component to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.PreferentialViewModel;

public abstract class AccountActivityPreferentialInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PreferentialViewModel mModel;

  /**
   * Receives the resolved views; _localFieldCount is one here, for the observed code LiveData.
   */
  protected AccountActivityPreferentialInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, ImageView ivBack, TextView tvPost, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store model in mModel and request a rebind; null clears it.
   */
  public abstract void setModel(@Nullable PreferentialViewModel model);

  @Nullable
  public PreferentialViewModel getModel() {
    // Null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<AccountActivityPreferentialInputBinding>inflateInternal(inflater, R.layout.account_activity_preferential_input, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the result is detached.
    return ViewDataBinding.<AccountActivityPreferentialInputBinding>inflateInternal(inflater, R.layout.account_activity_preferential_input, null, false, component);
  }

  public static AccountActivityPreferentialInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPreferentialInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from account_activity_preferential_input.
    return (AccountActivityPreferentialInputBinding)bind(component, view, R.layout.account_activity_preferential_input);
  }
}
