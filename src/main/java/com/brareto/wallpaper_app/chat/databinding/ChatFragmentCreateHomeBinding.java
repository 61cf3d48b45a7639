/*
 * Typed holder for the title text and ViewPager2 of chat_fragment_create_home. It declares no
 * variables, so it only gives direct access to those two views. Static entry points inflate the
 * layout or bind to an existing tree. Each shorter overload fills in DataBindingUtil's default
 * component and delegates, and the full forms call ViewDataBinding with this layout id.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brareto.wallpaper_app.chat.R;

public abstract class ChatFragmentCreateHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the two views the subclass located; no observable fields are registered here.
   */
  protected ChatFragmentCreateHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ChatFragmentCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the tree is returned
    // unattached.
    return ViewDataBinding.<ChatFragmentCreateHomeBinding>inflateInternal(inflater, R.layout.chat_fragment_create_home, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFragmentCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ChatFragmentCreateHomeBinding>inflateInternal(inflater, R.layout.chat_fragment_create_home, null, false, component);
  }

  public static ChatFragmentCreateHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentCreateHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from chat_fragment_create_home instead of creating a new
    // tree.
    return (ChatFragmentCreateHomeBinding)bind(component, view, R.layout.chat_fragment_create_home);
  }
}
