/*
 * Declares the typed view fields and the factory methods for the matting-picture dialog layout,
 * and leaves setModel to a subclass. The inflate overloads without a component use
 * DataBindingUtil's default component; the deprecated ones pass a caller's component to
 * inflateInternal for R.layout.wallpaper_dlg_select_matting_pic. bind wraps a view already
 * inflated from that layout.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.MattingPicViewModel;

/**
 * Holds six TextViews and two ImageViews, each assigned once in the constructor and final after
 * that.
 */
public abstract class WallpaperDlgSelectMattingPicBinding extends ViewDataBinding {
  @NonNull
  public final TextView animName;

  @NonNull
  public final TextView btnAnimal;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnFood;

  @NonNull
  public final TextView btnHuman;

  @NonNull
  public final TextView btnLogo;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView post;

  @Bindable
  protected MattingPicViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the views arrive
   * already looked up, in the order of the fields above.
   */
  protected WallpaperDlgSelectMattingPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, TextView btnAnimal, TextView btnCustom,
      TextView btnFood, TextView btnHuman, TextView btnLogo, ImageView cancel, ImageView post) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.btnAnimal = btnAnimal;
    this.btnCustom = btnCustom;
    this.btnFood = btnFood;
    this.btnHuman = btnHuman;
    this.btnLogo = btnLogo;
    this.cancel = cancel;
    this.post = post;
  }

  public abstract void setModel(@Nullable MattingPicViewModel model);

  @Nullable
  public MattingPicViewModel getModel() {
    // Returns the stored model as is, so null before any model has been set.
    return mModel;
  }

  @NonNull
  public static WallpaperDlgSelectMattingPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload given the default component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params of the layout's root element are not applied at
    // inflate time.
    return ViewDataBinding.<WallpaperDlgSelectMattingPicBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_pic, null, false, component);
  }

  @NonNull
  public static WallpaperDlgSelectMattingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and LayoutInflater then needs a
    // non-null root.
    return ViewDataBinding.<WallpaperDlgSelectMattingPicBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_pic, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectMattingPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this layout; the base bind looks up an existing
    // binding for the view or creates one.
    return (WallpaperDlgSelectMattingPicBinding)bind(component, view, R.layout.wallpaper_dlg_select_matting_pic);
  }
}
