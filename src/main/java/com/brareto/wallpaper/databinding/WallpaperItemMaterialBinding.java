/*
 * Declares the view holder for the material list item layout. It exposes the card, image and
 * VIP-marker views as final fields and keeps two bindable variables, a MaterialViewModel and a
 * MaterialBean. Their setters are abstract, so the concrete binding decides how a change schedules
 * a view refresh. Every static inflate and bind factory resolves to
 * R.layout.wallpaper_item_material, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.bean.MaterialBean;
import com.brareto.wallpaper.ui.dialog.online_material.MaterialViewModel;

public abstract class WallpaperItemMaterialBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivNeedVip;

  /**
   * Written by the concrete binding's setVm, which also marks the binding dirty; getVm only
   * returns it.
   */
  @Bindable
  protected MaterialViewModel mVm;

  @Bindable
  protected MaterialBean mBean;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields the subclass may register listeners for.
   */
  protected WallpaperItemMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageRoot, ImageView img, ImageView ivNeedVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageRoot = cvImageRoot;
    this.img = img;
    this.ivNeedVip = ivNeedVip;
  }

  public abstract void setVm(@Nullable MaterialViewModel vm);

  @Nullable
  public MaterialViewModel getVm() {
    return mVm;
  }

  public abstract void setBean(@Nullable MaterialBean bean);

  @Nullable
  public MaterialBean getBean() {
    return mBean;
  }

  @NonNull
  public static WallpaperItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_item_material, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<WallpaperItemMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_item_material, null, false, component);
  }

  @NonNull
  public static WallpaperItemMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view, and the cast narrows the
    // general ViewDataBinding result to this type.
    return (WallpaperItemMaterialBinding)bind(component, view, R.layout.wallpaper_item_material);
  }
}
