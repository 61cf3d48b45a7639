/*
 * Holds the two views of the layout with ids, a GIF image and the pecent text, and gives inflate
 * and bind entry points that all use the default binding component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_act_mov.
 */
public abstract class WallpaperActMovBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imGif;

  @NonNull
  public final android.widget.TextView pecent;

  protected WallpaperActMovBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imGif, android.widget.TextView pecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGif = imGif;
    this.pecent = pecent;
  }

  @NonNull
  public static WallpaperActMovBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when the caller adds the root itself, as the one-argument overload
    // does with a null parent.
    return ViewDataBinding.<WallpaperActMovBinding>inflateInternal(inflater, R.layout.wallpaper_act_mov, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperActMovBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WallpaperActMovBinding>inflateInternal(inflater, R.layout.wallpaper_act_mov, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperActMovBinding bind(@NonNull View view) {
    // Use this for a view already inflated from wallpaper_act_mov; the result is cast to this
    // type.
    return (WallpaperActMovBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_act_mov);
  }
}
