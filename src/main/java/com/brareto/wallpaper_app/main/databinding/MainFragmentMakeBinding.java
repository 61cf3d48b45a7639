/*
 * Abstract data-binding class for the main_fragment_make layout. It holds final references to the
 * layout's views and the bound HomeMakeViewModel, while a subclass supplies setMakeModel and the
 * binding logic. The static inflate methods create the view tree and the binding together through
 * ViewDataBinding.inflateInternal. The bind methods attach a binding to a view already inflated
 * from that layout. Overloads taking a component are deprecated; the others pass DataBindingUtil's
 * default component.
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
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class MainFragmentMakeBinding extends ViewDataBinding {

  @Bindable
  protected HomeMakeViewModel mMakeModel;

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
  public final CardView llCreate;

  @NonNull
  public final CardView llCreateAi;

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

  @NonNull
  public final ImageView tvBuyVip;

  @NonNull
  public final TextView tvExpDraft;

  @NonNull
  public final CardView tvImportDraft;

  @NonNull
  public final ImageView tvMakeTitle;

  @NonNull
  public final TextView tvMyDraft;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final View vEmptyIcon;

  /**
   * The caller passes each view already located in the inflated layout. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected MainFragmentMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, TextView btnEdit, BLTextView btnToCreate, ConstraintLayout clEmptyRoot,
      ConstraintLayout draftManager, CardView llCreate, CardView llCreateAi,
      SmartRefreshLayout refreshView, SmartRefreshLayout refreshViewExp, RecyclerView rvDraft,
      RecyclerView rvDraftExp, MultipleStatusLayout statusLayout, ImageView tvBuyVip,
      TextView tvExpDraft, CardView tvImportDraft, ImageView tvMakeTitle, TextView tvMyDraft,
      TextView tvSelectAll, View vEmptyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnEdit = btnEdit;
    this.btnToCreate = btnToCreate;
    this.clEmptyRoot = clEmptyRoot;
    this.draftManager = draftManager;
    this.llCreate = llCreate;
    this.llCreateAi = llCreateAi;
    this.refreshView = refreshView;
    this.refreshViewExp = refreshViewExp;
    this.rvDraft = rvDraft;
    this.rvDraftExp = rvDraftExp;
    this.statusLayout = statusLayout;
    this.tvBuyVip = tvBuyVip;
    this.tvExpDraft = tvExpDraft;
    this.tvImportDraft = tvImportDraft;
    this.tvMakeTitle = tvMakeTitle;
    this.tvMyDraft = tvMyDraft;
    this.tvSelectAll = tvSelectAll;
    this.vEmptyIcon = vEmptyIcon;
  }

  public abstract void setMakeModel(@Nullable HomeMakeViewModel makeModel);

  @Nullable
  public HomeMakeViewModel getMakeModel() {
    return mMakeModel;
  }

  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment_make and returns the binding created for it.
    return ViewDataBinding.<MainFragmentMakeBinding>inflateInternal(inflater, R.layout.main_fragment_make, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMakeBinding>inflateInternal(inflater, R.layout.main_fragment_make, null, false, component);
  }

  @NonNull
  public static MainFragmentMakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the result is cast to this type.
    return (MainFragmentMakeBinding)bind(component, view, R.layout.main_fragment_make);
  }
}
