/*
 * Declares the views of layout wallpaper_dlg_select_ratio and two bindable variables, editMode and
 * initRadio. The views are a title, close and create controls, a radio group of six fixed ratios
 * plus a reset option, and a color section with a RecyclerView. The subclass's setters store the
 * variables in mEditMode and mInitRadio and schedule a rebind. That rebind derives the title, the
 * create label, the color section's show value, and the reset option's text and show value. Static
 * inflate and bind methods resolve the concrete class from R.layout.wallpaper_dlg_select_ratio.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgSelectRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * Its label comes from editMode in the subclass.
   */
  @NonNull
  public final BLTextView create;

  /**
   * Receives the negation of editMode as its show value in the subclass.
   */
  @NonNull
  public final LinearLayout flColor;

  @NonNull
  public final RadioButton ratio11;

  @NonNull
  public final RadioButton ratio169;

  @NonNull
  public final RadioButton ratio34;

  @NonNull
  public final RadioButton ratio43;

  @NonNull
  public final RadioButton ratio67;

  @NonNull
  public final RadioButton ratio916;

  @NonNull
  public final RadioGroup ratioGroup;

  /**
   * Its text and show value come from initRadio, not from editMode.
   */
  @NonNull
  public final RadioButton ratioReset;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HorizontalScrollView wallpaperHorizontalscrollview2;

  /**
   * Null is unboxed to false when bindings run, so it acts as create mode for every derived value
   * except mboundView2 in the subclass, which receives the raw Boolean.
   */
  @Bindable
  protected Boolean mEditMode;

  /**
   * May be null; the subclass then passes false as the reset option's show value.
   */
  @Bindable
  protected String mInitRadio;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing here is observed.
   */
  protected WallpaperDlgSelectRatioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, BLTextView create, LinearLayout flColor,
      RadioButton ratio11, RadioButton ratio169, RadioButton ratio34, RadioButton ratio43,
      RadioButton ratio67, RadioButton ratio916, RadioGroup ratioGroup, RadioButton ratioReset,
      RecyclerView rvColor, TextView tvTitle, HorizontalScrollView wallpaperHorizontalscrollview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.create = create;
    this.flColor = flColor;
    this.ratio11 = ratio11;
    this.ratio169 = ratio169;
    this.ratio34 = ratio34;
    this.ratio43 = ratio43;
    this.ratio67 = ratio67;
    this.ratio916 = ratio916;
    this.ratioGroup = ratioGroup;
    this.ratioReset = ratioReset;
    this.rvColor = rvColor;
    this.tvTitle = tvTitle;
    this.wallpaperHorizontalscrollview2 = wallpaperHorizontalscrollview2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setEditMode(@Nullable Boolean editMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setInitRadio(@Nullable String initRadio);

  @Nullable
  public String getInitRadio() {
    return mInitRadio;
  }

  @NonNull
  public static WallpaperDlgSelectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectRatioBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_ratio, parent, attachToParent, component);
  }

  @NonNull
  public static WallpaperDlgSelectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectRatioBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_ratio, null, false, component);
  }

  public static WallpaperDlgSelectRatioBinding bind(@NonNull View view) {
    // The view must be the root of a wallpaper_dlg_select_ratio layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectRatioBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDlgSelectRatioBinding)bind(component, view, R.layout.wallpaper_dlg_select_ratio);
  }
}
