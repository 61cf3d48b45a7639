/*
 * Exposes the top bar, close icon and list of the chat_dialog_fast_message layout as typed final
 * fields. It declares no bindable variables, so it carries views only. Its static factories either
 * inflate that layout or wrap a view already inflated from it, and every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.chat.R;

public abstract class ChatDialogFastMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFastMessage;

  /**
   * Only stores the references. Finding the views in the inflated tree is left to the concrete
   * subclass, which passes them in.
   */
  protected ChatDialogFastMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivClose,
      RecyclerView rvFastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.rvFastMessage = rvFastMessage;
  }

  @NonNull
  public static ChatDialogFastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatDialogFastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog content to root; false only borrows root's layout params.
    return ViewDataBinding.<ChatDialogFastMessageBinding>inflateInternal(inflater, R.layout.chat_dialog_fast_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatDialogFastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatDialogFastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ChatDialogFastMessageBinding>inflateInternal(inflater, R.layout.chat_dialog_fast_message, null, false, component);
  }

  public static ChatDialogFastMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatDialogFastMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree built from this layout; the result is cast to this type.
    return (ChatDialogFastMessageBinding)bind(component, view, R.layout.chat_dialog_fast_message);
  }
}
