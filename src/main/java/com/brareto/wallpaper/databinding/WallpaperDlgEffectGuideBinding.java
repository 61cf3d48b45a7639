/*
 * Base binding for the effect-guide dialog layout. It exposes five views as public final fields: a
 * close view, a never-show CheckBox, a StyledPlayerView and two TextViews. It declares no bindable
 * variables, so holders fill these views directly after getting the binding from inflate or bind
 * for wallpaper_dlg_effect_guide.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgEffectGuideBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so without a cast only View methods such as click listeners are
   * available.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final CheckBox cbNeverShow;

  /**
   * The binding only holds this view and never assigns a player to it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the casts in the implementing class, which take their slots in
   * a different order.
   */
  protected WallpaperDlgEffectGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnClose, CheckBox cbNeverShow, StyledPlayerView playerView,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cbNeverShow = cbNeverShow;
    this.playerView = playerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WallpaperDlgEffectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent for any binding adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgEffectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params apply until the
    // root is added to a container.
    return ViewDataBinding.<WallpaperDlgEffectGuideBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_effect_guide, null, false, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgEffectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot go through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgEffectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WallpaperDlgEffectGuideBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_effect_guide, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgEffectGuideBinding bind(@NonNull View view) {
    // Pairs the view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgEffectGuideBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Finds or creates the binding for a view inflated from wallpaper_dlg_effect_guide. The cast
    // relies on the view coming from that layout.
    return (WallpaperDlgEffectGuideBinding)bind(_bindingComponent, view, R.layout.wallpaper_dlg_effect_guide);
  }
}
