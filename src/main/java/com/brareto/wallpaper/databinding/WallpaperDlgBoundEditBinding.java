/*
 * Gives typed access to the wallpaper_dlg_bound_edit layout: six views plus one bindable variable,
 * a BoundEditViewModel. The inflate overloads resolve to inflateInternal with that layout id, and
 * bind wraps an existing tree. A subclass fills the final fields and implements setViewModel,
 * which drives the layout's expressions. getViewModel returns whatever was last set, or null
 * before any set.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgBoundEditBinding extends ViewDataBinding {
  /**
   * btnChangeContent is the view whose visibility the Impl drives from the view model; the other
   * fields are plain view references.
   */
  @NonNull
  public final BLTextView btnChangeBound;

  @NonNull
  public final BLTextView btnChangeContent;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLL;

  @NonNull
  public final ImageView btnPost;

  @NonNull
  public final TextView tips;

  @Bindable
  protected BoundEditDialog.BoundEditViewModel mViewModel;

  /**
   * The parameters come in alphabetical name order, which differs from the slot order the subclass
   * reads them in.
   */
  protected WallpaperDlgBoundEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnChangeBound, BLTextView btnChangeContent,
      ImageView btnClose, LinearLayout btnLL, ImageView btnPost, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeBound = btnChangeBound;
    this.btnChangeContent = btnChangeContent;
    this.btnClose = btnClose;
    this.btnLL = btnLL;
    this.btnPost = btnPost;
    this.tips = tips;
  }

  /**
   * Implementations must store the model and schedule a rebind so the expressions read the new
   * model.
   */
  public abstract void setViewModel(@Nullable BoundEditDialog.BoundEditViewModel viewModel);

  @Nullable
  public BoundEditDialog.BoundEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WallpaperDlgBoundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgBoundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<WallpaperDlgBoundEditBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_bound_edit, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgBoundEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgBoundEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<WallpaperDlgBoundEditBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_bound_edit, null, false, component);
  }

  public static WallpaperDlgBoundEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgBoundEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from wallpaper_dlg_bound_edit for the cast to hold.
    return (WallpaperDlgBoundEditBinding)bind(component, view, R.layout.wallpaper_dlg_bound_edit);
  }
}
