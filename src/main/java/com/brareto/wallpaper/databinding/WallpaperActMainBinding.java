/*
 * Holds typed references to the views of the wallpaper_act_main layout. These include custom
 * preview, touch, paint, magnifier and bound views, plus the binding of an included effect layout.
 * There are also two bindable view models. A subclass passes every view into the constructor,
 * which stores each in a final field. setMainViewModel and setEngineViewModel are abstract, so
 * storing a model and scheduling a rebind is left to the subclass, while the getters only read the
 * protected fields. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given, and all of them reach ViewDataBinding with
 * R.layout.wallpaper_act_main.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.effectui.glview.GroupView;
import com.brareto.effectui.glview.MagnifierView;
import com.brareto.effectui.glview.PreviewTouchView;
import com.brareto.engine.avu.widget.AVUPreviewContainerView;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.WallpaperEngineViewModel;
import com.brareto.wallpaper.vm.WallpaperMainViewModel;
import com.brareto.wallpaper.weight.MagnifierViewByView;
import com.brareto.wallpaper.weight.PaintCircleView;
import com.brareto.wallpaper.widget.FullscreenTouchView;
import com.brareto.wallpaper.widget.ShapeMaskBoundView;
import com.brareto.wallpaper.widget.WallpaperBoundView;
import com.brareto.wallpaper.widget.matting.CutoutView;
import com.brareto.wallpaper.widget.native_paint.PaintTouchView;
import com.brareto.wallpaper.widget.native_paint.PaintTouchView0;
import com.noober.background.view.BLTextView;

public abstract class WallpaperActMainBinding extends ViewDataBinding {
  /**
   * Declared with its concrete type from the engine's avu widget package, so callers reach that
   * class's methods without a cast.
   */
  @NonNull
  public final AVUPreviewContainerView avuPreviewView;

  @NonNull
  public final TextView btCompose;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnPaintReset;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnRedo;

  @NonNull
  public final TextView btnResetKeyFrame;

  @NonNull
  public final ImageView canvasTip;

  @NonNull
  public final AppCompatImageView closeWaterMask;

  /**
   * Declared as the matting CutoutView rather than a plain View, so its own API is available
   * directly.
   */
  @NonNull
  public final CutoutView cvEdit0;

  @NonNull
  public final ImageView cvEditBackground;

  @NonNull
  public final AppCompatImageView eraser;

  @NonNull
  public final FrameLayout flCvEdit;

  @NonNull
  public final FrameLayout flCvEdit0;

  @NonNull
  public final FrameLayout flEffectViewRoot;

  @NonNull
  public final FrameLayout flEffectViewRootPreViewSize;

  @NonNull
  public final FrameLayout flMenuRoot;

  /**
   * Despite the fl prefix this is a RelativeLayout. Children added to it at runtime take
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout flMenuTop;

  @NonNull
  public final FrameLayout flPreview;

  /**
   * Despite the fl prefix this is a PreviewTouchView from the glview package, not a FrameLayout.
   */
  @NonNull
  public final PreviewTouchView flSurfaceview;

  /**
   * Typed as the wallpaper widget FullscreenTouchView, a class separate from the glview
   * PreviewTouchView held in flSurfaceview.
   */
  @NonNull
  public final FullscreenTouchView fullscreenTouchView;

  @NonNull
  public final FrameLayout groupFl;

  /**
   * GroupView comes from the same glview package as PreviewTouchView and MagnifierView. Its
   * container in the layout may be groupFl, but nothing in this class links the two fields.
   */
  @NonNull
  public final GroupView groupView;

  @NonNull
  public final View heightView;

  @NonNull
  public final AppCompatImageView imWaterMask;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDraft;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivOpenMenu;

  @NonNull
  public final AppCompatImageView layerEffectsAngle;

  @NonNull
  public final CardView layerLight;

  @NonNull
  public final AppCompatImageView layerLightImage;

  @NonNull
  public final TextView layerLightNum;

  /**
   * Typed as BLTextView rather than TextView, like resolutionTextView. The Matisse binding also
   * uses this type.
   */
  @NonNull
  public final BLTextView layerLimitTv;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llLayer;

  /**
   * Although prefixed ll, this is a CardView. Likewise llMenuTop is a FrameLayout, so casts based
   * on the prefix would fail.
   */
  @NonNull
  public final CardView llMenuBottom;

  @NonNull
  public final FrameLayout llMenuTop;

  @NonNull
  public final LinearLayout llPaint;

  @NonNull
  public final View loadingEmptyView;

  /**
   * The glview MagnifierView. A second, view-based magnifier lives in newMagnifierView, and the
   * two are distinct objects.
   */
  @NonNull
  public final MagnifierView magnifierDrawView;

  /**
   * A platform android.widget.Switch. maskSwitchCrop, swPaintOrEraser and switchCanvas share this
   * type.
   */
  @NonNull
  public final Switch maskSwitch;

  @NonNull
  public final Switch maskSwitchCrop;

  @NonNull
  public final TextView menuAddLayer;

  @NonNull
  public final TextView menuAddShape;

  @NonNull
  public final TextView menuAddText;

  @NonNull
  public final TextView menuAudio;

  @NonNull
  public final TextView menuBackground;

  @NonNull
  public final TextView menuColorEdit;

  @NonNull
  public final TextView menuDuration;

  /**
   * Holds the binding object of an included layout, not a view. The views inside the include are
   * reached through its own fields, and its root view through getRoot().
   */
  @NonNull
  public final WallpaperViewEffectBinding menuEffect;

  /**
   * Despite the FL suffix this is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout menuEffectFL;

  @NonNull
  public final TextView menuFilter;

  @NonNull
  public final AppCompatImageView menuLayer;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuLight;

  @NonNull
  public final TextView menuMaterial;

  @NonNull
  public final TextView menuParticle;

  @NonNull
  public final TextView menuRadio;

  @NonNull
  public final TextView menuStyle;

  /**
   * The MagnifierViewByView class from the weight package, a different type from the glview
   * MagnifierView in magnifierDrawView.
   */
  @NonNull
  public final MagnifierViewByView newMagnifierView;

  @NonNull
  public final AppCompatImageView paint;

  /**
   * PaintCircleView also comes from the weight package, while the two paint touch views below come
   * from native_paint.
   */
  @NonNull
  public final PaintCircleView paintCircleView;

  @NonNull
  public final AppCompatImageView paintConfig;

  /**
   * PaintTouchView and PaintTouchView0 are two distinct classes. Each field holds its own
   * instance.
   */
  @NonNull
  public final PaintTouchView paintTouchView;

  @NonNull
  public final PaintTouchView0 paintTouchView0;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final AppCompatImageView remake;

  @NonNull
  public final TextView reset;

  /**
   * Another BLTextView, declared with that type so its subclass methods are available.
   */
  @NonNull
  public final BLTextView resolutionTextView;

  @NonNull
  public final AppCompatImageView revoke;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final RecyclerView rvLayerEffects;

  @NonNull
  public final SeekBar sbMaterialAlpha;

  @NonNull
  public final SeekBar sbPaintSize;

  /**
   * ShapeMaskBoundView and wallpaperBoundView are separate widget classes from the wallpaper
   * widget package.
   */
  @NonNull
  public final ShapeMaskBoundView shapeMaskBoundView;

  @NonNull
  public final ImageView showCurLayer;

  @NonNull
  public final Switch swPaintOrEraser;

  @NonNull
  public final Switch switchCanvas;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvCanvas;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final TextView tvMaskCrop;

  @NonNull
  public final View viewBg;

  @NonNull
  public final AppCompatImageView wallpaperAppcompatimageview;

  @NonNull
  public final WallpaperBoundView wallpaperBoundView;

  @Bindable
  protected WallpaperMainViewModel mMainViewModel;

  /**
   * Independent of mMainViewModel, so either model can be set, replaced or left null without
   * affecting the other.
   */
  @Bindable
  protected WallpaperEngineViewModel mEngineViewModel;

  /**
   * Parameters follow the field list in alphabetical order. A subclass must pass each view in its
   * exact slot, because neighbouring parameters of the same type, such as the many TextViews,
   * would be swapped without any compile error.
   */
  protected WallpaperActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVUPreviewContainerView avuPreviewView, TextView btCompose, AppCompatImageView btnBack,
      TextView btnPaintReset, AppCompatImageView btnPlay, AppCompatImageView btnRedo,
      TextView btnResetKeyFrame, ImageView canvasTip, AppCompatImageView closeWaterMask,
      CutoutView cvEdit0, ImageView cvEditBackground, AppCompatImageView eraser,
      FrameLayout flCvEdit, FrameLayout flCvEdit0, FrameLayout flEffectViewRoot,
      FrameLayout flEffectViewRootPreViewSize, FrameLayout flMenuRoot, RelativeLayout flMenuTop,
      FrameLayout flPreview, PreviewTouchView flSurfaceview, FullscreenTouchView fullscreenTouchView,
      FrameLayout groupFl, GroupView groupView, View heightView, AppCompatImageView imWaterMask,
      AppCompatImageView ivBack, AppCompatImageView ivDraft, AppCompatImageView ivHelp,
      AppCompatImageView ivOpenMenu, AppCompatImageView layerEffectsAngle, CardView layerLight,
      AppCompatImageView layerLightImage, TextView layerLightNum, BLTextView layerLimitTv,
      LinearLayout llBtn, LinearLayout llLayer, CardView llMenuBottom, FrameLayout llMenuTop,
      LinearLayout llPaint, View loadingEmptyView, MagnifierView magnifierDrawView,
      Switch maskSwitch, Switch maskSwitchCrop, TextView menuAddLayer, TextView menuAddShape,
      TextView menuAddText, TextView menuAudio, TextView menuBackground, TextView menuColorEdit,
      TextView menuDuration, WallpaperViewEffectBinding menuEffect,
      ConstraintLayout menuEffectFL, TextView menuFilter, AppCompatImageView menuLayer,
      LinearLayout menuLayout, TextView menuLight, TextView menuMaterial, TextView menuParticle,
      TextView menuRadio, TextView menuStyle, MagnifierViewByView newMagnifierView,
      AppCompatImageView paint, PaintCircleView paintCircleView, AppCompatImageView paintConfig,
      PaintTouchView paintTouchView, PaintTouchView0 paintTouchView0, ProgressBar playProgress,
      AppCompatImageView remake, TextView reset, BLTextView resolutionTextView,
      AppCompatImageView revoke, RecyclerView rvLayer, RecyclerView rvLayerEffects,
      SeekBar sbMaterialAlpha, SeekBar sbPaintSize, ShapeMaskBoundView shapeMaskBoundView,
      ImageView showCurLayer, Switch swPaintOrEraser, Switch switchCanvas, TextView tip,
      TextView tvCanvas, TextView tvMask, TextView tvMaskCrop, View viewBg,
      AppCompatImageView wallpaperAppcompatimageview, WallpaperBoundView wallpaperBoundView) {
    // The superclass records the root and component first. The field assignments that follow then
    // fill every final view reference exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avuPreviewView = avuPreviewView;
    this.btCompose = btCompose;
    this.btnBack = btnBack;
    this.btnPaintReset = btnPaintReset;
    this.btnPlay = btnPlay;
    this.btnRedo = btnRedo;
    this.btnResetKeyFrame = btnResetKeyFrame;
    this.canvasTip = canvasTip;
    this.closeWaterMask = closeWaterMask;
    this.cvEdit0 = cvEdit0;
    this.cvEditBackground = cvEditBackground;
    this.eraser = eraser;
    this.flCvEdit = flCvEdit;
    this.flCvEdit0 = flCvEdit0;
    this.flEffectViewRoot = flEffectViewRoot;
    this.flEffectViewRootPreViewSize = flEffectViewRootPreViewSize;
    this.flMenuRoot = flMenuRoot;
    this.flMenuTop = flMenuTop;
    this.flPreview = flPreview;
    this.flSurfaceview = flSurfaceview;
    this.fullscreenTouchView = fullscreenTouchView;
    this.groupFl = groupFl;
    this.groupView = groupView;
    this.heightView = heightView;
    this.imWaterMask = imWaterMask;
    this.ivBack = ivBack;
    this.ivDraft = ivDraft;
    this.ivHelp = ivHelp;
    this.ivOpenMenu = ivOpenMenu;
    this.layerEffectsAngle = layerEffectsAngle;
    this.layerLight = layerLight;
    this.layerLightImage = layerLightImage;
    this.layerLightNum = layerLightNum;
    this.layerLimitTv = layerLimitTv;
    this.llBtn = llBtn;
    this.llLayer = llLayer;
    this.llMenuBottom = llMenuBottom;
    this.llMenuTop = llMenuTop;
    this.llPaint = llPaint;
    this.loadingEmptyView = loadingEmptyView;
    this.magnifierDrawView = magnifierDrawView;
    this.maskSwitch = maskSwitch;
    this.maskSwitchCrop = maskSwitchCrop;
    this.menuAddLayer = menuAddLayer;
    this.menuAddShape = menuAddShape;
    this.menuAddText = menuAddText;
    this.menuAudio = menuAudio;
    this.menuBackground = menuBackground;
    this.menuColorEdit = menuColorEdit;
    this.menuDuration = menuDuration;
    // Only the included layout's binding is stored here. The views inside it are not copied into
    // fields of this class.
    this.menuEffect = menuEffect;
    this.menuEffectFL = menuEffectFL;
    this.menuFilter = menuFilter;
    this.menuLayer = menuLayer;
    this.menuLayout = menuLayout;
    this.menuLight = menuLight;
    this.menuMaterial = menuMaterial;
    this.menuParticle = menuParticle;
    this.menuRadio = menuRadio;
    this.menuStyle = menuStyle;
    this.newMagnifierView = newMagnifierView;
    this.paint = paint;
    this.paintCircleView = paintCircleView;
    this.paintConfig = paintConfig;
    this.paintTouchView = paintTouchView;
    this.paintTouchView0 = paintTouchView0;
    this.playProgress = playProgress;
    this.remake = remake;
    this.reset = reset;
    this.resolutionTextView = resolutionTextView;
    this.revoke = revoke;
    this.rvLayer = rvLayer;
    this.rvLayerEffects = rvLayerEffects;
    this.sbMaterialAlpha = sbMaterialAlpha;
    this.sbPaintSize = sbPaintSize;
    this.shapeMaskBoundView = shapeMaskBoundView;
    this.showCurLayer = showCurLayer;
    this.swPaintOrEraser = swPaintOrEraser;
    this.switchCanvas = switchCanvas;
    this.tip = tip;
    this.tvCanvas = tvCanvas;
    this.tvMask = tvMask;
    this.tvMaskCrop = tvMaskCrop;
    this.viewBg = viewBg;
    this.wallpaperAppcompatimageview = wallpaperAppcompatimageview;
    this.wallpaperBoundView = wallpaperBoundView;
  }

  /**
   * Abstract: how the model is stored and whether a rebind is requested is up to the subclass.
   * Null is allowed by the annotation.
   */
  public abstract void setMainViewModel(@Nullable WallpaperMainViewModel mainViewModel);

  @Nullable
  public WallpaperMainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Same contract as setMainViewModel, but it targets mEngineViewModel only.
   */
  public abstract void setEngineViewModel(@Nullable WallpaperEngineViewModel engineViewModel);

  @Nullable
  public WallpaperEngineViewModel getEngineViewModel() {
    return mEngineViewModel;
  }

  @NonNull
  public static WallpaperActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and its XML layout
    // params are not resolved against a parent.
    return ViewDataBinding.<WallpaperActMainBinding>inflateInternal(inflater, R.layout.wallpaper_act_main, null, false, component);
  }

  @NonNull
  public static WallpaperActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the root view's layout params be generated for that parent even when it
    // is not attached.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this call with the fixed layout id, so all of them yield
    // the same binding type.
    return ViewDataBinding.<WallpaperActMainBinding>inflateInternal(inflater, R.layout.wallpaper_act_main, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperActMainBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a wallpaper_act_main hierarchy. The base bind
    // returns the binding for that layout id, reusing one already tagged on the view.
    return (WallpaperActMainBinding)bind(component, view, R.layout.wallpaper_act_main);
  }
}
