/*
 * Holds typed references to the views of the main_activity_feedback layout and to the
 * FeedbackViewModel bound to it. Its static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument passes the default
 * component from DataBindingUtil to the overload that takes one. A concrete subclass implements
 * setModel and the update logic, and getModel returns null until a model has been set.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.FeedbackViewModel;
import com.noober.background.view.BLEditText;

public abstract class MainActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPost;

  @NonNull
  public final BLEditText etContact;

  @NonNull
  public final BLEditText etReason;

  @NonNull
  public final CommonLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvReason;

  /**
   * Holds the last model passed to setModel, so getModel and the subclass's text listeners read
   * the same instance; it is null until a model is set.
   */
  @Bindable
  protected FeedbackViewModel mModel;

  /**
   * Each view argument is stored exactly once. The local field count tells the base class how many
   * observable sources the subclass will track.
   */
  protected MainActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPost, BLEditText etContact, BLEditText etReason,
      CommonLayoutTitlebarBinding titlebar, TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.etContact = etContact;
    this.etReason = etReason;
    this.titlebar = titlebar;
    this.tvReason = tvReason;
  }

  public abstract void setModel(@Nullable FeedbackViewModel model);

  @Nullable
  public FeedbackViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityFeedbackBinding>inflateInternal(inflater, R.layout.main_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new view tree is neither attached nor given parent layout
    // params; the caller places the binding's root view itself.
    return ViewDataBinding.<MainActivityFeedbackBinding>inflateInternal(inflater, R.layout.main_activity_feedback, null, false, component);
  }

  public static MainActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from main_activity_feedback, and the binding
    // returned by the library is cast to this type.
    return (MainActivityFeedbackBinding)bind(component, view, R.layout.main_activity_feedback);
  }
}
