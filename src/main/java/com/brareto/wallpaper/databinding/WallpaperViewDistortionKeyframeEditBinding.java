/*
 * Holds typed references to the eight views of the wallpaper_view_distortion_keyframe_edit layout,
 * plus a KeyFrameViewModel slot. The views are the LinearLayouts btnOffsetX through iconLeft, the
 * showLine TextView, the svRotation SeekValueView and the switchOpen Switch. They are final and
 * set once by the constructor from the views the subclass maps. The inflate and bind overloads
 * route to ViewDataBinding with this layout's resource id and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setModel is abstract, so the
 * subclass decides what storing a model does; getModel returns whatever was last stored.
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
 * Holds the views of R.layout.wallpaper_view_distortion_keyframe_edit.
 */
public abstract class WallpaperViewDistortionKeyframeEditBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnOffsetX;

  @NonNull
  public final android.widget.LinearLayout btnOffsetY;

  @NonNull
  public final android.widget.LinearLayout btnScaleX;

  @NonNull
  public final android.widget.LinearLayout btnScaleY;

  @NonNull
  public final android.widget.LinearLayout iconLeft;

  @NonNull
  public final android.widget.TextView showLine;

  @NonNull
  public final com.brareto.wallpaper.weight.SeekValueView svRotation;

  @NonNull
  public final android.widget.Switch switchOpen;

  @Bindable
  protected com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel mModel;

  /**
   * Views are taken by position, so a subclass must pass all eight in this exact order; swapping
   * two of the LinearLayouts would still compile but bind the wrong views to the wrong fields.
   */
  protected WallpaperViewDistortionKeyframeEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnOffsetX, android.widget.LinearLayout btnOffsetY, android.widget.LinearLayout btnScaleX, android.widget.LinearLayout btnScaleY, android.widget.LinearLayout iconLeft, android.widget.TextView showLine, com.brareto.wallpaper.weight.SeekValueView svRotation, android.widget.Switch switchOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOffsetX = btnOffsetX;
    this.btnOffsetY = btnOffsetY;
    this.btnScaleX = btnScaleX;
    this.btnScaleY = btnScaleY;
    this.iconLeft = iconLeft;
    this.showLine = showLine;
    this.svRotation = svRotation;
    this.switchOpen = switchOpen;
  }

  public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model);

  @Nullable
  public com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperViewDistortionKeyframeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewDistortionKeyframeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperViewDistortionKeyframeEditBinding>inflateInternal(inflater, R.layout.wallpaper_view_distortion_keyframe_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperViewDistortionKeyframeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewDistortionKeyframeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated view detached, with no container layout params.
    return ViewDataBinding.<WallpaperViewDistortionKeyframeEditBinding>inflateInternal(inflater, R.layout.wallpaper_view_distortion_keyframe_edit, null, false, component);
  }

  public static WallpaperViewDistortionKeyframeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperViewDistortionKeyframeEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result is narrowed from ViewDataBinding by
    // the cast.
    return (WallpaperViewDistortionKeyframeEditBinding)bind(component, view, R.layout.wallpaper_view_distortion_keyframe_edit);
  }
}
