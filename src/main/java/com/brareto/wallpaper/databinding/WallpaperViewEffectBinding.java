/*
 * Abstract binding for the wallpaper_view_effect layout: it holds final references to the layout's
 * edit-menu views and two view model variables, a WallpaperMainViewModel and a
 * WallpaperEngineViewModel. Instances come only from the static inflate and bind methods, which
 * pass the layout id to ViewDataBinding and cast the result to this type. Setting the view models
 * is left to a subclass through the abstract setters, while the getters simply return the
 * protected fields those setters are expected to fill.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.WallpaperEngineViewModel;
import com.brareto.wallpaper.vm.WallpaperMainViewModel;

public abstract class WallpaperViewEffectBinding extends ViewDataBinding {

  /**
   * Every view reference is filled once by the constructor and, being final, can never point at a
   * different view afterwards.
   */
  @NonNull
  public final HorizontalScrollView hsLayerEdit;

  @NonNull
  public final LinearLayout llLayerEdit;

  @NonNull
  public final LinearLayout menu3d;

  @NonNull
  public final LinearLayout menuAddMaterial;

  @NonNull
  public final LinearLayout menuAlpha;

  @NonNull
  public final LinearLayout menuAnim;

  @NonNull
  public final LinearLayout menuBlendType;

  @NonNull
  public final LinearLayout menuColorEdit;

  @NonNull
  public final LinearLayout menuColorFilter;

  @NonNull
  public final LinearLayout menuCopy;

  @NonNull
  public final LinearLayout menuDeformityKeyframe;

  @NonNull
  public final LinearLayout menuDeleteLayerEffects;

  @NonNull
  public final TextView menuDeleteLayerFore;

  @NonNull
  public final ConstraintLayout menuDistortion;

  @NonNull
  public final LinearLayout menuDistortionKeyframe;

  @NonNull
  public final LinearLayout menuEditBound;

  @NonNull
  public final TextView menuEditFore;

  @NonNull
  public final LinearLayout menuEditShape;

  @NonNull
  public final LinearLayout menuEditText;

  @NonNull
  public final LinearLayout menuFilter;

  @NonNull
  public final ConstraintLayout menuKeyFrame;

  @NonNull
  public final LinearLayout menuLoop;

  @NonNull
  public final LinearLayout menuMattingPic;

  @NonNull
  public final LinearLayout menuMirrorH;

  @NonNull
  public final LinearLayout menuMirrorV;

  @NonNull
  public final LinearLayout menuPicFix;

  @NonNull
  public final LinearLayout menuPicRemove;

  @NonNull
  public final LinearLayout menuShapeMask;

  @NonNull
  public final ConstraintLayout menuSwing;

  @NonNull
  public final LinearLayout menuTest;

  @NonNull
  public final ConstraintLayout menuTextCl;

  /**
   * Returned by getMainViewModel; it stays null until a subclass's setMainViewModel assigns it.
   */
  @Bindable
  protected WallpaperMainViewModel mMainViewModel;

  /**
   * Same contract for the engine view model: set through setEngineViewModel and returned by
   * getEngineViewModel.
   */
  @Bindable
  protected WallpaperEngineViewModel mEngineViewModel;

  /**
   * The views arrive in the order the parameters are declared; a caller that passes them in a
   * different order would put views into the wrong fields.
   */
  protected WallpaperViewEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsLayerEdit, LinearLayout llLayerEdit, LinearLayout menu3d,
      LinearLayout menuAddMaterial, LinearLayout menuAlpha, LinearLayout menuAnim,
      LinearLayout menuBlendType, LinearLayout menuColorEdit, LinearLayout menuColorFilter,
      LinearLayout menuCopy, LinearLayout menuDeformityKeyframe, LinearLayout menuDeleteLayerEffects,
      TextView menuDeleteLayerFore, ConstraintLayout menuDistortion,
      LinearLayout menuDistortionKeyframe, LinearLayout menuEditBound, TextView menuEditFore,
      LinearLayout menuEditShape, LinearLayout menuEditText, LinearLayout menuFilter,
      ConstraintLayout menuKeyFrame, LinearLayout menuLoop, LinearLayout menuMattingPic,
      LinearLayout menuMirrorH, LinearLayout menuMirrorV, LinearLayout menuPicFix,
      LinearLayout menuPicRemove, LinearLayout menuShapeMask, ConstraintLayout menuSwing,
      LinearLayout menuTest, ConstraintLayout menuTextCl) {
    // _localFieldCount is the number of observable slots the binding can watch, and it goes
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.hsLayerEdit = hsLayerEdit;
    this.llLayerEdit = llLayerEdit;
    this.menu3d = menu3d;
    this.menuAddMaterial = menuAddMaterial;
    this.menuAlpha = menuAlpha;
    this.menuAnim = menuAnim;
    this.menuBlendType = menuBlendType;
    this.menuColorEdit = menuColorEdit;
    this.menuColorFilter = menuColorFilter;
    this.menuCopy = menuCopy;
    this.menuDeformityKeyframe = menuDeformityKeyframe;
    this.menuDeleteLayerEffects = menuDeleteLayerEffects;
    this.menuDeleteLayerFore = menuDeleteLayerFore;
    this.menuDistortion = menuDistortion;
    this.menuDistortionKeyframe = menuDistortionKeyframe;
    this.menuEditBound = menuEditBound;
    this.menuEditFore = menuEditFore;
    this.menuEditShape = menuEditShape;
    this.menuEditText = menuEditText;
    this.menuFilter = menuFilter;
    this.menuKeyFrame = menuKeyFrame;
    this.menuLoop = menuLoop;
    this.menuMattingPic = menuMattingPic;
    this.menuMirrorH = menuMirrorH;
    this.menuMirrorV = menuMirrorV;
    this.menuPicFix = menuPicFix;
    this.menuPicRemove = menuPicRemove;
    this.menuShapeMask = menuShapeMask;
    this.menuSwing = menuSwing;
    this.menuTest = menuTest;
    this.menuTextCl = menuTextCl;
  }

  /**
   * Implemented by the concrete subclass; passing null is allowed by the annotation.
   */
  public abstract void setMainViewModel(@Nullable WallpaperMainViewModel mainViewModel);

  @Nullable
  public WallpaperMainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setEngineViewModel(@Nullable WallpaperEngineViewModel engineViewModel);

  @Nullable
  public WallpaperEngineViewModel getEngineViewModel() {
    return mEngineViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root at once.
   */
  @NonNull
  public static WallpaperViewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.wallpaper_view_effect and returns the binding whose type matches that
    // layout, with component handed to it.
    return ViewDataBinding.<WallpaperViewEffectBinding>inflateInternal(inflater, R.layout.wallpaper_view_effect, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperViewEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form with no parent, which delegates to the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the view is inflated alone and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<WallpaperViewEffectBinding>inflateInternal(inflater, R.layout.wallpaper_view_effect, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one, using the default component.
   */
  public static WallpaperViewEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperViewEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from wallpaper_view_effect; the layout id is passed
    // so the matching binding type is created.
    return (WallpaperViewEffectBinding)bind(component, view, R.layout.wallpaper_view_effect);
  }
}
