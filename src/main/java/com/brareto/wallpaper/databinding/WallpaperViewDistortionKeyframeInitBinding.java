/*
 * Base binding for the keyframe-init layout. It holds the layout's views (three LinearLayouts, two
 * SeekValueView fields, a TextView and a Switch) and the @Bindable KeyFrameViewModel, and leaves
 * setModel to a subclass. Static inflate and bind methods create or attach the binding for
 * R.layout.wallpaper_view_distortion_keyframe_init; the forms without a component use
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel;
import com.brareto.wallpaper.weight.SeekValueView;

public abstract class WallpaperViewDistortionKeyframeInitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFreePoints;

  @NonNull
  public final LinearLayout btnGridPoints;

  @NonNull
  public final LinearLayout iconRight;

  @NonNull
  public final SeekValueView pointX;

  @NonNull
  public final SeekValueView pointY;

  @NonNull
  public final TextView showLine;

  @NonNull
  public final Switch switchOpen;

  @Bindable
  protected KeyFrameViewModel mModel;

  protected WallpaperViewDistortionKeyframeInitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnFreePoints, LinearLayout btnGridPoints,
      LinearLayout iconRight, SeekValueView pointX, SeekValueView pointY, TextView showLine,
      Switch switchOpen) {
    // _localFieldCount is the number of observable fields the subclass tracks. The views are
    // stored as given, in the order of the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreePoints = btnFreePoints;
    this.btnGridPoints = btnGridPoints;
    this.iconRight = iconRight;
    this.pointX = pointX;
    this.pointY = pointY;
    this.showLine = showLine;
    this.switchOpen = switchOpen;
  }

  /**
   * getModel returns mModel, which stays null until a setModel implementation assigns it.
   */
  public abstract void setModel(@Nullable KeyFrameViewModel model);

  @Nullable
  public KeyFrameViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the layout under root with the default component, attaching it only when attachToRoot
   * is true.
   */
  @NonNull
  public static WallpaperViewDistortionKeyframeInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewDistortionKeyframeInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperViewDistortionKeyframeInitBinding>inflateInternal(inflater, R.layout.wallpaper_view_distortion_keyframe_init, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperViewDistortionKeyframeInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewDistortionKeyframeInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the inflated root is not added to any view
    // group.
    return ViewDataBinding.<WallpaperViewDistortionKeyframeInitBinding>inflateInternal(inflater, R.layout.wallpaper_view_distortion_keyframe_init, null, false, component);
  }

  @NonNull
  public static WallpaperViewDistortionKeyframeInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewDistortionKeyframeInitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from this layout.
    return (WallpaperViewDistortionKeyframeInitBinding)bind(component, view, R.layout.wallpaper_view_distortion_keyframe_init);
  }
}
