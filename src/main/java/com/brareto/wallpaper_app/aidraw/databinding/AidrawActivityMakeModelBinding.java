/*
 * Holds typed references to the views of the aidraw_activity_make_model layout and the
 * MakeDetailViewModel variable. Static inflate and bind factories build the concrete binding from
 * that layout. Each factory without a component argument fills in DataBindingUtil's default
 * component and delegates to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass in this document
 * implements setVm and pushes view-model values into etInput, tvInputSize, tvInputMaxSize and
 * cvCompose.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.noober.background.view.BLView;

@SuppressWarnings("unchecked")
public abstract class AidrawActivityMakeModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCompose;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvResolutionContent;

  @NonNull
  public final RecyclerView rvTypeContent;

  @NonNull
  public final Space spaceRandom;

  /**
   * Nested binding for the included title bar layout rather than a plain view; the subclass
   * forwards lifecycle owner, invalidation, pending-binding checks and execution to it.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDelimiter;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvInputMaxSize;

  @NonNull
  public final TextView tvInputSize;

  @NonNull
  public final TextView tvResolutionTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View vBottomHeight;

  @NonNull
  public final BLView vDescBg;

  @NonNull
  public final BLView vInputBg;

  /**
   * Current view model; read by getVm and by the subclass when it binds, and written through
   * setVm, which also schedules a rebind.
   */
  @Bindable
  protected MakeDetailViewModel mVm;

  /**
   * _localFieldCount sizes the slots for observed fields; the subclass passes 5, one for each
   * LiveData or nested binding it watches.
   */
  protected AidrawActivityMakeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CardView cvCompose, AppCompatEditText etInput,
      NestedScrollView nsv, RecyclerView rvKeywords, RecyclerView rvResolutionContent,
      RecyclerView rvTypeContent, Space spaceRandom, CommonLayoutTitlebarBinding titleBar,
      TextView tvClean, TextView tvDelimiter, TextView tvDescTitle, TextView tvInputMaxSize,
      TextView tvInputSize, TextView tvResolutionTitle, TextView tvTypeTitle, View vBottomHeight,
      BLView vDescBg, BLView vInputBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cvCompose = cvCompose;
    this.etInput = etInput;
    this.nsv = nsv;
    this.rvKeywords = rvKeywords;
    this.rvResolutionContent = rvResolutionContent;
    this.rvTypeContent = rvTypeContent;
    this.spaceRandom = spaceRandom;
    this.titleBar = titleBar;
    this.tvClean = tvClean;
    this.tvDelimiter = tvDelimiter;
    this.tvDescTitle = tvDescTitle;
    this.tvInputMaxSize = tvInputMaxSize;
    this.tvInputSize = tvInputSize;
    this.tvResolutionTitle = tvResolutionTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.vBottomHeight = vBottomHeight;
    this.vDescBg = vDescBg;
    this.vInputBg = vInputBg;
  }

  /**
   * In the subclass, a null model makes every bound value fall back to its default, so the counter
   * shows "0" and the compose card shows its incomplete state.
   */
  public abstract void setVm(@Nullable MakeDetailViewModel vm);

  @Nullable
  public MakeDetailViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout parameters for the inflated tree; with attachToRoot true the tree is also
   * added to it.
   */
  @NonNull
  public static AidrawActivityMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AidrawActivityMakeModelBinding>inflateInternal(inflater, R.layout.aidraw_activity_make_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static AidrawActivityMakeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AidrawActivityMakeModelBinding>inflateInternal(inflater, R.layout.aidraw_activity_make_model, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the component variant assumes the view came
   * from aidraw_activity_make_model.
   */
  @NonNull
  public static AidrawActivityMakeModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AidrawActivityMakeModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (AidrawActivityMakeModelBinding)bind(component, view, R.layout.aidraw_activity_make_model);
  }
}
