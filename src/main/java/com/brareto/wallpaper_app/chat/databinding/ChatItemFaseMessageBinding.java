/*
 * Abstract binding for the chat_item_fase_message layout. It exposes one content TextView and a
 * bindable AiChatFastMessage bean that the subclass applies through setBean. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.R;
import com.brareto.wallpaper_app.chat.bean.AiChatFastMessage;

/**
 * The subclass supplies the concrete view updates and the dirty-flag handling.
 */
public abstract class ChatItemFaseMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected AiChatFastMessage mBean;

  /**
   * tvContent comes from the subclass's mapped bindings array. _localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  protected ChatItemFaseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setBean(@Nullable AiChatFastMessage bean);

  @Nullable
  public AiChatFastMessage getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemFaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass R.layout.chat_item_fase_message, so the binding always matches that
    // layout.
    return ViewDataBinding.<ChatItemFaseMessageBinding>inflateInternal(inflater, R.layout.chat_item_fase_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemFaseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the parent's layout params are not applied to
    // the root view.
    return ViewDataBinding.<ChatItemFaseMessageBinding>inflateInternal(inflater, R.layout.chat_item_fase_message, null, false, component);
  }

  public static ChatItemFaseMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemFaseMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from chat_item_fase_message.
    return (ChatItemFaseMessageBinding)bind(component, view, R.layout.chat_item_fase_message);
  }
}
