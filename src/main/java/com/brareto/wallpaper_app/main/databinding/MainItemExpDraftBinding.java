/*
 * Binds the main_item_exp_draft layout to an ExpDraft item and a HomeMakeViewModel. It exposes a
 * cover image, its card, and title and description text views. Both variables live in protected
 * fields that the subclass's setters write and the getters read back. Every static inflate and
 * bind overload ends in the library call with R.layout.main_item_exp_draft. The short forms only
 * add DataBindingUtil's default component.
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
import com.brareto.wallpaper_app.main.bean.ExpDraft;
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel;

public abstract class MainItemExpDraftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final androidx.cardview.widget.CardView cvCoverRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setVm is called on the subclass.
   */
  @Bindable
  protected HomeMakeViewModel mVm;

  /**
   * Null until setItem is called on the subclass.
   */
  @Bindable
  protected ExpDraft mItem;

  /**
   * Views arrive in a fixed order: cover, card, then description and title. The two TextView
   * arguments share a type, so swapping them compiles but binds the wrong views.
   */
  protected MainItemExpDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, androidx.cardview.widget.CardView cvCoverRoot, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.cvCoverRoot = cvCoverRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the subclass decides what dirty state and rebind a new view model triggers.
   */
  public abstract void setVm(@Nullable HomeMakeViewModel vm);

  @Nullable
  public HomeMakeViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract like setVm; getItem returns whatever the subclass last stored in mItem.
   */
  public abstract void setItem(@Nullable ExpDraft item);

  @Nullable
  public ExpDraft getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemExpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemExpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters; with true
    // the view is also added to it.
    return ViewDataBinding.<MainItemExpDraftBinding>inflateInternal(inflater, R.layout.main_item_exp_draft, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemExpDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemExpDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<MainItemExpDraftBinding>inflateInternal(inflater,R.layout.main_item_exp_draft, null, false, component);
  }

  public static MainItemExpDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemExpDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_item_exp_draft layout for the cast to succeed.
    return (MainItemExpDraftBinding)bind(component, view, R.layout.main_item_exp_draft);
  }
}
