/*
 * Declares the abstract binding for an art-type item layout: two CardViews, an image view, a title
 * view, and a view-model and art-type-bean variable. The concrete subclass supplies the setters
 * that mark state dirty. The static inflate and bind methods create or attach a binding for the
 * aidraw_item_make_type layout, using the default binding component when none is given.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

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

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;

public abstract class AidrawItemMakeTypeBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.cardview.widget.CardView cvImageRoot;
  @NonNull
  public final androidx.cardview.widget.CardView cvRoot;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final TextView tvName;
  // variables
  @Bindable
  protected MakeDetailViewModel mVm;
  /**
   * The subclass reads this in executeBindings and compares it by reference with the view model's
   * selected art type; set it through setBean so the change is flagged.
   */
  @Bindable
  protected ArtTypeBean mBean;

  /**
   * The subclass has already located these views in the mapped layout; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected AidrawItemMakeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvImageRoot
      , androidx.cardview.widget.CardView cvRoot
      , ImageView ivImg
      , TextView tvName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageRoot = cvImageRoot;
    this.cvRoot = cvRoot;
    this.ivImg = ivImg;
    this.tvName = tvName;
  }
  /**
   * Abstract so that the subclass can record a dirty bit and schedule a rebind as well as storing
   * the value.
   */
  public abstract void setVm(@Nullable MakeDetailViewModel vm);
  @Nullable
  public MakeDetailViewModel getVm() {
    return mVm;
  }
  public abstract void setBean(@Nullable ArtTypeBean bean);
  @Nullable
  public ArtTypeBean getBean() {
    return mBean;
  }

  @NonNull
  public static AidrawItemMakeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The other inflate overloads route here or to the two-argument form, passing the default
   * component.
   */
  @Deprecated
  @NonNull
  public static AidrawItemMakeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AidrawItemMakeTypeBinding>inflateInternal(inflater, R.layout.aidraw_item_make_type, root, attachToRoot, component);
  }
  @NonNull
  public static AidrawItemMakeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AidrawItemMakeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AidrawItemMakeTypeBinding>inflateInternal(inflater, R.layout.aidraw_item_make_type, null, false, component);
  }
  @NonNull
  public static AidrawItemMakeTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must come from the aidraw_item_make_type layout for the cast to this type to hold.
   */
  @Deprecated
  @NonNull
  public static AidrawItemMakeTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AidrawItemMakeTypeBinding)bind(component, view, R.layout.aidraw_item_make_type);
  }
}
