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
 * Holds the views of R.layout.wallpaper_frg_effect_blend.
 */
public abstract class WallpaperFrgEffectBlendBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  protected WallpaperFrgEffectBlendBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperFrgEffectBlendBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_blend, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperFrgEffectBlendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperFrgEffectBlendBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_blend, null, false, component);
  }

  public static WallpaperFrgEffectBlendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperFrgEffectBlendBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperFrgEffectBlendBinding)bind(component, view, R.layout.wallpaper_frg_effect_blend);
  }
}
