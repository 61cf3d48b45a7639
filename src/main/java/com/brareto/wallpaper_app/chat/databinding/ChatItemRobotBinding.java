/*
 * Abstract binding for R.layout.chat_item_robot. It exposes a head ImageView and title and content
 * TextViews as final fields and holds the bound AiChatTag. inflate and bind create the binding
 * from a new view or an existing one through the default DataBindingComponent. setBean is left to
 * the subclass.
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

public abstract class ChatItemRobotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView viewHeadIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Read by getBean. The subclass writes it in setBean and then reports BR.bean.
   */
  @Bindable
  protected com.brareto.wallpaper_app.chat.bean.AiChatTag mBean;

  /**
   * The views must be passed in the order the subclass casts them: head icon, title, then content.
   */
  protected ChatItemRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView viewHeadIcon, android.widget.TextView tvTitle, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeadIcon = viewHeadIcon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  public abstract void setBean(@Nullable com.brareto.wallpaper_app.chat.bean.AiChatTag bean);

  @Nullable
  public com.brareto.wallpaper_app.chat.bean.AiChatTag getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view.
    return ViewDataBinding.<ChatItemRobotBinding>inflateInternal(inflater, com.brareto.wallpaper_app.chat.R.layout.chat_item_robot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemRobotBinding bind(@NonNull View view) {
    return (ChatItemRobotBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.brareto.wallpaper_app.chat.R.layout.chat_item_robot);
  }
}
