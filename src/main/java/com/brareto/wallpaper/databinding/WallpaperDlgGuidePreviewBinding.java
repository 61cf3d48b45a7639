/*
 * Exposes four views from wallpaper_dlg_guide_preview: a ConstraintLayout named content, the
 * infoLL LinearLayout, a TabLayout and a ViewPager2. Inflation and binding go through
 * ViewDataBinding with this layout resource, using the default component unless one is given.
 * WallpaperDlgGuidePreviewBindingImpl below fills the final fields in its super call. Nothing here
 * links tab to viewpager, so any pairing is left to the caller.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgGuidePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The four views arrive already cast. _localFieldCount is the count of observed fields, which
   * the subclass below passes as zero.
   */
  protected WallpaperDlgGuidePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, LinearLayout infoLL, TabLayout tab,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.infoLL = infoLL;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static WallpaperDlgGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. A null root yields a detached view
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgGuidePreviewBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_guide_preview, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgGuidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgGuidePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached and has no parent layout
    // params.
    return ViewDataBinding.<WallpaperDlgGuidePreviewBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_guide_preview, null, false, component);
  }

  public static WallpaperDlgGuidePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgGuidePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of wallpaper_dlg_guide_preview; the result is cast to this class.
    return (WallpaperDlgGuidePreviewBinding)bind(component, view, R.layout.wallpaper_dlg_guide_preview);
  }
}
