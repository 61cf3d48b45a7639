/*
 * Provides the single list view of layout wallpaper_frg_effect_anim and the factories that create
 * or attach the binding. Each factory passes the layout id, with DataBindingUtil's default
 * component, to ViewDataBinding.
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
 * Holds the views of R.layout.wallpaper_frg_effect_anim.
 */
public abstract class WallpaperFrgEffectAnimBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The subclass supplies slot 1 here and 0 for _localFieldCount.
   */
  protected WallpaperFrgEffectAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static WallpaperFrgEffectAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WallpaperFrgEffectAnimBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_anim, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgEffectAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<WallpaperFrgEffectAnimBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_anim, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgEffectAnimBinding bind(@NonNull View view) {
    // If view already has a binding, DataBindingUtil returns that one; the result is cast to this
    // type.
    return (WallpaperFrgEffectAnimBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_effect_anim);
  }
}
