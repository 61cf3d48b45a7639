/*
 * Base type for the settings binding. It exposes the clickable rows, labels and text fields of
 * main_activity_setting as final fields, plus the included title bar binding and a
 * SettingViewModel. The subclass passes every view in through the protected constructor, and the
 * static inflate and bind methods create that subclass for R.layout.main_activity_setting.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.SettingViewModel;

/**
 * Holds the views of R.layout.main_activity_setting (settings) and its model.
 */
public abstract class MainActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopyEmail;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final RelativeLayout clearCourseRes;

  @NonNull
  public final RelativeLayout rlChildrenUserInfoRule;

  @NonNull
  public final RelativeLayout rlDelAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlTest222;

  @NonNull
  public final RelativeLayout rlUploadCrash;

  @NonNull
  public final RelativeLayout rlUserId;

  /**
   * This is the binding of the included common title bar, not a view, and is refreshed through
   * this binding's passes.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvEmail;

  /**
   * Held as a field so the screen can act on it, but no text is bound into it from the model.
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserId;

  @Bindable
  protected SettingViewModel mModel;

  /**
   * The parameters follow the field order, not the slot order, so the subclass must pass each slot
   * to the matching parameter. Swapping two TextViews compiles but binds text into the wrong view.
   */
  protected MainActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopyEmail, TextView btnTest, RelativeLayout clearCourseRes, RelativeLayout rlChildrenUserInfoRule, RelativeLayout rlDelAccount, RelativeLayout rlEmail, RelativeLayout rlFeedback, RelativeLayout rlTest222, RelativeLayout rlUploadCrash, RelativeLayout rlUserId, CommonLayoutTitlebarBinding titlebar, TextView tvEmail, TextView tvLogout, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyEmail = btnCopyEmail;
    this.btnTest = btnTest;
    this.clearCourseRes = clearCourseRes;
    this.rlChildrenUserInfoRule = rlChildrenUserInfoRule;
    this.rlDelAccount = rlDelAccount;
    this.rlEmail = rlEmail;
    this.rlFeedback = rlFeedback;
    this.rlTest222 = rlTest222;
    this.rlUploadCrash = rlUploadCrash;
    this.rlUserId = rlUserId;
    this.titlebar = titlebar;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvUserId = tvUserId;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable SettingViewModel model);

  @Nullable
  public SettingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MainActivitySettingBinding>inflateInternal(inflater, R.layout.main_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return ViewDataBinding.<MainActivitySettingBinding>inflateInternal(inflater, R.layout.main_activity_setting, null, false, component);
  }

  public static MainActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity_setting.
    return (MainActivitySettingBinding)bind(component, view, R.layout.main_activity_setting);
  }
}
