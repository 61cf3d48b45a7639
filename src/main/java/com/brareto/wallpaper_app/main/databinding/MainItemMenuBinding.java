/*
 * Declares the binding for the main_item_menu layout: it holds the icon view and a bindable
 * BannerBean item. Its static inflate and bind entry points resolve a concrete binding through
 * DataBindingUtil.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.provider.main.BannerBean;
import com.brareto.wallpaper_app.main.R;

public abstract class MainItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Written by the subclass's setItem; getItem returns whatever was last set, or null before any
   * call.
   */
  @Bindable
  protected BannerBean mItem;

  protected MainItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * The subclass implements this; it also marks the item dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable BannerBean item);

  @Nullable
  public BannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemMenuBinding>inflateInternal(inflater, R.layout.main_item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<MainItemMenuBinding>inflateInternal(inflater, R.layout.main_item_menu, null, false, component);
  }

  public static MainItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_item_menu layout; the result is cast from the binding
    // that the mapper builds for that layout id.
    return (MainItemMenuBinding)bind(component, view, R.layout.main_item_menu);
  }
}
