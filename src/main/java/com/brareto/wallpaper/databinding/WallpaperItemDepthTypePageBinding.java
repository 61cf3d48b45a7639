/*
 * Declares the typed view holder for the wallpaper_item_depth_type_page layout, exposing a
 * progress bar, a status container, a no-data label, a refresh layout and a recycler view. It
 * declares no bindable variables, so it only holds view references. It offers the same inflate and
 * bind factories, each passing this layout id to ViewDataBinding.
 */
package com.brareto.wallpaper.databinding;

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
import com.brareto.wallpaper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WallpaperItemDepthTypePageBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Each field is final and assigned once here, so it refers for the binding's whole life to the
   * view passed in at construction.
   */
  protected WallpaperItemDepthTypePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loading, MultipleStatusLayout msLayout,
      TextView noData, SmartRefreshLayout refresh, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rvContent = rvContent;
  }

  /**
   * attachToRoot true adds the layout under root; false only uses root for layout parameters.
   */
  @NonNull
  public static WallpaperItemDepthTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component, root and attach flag straight to inflateInternal along with this
   * layout id.
   */
  @NonNull
  @Deprecated
  public static WallpaperItemDepthTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemDepthTypePageBinding>inflateInternal(inflater, R.layout.wallpaper_item_depth_type_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and the default component.
   */
  @NonNull
  public static WallpaperItemDepthTypePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static WallpaperItemDepthTypePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperItemDepthTypePageBinding>inflateInternal(inflater, R.layout.wallpaper_item_depth_type_page, null, false, component);
  }

  /**
   * Attaches a binding to a view that already holds this layout instead of inflating.
   */
  public static WallpaperItemDepthTypePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with this layout id, then casts the result to this binding type.
   */
  @Deprecated
  public static WallpaperItemDepthTypePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WallpaperItemDepthTypePageBinding)bind(component, view, R.layout.wallpaper_item_depth_type_page);
  }
}
