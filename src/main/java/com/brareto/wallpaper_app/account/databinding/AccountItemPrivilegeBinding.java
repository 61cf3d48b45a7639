/*
 * Declares the typed handle for the privilege list item layout. It exposes the icon and name views
 * as public fields and a BannerBean variable that the layout expressions read. Its static inflate
 * and bind methods return the concrete subclass for R.layout.account_item_privilege. setBean is
 * abstract so that subclass can record the change and schedule a rebind.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.common.provider.main.BannerBean;

public abstract class AccountItemPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Written by setBean in the concrete class and read back through getBean.
   */
  @Bindable
  protected BannerBean mBean;

  /**
   * The views arrive already located in the inflated item and are kept as given.
   */
  protected AccountItemPrivilegeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setBean(@Nullable BannerBean bean);

  @Nullable
  public BannerBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, the item root takes root's layout params without being added to it.
   */
  @NonNull
  public static AccountItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemPrivilegeBinding>inflateInternal(inflater, R.layout.account_item_privilege, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static AccountItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountItemPrivilegeBinding>inflateInternal(inflater, R.layout.account_item_privilege, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_item_privilege layout.
   */
  public static AccountItemPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountItemPrivilegeBinding)bind(component, view, R.layout.account_item_privilege);
  }
}
