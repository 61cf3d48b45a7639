/*
 * Declares the typed view references and the view model slot of the coin recharge dialog layout,
 * plus static factories that inflate that layout or bind an existing view of it. setVm is left to
 * a subclass, and each factory without a component argument forwards DataBindingUtil's default
 * component to the deprecated variant that takes one.
 */
package com.brareto.wallpaper_app.pay.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel;
import com.noober.background.view.BLButton;

public abstract class PayDialogCoinRechargeBinding extends ViewDataBinding {
  @NonNull
  public final BLButton btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoinProduct;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserCoin;

  @NonNull
  public final View vBg;

  /**
   * Holds the view model given to setVm; getVm returns it, which is null before any is set.
   */
  @Bindable
  protected CoinRechargeViewModel mVm;

  /**
   * _localFieldCount tells the parent how many observed fields the subclass tracks; the six views
   * are stored exactly as passed, in parameter order.
   */
  protected PayDialogCoinRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLButton btnPay, ImageView ivClose, RecyclerView rvCoinProduct, TextView tvMsg,
      TextView tvUserCoin, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rvCoinProduct = rvCoinProduct;
    this.tvMsg = tvMsg;
    this.tvUserCoin = tvUserCoin;
    this.vBg = vBg;
  }

  /**
   * The subclass stores the view model and schedules a rebind so the views show its data.
   */
  public abstract void setVm(@Nullable CoinRechargeViewModel vm);

  @Nullable
  public CoinRechargeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated layout is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pay_dialog_coin_recharge and returns the binding made for
    // it, typed as this class.
    return ViewDataBinding.<PayDialogCoinRechargeBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayDialogCoinRechargeBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_recharge, null, false, component);
  }

  public static PayDialogCoinRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogCoinRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using this layout's id and casts the result to this type.
    return (PayDialogCoinRechargeBinding)bind(component, view, R.layout.pay_dialog_coin_recharge);
  }
}
