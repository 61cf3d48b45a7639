/*
 * Gives typed access to the progress bar and RecyclerView of chat_fragment_create_home_sub, with
 * static factories that inflate that layout or wrap an existing tree built from it. It declares no
 * bindable variables, so its fields are fixed view references set once in the constructor.
 * Convenience overloads add DataBindingUtil's default component and forward to the forms that pass
 * this layout id to ViewDataBinding.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper_app.chat.R;

public abstract class ChatFragmentCreateHomeSubBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView rv;

  /**
   * Receives the already-located views from the subclass and keeps them in final fields for the
   * binding's lifetime.
   */
  protected ChatFragmentCreateHomeSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loading, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rv = rv;
  }

  @NonNull
  public static ChatFragmentCreateHomeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentCreateHomeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only sized with root's
    // layout params.
    return ViewDataBinding.<ChatFragmentCreateHomeSubBinding>inflateInternal(inflater, R.layout.chat_fragment_create_home_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ChatFragmentCreateHomeSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentCreateHomeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is returned detached and without parent layout params.
    return ViewDataBinding.<ChatFragmentCreateHomeSubBinding>inflateInternal(inflater, R.layout.chat_fragment_create_home_sub, null, false, component);
  }

  public static ChatFragmentCreateHomeSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatFragmentCreateHomeSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree from this layout and casts the result to this type.
    return (ChatFragmentCreateHomeSubBinding)bind(component, view, R.layout.chat_fragment_create_home_sub);
  }
}
