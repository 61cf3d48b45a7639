/*
 * Declares the typed handle for the group-layer item layout: eleven views as public final fields
 * and two bindable variables, a GroupLayerAdapter model and an ILayer layer. Subclasses must
 * implement setModel and setLayer, while the getters return mModel and mLayer, which stay null
 * until a subclass assigns them. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or the inherited bind with this layout id. They use the default
 * component when none is passed.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_item_group_layer.
 */
public abstract class WallpaperItemGroupLayerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnEditGroup;

  @NonNull
  public final android.widget.ImageView btnIsVisible;

  @NonNull
  public final android.widget.ImageView btnMove;

  @NonNull
  public final androidx.cardview.widget.CardView cardImage;

  @NonNull
  public final android.widget.ImageView check;

  @NonNull
  public final android.widget.LinearLayout clGroupItem;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.ImageView ivLayerClip;

  @NonNull
  public final com.noober.background.view.BLImageView layerClipBottom;

  @NonNull
  public final android.widget.TextView num;

  @NonNull
  public final android.widget.TextView tagIsGroup;

  @Bindable
  protected com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter mModel;

  /**
   * Same pattern as mModel, holding the ILayer value.
   */
  @Bindable
  protected com.brareto.wallpaper.inter.ILayer mLayer;

  /**
   * The eleven view arguments are stored in declaration order; _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected WallpaperItemGroupLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnEditGroup, android.widget.ImageView btnIsVisible, android.widget.ImageView btnMove, androidx.cardview.widget.CardView cardImage, android.widget.ImageView check, android.widget.LinearLayout clGroupItem, android.widget.ImageView image, android.widget.ImageView ivLayerClip, com.noober.background.view.BLImageView layerClipBottom, android.widget.TextView num, android.widget.TextView tagIsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditGroup = btnEditGroup;
    this.btnIsVisible = btnIsVisible;
    this.btnMove = btnMove;
    this.cardImage = cardImage;
    this.check = check;
    this.clGroupItem = clGroupItem;
    this.image = image;
    this.ivLayerClip = ivLayerClip;
    this.layerClipBottom = layerClipBottom;
    this.num = num;
    this.tagIsGroup = tagIsGroup;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and which rebind it requests.
   */
  public abstract void setModel(@Nullable com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter model);

  @Nullable
  public com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter getModel() {
    // Returns the last stored model, or null if none has been assigned.
    return mModel;
  }

  /**
   * Abstract like setModel; the annotation allows a null layer.
   */
  public abstract void setLayer(@Nullable com.brareto.wallpaper.inter.ILayer layer);

  @Nullable
  public com.brareto.wallpaper.inter.ILayer getLayer() {
    return mLayer;
  }

  @NonNull
  public static WallpaperItemGroupLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemGroupLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the view to root; a non-null root supplies layout params either
    // way.
    return ViewDataBinding.<WallpaperItemGroupLayerBinding>inflateInternal(inflater, R.layout.wallpaper_item_group_layer, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperItemGroupLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperItemGroupLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: null parent, no attach.
    return ViewDataBinding.<WallpaperItemGroupLayerBinding>inflateInternal(inflater, R.layout.wallpaper_item_group_layer, null, false, component);
  }

  public static WallpaperItemGroupLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperItemGroupLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the inherited bind result to this binding type.
    return (WallpaperItemGroupLayerBinding)bind(component, view, R.layout.wallpaper_item_group_layer);
  }
}
