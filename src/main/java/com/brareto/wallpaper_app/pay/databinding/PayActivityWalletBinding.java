/*
 * Exposes the views of the pay_activity_wallet layout (a pay button, a header panel, a coin
 * product list, two text views and an included title bar binding) together with a bindable
 * WalletViewModel. Callers inflate or bind through the static methods, then hand over the model
 * with setModel. The concrete subclass implements setModel and shows the model's coin amount.
 * Until a model is set, getModel returns null.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.pay.R;
import com.brareto.wallpaper_app.pay.vm.WalletViewModel;

public abstract class PayActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final RecyclerView rvCoinProduct;

  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvUse;

  /**
   * Written by the subclass's setModel, which then calls notifyPropertyChanged for it.
   */
  @Bindable
  protected WalletViewModel mModel;

  /**
   * Plain field assignment. The _localFieldCount value sets how many observable slots the base
   * class tracks.
   */
  protected PayActivityWalletBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView btnPay, @NonNull ConstraintLayout clHead,
      @NonNull RecyclerView rvCoinProduct, @NonNull CommonLayoutTitlebarBinding titleBar,
      @NonNull TextView tvCoin, @NonNull TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.clHead = clHead;
    this.rvCoinProduct = rvCoinProduct;
    this.titleBar = titleBar;
    this.tvCoin = tvCoin;
    this.tvUse = tvUse;
  }

  /**
   * The implementing class marks the model dirty and requests a rebind, so the views pick up the
   * new model.
   */
  public abstract void setModel(@Nullable WalletViewModel model);

  @Nullable
  public WalletViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<PayActivityWalletBinding>inflateInternal(inflater, R.layout.pay_activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the result is detached and any root layout params in the XML are not
    // applied until it is added somewhere.
    return ViewDataBinding.<PayActivityWalletBinding>inflateInternal(inflater, R.layout.pay_activity_wallet, null, false, component);
  }

  public static PayActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pay_activity_wallet layout, or the cast on the base lookup fails.
    return (PayActivityWalletBinding)bind(component, view, R.layout.pay_activity_wallet);
  }
}
