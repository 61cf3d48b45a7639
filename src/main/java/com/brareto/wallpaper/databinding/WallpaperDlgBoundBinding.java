/*
 * Gives typed access to the views of the wallpaper_dlg_bound layout: two ImageViews, a ViewPager
 * and an XTabLayout. Every inflate overload ends in inflateInternal with that layout id, and bind
 * wraps a view tree that already exists. A subclass passes the four views to the constructor,
 * which fills the final fields. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgBoundBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor, so they are never reassigned.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xtbTag;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
   * this layout observes nothing.
   */
  protected WallpaperDlgBoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, ImageView post, ViewPager viewPager, XTabLayout xtbTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.post = post;
    this.viewPager = viewPager;
    this.xtbTag = xtbTag;
  }

  @NonNull
  public static WallpaperDlgBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgBoundBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_bound, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgBoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned tree is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<WallpaperDlgBoundBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_bound, null, false, component);
  }

  public static WallpaperDlgBoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgBoundBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from wallpaper_dlg_bound for the cast to this
    // type to hold.
    return (WallpaperDlgBoundBinding)bind(component, view, R.layout.wallpaper_dlg_bound);
  }
}
