/*
 * Gives typed access to the views of the aidraw_activity_mine_tasks layout: a SmartRefreshLayout,
 * a RecyclerView and the included title bar's own binding. The static inflate and bind methods
 * create an instance from that layout through the default binding component. A concrete subclass
 * fills the final fields in its constructor and implements setVm, whose value getVm hands back.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;

public abstract class AidrawActivityMineTasksBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMinePicContent;

  @NonNull
  public final com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding titleBar;

  /**
   * Holds whatever setVm last stored. It is null until then, and getVm returns it as is.
   */
  @Bindable
  protected com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel mVm;

  /**
   * The three views arrive already resolved by the subclass. _localFieldCount tells the base class
   * how many observed fields it must track.
   */
  protected AidrawActivityMineTasksBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvMinePicContent, com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvMinePicContent = rvMinePicContent;
    this.titleBar = titleBar;
  }

  /**
   * Each subclass decides what storing the view model triggers; the base class only keeps mVm.
   */
  public abstract void setVm(@Nullable com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel vm);

  @Nullable
  public com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // detached.
    return ViewDataBinding.<AidrawActivityMineTasksBinding>inflateInternal(inflater, R.layout.aidraw_activity_mine_tasks, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AidrawActivityMineTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and the caller must add it to a
    // window or view itself.
    return ViewDataBinding.<AidrawActivityMineTasksBinding>inflateInternal(inflater, R.layout.aidraw_activity_mine_tasks, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AidrawActivityMineTasksBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, so the view
    // must be that layout's root.
    return (AidrawActivityMineTasksBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.aidraw_activity_mine_tasks);
  }
}
