/*
 * Describes the view handle for one background color swatch in wallpaper_item_background. It holds
 * a single BLImageView and two data variables, a BackgroundViewModel and an int bean. The setters
 * are abstract so that the concrete class can mark its dirty state and request a rebind, and the
 * getters return the stored fields. All the static inflate and bind overloads go through the
 * library with this layout id.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.BackgroundViewModel;
import com.noober.background.view.BLImageView;

public abstract class WallpaperItemBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final BLImageView colorItem;

  @Bindable
  protected BackgroundViewModel mVm;

  /**
   * Compared against the view model's current background color to decide whether this swatch is
   * shown as selected. Being a primitive, it is 0 until setBean is called.
   */
  @Bindable
  protected int mBean;

  protected WallpaperItemBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLImageView colorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItem = colorItem;
  }

  /**
   * Implementations store the value and schedule a rebind. With a null vm, the current color reads
   * as 0 in the comparison.
   */
  public abstract void setVm(@Nullable BackgroundViewModel vm);

  @Nullable
  public BackgroundViewModel getVm() {
    return mVm;
  }

  public abstract void setBean(int bean);

  public int getBean() {
    return mBean;
  }

  @NonNull
  public static WallpaperItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemBackgroundBinding>inflateInternal(inflater, R.layout.wallpaper_item_background, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root's XML layout params are not applied.
    return ViewDataBinding.<WallpaperItemBackgroundBinding>inflateInternal(inflater, R.layout.wallpaper_item_background, null, false, component);
  }

  public static WallpaperItemBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (WallpaperItemBackgroundBinding)bind(component, view, R.layout.wallpaper_item_background);
  }
}
