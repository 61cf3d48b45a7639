/*
 * Declares the binding for the main_dialog_course_detail layout. It holds nine views as final
 * fields, among them a TabLayout, a ViewPager2 and the download button, plus one bindable
 * CourseDetailViewModel. The setter is abstract and implemented by the concrete binding, and the
 * getter returns the stored model. The static inflate and bind overloads all end at
 * inflateInternal or the base bind call with the same layout id.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel;

public abstract class MainDialogCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView downloadResBtn;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Returned by getModel exactly as it was last set. It is read again on every rebind.
   */
  @Bindable
  protected CourseDetailViewModel mModel;

  /**
   * The views arrive already cast from the mapped array, and only their references are kept.
   */
  protected MainDialogCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, ConstraintLayout content, TextView contentTv,
      TextView downloadResBtn, LinearLayout infoLL, TabLayout tab, LinearLayout tabGroup,
      TextView titleTv, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.content = content;
    this.contentTv = contentTv;
    this.downloadResBtn = downloadResBtn;
    this.infoLL = infoLL;
    this.tab = tab;
    this.tabGroup = tabGroup;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and schedule a rebind, so the download button's visibility
   * follows the model's resource.
   */
  public abstract void setModel(@Nullable CourseDetailViewModel model);

  @Nullable
  public CourseDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainDialogCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogCourseDetailBinding>inflateInternal(inflater, R.layout.main_dialog_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<MainDialogCourseDetailBinding>inflateInternal(inflater, R.layout.main_dialog_course_detail, null, false, component);
  }

  public static MainDialogCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_dialog_course_detail.
    return (MainDialogCourseDetailBinding)bind(component, view, R.layout.main_dialog_course_detail);
  }
}
