/*
 * Gives typed access to the web_fragment layout: one IWebView and a bindable WebPageViewModel
 * slot. The view model is held in mVm here, but the setter is abstract so the implementation can
 * record the change in its dirty flags and notify listeners. getVm only reads the field. The
 * static factories inflate the layout or wrap an inflated tree, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.web_fragment.
 */
package com.brareto.wallpaper_app.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.webview.IWebView;
import com.brareto.wallpaper_app.webview.R;
import com.brareto.wallpaper_app.webview.vm.WebPageViewModel;

/**
 * Holds the web view of R.layout.web_fragment and its model.
 */
public abstract class WebFragmentBinding extends ViewDataBinding {
  /**
   * The field is typed as the IWebView interface; WebFragmentBindingImpl casts the view found
   * under id webview to it when the binding is built.
   */
  @NonNull
  public final IWebView webview;

  @Bindable
  protected WebPageViewModel mVm;

  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * The implementation must store the model in mVm, because getVm reads only that field.
   */
  public abstract void setVm(@Nullable WebPageViewModel vm);

  @Nullable
  public WebPageViewModel getVm() {
    // Returns null until setVm or setVariable(BR.vm, ...) has run, since inflating the layout does
    // not set it.
    return mVm;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, null, false, component);
  }

  public static WebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from web_fragment.
    return (WebFragmentBinding)bind(component, view, R.layout.web_fragment);
  }
}
