/*
 * Holds the three id'd views of the shape-selection dialog layout, two image views and a
 * RecyclerView, and offers inflate and bind entry points that return a binding for that layout. It
 * has no bound variables, so callers work only with the view fields, which a subclass supplies
 * through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;

/**
 * Fields are set once from the inflated layout and never change.
 */
public abstract class WallpaperDlgSelectShapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView post;

  @NonNull
  public final RecyclerView rvMaskType;

  /**
   * _localFieldCount is the number of observed fields; the shape subclass passes 0 because it
   * observes nothing.
   */
  protected WallpaperDlgSelectShapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, ImageView post, RecyclerView rvMaskType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.post = post;
    this.rvMaskType = rvMaskType;
  }

  @NonNull
  public static WallpaperDlgSelectShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates wallpaper_dlg_select_shape and looks up the binding class registered for that
    // layout id.
    return ViewDataBinding.<WallpaperDlgSelectShapeBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_shape, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.<WallpaperDlgSelectShapeBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_shape, null, false, component);
  }

  public static WallpaperDlgSelectShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectShapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (WallpaperDlgSelectShapeBinding)bind(component, view, R.layout.wallpaper_dlg_select_shape);
  }
}
