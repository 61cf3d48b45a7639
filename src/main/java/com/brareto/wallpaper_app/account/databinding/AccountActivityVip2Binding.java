/*
 * Binds the account_activity_vip2 layout to a VipViewModel. It exposes the layout's views that
 * have ids as final fields and keeps the bound model in mModel. The constructor only stores the
 * views passed to it. setModel is abstract, so a subclass handles recording the model and pushing
 * its values into views. The static inflate and bind methods create or attach a binding for
 * account_activity_vip2 through ViewDataBinding. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public abstract class AccountActivityVip2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerRV;

  @NonNull
  public final CheckBox cbSub;

  @NonNull
  public final View heightView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTextLogo;

  @NonNull
  public final ImageView ivUserHead;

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
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvSubTip2;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Stays null until setModel assigns it; getModel returns it without any check.
   */
  @Bindable
  protected VipViewModel mModel;

  /**
   * Each of the 22 view arguments is assigned to the field of the same name; swapping two
   * arguments of the same type, such as the many TextViews, would still compile but bind the wrong
   * views.
   */
  protected AccountActivityVip2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerRV, CheckBox cbSub, View heightView, AppCompatImageView ivClose,
      AppCompatImageView ivTextLogo, ImageView ivUserHead, LinearLayoutCompat llAttention,
      LinearLayoutCompat llBottom, RecyclerView rvVip, ConstraintLayout top, TextView tvAuto,
      BLTextView tvPay, TextView tvPp, TextView tvPreferential, TextView tvPrice,
      TextView tvPriceTitle, TextView tvSubTip, TextView tvSubTip2, TextView tvUser,
      TextView tvVipDes, TextView tvVipName, ConstraintLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRV = bannerRV;
    this.cbSub = cbSub;
    this.heightView = heightView;
    this.ivClose = ivClose;
    this.ivTextLogo = ivTextLogo;
    this.ivUserHead = ivUserHead;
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
    this.tvSubTip = tvSubTip;
    this.tvSubTip2 = tvSubTip2;
    this.tvUser = tvUser;
    this.tvVipDes = tvVipDes;
    this.tvVipName = tvVipName;
    this.vipLayout = vipLayout;
  }

  /**
   * getModel reads mModel, so an implementation has to assign mModel here for getModel to return
   * the new model.
   */
  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates account_activity_vip2 under root and returns its binding; when
    // attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<AccountActivityVip2Binding>inflateInternal(inflater, R.layout.account_activity_vip2, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is not added to any container and
    // gets no layout params from one.
    return ViewDataBinding.<AccountActivityVip2Binding>inflateInternal(inflater, R.layout.account_activity_vip2, null, false, component);
  }

  public static AccountActivityVip2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityVip2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of account_activity_vip2, the layout passed to the base
    // bind call.
    return (AccountActivityVip2Binding)bind(component, view, R.layout.account_activity_vip2);
  }
}
