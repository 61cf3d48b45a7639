/*
 * Declares the abstract binding for the wallpaper_view_group_layer layout. Public final fields
 * expose its views, two @Bindable fields hold the main view model and the group-layer view model,
 * and static inflate and bind methods create an instance. A concrete subclass supplies the two
 * setters. This class only stores what its constructor receives and returns the stored models from
 * its getters.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.WallpaperMainViewModel;
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerViewModel;
import com.noober.background.view.BLTextView;

/**
 * Callers reach the layout's views through the fields below, and the constructor assigns each of
 * them exactly once.
 */
public abstract class WallpaperViewGroupLayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClip;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnExitGroup;

  /**
   * btnMerge and btnSplit have the BLTextView type rather than plain TextView, so code that holds
   * them must use that type.
   */
  @NonNull
  public final BLTextView btnMerge;

  @NonNull
  public final TextView btnMergeCancel;

  @NonNull
  public final TextView btnMergePost;

  @NonNull
  public final BLTextView btnSplit;

  @NonNull
  public final ImageView btnToBottom;

  @NonNull
  public final ImageView btnToTop;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView layerEffectsAngle;

  @NonNull
  public final LinearLayout layerLL;

  @NonNull
  public final ConstraintLayout layerLight;

  @NonNull
  public final ImageView layerLightImage;

  @NonNull
  public final TextView layerLightNum;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final RecyclerView rvLayerEffects;

  @NonNull
  public final FrameLayout rvParent;

  @NonNull
  public final TextView tagIsGroup;

  @Bindable
  protected WallpaperMainViewModel mWallpaperViewModel;

  /**
   * Holds the group-layer view model, is also written only by a subclass setter, and stays null
   * until that setter runs.
   */
  @Bindable
  protected GroupLayerViewModel mModel;

  /**
   * _localFieldCount is the number of observable sources that the subclass watches, and it is
   * passed straight to ViewDataBinding. The views arrive already cast from the mapped layout.
   */
  protected WallpaperViewGroupLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClip, ImageView btnDelete, ImageView btnExitGroup, BLTextView btnMerge,
      TextView btnMergeCancel, TextView btnMergePost, BLTextView btnSplit, ImageView btnToBottom,
      ImageView btnToTop, CardView cardImage, ImageView layerEffectsAngle, LinearLayout layerLL,
      ConstraintLayout layerLight, ImageView layerLightImage, TextView layerLightNum,
      RecyclerView rvLayer, RecyclerView rvLayerEffects, FrameLayout rvParent,
      TextView tagIsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClip = btnClip;
    this.btnDelete = btnDelete;
    this.btnExitGroup = btnExitGroup;
    this.btnMerge = btnMerge;
    this.btnMergeCancel = btnMergeCancel;
    this.btnMergePost = btnMergePost;
    this.btnSplit = btnSplit;
    this.btnToBottom = btnToBottom;
    this.btnToTop = btnToTop;
    this.cardImage = cardImage;
    this.layerEffectsAngle = layerEffectsAngle;
    this.layerLL = layerLL;
    this.layerLight = layerLight;
    this.layerLightImage = layerLightImage;
    this.layerLightNum = layerLightNum;
    this.rvLayer = rvLayer;
    this.rvLayerEffects = rvLayerEffects;
    this.rvParent = rvParent;
    this.tagIsGroup = tagIsGroup;
  }

  /**
   * Implemented by the subclass. The matching getter below only returns the stored field.
   */
  public abstract void setWallpaperViewModel(@Nullable WallpaperMainViewModel wallpaperViewModel);

  @Nullable
  public WallpaperMainViewModel getWallpaperViewModel() {
    return mWallpaperViewModel;
  }

  public abstract void setModel(@Nullable GroupLayerViewModel model);

  @Nullable
  public GroupLayerViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the caller must add
   * getRoot() to a parent.
   */
  @NonNull
  public static WallpaperViewGroupLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, and inflateInternal both inflates the layout and builds the
   * binding for it.
   */
  @NonNull
  @Deprecated
  public static WallpaperViewGroupLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperViewGroupLayerBinding>inflateInternal(inflater, R.layout.wallpaper_view_group_layer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static WallpaperViewGroupLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperViewGroupLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperViewGroupLayerBinding>inflateInternal(inflater, R.layout.wallpaper_view_group_layer, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view is expected to be
   * the root of this layout.
   */
  @NonNull
  public static WallpaperViewGroupLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperViewGroupLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type, with the layout id telling the library which
    // binding to create.
    return (WallpaperViewGroupLayerBinding)bind(component, view, R.layout.wallpaper_view_group_layer);
  }
}
