/*
 * Gives typed access to the one FrameLayout of the sdk_activity_tt layout, with static factories
 * that either inflate that layout or wrap a view tree already inflated from it. Every inflate path
 * ends in ViewDataBinding.inflateInternal with R.layout.sdk_activity_tt, and both bind paths end
 * in ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default one.
 * The class is abstract, so a caller gets the concrete instance back from those library calls
 * rather than constructing it.
 */
package com.brareto.wallpaper_app.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.sdk.R;

/**
 * Holds the ad container of R.layout.sdk_activity_tt (the splash ad page).
 */
public abstract class SdkActivityTtBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout sdkView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SdkActivityTtBindingImpl passes 0 because nothing in this layout is observed.
   */
  protected SdkActivityTtBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout sdkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdkView = sdkView;
  }

  @NonNull
  public static SdkActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default component, so a caller who never set one gets the same
    // binding as through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SdkActivityTtBinding>inflateInternal(inflater, R.layout.sdk_activity_tt, root, attachToRoot, component);
  }

  @NonNull
  public static SdkActivityTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SdkActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root with no parent, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<SdkActivityTtBinding>inflateInternal(inflater, R.layout.sdk_activity_tt, null, false, component);
  }

  public static SdkActivityTtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkActivityTtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from sdk_activity_tt and the mapper
    // returns a binding for that layout.
    return (SdkActivityTtBinding)bind(component, view, R.layout.sdk_activity_tt);
  }
}
