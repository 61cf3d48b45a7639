/*
 * Declares the typed view holder for the wallpaper_item_depth_img_type layout: a VIP marker image,
 * an edit label, a title label and a type image. It has bindable DepthImgTypeViewModel and
 * DepthTypeBean variables. The static inflate and bind factories pass this layout id to
 * ViewDataBinding helpers. The subclass implements setVm and setBean and sets the marker and edit
 * label visibility from those two values.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.bean.DepthTypeBean;
import com.brareto.wallpaper.vm.DepthImgTypeViewModel;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class WallpaperItemDepthImgTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNeedVip;

  @NonNull
  public final BLTextView tvEdit;

  @NonNull
  public final BLTextView tvTitle;

  @NonNull
  public final BLImageView typeItem;

  /**
   * The getters below return the last values set through the subclass setters, or null until then.
   */
  @Bindable
  protected DepthImgTypeViewModel mVm;

  @Bindable
  protected DepthTypeBean mBean;

  /**
   * The subclass passes 1 for _localFieldCount, the slot for the view model's currentDepthImgType
   * LiveData.
   */
  protected WallpaperItemDepthImgTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNeedVip, BLTextView tvEdit, BLTextView tvTitle,
      BLImageView typeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNeedVip = ivNeedVip;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.typeItem = typeItem;
  }

  public abstract void setVm(@Nullable DepthImgTypeViewModel vm);

  public abstract void setBean(@Nullable DepthTypeBean bean);

  @Nullable
  public DepthImgTypeViewModel getVm() {
    return mVm;
  }

  @Nullable
  public DepthTypeBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static WallpaperItemDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemDepthImgTypeBinding>inflateInternal(inflater, R.layout.wallpaper_item_depth_img_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so no root layout parameters are resolved.
   */
  @NonNull
  public static WallpaperItemDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemDepthImgTypeBinding>inflateInternal(inflater, R.layout.wallpaper_item_depth_img_type, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating.
   */
  public static WallpaperItemDepthImgTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemDepthImgTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WallpaperItemDepthImgTypeBinding)bind(component, view, R.layout.wallpaper_item_depth_img_type);
  }
}
