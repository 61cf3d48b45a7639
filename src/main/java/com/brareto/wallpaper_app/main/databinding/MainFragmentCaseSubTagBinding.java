/*
 * Holds direct references to the loading bar, tab strip and pager of the
 * main_fragment_case_sub_tag layout, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, so the data binding framework picks the concrete
 * subclass. The overloads without a component argument delegate to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareto.wallpaper_app.main.R;

public abstract class MainFragmentCaseSubTagBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Subclasses pass in the views already found in the layout. The fields are final, so a binding
   * keeps the same view instances for its whole lifetime.
   */
  protected MainFragmentCaseSubTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loading, TabLayout tab, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFragmentCaseSubTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseSubTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentCaseSubTagBinding>inflateInternal(inflater, R.layout.main_fragment_case_sub_tag, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentCaseSubTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseSubTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the root detached, so the caller must
    // add it to a container itself.
    return ViewDataBinding.<MainFragmentCaseSubTagBinding>inflateInternal(inflater, R.layout.main_fragment_case_sub_tag, null, false, component);
  }

  public static MainFragmentCaseSubTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCaseSubTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_fragment_case_sub_tag, which is
    // the layout id passed to bind.
    return (MainFragmentCaseSubTagBinding)bind(component, view, R.layout.main_fragment_case_sub_tag);
  }
}
