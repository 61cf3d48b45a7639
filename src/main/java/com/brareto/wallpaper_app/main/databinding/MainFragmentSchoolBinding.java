/*
 * Holds typed references to the five views of the main_fragment_school layout (a search button and
 * its row, a loading bar, a tab strip and a ViewPager2) and offers static inflate and bind
 * factories that return a concrete subclass of this binding. Every factory goes through
 * ViewDataBinding with R.layout.main_fragment_school, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareto.wallpaper_app.main.R;

public abstract class MainFragmentSchoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The concrete subclass passes in the views it has already located, along with the number of
   * observable fields it watches.
   */
  protected MainFragmentSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, LinearLayout llSearch, ContentLoadingProgressBar loading, TabLayout tab,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.llSearch = llSearch;
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentSchoolBinding>inflateInternal(inflater, R.layout.main_fragment_school, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to one.
    return ViewDataBinding.<MainFragmentSchoolBinding>inflateInternal(inflater, R.layout.main_fragment_school, null, false, component);
  }

  public static MainFragmentSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which concrete binding class to build for view.
    return (MainFragmentSchoolBinding)bind(component, view, R.layout.main_fragment_school);
  }
}
