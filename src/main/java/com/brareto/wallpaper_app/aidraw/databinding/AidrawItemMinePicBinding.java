/*
 * Declares the abstract binding for the aidraw_item_mine_pic layout. It exposes an image card,
 * three ImageViews and four TextViews, along with one item variable. The subclass implements
 * setItem to flag the change and rebind. The static inflate and bind methods create or attach the
 * binding, using the default binding component when none is passed.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel;

public abstract class AidrawItemMinePicBinding extends ViewDataBinding {

  // views
  @NonNull
  public final CardView cvImgContent;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final ImageView ivWaitIcon;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvSubTitle;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvWaitText;
  // variables
  @Bindable
  protected MineTasksViewModel.LocalPicResultJobBean mItem;

  /**
   * The subclass supplies these views after mapping the layout, and the public final fields give
   * direct access to them from outside the binding.
   */
  protected AidrawItemMinePicBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvImgContent
      , ImageView ivImg
      , ImageView ivMore
      , ImageView ivWaitIcon
      , TextView tvStatus
      , TextView tvSubTitle
      , TextView tvTitle
      , TextView tvWaitText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImgContent = cvImgContent;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.ivWaitIcon = ivWaitIcon;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWaitText = tvWaitText;
  }
  /**
   * Abstract so that the subclass can mark the item dirty and schedule a rebind; getItem returns
   * whatever was last set, which may be null.
   */
  public abstract void setItem(@Nullable MineTasksViewModel.LocalPicResultJobBean item);
  @Nullable
  public MineTasksViewModel.LocalPicResultJobBean getItem() {
    return mItem;
  }

  @NonNull
  public static AidrawItemMinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit binding component, while the non-deprecated form above passes the default
   * one.
   */
  @Deprecated
  @NonNull
  public static AidrawItemMinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AidrawItemMinePicBinding>inflateInternal(inflater, R.layout.aidraw_item_mine_pic, root, attachToRoot, component);
  }
  @NonNull
  public static AidrawItemMinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the view tree comes back detached and the root's layout params
   * from a parent are not applied.
   */
  @Deprecated
  @NonNull
  public static AidrawItemMinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AidrawItemMinePicBinding>inflateInternal(inflater, R.layout.aidraw_item_mine_pic, null, false, component);
  }
  @NonNull
  public static AidrawItemMinePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Attaches to a view already inflated from aidraw_item_mine_pic, since the cast expects that
   * layout.
   */
  @Deprecated
  @NonNull
  public static AidrawItemMinePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (AidrawItemMinePicBinding)bind(component, view, R.layout.aidraw_item_mine_pic);
  }
}
