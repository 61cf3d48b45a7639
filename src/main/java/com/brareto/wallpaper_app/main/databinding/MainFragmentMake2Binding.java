/*
 * Exposes the views of the main_fragment_make2 layout together with a bindable HomeMakeViewModel
 * slot. The views include a Banner, two SmartRefreshLayouts, three RecyclerViews, a
 * MultipleStatusLayout, card and constraint containers, and several text and image views.
 * Subclasses receive every view through the constructor and store the model in mMakeModel via
 * setMakeModel, and getMakeModel reads it back. Each static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.HomeMakeViewModel;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class MainFragmentMake2Binding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final BLTextView btnToCreate;

  @NonNull
  public final ConstraintLayout clEmptyRoot;

  @NonNull
  public final ConstraintLayout draftManager;

  @NonNull
  public final BLConstraintLayout flHead;

  @NonNull
  public final ImageView ivSlideAd;

  @NonNull
  public final CardView llCreate;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final SmartRefreshLayout refreshViewExp;

  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final RecyclerView rvDraftExp;

  @NonNull
  public final MultipleStatusLayout statusLayout;

  /**
   * tvBuyVip is an ImageView despite its prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvBuyVip;

  @NonNull
  public final TextView tvExpDraft;

  @NonNull
  public final CardView tvImportDraft;

  @NonNull
  public final TextView tvMyDraft;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vEmptyIcon;

  /**
   * This stays null until setMakeModel is called on the concrete subclass, and getMakeModel
   * returns it as is.
   */
  @Bindable
  protected HomeMakeViewModel mMakeModel;

  /**
   * Argument order must match what the implementing subclass passes. Swapping two views of the
   * same type, such as the ConstraintLayouts, CardViews or TextViews, would still compile but bind
   * the wrong view to the field.
   */
  protected MainFragmentMake2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, TextView btnEdit, BLTextView btnToCreate, ConstraintLayout clEmptyRoot,
      ConstraintLayout draftManager, BLConstraintLayout flHead, ImageView ivSlideAd, CardView llCreate,
      RecyclerView menuList, SmartRefreshLayout refreshView, SmartRefreshLayout refreshViewExp,
      RecyclerView rvDraft, RecyclerView rvDraftExp, MultipleStatusLayout statusLayout,
      ImageView tvBuyVip, TextView tvExpDraft, CardView tvImportDraft, TextView tvMyDraft,
      TextView tvSelectAll, View vEmptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnEdit = btnEdit;
    this.btnToCreate = btnToCreate;
    this.clEmptyRoot = clEmptyRoot;
    this.draftManager = draftManager;
    this.flHead = flHead;
    this.ivSlideAd = ivSlideAd;
    this.llCreate = llCreate;
    this.menuList = menuList;
    this.refreshView = refreshView;
    this.refreshViewExp = refreshViewExp;
    this.rvDraft = rvDraft;
    this.rvDraftExp = rvDraftExp;
    this.statusLayout = statusLayout;
    this.tvBuyVip = tvBuyVip;
    this.tvExpDraft = tvExpDraft;
    this.tvImportDraft = tvImportDraft;
    this.tvMyDraft = tvMyDraft;
    this.tvSelectAll = tvSelectAll;
    this.vEmptyIcon = vEmptyIcon;
  }

  /**
   * The concrete binding subclass implements this; this class only declares it and exposes the
   * getter.
   */
  public abstract void setMakeModel(@Nullable HomeMakeViewModel makeModel);

  @Nullable
  public HomeMakeViewModel getMakeModel() {
    return mMakeModel;
  }

  @NonNull
  public static MainFragmentMake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload only fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, and the returned binding
    // still refers to the layout's own views.
    return ViewDataBinding.<MainFragmentMake2Binding>inflateInternal(inflater, R.layout.main_fragment_make2, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMake2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so container layout params are not applied and the root stays detached.
    return ViewDataBinding.<MainFragmentMake2Binding>inflateInternal(inflater, R.layout.main_fragment_make2, null, false, component);
  }

  public static MainFragmentMake2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMake2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_make2.
    return (MainFragmentMake2Binding)bind(component, view, R.layout.main_fragment_make2);
  }
}
