/*
 * Base binding for the confirm-dialog layout. It exposes six views as public final fields and four
 * nullable text properties: title, content, and the left and right button labels. The implementing
 * class supplies the setters. Callers get an instance from inflate or bind, which resolve the
 * wallpaper_dlg_confirm layout through the data binding library. Each getter returns the last
 * value a setter stored, and returns null until a setter is called.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgConfirmBinding extends ViewDataBinding {
  @NonNull
  public final CardView extLayer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the title text. It is protected so the implementing class can write it in its setter and
   * read it when binding the views.
   */
  @Bindable
  protected CharSequence mTitleStr;

  @Bindable
  protected CharSequence mContentStr;

  @Bindable
  protected CharSequence mLeftBtnStr;

  @Bindable
  protected CharSequence mRightBtnStr;

  /**
   * Receives views the subclass has already resolved and cast. The parameter order is fixed and
   * must match the subclass's casts one for one.
   */
  protected WallpaperDlgConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView extLayer, LinearLayout llBottom, TextView tvContent, TextView tvLeftBtn,
      TextView tvRightBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extLayer = extLayer;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation in this package stores the value, marks it dirty and requests a rebind. The
   * TextView therefore changes on the next binding pass, not during this call.
   */
  public abstract void setTitleStr(@Nullable CharSequence titleStr);

  @Nullable
  public CharSequence getTitleStr() {
    return mTitleStr;
  }

  public abstract void setContentStr(@Nullable CharSequence contentStr);

  @Nullable
  public CharSequence getContentStr() {
    return mContentStr;
  }

  public abstract void setLeftBtnStr(@Nullable CharSequence leftBtnStr);

  @Nullable
  public CharSequence getLeftBtnStr() {
    return mLeftBtnStr;
  }

  public abstract void setRightBtnStr(@Nullable CharSequence rightBtnStr);

  @Nullable
  public CharSequence getRightBtnStr() {
    return mRightBtnStr;
  }

  @NonNull
  public static WallpaperDlgConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, so any component-scoped binding adapters come from
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied until
    // the caller adds the root to a container.
    return ViewDataBinding.<WallpaperDlgConfirmBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_confirm, null, false, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot go straight to inflateInternal together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<WallpaperDlgConfirmBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_confirm, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static WallpaperDlgConfirmBinding bind(@NonNull View view) {
    // Pairs the view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgConfirmBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Finds or creates the binding for a view already inflated from wallpaper_dlg_confirm. The
    // cast assumes the view came from that layout.
    return (WallpaperDlgConfirmBinding)bind(_bindingComponent, view, R.layout.wallpaper_dlg_confirm);
  }
}
