/*
 * Exposes the views of the common_layout_titlebar layout together with a bindable TitleBarInfo
 * variable. The binding is created by inflating that layout or by binding an existing root view.
 * The inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding.inflateInternal or bind.
 * setInfo is abstract, so storing the variable and refreshing the views belong to the concrete
 * binding that inflate and bind return.
 */
package com.brareto.wallpaper_app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.R;
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo;

public abstract class CommonLayoutTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final Button headerButtonRight;

  @NonNull
  public final ImageView headerButtonRightImg;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * The object the layout expressions read from; getInfo returns it as stored, and it is null
   * until setInfo is called.
   */
  @Bindable
  protected TitleBarInfo mInfo;

  /**
   * titleRl is the root layout; the five view fields are set once here and do not change
   * afterwards.
   */
  protected CommonLayoutTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerButtonLeft, Button headerButtonRight, ImageView headerButtonRightImg,
      TextView headerText, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonLeft = headerButtonLeft;
    this.headerButtonRight = headerButtonRight;
    this.headerButtonRightImg = headerButtonRightImg;
    this.headerText = headerText;
    this.titleRl = titleRl;
  }

  /**
   * Assigning mInfo alone leaves the views unchanged; the implementation also marks the binding
   * dirty and requests a rebind so the views pick up the new values.
   */
  public abstract void setInfo(@Nullable TitleBarInfo info);

  @Nullable
  public TitleBarInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, null, false, component);
  }

  public static CommonLayoutTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_layout_titlebar layout inflated with data binding; the
    // cast narrows the result to this type.
    return (CommonLayoutTitlebarBinding)bind(component, view, R.layout.common_layout_titlebar);
  }
}
