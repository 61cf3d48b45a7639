/*
 * Declares the typed view holder for the wallpaper_item_canvas_color layout, which exposes one
 * view, viewColor, and two bindable variables: a BackgroundViewModel and an int bean. The static
 * inflate and bind factories pass this layout id to ViewDataBinding. The subclass implements the
 * setters and paints viewColor from bean.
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

public abstract class WallpaperItemCanvasColorBinding extends ViewDataBinding {
  @NonNull
  public final View viewColor;

  @Bindable
  protected BackgroundViewModel mVm;

  /**
   * A primitive int, so it defaults to 0 and getBean never returns null; the subclass turns it
   * into a color drawable.
   */
  @Bindable
  protected int mBean;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no LiveData or observable
   * fields.
   */
  protected WallpaperItemCanvasColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewColor = viewColor;
  }

  public abstract void setVm(@Nullable BackgroundViewModel vm);

  public abstract void setBean(int bean);

  @Nullable
  public BackgroundViewModel getVm() {
    return mVm;
  }

  public int getBean() {
    return mBean;
  }

  /**
   * Uses the default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static WallpaperItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemCanvasColorBinding>inflateInternal(inflater, R.layout.wallpaper_item_canvas_color, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so no root layout parameters are resolved.
   */
  @NonNull
  public static WallpaperItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemCanvasColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemCanvasColorBinding>inflateInternal(inflater, R.layout.wallpaper_item_canvas_color, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating.
   */
  public static WallpaperItemCanvasColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemCanvasColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WallpaperItemCanvasColorBinding)bind(component, view, R.layout.wallpaper_item_canvas_color);
  }
}
