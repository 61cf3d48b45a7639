/*
 * Base type for the user-info page binding. It exposes the name field, the head image and its
 * label, a text view and the included title bar, plus a UserInfoViewModel. The subclass passes
 * every view in through the protected constructor. The static inflate and bind methods create that
 * subclass for R.layout.main_activity_user, and the component-free overloads use DataBindingUtil's
 * default component.
 */
package com.brareto.wallpaper_app.main.databinding;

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
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.UserInfoViewModel;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Holds the views of R.layout.main_activity_user (the user info page) and its model.
 */
public abstract class MainActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final BLTextView mainTextview;

  /**
   * This is the binding of the included common title bar, not a view.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvHead;

  @Bindable
  protected UserInfoViewModel mModel;

  /**
   * The parameters follow the field order, so the subclass must pass each slot to the matching
   * parameter of the same type.
   */
  protected MainActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount, BLEditText etName, ImageView ivHead, BLTextView mainTextview, CommonLayoutTitlebarBinding titlebar, TextView tvHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivHead = ivHead;
    this.mainTextview = mainTextview;
    this.titlebar = titlebar;
    this.tvHead = tvHead;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable UserInfoViewModel model);

  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MainActivityUserBinding>inflateInternal(inflater, R.layout.main_activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return ViewDataBinding.<MainActivityUserBinding>inflateInternal(inflater, R.layout.main_activity_user, null, false, component);
  }

  public static MainActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity_user.
    return (MainActivityUserBinding)bind(component, view, R.layout.main_activity_user);
  }
}
