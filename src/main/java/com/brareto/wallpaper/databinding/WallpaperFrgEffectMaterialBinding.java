/*
 * Declares the public view of the effect-material layout: a single RecyclerView field, filled by
 * the subclass constructor. Static factories inflate or bind the layout through ViewDataBinding
 * using the default binding component.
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
 * Holds the views of R.layout.wallpaper_frg_effect_material.
 */
public abstract class WallpaperFrgEffectMaterialBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0, as it
   * observes nothing.
   */
  protected WallpaperFrgEffectMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static WallpaperFrgEffectMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WallpaperFrgEffectMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_material, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperFrgEffectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<WallpaperFrgEffectMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_frg_effect_material, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperFrgEffectMaterialBinding bind(@NonNull View view) {
    // Expects a view already inflated from wallpaper_frg_effect_material; the library result is
    // cast to this type.
    return (WallpaperFrgEffectMaterialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_frg_effect_material);
  }
}
