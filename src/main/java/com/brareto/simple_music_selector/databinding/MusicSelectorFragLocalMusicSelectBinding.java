/*
 * Gives typed access to the views of the music_selector_frag_local_music_select layout: a
 * SmartRefreshLayout, a RelativeLayout and a RecyclerView, held in final fields. Callers get an
 * instance either by inflating the layout through a static inflate method or by attaching to an
 * already inflated root through bind. Each overload without a component argument forwards to its
 * sibling with DataBindingUtil.getDefaultComponent(). The sibling then hands this layout's
 * resource id to ViewDataBinding. A concrete subclass, such as the Impl in this package, locates
 * the views and passes them to the protected constructor.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.simple_music_selector.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MusicSelectorFragLocalMusicSelectBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlMusicFromVideo;

  @NonNull
  public final RecyclerView rvMusicSelectList;

  /**
   * Takes views already found in the inflated tree. _localFieldCount tells the base class how many
   * observable fields to track, and the Impl passes 0.
   */
  protected MusicSelectorFragLocalMusicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refresh, RelativeLayout rlMusicFromVideo,
      RecyclerView rvMusicSelectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rlMusicFromVideo = rlMusicFromVideo;
    this.rvMusicSelectList = rvMusicSelectList;
  }

  @NonNull
  public static MusicSelectorFragLocalMusicSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragLocalMusicSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so LayoutInflater applies no
    // parent LayoutParams to the layout's root.
    return ViewDataBinding.<MusicSelectorFragLocalMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_frag_local_music_select, null, false, component);
  }

  @NonNull
  public static MusicSelectorFragLocalMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when root is null the flag has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragLocalMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicSelectorFragLocalMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_frag_local_music_select, root, attachToRoot, component);
  }

  /**
   * The view must come from this same layout, because the overload below casts the result of
   * ViewDataBinding.bind for this layout id.
   */
  public static MusicSelectorFragLocalMusicSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicSelectorFragLocalMusicSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MusicSelectorFragLocalMusicSelectBinding)bind(component, view, R.layout.music_selector_frag_local_music_select);
  }
}
