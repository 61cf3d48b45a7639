/*
 * Declares the abstract binding type for the splash layout, with static factories that either
 * inflate that layout or attach to a view already inflated from it. Both inflate paths go through
 * ViewDataBinding.inflateInternal with the splash layout id, and the bind path goes through
 * ViewDataBinding.bind with the same id. The concrete class for each instance is picked by the
 * registered data binding mapper, not here.
 */
package com.brareto.wallpaper_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.R;

public abstract class AppActivitySplashBinding extends ViewDataBinding {

  /**
   * The local field count passed up is how many observable fields the concrete binding watches.
   */
  protected AppActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the splash layout and returns the binding created for its root.
    return ViewDataBinding.<AppActivitySplashBinding>inflateInternal(inflater, R.layout.app_activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivitySplashBinding>inflateInternal(inflater, R.layout.app_activity_splash, null, false, component);
  }

  /**
   * The view must come from the splash layout, since the bind path looks it up by that layout id.
   */
  public static AppActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the library bind call returns a generic ViewDataBinding.
    return (AppActivitySplashBinding)bind(component, view, R.layout.app_activity_splash);
  }
}
