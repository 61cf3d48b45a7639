/*
 * Binding for main_fragment_case that exposes a ContentLoadingProgressBar, a TabLayout and a
 * ViewPager2, and declares no bindable variables. The static methods pass the main_fragment_case
 * layout id to ViewDataBinding and return the result typed as this class. The shorter overloads
 * supply DataBindingUtil's default component.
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

public abstract class MainFragmentCaseBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the views resolved by a subclass. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected MainFragmentCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loading, TabLayout tab, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root gives the layout parameters, and becomes the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentCaseBinding>inflateInternal(inflater, R.layout.main_fragment_case, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller adds the returned root to a container.
    return ViewDataBinding.<MainFragmentCaseBinding>inflateInternal(inflater, R.layout.main_fragment_case, null, false, component);
  }

  public static MainFragmentCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding already associated with a view through this layout id and casts it to this
    // type.
    return (MainFragmentCaseBinding)bind(component, view, R.layout.main_fragment_case);
  }
}
