/*
 * Binds the main_fragment_course_video layout, exposing its StyledPlayerView and a bindable
 * CourseDetailVideoViewModel slot. A subclass's setModel stores the model in mModel, and getModel
 * reads it back. The inflate and bind overloads route through ViewDataBinding with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.CourseDetailVideoViewModel;

public abstract class MainFragmentCourseVideoBinding extends ViewDataBinding {
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * This field is protected so the implementing subclass can write it in setModel. getModel
   * returns null until a model has been set.
   */
  @Bindable
  protected CourseDetailVideoViewModel mModel;

  protected MainFragmentCourseVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyledPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  /**
   * The subclass implements this by storing the model and scheduling a rebind, so the player
   * reflects the new model's data.
   */
  public abstract void setModel(@Nullable CourseDetailVideoViewModel model);

  @Nullable
  public CourseDetailVideoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainFragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentCourseVideoBinding>inflateInternal(inflater, R.layout.main_fragment_course_video, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added to any container.
    return ViewDataBinding.<MainFragmentCourseVideoBinding>inflateInternal(inflater, R.layout.main_fragment_course_video, null, false, component);
  }

  public static MainFragmentCourseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCourseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from main_fragment_course_video, because the framework's
    // generic binding result is cast to this type.
    return (MainFragmentCourseVideoBinding)bind(component, view, R.layout.main_fragment_course_video);
  }
}
