/*
 * Gives typed access to the views of the aidraw_activity_preview layout: a Banner, a copy icon, a
 * save text and the included title bar's binding. The static inflate and bind methods build an
 * instance from that layout through the default binding component. A concrete subclass fills the
 * final fields and implements setPreViewModel, whose stored value getPreViewModel returns.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;

public abstract class AidrawActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bnImg;

  @NonNull
  public final android.widget.ImageView imDescCopy;

  @NonNull
  public final com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Holds the value setPreViewModel last stored, or null before any call.
   */
  @Bindable
  protected com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel mPreViewModel;

  /**
   * The subclass passes the views already resolved from its binding array, and _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected AidrawActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner bnImg, android.widget.ImageView imDescCopy, com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding titleBar, android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnImg = bnImg;
    this.imDescCopy = imDescCopy;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  /**
   * The subclass decides whether storing the model schedules a rebind; this class only reads
   * mPreViewModel back.
   */
  public abstract void setPreViewModel(@Nullable com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel preViewModel);

  @Nullable
  public com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel getPreViewModel() {
    return mPreViewModel;
  }

  @NonNull
  public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params and the inflated view is returned
    // unattached.
    return ViewDataBinding.<AidrawActivityPreviewBinding>inflateInternal(inflater, R.layout.aidraw_activity_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AidrawActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root, for instance
    // with setContentView.
    return ViewDataBinding.<AidrawActivityPreviewBinding>inflateInternal(inflater, R.layout.aidraw_activity_preview, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AidrawActivityPreviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, so it must be given the layout's
    // root, not a child.
    return (AidrawActivityPreviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.aidraw_activity_preview);
  }
}
