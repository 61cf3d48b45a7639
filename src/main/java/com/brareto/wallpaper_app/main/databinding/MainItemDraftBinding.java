/*
 * Binds the main_item_draft layout to two variables: a DraftListBean item and a HomeMakeViewModel
 * vm. It exposes six views: the cover image and card, the duration and title texts, and the more
 * and selector images. The subclass implements both setters and reads the two variables together,
 * because the selector's drawable depends on whether the item is in the view model's selected
 * list. Every inflate and bind overload ends in the library call with R.layout.main_item_draft.
 * The short forms use DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.bean.DraftListBean;
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel;

public abstract class MainItemDraftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final androidx.cardview.widget.CardView cvCoverRoot;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView selector;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setVm; null until then, in which case the subclass reads no LiveData from it.
   */
  @Bindable
  protected HomeMakeViewModel mVm;

  /**
   * The draft shown in this row; whether it is in vm's selected list decides the selector
   * drawable.
   */
  @Bindable
  protected DraftListBean mItem;

  /**
   * Three ImageView arguments (cover, more, selector) share a type, so their order must match the
   * subclass call or the views are swapped without any error.
   */
  protected MainItemDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, androidx.cardview.widget.CardView cvCoverRoot, TextView duration,
      ImageView more, ImageView selector, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.cvCoverRoot = cvCoverRoot;
    this.duration = duration;
    this.more = more;
    this.selector = selector;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks vm dirty and requests a rebind, which re-registers the observers on the
   * view model's LiveData.
   */
  public abstract void setVm(@Nullable HomeMakeViewModel vm);

  @Nullable
  public HomeMakeViewModel getVm() {
    return mVm;
  }

  /**
   * A new item refreshes the texts and, through the selected-list check, the selector drawable.
   */
  public abstract void setItem(@Nullable DraftListBean item);

  @Nullable
  public DraftListBean getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MainItemDraftBinding>inflateInternal(inflater, R.layout.main_item_draft, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<MainItemDraftBinding>inflateInternal(inflater,R.layout.main_item_draft, null, false, component);
  }

  public static MainItemDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_item_draft layout for the cast to hold.
    return (MainItemDraftBinding)bind(component, view, R.layout.main_item_draft);
  }
}
