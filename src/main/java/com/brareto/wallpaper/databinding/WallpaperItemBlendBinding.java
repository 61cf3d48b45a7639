/*
 * Gives typed access to the two views of the wallpaper_item_blend layout, a BLImageView preview
 * and a TextView label. Instances are created by inflating that layout or by attaching to an
 * existing view. The binding holds no data variables, so callers fill the views directly. Every
 * factory passes this layout id to the library's inflateInternal or bind.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.noober.background.view.BLImageView;

public abstract class WallpaperItemBlendBinding extends ViewDataBinding {
  @NonNull
  public final BLImageView ivPrePic;

  @NonNull
  public final TextView tvLabel;

  /**
   * Takes views that the concrete class has already located. The local field count is the number
   * of observable slots.
   */
  protected WallpaperItemBlendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLImageView ivPrePic, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrePic = ivPrePic;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static WallpaperItemBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemBlendBinding>inflateInternal(inflater, R.layout.wallpaper_item_blend, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied and the view comes back
    // detached.
    return ViewDataBinding.<WallpaperItemBlendBinding>inflateInternal(inflater, R.layout.wallpaper_item_blend, null, false, component);
  }

  public static WallpaperItemBlendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemBlendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (WallpaperItemBlendBinding)bind(component, view, R.layout.wallpaper_item_blend);
  }
}
