/*
 * Holds typed references to the five views of main_fragment_school_list (a MultipleStatusLayout, a
 * SmartRefreshLayout, an IRecyclerView, a no-data text and a loading bar) and exposes static
 * inflate and bind factories. Every factory goes through ViewDataBinding with
 * R.layout.main_fragment_school_list, and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.brareto.wallpaper_app.common.ui.widget.IRecyclerView;
import com.brareto.wallpaper_app.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MainFragmentSchoolListBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IRecyclerView rv;

  /**
   * The concrete subclass passes the views it located plus its count of observed fields, which
   * MainFragmentSchoolListBindingImpl gives as zero.
   */
  protected MainFragmentSchoolListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loading, MultipleStatusLayout msLayout,
      TextView noData, SmartRefreshLayout refresh, IRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainFragmentSchoolListBinding>inflateInternal(inflater, R.layout.main_fragment_school_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<MainFragmentSchoolListBinding>inflateInternal(inflater, R.layout.main_fragment_school_list, null, false, component);
  }

  public static MainFragmentSchoolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSchoolListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which concrete binding class to build for view.
    return (MainFragmentSchoolListBinding)bind(component, view, R.layout.main_fragment_school_list);
  }
}
