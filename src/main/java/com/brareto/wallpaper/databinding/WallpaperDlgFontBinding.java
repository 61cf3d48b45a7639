/*
 * Base binding for the font dialog layout. It exposes an input field, close and delete icons, an
 * XTabLayout and a ScrollableViewPager as public final fields. It declares no bindable variables
 * and links no views to each other, so any wiring, such as tabs to pager, is up to whoever holds
 * the binding. Instances come from inflate or bind for wallpaper_dlg_font.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.ui.widget.ScrollableViewPager;
import com.brareto.wallpaper.R;
import com.noober.background.view.BLEditText;

public abstract class WallpaperDlgFontBinding extends ViewDataBinding {
  /**
   * A BLEditText, used as a plain EditText subclass here with nothing bound to it.
   */
  @NonNull
  public final BLEditText etInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * The parameter order must match the casts in the implementing class: ivClose comes before
   * ivDelete here, but their slots run the other way.
   */
  protected WallpaperDlgFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText etInput, AppCompatImageView ivClose, AppCompatImageView ivDelete,
      XTabLayout tabLayout, ScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WallpaperDlgFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent for any binding adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params apply until the
    // root is added to a container.
    return ViewDataBinding.<WallpaperDlgFontBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font, null, false, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot go through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WallpaperDlgFontBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgFontBinding bind(@NonNull View view) {
    // Pairs the view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgFontBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Finds or creates the binding for a view inflated from wallpaper_dlg_font. The cast relies on
    // the view coming from that layout.
    return (WallpaperDlgFontBinding)bind(_bindingComponent, view, R.layout.wallpaper_dlg_font);
  }
}
