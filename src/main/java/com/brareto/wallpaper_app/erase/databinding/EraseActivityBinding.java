/*
 * Holds typed references to the erase screen's views plus the bindable view model, and gives
 * static factories that inflate the erase_activity layout or attach to a view already inflated
 * from it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. That overload hands the
 * work to ViewDataBinding.inflateInternal or bind with R.layout.erase_activity. A concrete
 * subclass implements setModel and fills every view field through the protected constructor.
 */
package com.brareto.wallpaper_app.erase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.effectui.glview.GroupView;
import com.brareto.effectui.glview.MagnifierView;
import com.brareto.effectui.glview.PreviewTouchView;
import com.brareto.wallpaper_app.erase.EraseViewModel;
import com.brareto.wallpaper_app.erase.R;
import com.brareto.wallpaper_app.erase.widget.PaintCircleView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class EraseActivityBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout bottomLL;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnPost;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final GroupView groupView;

  @NonNull
  public final ImageView ivOri;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final MagnifierView magnifierDrawView;

  @NonNull
  public final PaintCircleView paintCircleView;

  @NonNull
  public final LinearLayout post;

  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final LinearLayout sbLL;

  @NonNull
  public final SeekBar sbPaintSize;

  @NonNull
  public final AppCompatImageView showOriImg;

  @NonNull
  public final LinearLayout switchErase;

  @NonNull
  public final LinearLayout switchPaint;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final PreviewTouchView touchView;

  /**
   * Written only through setModel in the subclass and read by getModel, so it stays null until a
   * model has been set.
   */
  @Bindable
  protected EraseViewModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
   * view argument is stored exactly as given, with no null check, so the caller must pass views
   * that really came from erase_activity.
   */
  protected EraseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout bottomLL, ImageView btnBack, AppCompatImageView btnClose,
      AppCompatImageView btnPost, BLTextView btnSave, GroupView groupView, ImageView ivOri,
      ImageView ivResult, MagnifierView magnifierDrawView, PaintCircleView paintCircleView,
      LinearLayout post, FrameLayout previewView, LinearLayout sbLL, SeekBar sbPaintSize,
      AppCompatImageView showOriImg, LinearLayout switchErase, LinearLayout switchPaint,
      FrameLayout titleFl, PreviewTouchView touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLL = bottomLL;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.btnSave = btnSave;
    this.groupView = groupView;
    this.ivOri = ivOri;
    this.ivResult = ivResult;
    this.magnifierDrawView = magnifierDrawView;
    this.paintCircleView = paintCircleView;
    this.post = post;
    this.previewView = previewView;
    this.sbLL = sbLL;
    this.sbPaintSize = sbPaintSize;
    this.showOriImg = showOriImg;
    this.switchErase = switchErase;
    this.switchPaint = switchPaint;
    this.titleFl = titleFl;
    this.touchView = touchView;
  }

  /**
   * The implementation stores the model and marks bindings dirty so the next rebind reads its
   * LiveData values.
   */
  public abstract void setModel(@Nullable EraseViewModel model);

  @Nullable
  public EraseViewModel getModel() {
    // Returns null before setModel has been called, or after it was called with null.
    return mModel;
  }

  @NonNull
  public static EraseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EraseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with a non-null root and attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<EraseActivityBinding>inflateInternal(inflater, R.layout.erase_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EraseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EraseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view stays detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<EraseActivityBinding>inflateInternal(inflater, R.layout.erase_activity, null, false, component);
  }

  public static EraseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EraseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding finds or creates for this view belongs to
    // erase_activity.
    return (EraseActivityBinding)bind(component, view, R.layout.erase_activity);
  }
}
