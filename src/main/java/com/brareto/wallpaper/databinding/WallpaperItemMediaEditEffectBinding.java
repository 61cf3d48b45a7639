/*
 * Declares the view holder for the media-edit effect item layout. It exposes the circle, icon,
 * name and selectPoint views and holds five bindable variables: an isDefaultParamValue flag, a
 * ColorEffectViewModel, an EffectListBean, an AVUEffectParam and an int effect id. Getters return
 * the stored fields, and the setters are abstract so the concrete binding decides which of them
 * schedule a view refresh. The inflate and bind factories resolve to
 * R.layout.wallpaper_item_media_edit_effect, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brareto.wallpaper.databinding;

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

import com.brareto.engine.avu.effect.AVUEffectParam;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.bean.EffectListBean;
import com.brareto.wallpaper.vm.ColorEffectViewModel;

public abstract class WallpaperItemMediaEditEffectBinding extends ViewDataBinding {
  @NonNull
  public final View circle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectPoint;

  /**
   * Boxed so that it can be null; the concrete binding unboxes null as false.
   */
  @Bindable
  protected Boolean mIsDefaultParamValue;

  @Bindable
  protected ColorEffectViewModel mVm;

  @Bindable
  protected EffectListBean mBean;

  @Bindable
  protected AVUEffectParam mParam;

  /**
   * A primitive, so it reads 0 until setEffectId is called.
   */
  @Bindable
  protected int mEffectId;

  /**
   * The views arrive already located; _localFieldCount tells the base class how many observable
   * fields may be registered.
   */
  protected WallpaperItemMediaEditEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View circle, ImageView icon, TextView name, View selectPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.icon = icon;
    this.name = name;
    this.selectPoint = selectPoint;
  }

  public abstract void setIsDefaultParamValue(@Nullable Boolean isDefaultParamValue);

  @Nullable
  public Boolean getIsDefaultParamValue() {
    return mIsDefaultParamValue;
  }

  public abstract void setVm(@Nullable ColorEffectViewModel vm);

  @Nullable
  public ColorEffectViewModel getVm() {
    return mVm;
  }

  public abstract void setBean(@Nullable EffectListBean bean);

  @Nullable
  public EffectListBean getBean() {
    return mBean;
  }

  public abstract void setParam(@Nullable AVUEffectParam param);

  @Nullable
  public AVUEffectParam getParam() {
    return mParam;
  }

  public abstract void setEffectId(int effectId);

  public int getEffectId() {
    return mEffectId;
  }

  @NonNull
  public static WallpaperItemMediaEditEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMediaEditEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemMediaEditEffectBinding>inflateInternal(inflater, R.layout.wallpaper_item_media_edit_effect, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemMediaEditEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMediaEditEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<WallpaperItemMediaEditEffectBinding>inflateInternal(inflater, R.layout.wallpaper_item_media_edit_effect, null, false, component);
  }

  @NonNull
  public static WallpaperItemMediaEditEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMediaEditEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned for the layout id to this type.
    return (WallpaperItemMediaEditEffectBinding)bind(component, view, R.layout.wallpaper_item_media_edit_effect);
  }
}
