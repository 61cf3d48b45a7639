/*
 * Holds typed references to the chat list, robot image, framed list container and text view of the
 * chat_fragment_home layout. It declares no bindable variables, so callers drive these views
 * directly. Static factories create the binding by inflating the layout or by wrapping a tree
 * already inflated from it. The two-argument and one-argument forms add DataBindingUtil's default
 * component and forward to the forms that hand this layout id to ViewDataBinding.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.chat.R;
import com.noober.background.view.BLFrameLayout;

public abstract class ChatFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatImageView viewImageRobot;

  @NonNull
  public final BLFrameLayout viewListLayout;

  @NonNull
  public final TextView viewText;

  /**
   * Assigns the four views supplied by the subclass; the order of the parameters fixes which found
   * view lands in which field.
   */
  protected ChatFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChat, AppCompatImageView viewImageRobot, BLFrameLayout viewListLayout,
      TextView viewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChat = rvChat;
    this.viewImageRobot = viewImageRobot;
    this.viewListLayout = viewListLayout;
    this.viewText = viewText;
  }

  @NonNull
  public static ChatFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true inserts the inflated tree into root; false only uses root to build its
    // layout params.
    return ViewDataBinding.<ChatFragmentHomeBinding>inflateInternal(inflater, R.layout.chat_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the returned root detached for the caller to place.
    return ViewDataBinding.<ChatFragmentHomeBinding>inflateInternal(inflater, R.layout.chat_fragment_home, null, false, component);
  }

  public static ChatFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from chat_fragment_home and casts the result to
    // this type.
    return (ChatFragmentHomeBinding)bind(component, view, R.layout.chat_fragment_home);
  }
}
