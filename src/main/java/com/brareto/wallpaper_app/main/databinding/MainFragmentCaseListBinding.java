/*
 * Binding for main_fragment_case_list that exposes five views: a MultipleStatusLayout, a
 * SmartRefreshLayout, a RecyclerView, a TextView named noData and a ContentLoadingProgressBar. It
 * declares no bindable variables, so it only offers typed view access. The inflate and bind
 * methods pass the main_fragment_case_list layout id to ViewDataBinding and fall back to
 * DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.brareto.wallpaper_app.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MainFragmentCaseListBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the five views a subclass resolved. The parameter order must match the positions that
   * subclass passes.
   */
  protected MainFragmentCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loading, MultipleStatusLayout msLayout, TextView noData,
      SmartRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies the layout parameters and becomes the parent only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component, which may be null, goes straight to inflateInternal together with
    // this layout id.
    return ViewDataBinding.<MainFragmentCaseListBinding>inflateInternal(inflater, R.layout.main_fragment_case_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<MainFragmentCaseListBinding>inflateInternal(inflater, R.layout.main_fragment_case_list, null, false, component);
  }

  public static MainFragmentCaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through this layout id and casts the result.
    return (MainFragmentCaseListBinding)bind(component, view, R.layout.main_fragment_case_list);
  }
}
