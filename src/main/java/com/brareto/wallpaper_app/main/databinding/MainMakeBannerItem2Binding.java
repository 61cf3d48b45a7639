/*
 * Declares the binding for the main_make_banner_item2 layout, exposing its image view, its
 * ExoPlayer StyledPlayerView and a plain click view as final fields; it has no bindable variables.
 * Its static inflate and bind methods resolve the concrete binding for that layout through
 * DataBindingUtil, using the default component unless one is passed.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.brareto.wallpaper_app.main.R;

public abstract class MainMakeBannerItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final StyledPlayerView bannerVideo;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View clickView;

  protected MainMakeBannerItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, StyledPlayerView bannerVideo, View clickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerVideo = bannerVideo;
    this.clickView = clickView;
  }

  @NonNull
  public static MainMakeBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMakeBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMakeBannerItem2Binding>inflateInternal(inflater, R.layout.main_make_banner_item2, root, attachToRoot, component);
  }

  @NonNull
  public static MainMakeBannerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMakeBannerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<MainMakeBannerItem2Binding>inflateInternal(inflater, R.layout.main_make_banner_item2, null, false, component);
  }

  public static MainMakeBannerItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMakeBannerItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_make_banner_item2 layout for this cast to
    // hold.
    return (MainMakeBannerItem2Binding)bind(component, view, R.layout.main_make_banner_item2);
  }
}
