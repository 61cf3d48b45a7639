/*
 * Exposes the font style tag layout: an included font-control layout, reachable as its own
 * binding, plus an XTabLayout and a ViewPager. The static factories route through inflateInternal
 * or bind with R.layout.wallpaper_frg_font_style_tag, using the default component in the plain
 * forms. The subclass constructor supplies all three fields at once. The include's binding is held
 * by this binding, which passes lifecycle and rebind calls on to it.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_frg_font_style_tag.
 */
public abstract class WallpaperFrgFontStyleTagBinding extends ViewDataBinding {
  /**
   * A binding, not a view: it is the WallpaperItemFontControlBinding of the included
   * wallpaper_item_font_control layout, so its own fields reach the views inside the include.
   */
  @NonNull
  public final com.brareto.wallpaper.databinding.WallpaperItemFontControlBinding layoutFontStyle;

  @NonNull
  public final com.androidkun.xtablayout.XTabLayout xtlFontTagSelector;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpFontList;

  /**
   * Parameters run include, tab layout, pager; the Impl passes bindings[1], [2] and [3] in that
   * order.
   */
  protected WallpaperFrgFontStyleTagBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.wallpaper.databinding.WallpaperItemFontControlBinding layoutFontStyle, com.androidkun.xtablayout.XTabLayout xtlFontTagSelector, androidx.viewpager.widget.ViewPager vpFontList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFontStyle = layoutFontStyle;
    this.xtlFontTagSelector = xtlFontTagSelector;
    this.vpFontList = vpFontList;
  }

  @NonNull
  public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperFrgFontStyleTagBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style_tag, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperFrgFontStyleTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperFrgFontStyleTagBinding>inflateInternal(inflater, R.layout.wallpaper_frg_font_style_tag, null, false, component);
  }

  public static WallpaperFrgFontStyleTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperFrgFontStyleTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library bind result for this layout id.
    return (WallpaperFrgFontStyleTagBinding)bind(component, view, R.layout.wallpaper_frg_font_style_tag);
  }
}
