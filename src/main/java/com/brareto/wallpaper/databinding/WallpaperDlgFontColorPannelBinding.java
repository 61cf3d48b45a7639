/*
 * Gives typed access to the ColorPickerViewV2, the color value BLEditText and the BLImageView
 * identified in wallpaper_dlg_font_color_pannel. All inflate and bind overloads route to
 * ViewDataBinding with that layout resource, using the default component when none is supplied.
 * WallpaperDlgFontColorPannelBindingImpl below sets the three final fields once through the
 * protected constructor.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.effectui.normalview.ColorPickerViewV2;
import com.brareto.wallpaper.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;

public abstract class WallpaperDlgFontColorPannelBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerViewV2 colorView;

  @NonNull
  public final BLEditText etColorValue;

  @NonNull
  public final BLImageView ivCollect;

  /**
   * Only subclasses call this. colorView, etColorValue and ivCollect must already be cast, and
   * _localFieldCount counts the observed fields, which is zero for the subclass below.
   */
  protected WallpaperDlgFontColorPannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorPickerViewV2 colorView, BLEditText etColorValue,
      BLImageView ivCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.etColorValue = etColorValue;
    this.ivCollect = ivCollect;
  }

  @NonNull
  public static WallpaperDlgFontColorPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. A null root yields a detached
    // view whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgFontColorPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgFontColorPannelBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font_color_pannel, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgFontColorPannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgFontColorPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the view comes back detached, and its root layout_ attributes
    // are not resolved against any parent.
    return ViewDataBinding.<WallpaperDlgFontColorPannelBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_font_color_pannel, null, false, component);
  }

  public static WallpaperDlgFontColorPannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgFontColorPannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of wallpaper_dlg_font_color_pannel, because the returned binding is
    // cast to this class.
    return (WallpaperDlgFontColorPannelBinding)bind(component, view, R.layout.wallpaper_dlg_font_color_pannel);
  }
}
