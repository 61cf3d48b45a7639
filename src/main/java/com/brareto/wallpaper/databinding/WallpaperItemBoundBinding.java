/*
 * Declares the typed view holder for the wallpaper_item_bound layout: a card root, an image and a
 * VIP marker image, plus two bindable variables, a BoundViewModel and a BoundBean. The static
 * inflate and bind factories pass this layout id to ViewDataBinding helpers. The concrete subclass
 * implements the setters and the view updates that follow them. Callers get an instance from a
 * factory, then call setVm and setBean so that the next rebind has data to show.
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
import com.brareto.wallpaper.ui.dialog.bound.BoundViewModel;
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean;

public abstract class WallpaperItemBoundBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivNeedVip;

  /**
   * The getters below return the last values stored through the subclass setters, or null before
   * any set.
   */
  @Bindable
  protected BoundViewModel mVm;

  @Bindable
  protected BoundBean mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 1,
   * for the view model's currentBound LiveData.
   */
  protected WallpaperItemBoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageRoot, ImageView img, ImageView ivNeedVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageRoot = cvImageRoot;
    this.img = img;
    this.ivNeedVip = ivNeedVip;
  }

  public abstract void setVm(@Nullable BoundViewModel vm);

  public abstract void setBean(@Nullable BoundBean bean);

  @Nullable
  public BoundViewModel getVm() {
    return mVm;
  }

  @Nullable
  public BoundBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added under
   * root, with false root only supplies layout parameters.
   */
  @NonNull
  public static WallpaperItemBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemBoundBinding>inflateInternal(inflater, R.layout.wallpaper_item_bound, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the layout's root layout parameters have nothing to apply to.
   */
  @NonNull
  public static WallpaperItemBoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemBoundBinding>inflateInternal(inflater, R.layout.wallpaper_item_bound, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static WallpaperItemBoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemBoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperItemBoundBinding)bind(component, view, R.layout.wallpaper_item_bound);
  }
}
