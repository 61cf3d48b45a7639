/*
 * Declares the base binding for the account_activity_vip3 layout. It holds the layout's fixed
 * views as public final fields and the bound VipViewModel, plus static factories that either
 * inflate the layout or wrap a view already inflated from it. A subclass supplies setModel and the
 * code that pushes model values into the views.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.VipViewModel;
import com.noober.background.view.BLTextView;

public abstract class AccountActivityVip3Binding extends ViewDataBinding {
  @NonNull
  public final View heightView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llAttention;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * Holds the model last given to setModel; it is null until then, and getModel returns it as is.
   */
  @Bindable
  protected VipViewModel mModel;

  /**
   * Receives views the subclass has already resolved from the layout. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected AccountActivityVip3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View heightView, AppCompatImageView ivClose, LinearLayoutCompat llAttention,
      LinearLayoutCompat llBottom, RecyclerView rvVip, ConstraintLayout top, TextView tvAuto,
      BLTextView tvPay, TextView tvPp, TextView tvPreferential, TextView tvPrice,
      TextView tvPriceTitle, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightView = heightView;
    this.ivClose = ivClose;
    this.llAttention = llAttention;
    this.llBottom = llBottom;
    this.rvVip = rvVip;
    this.top = top;
    this.tvAuto = tvAuto;
    this.tvPay = tvPay;
    this.tvPp = tvPp;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvUser = tvUser;
  }

  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent and inflates with no parent, so no parent supplies
   * layout params for the root view.
   */
  @NonNull
  public static AccountActivityVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityVip3Binding>inflateInternal(inflater, R.layout.account_activity_vip3, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params; with
   * attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static AccountActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityVip3Binding>inflateInternal(inflater, R.layout.account_activity_vip3, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityVip3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityVip3Binding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityVip3Binding)bind(component, view, R.layout.account_activity_vip3);
  }
}
