/*
 * Base type for the export-preview binding, holding the included title bar binding and the
 * PreviewViewModel. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those inflate main_activity_preview through
 * ViewDataBinding.inflateInternal. bind does the same for a view tree that is already inflated,
 * returning the concrete subclass for this layout.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.vm.PreviewViewModel;

/**
 * Holds the views of R.layout.main_activity_preview (export preview) and its model.
 */
public abstract class MainActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutTitlebarBinding titlebar;

  @Bindable
  protected PreviewViewModel mModel;

  protected MainActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable PreviewViewModel model);

  @Nullable
  public PreviewViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<MainActivityPreviewBinding>inflateInternal(inflater, R.layout.main_activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<MainActivityPreviewBinding>inflateInternal(inflater, R.layout.main_activity_preview, null, false, component);
  }

  public static MainActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity_preview, since the binding is looked
    // up by that layout id.
    return (MainActivityPreviewBinding)bind(component, view, R.layout.main_activity_preview);
  }
}
