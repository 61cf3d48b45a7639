/*
 * Holds typed, non-null references to the six identified views of the
 * wallpaper_dlg_font_color_fill layout: a RectColorView preview, a color value BLEditText, three
 * BLImageViews and a preset color RecyclerView. Callers read views from these fields instead of
 * looking them up. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this one layout resource. They use DataBindingUtil's default component unless a component
 * is passed. WallpaperDlgFontColorFillBindingImpl below fills these final fields once through the
 * protected constructor, and they never change afterward.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.effectui.normalview.RectColorView;
import com.brareto.wallpaper.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;

public abstract class WallpaperDlgFontColorFillBinding extends ViewDataBinding {
  @NonNull
  public final RectColorView colorPreview;

  @NonNull
  public final BLEditText etColorValue;

  @NonNull
  public final BLImageView ivCollect;

  @NonNull
  public final BLImageView ivColorType;

  @NonNull
  public final BLImageView ivPiece;

  @NonNull
  public final RecyclerView presetColor;

  /**
   * Only subclasses call this, and each view must already be cast to its field type.
   * _localFieldCount is the number of observable fields the base class tracks; the subclass below
   * passes zero.
   */
  protected WallpaperDlgFontColorFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectColorView colorPreview, BLEditText etColorValue, BLImageView ivCollect,
      BLImageView ivColorType, BLImageView ivPiece, RecyclerView presetColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPreview = colorPreview;
    this.etColorValue = etColorValue;
    this.ivCollect = ivCollect;
    this.ivColorType = ivColorType;
    this.ivPiece = ivPiece;
    this.presetColor = presetColor;
  }

  @NonNull
  public static WallpaperDlgFontColorFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgFontColorFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgFontColorFillBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font_color_fill, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgFontColorFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgFontColorFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes have nothing to resolve against, and
    // the view comes back unattached.
    return ViewDataBinding.<WallpaperDlgFontColorFillBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font_color_fill, null, false, component);
  }

  public static WallpaperDlgFontColorFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgFontColorFillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root view inflated from wallpaper_dlg_font_color_fill, since the
    // result is cast to this class.
    return (WallpaperDlgFontColorFillBinding)bind(component, view, R.layout.wallpaper_dlg_font_color_fill);
  }
}
