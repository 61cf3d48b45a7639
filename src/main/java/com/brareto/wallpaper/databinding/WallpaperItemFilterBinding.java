/*
 * Gives typed access to the filter item layout, whose one exposed view is the rvContent
 * RecyclerView. Each factory calls inflateInternal or the inherited bind with the default
 * component and this layout id. There are no overloads that take a component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_item_filter.
 */
public abstract class WallpaperItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  /**
   * rvContent arrives already cast by the subclass constructor.
   */
  protected WallpaperItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static WallpaperItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<WallpaperItemFilterBinding>inflateInternal(inflater, R.layout.wallpaper_item_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the view detached.
    return ViewDataBinding.<WallpaperItemFilterBinding>inflateInternal(inflater, R.layout.wallpaper_item_filter, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WallpaperItemFilterBinding bind(@NonNull View view) {
    // The inherited bind returns ViewDataBinding, hence the cast.
    return (WallpaperItemFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.wallpaper_item_filter);
  }
}
