/*
 * Exposes the four CheckBoxes of the font-control item layout as public final fields set by the
 * protected constructor. The inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads reach the inherited bind. Those taking no component use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of R.layout.wallpaper_item_font_control.
 */
public abstract class WallpaperItemFontControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox fontControlBold;

  @NonNull
  public final android.widget.CheckBox fontControlItalics;

  @NonNull
  public final android.widget.CheckBox fontControlUnderline;

  @NonNull
  public final android.widget.CheckBox fontControlScribe;

  /**
   * Argument order follows the declared fields: bold, italics, underline, scribe; the subclass
   * passes them in that order.
   */
  protected WallpaperItemFontControlBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox fontControlBold, android.widget.CheckBox fontControlItalics, android.widget.CheckBox fontControlUnderline, android.widget.CheckBox fontControlScribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontControlBold = fontControlBold;
    this.fontControlItalics = fontControlItalics;
    this.fontControlUnderline = fontControlUnderline;
    this.fontControlScribe = fontControlScribe;
  }

  @NonNull
  public static WallpaperItemFontControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemFontControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to root; a non-null root supplies layout params either
    // way.
    return ViewDataBinding.<WallpaperItemFontControlBinding>inflateInternal(inflater, R.layout.wallpaper_item_font_control, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemFontControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemFontControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<WallpaperItemFontControlBinding>inflateInternal(inflater, R.layout.wallpaper_item_font_control, null, false, component);
  }

  public static WallpaperItemFontControlBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemFontControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind's ViewDataBinding result to this type.
    return (WallpaperItemFontControlBinding)bind(component, view, R.layout.wallpaper_item_font_control);
  }
}
