/*
 * Declares the views of layout wallpaper_dlg_select_paint_config (a title text, a cancel image, a
 * scroll view, four SeekValueView controls and the llAlpha row) plus one bindable variable, a
 * SelectMaskConfigDialog.ConfigViewModel. The subclass's setModel stores the model in mModel and
 * schedules a rebind that feeds the model's showPainAlpha value to llAlpha's visibility. Instances
 * come from the static inflate and bind methods, which resolve the concrete class from
 * R.layout.wallpaper_dlg_select_paint_config.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog;
import com.brareto.wallpaper.weight.SeekValueView;

public abstract class WallpaperDlgSelectPaintConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView animName;

  @NonNull
  public final ImageView cancel;

  /**
   * The only view here whose state an expression drives; its visibility follows
   * model.showPainAlpha.
   */
  @NonNull
  public final LinearLayout llAlpha;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final SeekValueView maskAlpha;

  @NonNull
  public final SeekValueView paintAlpha;

  @NonNull
  public final SeekValueView paintRadius;

  @NonNull
  public final SeekValueView paintStrength;

  /**
   * Written by the subclass's setModel; reading it through getModel does not trigger a rebind.
   */
  @Bindable
  protected SelectMaskConfigDialog.ConfigViewModel mModel;

  /**
   * The subclass passes 1 for _localFieldCount, reserving one slot for the observed showPainAlpha
   * LiveData.
   */
  protected WallpaperDlgSelectPaintConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, ImageView cancel, LinearLayout llAlpha,
      ScrollView mScrollView, SeekValueView maskAlpha, SeekValueView paintAlpha,
      SeekValueView paintRadius, SeekValueView paintStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.cancel = cancel;
    this.llAlpha = llAlpha;
    this.mScrollView = mScrollView;
    this.maskAlpha = maskAlpha;
    this.paintAlpha = paintAlpha;
    this.paintRadius = paintRadius;
    this.paintStrength = paintStrength;
  }

  /**
   * Besides storing the model, the implementation marks it dirty and requests a rebind, so the
   * views update on a later frame rather than at once.
   */
  public abstract void setModel(@Nullable SelectMaskConfigDialog.ConfigViewModel model);

  @Nullable
  public SelectMaskConfigDialog.ConfigViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperDlgSelectPaintConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the four-argument overload is deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectPaintConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectPaintConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_paint_config, parent, attachToParent, component);
  }

  @NonNull
  public static WallpaperDlgSelectPaintConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectPaintConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectPaintConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_paint_config, null, false, component);
  }

  public static WallpaperDlgSelectPaintConfigBinding bind(@NonNull View view) {
    // The view must be the root of a wallpaper_dlg_select_paint_config layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectPaintConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WallpaperDlgSelectPaintConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_paint_config);
  }
}
