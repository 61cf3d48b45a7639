/*
 * Gives typed access to the wallpaper_dlg_color_curve layout: an EffectCurveView, four
 * BLImageViews named white, red, green and blue, text views, an ImageView and a Space. It also
 * holds a bindable channel string. inflate and bind reach the concrete subclass through the layout
 * id, and overloads without a component use DataBindingUtil's default. The subclass fills the ten
 * final fields in its constructor and implements setChannel.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.effectui.normalview.colorcurve.EffectCurveView;
import com.brareto.wallpaper.R;
import com.noober.background.view.BLImageView;

public abstract class WallpaperDlgColorCurveBinding extends ViewDataBinding {
  /**
   * All ten fields are set once in the constructor. The parameters come alphabetically, not in
   * slot order.
   */
  @NonNull
  public final TextView animName;

  @NonNull
  public final BLImageView blue;

  @NonNull
  public final EffectCurveView curveView;

  @NonNull
  public final BLImageView green;

  @NonNull
  public final ImageView post;

  @NonNull
  public final BLImageView red;

  @NonNull
  public final TextView reset;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final BLImageView white;

  /**
   * Only setChannel writes this field; in this class only getChannel reads it.
   */
  @Bindable
  protected String mChannel;

  /**
   * The subclass passes a local field count of 0 because there is no observable field to watch.
   */
  protected WallpaperDlgColorCurveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, BLImageView blue, EffectCurveView curveView,
      BLImageView green, ImageView post, BLImageView red, TextView reset, Space space,
      TextView tvPointsNum, BLImageView white) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.blue = blue;
    this.curveView = curveView;
    this.green = green;
    this.post = post;
    this.red = red;
    this.reset = reset;
    this.space = space;
    this.tvPointsNum = tvPointsNum;
    this.white = white;
  }

  /**
   * The subclass stores the value here, and callers read it back with getChannel.
   */
  public abstract void setChannel(@Nullable String channel);

  @Nullable
  public String getChannel() {
    return mChannel;
  }

  @NonNull
  public static WallpaperDlgColorCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgColorCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component replaces the default DataBindingComponent in this overload.
    return ViewDataBinding.<WallpaperDlgColorCurveBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_color_curve, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgColorCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgColorCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<WallpaperDlgColorCurveBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_color_curve, null, false, component);
  }

  public static WallpaperDlgColorCurveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgColorCurveBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from wallpaper_dlg_color_curve.
    return (WallpaperDlgColorCurveBinding)bind(component, view, R.layout.wallpaper_dlg_color_curve);
  }
}
