/*
 * Abstract binding for R.layout.chat_item_message. It exposes eight views as final fields (three
 * ConstraintLayouts, three ImageViews and two TextViews) and holds the bound ChatMessage. inflate
 * builds the view tree and its binding in one step, and bind attaches a binding to a view that is
 * already inflated. Both use the default DataBindingComponent. The subclass implements setBean and
 * updates the text.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLeft;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLoading;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;

  @NonNull
  public final android.widget.ImageView ivCancel;

  @NonNull
  public final android.widget.ImageView ivDisable;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final android.widget.TextView tvLeft;

  @NonNull
  public final android.widget.TextView tvRight;

  @Bindable
  protected com.brareto.wallpaper_app.common.bean.ChatMessage mBean;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views must arrive in
   * this order, which matches the subclass's casts from the mapped array.
   */
  protected ChatItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clLeft, androidx.constraintlayout.widget.ConstraintLayout clLoading, androidx.constraintlayout.widget.ConstraintLayout clRight, android.widget.ImageView ivCancel, android.widget.ImageView ivDisable, android.widget.ImageView ivLoading, android.widget.TextView tvLeft, android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clLoading = clLoading;
    this.clRight = clRight;
    this.ivCancel = ivCancel;
    this.ivDisable = ivDisable;
    this.ivLoading = ivLoading;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setBean(@Nullable com.brareto.wallpaper_app.common.bean.ChatMessage bean);

  @Nullable
  public com.brareto.wallpaper_app.common.bean.ChatMessage getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the binding's root is the
    // newly inflated view.
    return ViewDataBinding.<ChatItemMessageBinding>inflateInternal(inflater, com.brareto.wallpaper_app.chat.R.layout.chat_item_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemMessageBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a chat_item_message layout.
    return (ChatItemMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.brareto.wallpaper_app.chat.R.layout.chat_item_message);
  }
}
