/*
 * Holds references to the views of the aidraw_activity_make_model_new layout: a header with left
 * and right buttons, a TabLayout and a ViewPager2. It also keeps a TitleBarInfo variable and
 * offers static inflate and bind factories. Each factory without a component argument supplies
 * DataBindingUtil's default component and delegates to a deprecated counterpart, which calls
 * inflateInternal or bind with this layout id.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo;

@SuppressWarnings("unchecked")
public abstract class AidrawActivityMakeModelNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerButtonLeft;

  @NonNull
  public final Button headerButtonRight;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Title bar data for the header, read through getInfo. It is null until a concrete binding
   * stores a value in setInfo.
   */
  @Bindable
  protected TitleBarInfo mInfo;

  /**
   * The views arrive already located by the subclass; this constructor only stores them.
   */
  protected AidrawActivityMakeModelNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout headerButtonLeft, Button headerButtonRight, TabLayout tab,
      RelativeLayout titleRl, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonLeft = headerButtonLeft;
    this.headerButtonRight = headerButtonRight;
    this.tab = tab;
    this.titleRl = titleRl;
    this.viewpager = viewpager;
  }

  /**
   * Abstract; the concrete binding decides how the value reaches the header views.
   */
  public abstract void setInfo(@Nullable TitleBarInfo info);

  @Nullable
  public TitleBarInfo getInfo() {
    return mInfo;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static AidrawActivityMakeModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AidrawActivityMakeModelNewBinding>inflateInternal(inflater, R.layout.aidraw_activity_make_model_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static AidrawActivityMakeModelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AidrawActivityMakeModelNewBinding>inflateInternal(inflater, R.layout.aidraw_activity_make_model_new, null, false, component);
  }

  @NonNull
  public static AidrawActivityMakeModelNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from aidraw_activity_make_model_new.
   */
  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AidrawActivityMakeModelNewBinding)bind(component, view, R.layout.aidraw_activity_make_model_new);
  }
}
