/*
 * Gives typed access to the depth image type dialog's views: two image buttons, a ViewPager and an
 * XTabLayout, with no bindable variables. The inflate and bind methods pass the
 * wallpaper_dlg_select_depth_img_type layout id to ViewDataBinding, and the library returns the
 * binding class registered for it. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_dlg_select_depth_img_type.
 */
public abstract class WallpaperDlgSelectDepthImgTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cancel;

  @NonNull
  public final android.widget.ImageView post;

  /**
   * Holds the pages, while xtbType holds the tab strip; the two are separate fields, and nothing
   * here links them.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final com.androidkun.xtablayout.XTabLayout xtbType;

  /**
   * A subclass must pass the views in cancel, post, viewPager, xtbType order; each final field is
   * set once.
   */
  protected WallpaperDlgSelectDepthImgTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cancel, android.widget.ImageView post, androidx.viewpager.widget.ViewPager viewPager, com.androidkun.xtablayout.XTabLayout xtbType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.post = post;
    this.viewPager = viewPager;
    this.xtbType = xtbType;
  }

  @NonNull
  public static WallpaperDlgSelectDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.wallpaper_dlg_select_depth_img_type and returns the binding typed as this
    // class.
    return ViewDataBinding.<WallpaperDlgSelectDepthImgTypeBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_depth_img_type, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and the caller adds it where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectDepthImgTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectDepthImgTypeBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_depth_img_type, null, false, component);
  }

  public static WallpaperDlgSelectDepthImgTypeBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectDepthImgTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to map this layout id to this binding type.
    return (WallpaperDlgSelectDepthImgTypeBinding)bind(component, view, R.layout.wallpaper_dlg_select_depth_img_type);
  }
}
