/*
 * Declares the tutorial screen's binding. It has public fields for the content and title text, the
 * resource download button, back button, tab row and its container, the create view and the pager,
 * plus the model the layout reads. The static inflate and bind methods create or attach the
 * binding for R.layout.main_activity_course_detail. MainActivityCourseDetailBindingImpl fills the
 * fields and implements setModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.main_activity_course_detail (a tutorial) and its model.
 */
public abstract class MainActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView downloadResBtn;

  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected CourseDetailViewModel mModel;

  /**
   * The views arrive already found by the subclass, in the order of its id table, and are kept in
   * final fields for the binding's life.
   */
  protected MainActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentTv, TextView downloadResBtn, ImageView headerButtonLeft, TabLayout tab, LinearLayout tabGroup, TextView titleTv, TextView tvCreate, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.downloadResBtn = downloadResBtn;
    this.headerButtonLeft = headerButtonLeft;
    this.tab = tab;
    this.tabGroup = tabGroup;
    this.titleTv = titleTv;
    this.tvCreate = tvCreate;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind that rewrites the title
   * and content.
   */
  public abstract void setModel(@Nullable CourseDetailViewModel model);

  @Nullable
  public CourseDetailViewModel getModel() {
    // Null until a model is set.
    return mModel;
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityCourseDetailBinding>inflateInternal(inflater, R.layout.main_activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout attributes are not applied against one and
    // the view stays detached.
    return ViewDataBinding.<MainActivityCourseDetailBinding>inflateInternal(inflater, R.layout.main_activity_course_detail, null, false, component);
  }

  public static MainActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from main_activity_course_detail.
    return (MainActivityCourseDetailBinding)bind(component, view, R.layout.main_activity_course_detail);
  }
}
