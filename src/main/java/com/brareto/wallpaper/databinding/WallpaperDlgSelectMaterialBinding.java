/*
 * Gives typed access to the four views of the material-selection dialog layout: cancel and post
 * ImageViews, a ViewPager and an XTabLayout. The inflate and bind methods all resolve to
 * wallpaper_dlg_select_material. The concrete subclass passes the views in through the protected
 * constructor. Nothing here links the tab layout to the pager, so callers must pair them.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout xtbTag;

  /**
   * The subclass depends on this parameter order when it casts its slot array, so adding or
   * reordering views means changing both places together.
   */
  protected WallpaperDlgSelectMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, ImageView post, ViewPager viewPager,
      XTabLayout xtbTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.post = post;
    this.viewPager = viewPager;
    this.xtbTag = xtbTag;
  }

  @NonNull
  public static WallpaperDlgSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_material, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_material, null, false, component);
  }

  @NonNull
  public static WallpaperDlgSelectMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from that layout.
    return (WallpaperDlgSelectMaterialBinding) bind(component, view, R.layout.wallpaper_dlg_select_material);
  }
}
