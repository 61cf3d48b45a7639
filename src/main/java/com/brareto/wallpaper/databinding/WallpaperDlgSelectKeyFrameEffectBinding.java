/*
 * Holds direct references to the views of the key-frame effect dialog layout, together with an
 * optional KeyFrameViewModel variable. All inflate and bind overloads end in inflateInternal or
 * ViewDataBinding.bind with the wallpaper_dlg_select_key_frame_effect layout. The concrete
 * subclass for that layout supplies the views through the protected constructor. Callers reach the
 * buttons, the config card, the timeline and the tip text through public final fields, and reach
 * the alpha, curve, distortion, offset, rotation and scale editors through nested bindings. The
 * model is set with the abstract setModel and read back with getModel.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel;
import com.brareto.wallpaper.widget.timeline.impl.TimelineContainerView;

public abstract class WallpaperDlgSelectKeyFrameEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddKeyFrame;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCurve;

  @NonNull
  public final ImageView btnDeleteKeyFrame;

  @NonNull
  public final ImageView btnResetKeyFrame;

  @NonNull
  public final CardView cvConfig;

  /**
   * Each menu field is the binding of an included layout rather than a view, so that layout's own
   * views are reached one level deeper through its fields.
   */
  @NonNull
  public final WallpaperViewAlphaKeyframeBinding menuAlpha;

  @NonNull
  public final WallpaperViewKeyframeCurveBinding menuCurve;

  @NonNull
  public final WallpaperViewDistortionKeyframeEditBinding menuDistortionEdit;

  @NonNull
  public final WallpaperViewDistortionKeyframeInitBinding menuDistortionInit;

  @NonNull
  public final WallpaperViewOffsetKeyframeBinding menuOffset;

  @NonNull
  public final WallpaperViewRotationKeyframeBinding menuRotation;

  @NonNull
  public final WallpaperViewScaleKeyframeBinding menuScale;

  @NonNull
  public final TimelineContainerView timelineContainer;

  @NonNull
  public final TextView tips;

  @Bindable
  protected KeyFrameViewModel mModel;

  protected WallpaperDlgSelectKeyFrameEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddKeyFrame, ImageView btnBack, ImageView btnCurve,
      ImageView btnDeleteKeyFrame, ImageView btnResetKeyFrame, CardView cvConfig,
      WallpaperViewAlphaKeyframeBinding menuAlpha, WallpaperViewKeyframeCurveBinding menuCurve,
      WallpaperViewDistortionKeyframeEditBinding menuDistortionEdit,
      WallpaperViewDistortionKeyframeInitBinding menuDistortionInit,
      WallpaperViewOffsetKeyframeBinding menuOffset,
      WallpaperViewRotationKeyframeBinding menuRotation,
      WallpaperViewScaleKeyframeBinding menuScale, TimelineContainerView timelineContainer,
      TextView tips) {
    // Passes the local field count on to ViewDataBinding, which sizes its list of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddKeyFrame = btnAddKeyFrame;
    this.btnBack = btnBack;
    this.btnCurve = btnCurve;
    this.btnDeleteKeyFrame = btnDeleteKeyFrame;
    this.btnResetKeyFrame = btnResetKeyFrame;
    this.cvConfig = cvConfig;
    this.menuAlpha = menuAlpha;
    this.menuCurve = menuCurve;
    this.menuDistortionEdit = menuDistortionEdit;
    this.menuDistortionInit = menuDistortionInit;
    this.menuOffset = menuOffset;
    this.menuRotation = menuRotation;
    this.menuScale = menuScale;
    this.timelineContainer = timelineContainer;
    this.tips = tips;
  }

  /**
   * Abstract, so storing the model and triggering any rebind is left to the concrete subclass for
   * this layout.
   */
  public abstract void setModel(@Nullable KeyFrameViewModel model);

  @Nullable
  public KeyFrameViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperDlgSelectKeyFrameEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectKeyFrameEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_key_frame_effect, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectKeyFrameEffectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectKeyFrameEffectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view gets no layout
    // params from a parent until the caller adds it somewhere.
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_key_frame_effect, null, false, component);
  }

  @NonNull
  public static WallpaperDlgSelectKeyFrameEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectKeyFrameEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from that layout.
    return (WallpaperDlgSelectKeyFrameEffectBinding) bind(component, view, R.layout.wallpaper_dlg_select_key_frame_effect);
  }
}
