/*
 * Describes the view handle for the layout wallpaper_item_anim_effect_param_with_double_type: a
 * label, a radio group holding two radio buttons, and a SeekValueView. It also holds one data
 * variable of type ParamXy. The setter for that variable is abstract so that the concrete class
 * can mark its dirty state and schedule a rebind, while the getter just returns the stored field.
 * All the static inflate and bind overloads resolve through the library with this layout id.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamXy;
import com.brareto.wallpaper.weight.SeekValueView;

public abstract class WallpaperItemAnimEffectParamWithDoubleTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekValueView seek;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  /**
   * The concrete class reads this field when it rebinds. Change it through setParam, because
   * assigning the field directly neither marks it dirty nor triggers a rebind.
   */
  @Bindable
  protected ParamXy mParam;

  protected WallpaperItemAnimEffectParamWithDoubleTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, RadioGroup radioGroup, SeekValueView seek,
      RadioButton type1, RadioButton type2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.radioGroup = radioGroup;
    this.seek = seek;
    this.type1 = type1;
    this.type2 = type2;
  }

  /**
   * Implementations store the value and schedule a rebind. A null param is accepted; the seek view
   * then receives null text and index 0.
   */
  public abstract void setParam(@Nullable ParamXy param);

  @Nullable
  public ParamXy getParam() {
    return mParam;
  }

  @NonNull
  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed
    // application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemAnimEffectParamWithDoubleTypeBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_with_double_type, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout params of the root are not applied and the view is returned
    // detached.
    return ViewDataBinding.<WallpaperItemAnimEffectParamWithDoubleTypeBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_with_double_type, null, false, component);
  }

  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemAnimEffectParamWithDoubleTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view hierarchy was inflated from this layout.
    return (WallpaperItemAnimEffectParamWithDoubleTypeBinding)bind(component, view, R.layout.wallpaper_item_anim_effect_param_with_double_type);
  }
}
