/*
 * Exposes typed, non-null references to the views of the aidraw_activity_wait layout, along with
 * static factories that inflate or bind that layout through the Android data binding library.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * with R.layout.aidraw_activity_wait as the layout id. When the caller gives no component, the
 * default DataBindingComponent is used. The concrete subclass finds the views and passes them to
 * the protected constructor, which only stores them in final fields, so the references stay fixed
 * for the binding's life.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding;

public abstract class AidrawActivityWaitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final LinearLayout llFailedContent;

  @NonNull
  public final LinearLayout llLoadingRoot;

  @NonNull
  public final RelativeLayout rlFailed;

  @NonNull
  public final ConstraintLayout rlWait;

  /**
   * Holds the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views and rebinding are reached through this object.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvWaitDes;

  @NonNull
  public final TextView tvWaitMsg;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding and sizes its set
   * of observed fields; the implementation passes 1, which reserves a slot for titleBar.
   */
  protected AidrawActivityWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFailed, ImageView ivWait, LinearLayout llFailedContent,
      LinearLayout llLoadingRoot, RelativeLayout rlFailed, ConstraintLayout rlWait,
      CommonLayoutTitlebarBinding titleBar, TextView tvCompose, TextView tvFailed, TextView tvMy,
      TextView tvWaitDes, TextView tvWaitMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFailed = ivFailed;
    this.ivWait = ivWait;
    this.llFailedContent = llFailedContent;
    this.llLoadingRoot = llLoadingRoot;
    this.rlFailed = rlFailed;
    this.rlWait = rlWait;
    this.titleBar = titleBar;
    this.tvCompose = tvCompose;
    this.tvFailed = tvFailed;
    this.tvMy = tvMy;
    this.tvWaitDes = tvWaitDes;
    this.tvWaitMsg = tvWaitMsg;
  }

  /**
   * This is the preferred entry point. root supplies layout parameters and, when attachToRoot is
   * true, also becomes the parent of the inflated view.
   */
  @NonNull
  public static AidrawActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding mapped to it. The type
    // argument gives the result as this class.
    return ViewDataBinding.<AidrawActivityWaitBinding>inflateInternal(inflater, R.layout.aidraw_activity_wait, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static AidrawActivityWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AidrawActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches inflate(inflater, null, false, component) and leaves
    // attaching the view to the caller.
    return ViewDataBinding.<AidrawActivityWaitBinding>inflateInternal(inflater, R.layout.aidraw_activity_wait, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from aidraw_activity_wait, using the default component.
   */
  @NonNull
  public static AidrawActivityWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static AidrawActivityWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind helper picks the binding from the layout id, and the result is cast to this
    // type.
    return (AidrawActivityWaitBinding)bind(component, view, R.layout.aidraw_activity_wait);
  }
}
