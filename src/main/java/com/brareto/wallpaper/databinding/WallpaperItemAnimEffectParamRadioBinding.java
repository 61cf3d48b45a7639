/*
 * Wraps the views of the layout wallpaper_item_anim_effect_param_radio, a label and a radio group,
 * and creates instances either by inflating that layout or by attaching to a view that is already
 * inflated. Every public factory passes the same layout id to the library's inflateInternal or
 * bind, so the library picks the concrete subclass.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperItemAnimEffectParamRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The caller passes views it has already located. The local field count tells the base class how
   * many observable slots to track.
   */
  protected WallpaperItemAnimEffectParamRadioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static WallpaperItemAnimEffectParamRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemAnimEffectParamRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemAnimEffectParamRadioBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_radio, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemAnimEffectParamRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemAnimEffectParamRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout params of the root are not applied and the view is returned
    // unattached.
    return ViewDataBinding.<WallpaperItemAnimEffectParamRadioBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_radio, null, false, component);
  }

  public static WallpaperItemAnimEffectParamRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemAnimEffectParamRadioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view hierarchy was inflated from this same layout.
    return (WallpaperItemAnimEffectParamRadioBinding)bind(component, view, R.layout.wallpaper_item_anim_effect_param_radio);
  }
}
