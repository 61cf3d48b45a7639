/*
 * Base type for the binding of R.layout.main_activity_tt. It declares no view fields and no model,
 * so the binding carries only its root. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads create the
 * concrete binding through ViewDataBinding.inflateInternal or bind.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.main.R;

/**
 * Holds R.layout.main_activity_tt (the splash ad test page); it has no named views.
 */
public abstract class MainActivityTtBinding extends ViewDataBinding {
  protected MainActivityTtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<MainActivityTtBinding>inflateInternal(inflater, R.layout.main_activity_tt, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityTtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return ViewDataBinding.<MainActivityTtBinding>inflateInternal(inflater, R.layout.main_activity_tt, null, false, component);
  }

  public static MainActivityTtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTtBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity_tt.
    return (MainActivityTtBinding)bind(component, view, R.layout.main_activity_tt);
  }
}
