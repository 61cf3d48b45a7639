/*
 * Wraps the main_dialog_enter layout with typed references to its two ImageViews, ivClose and
 * ivPic, and no bindable variables. All inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout, bind wraps a view already inflated from it, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public abstract class MainDialogEnterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  protected MainDialogEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPic = ivPic;
  }

  @NonNull
  public static MainDialogEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogEnterBinding>inflateInternal(inflater, R.layout.main_dialog_enter, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root view stands alone and must be added by the
    // caller.
    return ViewDataBinding.<MainDialogEnterBinding>inflateInternal(inflater, R.layout.main_dialog_enter, null, false, component);
  }

  public static MainDialogEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainDialogEnterBinding)bind(component, view, R.layout.main_dialog_enter);
  }
}
