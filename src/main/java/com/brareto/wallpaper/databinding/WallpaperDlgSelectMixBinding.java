/*
 * Exposes the cancel image, XTabLayout and ScrollableViewPager of layout wallpaper_dlg_select_mix
 * as final view fields, and offers static ways to get an instance: inflate the layout, or bind a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or the
 * protected bind with R.layout.wallpaper_dlg_select_mix, which builds the concrete subclass.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.ui.widget.ScrollableViewPager;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectMixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Receives views the subclass has already found; _localFieldCount is how many observable fields
   * the subclass watches, and the subclass passes zero here.
   */
  protected WallpaperDlgSelectMixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, XTabLayout tabLayout, ScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToParent true the inflated root is added to parent; parent may be null.
   */
  @NonNull
  public static WallpaperDlgSelectMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectMixBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_mix, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static WallpaperDlgSelectMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectMixBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_mix, null, false, component);
  }

  /**
   * The view must be the root of a wallpaper_dlg_select_mix layout, because the binding is
   * resolved for that layout id.
   */
  public static WallpaperDlgSelectMixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectMixBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDlgSelectMixBinding)bind(component, view, R.layout.wallpaper_dlg_select_mix);
  }
}
