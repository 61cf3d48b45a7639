/*
 * Declares the view holder for a menu item layout with an icon and a label. It holds two bindable
 * variables: the MenuDialog and the WallpaperMenuViewModel.Menu entry being shown. Getters return
 * the stored fields, and the setters are abstract and implemented by the concrete binding. The
 * inflate and bind factories resolve to R.layout.wallpaper_item_menu, and those without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.WallpaperMenuViewModel;
import com.brareto.wallpaper.ui.dialog.menu.MenuDialog;

public abstract class WallpaperItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * The concrete setDialog stores this field without setting a dirty bit or requesting a rebind.
   */
  @Bindable
  protected MenuDialog mDialog;

  @Bindable
  protected WallpaperMenuViewModel.Menu mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the views arrive
   * already located.
   */
  protected WallpaperItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public abstract void setDialog(@Nullable MenuDialog dialog);

  @Nullable
  public MenuDialog getDialog() {
    return mDialog;
  }

  public abstract void setBean(@Nullable WallpaperMenuViewModel.Menu bean);

  @Nullable
  public WallpaperMenuViewModel.Menu getBean() {
    return mBean;
  }

  @NonNull
  public static WallpaperItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemMenuBinding>inflateInternal(inflater, R.layout.wallpaper_item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<WallpaperItemMenuBinding>inflateInternal(inflater, R.layout.wallpaper_item_menu, null, false, component);
  }

  @NonNull
  public static WallpaperItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for the layout id to this type.
    return (WallpaperItemMenuBinding)bind(component, view, R.layout.wallpaper_item_menu);
  }
}
