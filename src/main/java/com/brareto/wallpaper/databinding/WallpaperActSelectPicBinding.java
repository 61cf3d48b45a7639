/*
 * Offers inflate and bind entry points for a layout that exposes no view fields. Callers reach its
 * content only through the root view.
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
 * Holds the views of R.layout.wallpaper_act_select_pic.
 */
public abstract class WallpaperActSelectPicBinding extends ViewDataBinding {
  /**
   * No view arguments are taken, because no view in this layout is mapped to a field.
   */
  protected WallpaperActSelectPicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the root to the caller.
    return ViewDataBinding.<WallpaperActSelectPicBinding>inflateInternal(inflater, R.layout.wallpaper_act_select_pic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperActSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WallpaperActSelectPicBinding>inflateInternal(inflater, R.layout.wallpaper_act_select_pic, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperActSelectPicBinding bind(@NonNull View view) {
    return (WallpaperActSelectPicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_act_select_pic);
  }
}
