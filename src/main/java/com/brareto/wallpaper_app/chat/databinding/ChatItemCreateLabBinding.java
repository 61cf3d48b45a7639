/*
 * Abstract binding for the chat_item_create_lab layout. It has no public view fields, only two
 * bindable variables: an AiCreateContentSubViewModel and the CreateWord this row shows. The
 * subclass applies both through the abstract setters. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with chat_item_create_lab. Overloads without a component
 * use DataBindingUtil's default component.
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

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.bean.CreateWord;
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel;

public abstract class ChatItemCreateLabBinding extends ViewDataBinding {
  @Bindable
  protected AiCreateContentSubViewModel mVm;

  @Bindable
  protected CreateWord mBean;

  /**
   * No view references are passed, because the subclass keeps all of its views private.
   */
  protected ChatItemCreateLabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass compares this vm's selected lab with the bean, so setting a different vm can
   * change which view is shown.
   */
  public abstract void setVm(@Nullable AiCreateContentSubViewModel vm);

  @Nullable
  public AiCreateContentSubViewModel getVm() {
    return mVm;
  }

  /**
   * Setting the bean changes both the label text and the selected-or-not comparison.
   */
  public abstract void setBean(@Nullable CreateWord bean);

  @Nullable
  public CreateWord getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemCreateLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCreateLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used here and in bind, which ties this type to chat_item_create_lab.
    return ViewDataBinding.<ChatItemCreateLabBinding>inflateInternal(inflater, R.layout.chat_item_create_lab, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemCreateLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCreateLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied.
    return ViewDataBinding.<ChatItemCreateLabBinding>inflateInternal(inflater, R.layout.chat_item_create_lab, null, false, component);
  }

  public static ChatItemCreateLabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemCreateLabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_item_create_lab.
    return (ChatItemCreateLabBinding)bind(component, view, R.layout.chat_item_create_lab);
  }
}
