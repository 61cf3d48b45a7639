/*
 * Types the views of a create-home list row, a title and a content text, and holds the row's
 * CreateItemBean. Instances come from inflate or bind on the chat_item_home_create layout through
 * the default binding component. A subclass implements setBean and fills the view fields.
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

public abstract class ChatItemHomeCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Holds the bean setBean last stored, or null before any call; getBean returns it.
   */
  @Bindable
  protected com.brareto.wallpaper_app.chat.bean.CreateItemBean mBean;

  /**
   * The subclass passes both views already resolved, and _localFieldCount sizes the base class's
   * observer table.
   */
  protected ChatItemHomeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  /**
   * Each subclass decides how storing the bean reaches the views.
   */
  public abstract void setBean(@Nullable com.brareto.wallpaper_app.chat.bean.CreateItemBean bean);

  @Nullable
  public com.brareto.wallpaper_app.chat.bean.CreateItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemHomeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this three-argument form exists, so callers always pass a parent and attachToRoot; with
    // false, the parent only supplies layout params.
    return ViewDataBinding.<ChatItemHomeCreateBinding>inflateInternal(inflater, com.brareto.wallpaper_app.chat.R.layout.chat_item_home_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemHomeCreateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, which must be the layout's root.
    return (ChatItemHomeCreateBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.brareto.wallpaper_app.chat.R.layout.chat_item_home_create);
  }
}
