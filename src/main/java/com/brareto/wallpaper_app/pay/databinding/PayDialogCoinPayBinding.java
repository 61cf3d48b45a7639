/*
 * Holds the views of the pay_dialog_coin_pay layout (a BLButton pay button, a close icon, a
 * message text, the user's coin text and a background view) together with a bindable
 * CoinPayViewModel. The static inflate and bind methods all end in ViewDataBinding lookups keyed
 * by R.layout.pay_dialog_coin_pay. setVm is left abstract, so a subclass decides how a new model
 * reaches the views.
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

import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.vm.CoinPayViewModel;
import com.noober.background.view.BLButton;

public abstract class PayDialogCoinPayBinding extends ViewDataBinding {
  @NonNull
  public final BLButton btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserCoin;

  @NonNull
  public final View vBg;

  /**
   * Null until setVm stores a model; getVm returns the field as it is.
   */
  @Bindable
  protected CoinPayViewModel mVm;

  /**
   * Stores the five view references unchanged and passes the slot count to the base class.
   */
  protected PayDialogCoinPayBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull BLButton btnPay, @NonNull ImageView ivClose,
      @NonNull TextView tvMsg, @NonNull TextView tvUserCoin, @NonNull View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
    this.tvUserCoin = tvUserCoin;
    this.vBg = vBg;
  }

  public abstract void setVm(@Nullable CoinPayViewModel vm);

  @Nullable
  public CoinPayViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PayDialogCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the inflated view
    // is added to it.
    return ViewDataBinding.<PayDialogCoinPayBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogCoinPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayDialogCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the dialog content comes back detached for the caller to place.
    return ViewDataBinding.<PayDialogCoinPayBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_pay, null, false, component);
  }

  public static PayDialogCoinPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogCoinPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base lookup returns for this layout, so view must be this
    // layout's root.
    return (PayDialogCoinPayBinding)bind(component, view, R.layout.pay_dialog_coin_pay);
  }
}
