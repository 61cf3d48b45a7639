/*
 * Gives typed access to the views of the wallpaper_act_guide layout. A subclass finds six views
 * and passes them to the constructor, which stores them in final fields. The static inflate and
 * bind overloads that take no component fetch DataBindingUtil's default component and call the
 * overload that takes one. Every path ends in ViewDataBinding.inflateInternal or the base bind
 * with R.layout.wallpaper_act_guide.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;

public abstract class WallpaperActGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDirs;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDirs;

  @NonNull
  public final ImageView tvDir;

  /**
   * Only a subclass calls this, once it has located the views. The int goes straight to
   * ViewDataBinding as the number of observable local fields to track.
   */
  protected WallpaperActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, ImageView ivClose, LinearLayout llDirs, RecyclerView rvContent,
      RecyclerView rvDirs, ImageView tvDir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.ivClose = ivClose;
    this.llDirs = llDirs;
    this.rvContent = rvContent;
    this.rvDirs = rvDirs;
    this.tvDir = tvDir;
  }

  @NonNull
  public static WallpaperActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root comes back detached. Its XML layout params
    // are not resolved against a parent, and the caller must add it to a hierarchy.
    return ViewDataBinding.<WallpaperActGuideBinding>inflateInternal(inflater, R.layout.wallpaper_act_guide, null, false, component);
  }

  @NonNull
  public static WallpaperActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root's XML layout params be built for that parent even when
    // attachToRoot is false.
    return ViewDataBinding.<WallpaperActGuideBinding>inflateInternal(inflater, R.layout.wallpaper_act_guide, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperActGuideBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a wallpaper_act_guide hierarchy, because
    // the base bind picks the binding type from that layout id.
    return (WallpaperActGuideBinding)bind(component, view, R.layout.wallpaper_act_guide);
  }
}
