/*
 * Offers factories that inflate layout wallpaper_frg_effect_blend into a new tree or bind to one
 * that already exists. All of them name that layout and use DataBindingUtil's default component,
 * and the binding keeps the layout's one list view.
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
 * Holds the views of R.layout.wallpaper_frg_effect_blend.
 */
public abstract class WallpaperFrgEffectBlendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  /**
   * Stores the view once; the field never changes after this.
   */
  protected WallpaperFrgEffectBlendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; otherwise root, when present, only supplies
    // layout params.
    return ViewDataBinding.<WallpaperFrgEffectBlendBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_blend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WallpaperFrgEffectBlendBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_blend, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgEffectBlendBinding bind(@NonNull View view) {
    // Reuses any binding already stored on view instead of building another.
    return (WallpaperFrgEffectBlendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_effect_blend);
  }
}
