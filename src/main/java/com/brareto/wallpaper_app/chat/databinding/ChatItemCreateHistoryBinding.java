/*
 * Abstract binding for the chat_item_create_history layout. It exposes the date and title
 * TextViews and holds a bindable CreateHistory bean that the subclass must apply through setBean.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads go to ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import com.brareto.wallpaper_app.chat.bean.CreateHistory;

public abstract class ChatItemCreateHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CreateHistory mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The two TextViews come
   * from the subclass's mapped bindings array.
   */
  protected ChatItemCreateHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass can mark the bean dirty and schedule a rebind when it changes.
   */
  public abstract void setBean(@Nullable CreateHistory bean);

  @Nullable
  public CreateHistory getBean() {
    return mBean;
  }

  @NonNull
  public static ChatItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemCreateHistoryBinding>inflateInternal(inflater, R.layout.chat_item_create_history, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCreateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false means the parent's layout params are not
    // applied to the root view.
    return ViewDataBinding.<ChatItemCreateHistoryBinding>inflateInternal(inflater, R.layout.chat_item_create_history, null, false, component);
  }

  public static ChatItemCreateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemCreateHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from chat_item_create_history.
    return (ChatItemCreateHistoryBinding)bind(component, view, R.layout.chat_item_create_history);
  }
}
