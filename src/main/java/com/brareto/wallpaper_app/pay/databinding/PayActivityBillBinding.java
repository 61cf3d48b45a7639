/*
 * Gives typed access to the views of the pay_activity_bill layout: an error text, a loading bar, a
 * MultipleStatusLayout, a no-data panel, a SmartRefreshLayout holding an IRecyclerView, and an
 * included title bar binding. All static inflate and bind methods end in ViewDataBinding calls
 * keyed by R.layout.pay_activity_bill, which return the binding instance for that layout. Callers
 * then read the public final view fields, which never change after construction.
 */
package com.brareto.wallpaper_app.pay.databinding;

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

import com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.common.ui.widget.IRecyclerView;
import com.brareto.wallpaper_app.pay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PayActivityBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IRecyclerView rv;

  /**
   * The title bar is a nested binding, not a view, so its own views are reached through it.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  /**
   * Only stores the references. _localFieldCount tells the base class how many observable slots to
   * keep, and the subclass passes the views it found in the layout.
   */
  protected PayActivityBillBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView error,
      @NonNull ContentLoadingProgressBar loading, @NonNull MultipleStatusLayout msLayout,
      @NonNull LinearLayout noData, @NonNull SmartRefreshLayout refresh, @NonNull IRecyclerView rv,
      @NonNull CommonLayoutTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<PayActivityBillBinding>inflateInternal(inflater, R.layout.pay_activity_bill, root, attachToRoot, component);
  }

  @NonNull
  public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and the caller must place it.
    return ViewDataBinding.<PayActivityBillBinding>inflateInternal(inflater, R.layout.pay_activity_bill, null, false, component);
  }

  public static PayActivityBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a pay_activity_bill layout, because the base
    // lookup is keyed by that layout id.
    return (PayActivityBillBinding)bind(component, view, R.layout.pay_activity_bill);
  }
}
