/*
 * Declares the typed handle for the VIP product item layout. It exposes description and price text
 * views as public fields, plus two bindable variables: a VipViewModel and the ProductListBean for
 * this row. Static inflate and bind methods serve R.layout.account_item_vip2. Both setters are
 * abstract, so the concrete subclass decides how each change marks the layout dirty.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.VipViewModel;
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean;

public abstract class AccountItemVip2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  /**
   * Set through setVm and read back by getVm. It is independent of mItem, so either can change
   * without the other.
   */
  @Bindable
  protected VipViewModel mVm;

  /**
   * Set through setItem and read back by getItem; holds the product shown by this row.
   */
  @Bindable
  protected ProductListBean mItem;

  /**
   * The views arrive already located in the inflated row and are stored as given.
   */
  protected AccountItemVip2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  public abstract void setVm(@Nullable VipViewModel vm);

  @Nullable
  public VipViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable ProductListBean item);

  @Nullable
  public ProductListBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the row takes root's layout params without being added to it.
   */
  @NonNull
  public static AccountItemVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemVip2Binding>inflateInternal(inflater, R.layout.account_item_vip2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static AccountItemVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountItemVip2Binding>inflateInternal(inflater, R.layout.account_item_vip2, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_item_vip2 layout.
   */
  public static AccountItemVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemVip2Binding bind(@NonNull View view, @Nullable Object component) {
    return (AccountItemVip2Binding)bind(component, view, R.layout.account_item_vip2);
  }
}
