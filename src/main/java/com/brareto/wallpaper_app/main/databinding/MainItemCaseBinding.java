/*
 * Binds the main_item_case layout to one SquareListBean item and exposes a card, a cover image and
 * a frame container. All three views are found by id. Every static inflate and bind overload ends
 * in the library's inflateInternal or bind with R.layout.main_item_case. The shorter forms only
 * add DataBindingUtil's default component. The subclass implements setItem and writes mItem, and
 * getItem reads it back.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.bean.SquareListBean;

public abstract class MainItemCaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout sdkView;

  /**
   * Written through the subclass's setItem; null until an item is set.
   */
  @Bindable
  protected SquareListBean mItem;

  /**
   * Receives the views the subclass already located and keeps them in final fields, so each field
   * refers to the same view for the binding's lifetime. The local field count tells the base class
   * how many observable slots to track.
   */
  protected MainItemCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView coverCard, ImageView ivCover, FrameLayout sdkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverCard = coverCard;
    this.ivCover = ivCover;
    this.sdkView = sdkView;
  }

  public abstract void setItem(@Nullable SquareListBean item);

  @Nullable
  public SquareListBean getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with true
    // the inflated view is also added to root.
    return ViewDataBinding.<MainItemCaseBinding>inflateInternal(inflater, R.layout.main_item_case, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<MainItemCaseBinding>inflateInternal(inflater,R.layout.main_item_case, null, false, component);
  }

  public static MainItemCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated main_item_case layout; the result is cast to this
    // type.
    return (MainItemCaseBinding)bind(component, view, R.layout.main_item_case);
  }
}
