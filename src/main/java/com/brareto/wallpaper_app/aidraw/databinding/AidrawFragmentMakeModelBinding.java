/*
 * Declares typed, non-null references to the views of the aidraw_fragment_make_model layout and
 * one bindable variable, a MakeDetailViewModel. It also provides static factories that inflate or
 * bind the layout with the Android data binding library. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * R.layout.aidraw_fragment_make_model as the layout id, and uses the default component when none
 * is given. The protected constructor sets the view fields once. The view model is supplied later
 * through the abstract setVm, and getVm reads it back from mVm.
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

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;
import com.brareto.wallpaper_app.aidraw.widget.NestRecyclerView;
import com.noober.background.view.BLView;

public abstract class AidrawFragmentMakeModelBinding extends ViewDataBinding {
  @Bindable
  protected MakeDetailViewModel mVm;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvCompose;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * The three keyword, resolution and type lists use the module's NestRecyclerView class rather
   * than a plain RecyclerView.
   */
  @NonNull
  public final NestRecyclerView rvKeywords;

  @NonNull
  public final NestRecyclerView rvResolutionContent;

  @NonNull
  public final NestRecyclerView rvTypeContent;

  @NonNull
  public final Space spaceRandom;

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
   * Stores each view exactly as it was passed in. _localFieldCount goes to ViewDataBinding and
   * sizes its set of observed fields.
   */
  protected AidrawFragmentMakeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CardView cvCompose, AppCompatEditText etInput, NestedScrollView nsv,
      NestRecyclerView rvKeywords, NestRecyclerView rvResolutionContent,
      NestRecyclerView rvTypeContent, Space spaceRandom, TextView tvClean, TextView tvDelimiter,
      TextView tvDescTitle, TextView tvInputMaxSize, TextView tvInputSize,
      TextView tvResolutionTitle, TextView tvTypeTitle, View vBottomHeight, BLView vDescBg,
      BLView vInputBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cvCompose = cvCompose;
    this.etInput = etInput;
    this.nsv = nsv;
    this.rvKeywords = rvKeywords;
    this.rvResolutionContent = rvResolutionContent;
    this.rvTypeContent = rvTypeContent;
    this.spaceRandom = spaceRandom;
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

  public abstract void setVm(@Nullable MakeDetailViewModel vm);

  @Nullable
  public MakeDetailViewModel getVm() {
    // Returns the current mVm without any check, so callers must handle null.
    return mVm;
  }

  /**
   * This is the preferred entry point. root supplies layout parameters and, when attachToRoot is
   * true, receives the inflated view.
   */
  @NonNull
  public static AidrawFragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawFragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given to inflateInternal decides which binding is built, and the type argument
    // gives the result as this class.
    return ViewDataBinding.<AidrawFragmentMakeModelBinding>inflateInternal(inflater, R.layout.aidraw_fragment_make_model, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static AidrawFragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawFragmentMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like inflate(inflater, null, false, component) and leaves attaching the view to the
    // caller.
    return ViewDataBinding.<AidrawFragmentMakeModelBinding>inflateInternal(inflater, R.layout.aidraw_fragment_make_model, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The view model stays unset until setVm is called
   * on the result.
   */
  @NonNull
  public static AidrawFragmentMakeModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static AidrawFragmentMakeModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind helper builds the binding for the layout id, and the result is cast to this
    // type.
    return (AidrawFragmentMakeModelBinding)bind(component, view, R.layout.aidraw_fragment_make_model);
  }
}
