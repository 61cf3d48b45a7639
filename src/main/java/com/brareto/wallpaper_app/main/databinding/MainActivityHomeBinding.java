/*
 * Holds typed references to the views of the main_activity_home layout and to the bound
 * HomeViewModel. These views are a fragment container, a linear layout, five text views, two plain
 * views and a scrollable pager. Its static factories either inflate main_activity_home or attach
 * to a view already inflated from it. Factories without a component use the default one from
 * DataBindingUtil and delegate to the overload that takes one. The subclass that implements setVm
 * decides which of these views the view model updates.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brareto.ui.widget.ScrollableViewPager;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.HomeViewModel;

public abstract class MainActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bottomContainer;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTabRoot;

  @NonNull
  public final TextView tvCaseTab;

  @NonNull
  public final TextView tvChatTab;

  @NonNull
  public final TextView tvMakeTab;

  @NonNull
  public final TextView tvMineTab;

  @NonNull
  public final TextView tvSchoolTab;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScrollableViewPager vpContent;

  /**
   * Holds the view model last given to setVm; getVm returns it, and it is null until one is set.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Each view is assigned once here, so the public fields never change afterwards. The subclass
   * passes the views in this exact order after locating them in the inflated tree.
   */
  protected MainActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bottomContainer, View line, LinearLayout llTabRoot, TextView tvCaseTab,
      TextView tvChatTab, TextView tvMakeTab, TextView tvMineTab, TextView tvSchoolTab,
      View vStatusBar, ScrollableViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.line = line;
    this.llTabRoot = llTabRoot;
    this.tvCaseTab = tvCaseTab;
    this.tvChatTab = tvChatTab;
    this.tvMakeTab = tvMakeTab;
    this.tvMineTab = tvMineTab;
    this.tvSchoolTab = tvSchoolTab;
    this.vStatusBar = vStatusBar;
    this.vpContent = vpContent;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, and root also supplies the
    // layout params for the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityHomeBinding>inflateInternal(inflater, R.layout.main_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the binding's root view
    // itself.
    return ViewDataBinding.<MainActivityHomeBinding>inflateInternal(inflater, R.layout.main_activity_home, null, false, component);
  }

  public static MainActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from main_activity_home; the library finds or creates its binding, and
    // the result is cast to this type.
    return (MainActivityHomeBinding)bind(component, view, R.layout.main_activity_home);
  }
}
