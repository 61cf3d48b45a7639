/*
 * Declares the typed handle for the VIP screen layout. Each public final field is one view from
 * that layout, held for direct access, and mModel holds the VipViewModel whose values the layout
 * expressions read. The static inflate and bind methods either inflate
 * R.layout.account_activity_vip or attach to an existing view tree, and return the concrete
 * subclass that the data binding library maps to that layout. setModel is left abstract so that
 * subclass can mark the model dirty and schedule a rebind.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.VipViewModel;
import com.noober.background.view.BLTextView;

/**
 * Subclasses must supply setModel. The view fields are filled once in the constructor and never
 * reassigned.
 */
public abstract class AccountActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llAttention;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVipContentTitle;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final CardView vipLayout;

  @Bindable
  protected VipViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already located in the inflated tree and are stored as given.
   */
  protected AccountActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivDesc, ImageView ivUserHead, LinearLayoutCompat llAttention,
      RecyclerView rvVip, FrameLayout top, BLTextView tvPay, TextView tvPp, TextView tvPreferential,
      TextView tvTitle, TextView tvUser, TextView tvVipContentTitle, TextView tvVipDes,
      TextView tvVipName, CardView vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDesc = ivDesc;
    this.ivUserHead = ivUserHead;
    this.llAttention = llAttention;
    this.rvVip = rvVip;
    this.top = top;
    this.tvPay = tvPay;
    this.tvPp = tvPp;
    this.tvPreferential = tvPreferential;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvVipContentTitle = tvVipContentTitle;
    this.tvVipDes = tvVipDes;
    this.tvVipName = tvVipName;
    this.vipLayout = vipLayout;
  }

  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the returned root takes root's
   * layout params but is not added to it.
   */
  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityVipBinding>inflateInternal(inflater, R.layout.account_activity_vip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityVipBinding>inflateInternal(inflater, R.layout.account_activity_vip, null, false, component);
  }

  /**
   * The view must be the root inflated from R.layout.account_activity_vip for the cast to the
   * abstract type to hold.
   */
  public static AccountActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityVipBinding)bind(component, view, R.layout.account_activity_vip);
  }
}
