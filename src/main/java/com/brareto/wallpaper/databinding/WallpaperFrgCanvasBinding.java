/*
 * Keeps the radio group and the list of layout wallpaper_frg_canvas and supplies factories to
 * inflate or bind it. Each factory passes the layout id and DataBindingUtil's default component
 * straight to ViewDataBinding.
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
 * Holds the views of R.layout.wallpaper_frg_canvas.
 */
public abstract class WallpaperFrgCanvasBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup ratioGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColor;

  /**
   * The subclass passes slot 1, then slot 2, and 0 for _localFieldCount.
   */
  protected WallpaperFrgCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup ratioGroup, androidx.recyclerview.widget.RecyclerView rvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioGroup = ratioGroup;
    this.rvColor = rvColor;
  }

  @NonNull
  public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with attachToRoot false the tree
    // is returned unattached.
    return ViewDataBinding.<WallpaperFrgCanvasBinding>inflateInternal(inflater, R.layout.wallpaper_frg_canvas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WallpaperFrgCanvasBinding>inflateInternal(inflater, R.layout.wallpaper_frg_canvas, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgCanvasBinding bind(@NonNull View view) {
    // Returns the binding already held by view, if it has one, instead of building a new one.
    return (WallpaperFrgCanvasBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_canvas);
  }
}
