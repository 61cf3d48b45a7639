/*
 * Binds the fragment_matisse layout by exposing each view that has an id as a final, non-null
 * field, each set once in the constructor. The inflate methods create the layout through
 * ViewDataBinding.inflateInternal, while the bind methods wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass finds the
 * views in the tree and hands them to the constructor, which only stores them, so every field must
 * be resolved before this class sees it.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;

public abstract class FragmentMatisseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomToolbar;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final CheckRadioView original;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvSelectVideo;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComposeCrop;

  @NonNull
  public final TextView tvOriginalPhoto;

  @NonNull
  public final TextView tvTip;

  /**
   * Views arrive in the same order as the fields. The root field holds the layout's top
   * RelativeLayout, typed for direct use, while _root and _localFieldCount go straight to
   * ViewDataBinding.
   */
  protected FragmentMatisseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomToolbar, TextView buttonApply, TextView buttonPreview,
      FrameLayout container, FrameLayout emptyView, TextView emptyViewContent,
      FrameLayout layoutTop, CheckRadioView original, LinearLayout originalLayout,
      RelativeLayout root, RecyclerView rvSelectVideo, TextView selectedAlbum, Toolbar toolbar,
      TextView tvComposeCrop, TextView tvOriginalPhoto, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.buttonApply = buttonApply;
    this.buttonPreview = buttonPreview;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.layoutTop = layoutTop;
    this.original = original;
    this.originalLayout = originalLayout;
    this.root = root;
    this.rvSelectVideo = rvSelectVideo;
    this.selectedAlbum = selectedAlbum;
    this.toolbar = toolbar;
    this.tvComposeCrop = tvComposeCrop;
    this.tvOriginalPhoto = tvOriginalPhoto;
    this.tvTip = tvTip;
  }

  /**
   * Uses the default component. With attachToRoot false, the view comes back unattached, but the
   * parent still supplies its layout params.
   */
  @NonNull
  public static FragmentMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Main inflate path: inflateInternal inflates fragment_matisse and builds the binding, using the
   * component for binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatisseBinding>inflateInternal(inflater, R.layout.fragment_matisse, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is unattached and has no parent layout params.
   */
  @NonNull
  public static FragmentMatisseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this the parentless form of the four-argument inflate.
    return ViewDataBinding.<FragmentMatisseBinding>inflateInternal(inflater, R.layout.fragment_matisse, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_matisse, using the default component.
   */
  public static FragmentMatisseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatisseBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding by layout id; the cast expects the view to come from
    // fragment_matisse.
    return (FragmentMatisseBinding)bind(component, view, R.layout.fragment_matisse);
  }
}
