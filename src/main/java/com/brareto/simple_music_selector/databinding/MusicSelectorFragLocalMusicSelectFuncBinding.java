/*
 * Gives typed access to three TextViews of the music_selector_frag_local_music_select_func layout:
 * tvCancel, tvDelete and tvRename. Instances come either from the static inflate overloads, which
 * create the view tree, or from bind, which attaches to an existing root. The short overloads fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass this
 * layout's resource id to ViewDataBinding. A concrete subclass supplies the three views to the
 * protected constructor, and the fields are never reassigned after that.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

public abstract class MusicSelectorFragLocalMusicSelectFuncBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  /**
   * The parameters come in alphabetical order, not in the order of the views in the layout. A
   * subclass has to pass each TextView in the matching position, since all three share one type
   * and a mix-up would not fail at runtime.
   */
  protected MusicSelectorFragLocalMusicSelectFuncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvDelete, TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
  }

  @NonNull
  public static MusicSelectorFragLocalMusicSelectFuncBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragLocalMusicSelectFuncBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent LayoutParams
    // applied.
    return ViewDataBinding.<MusicSelectorFragLocalMusicSelectFuncBinding>inflateInternal(inflater, R.layout.music_selector_frag_local_music_select_func, null, false, component);
  }

  @NonNull
  public static MusicSelectorFragLocalMusicSelectFuncBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when root is null the flag has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragLocalMusicSelectFuncBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MusicSelectorFragLocalMusicSelectFuncBinding>inflateInternal(inflater, R.layout.music_selector_frag_local_music_select_func, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this same layout, because the result is cast to this type.
   */
  public static MusicSelectorFragLocalMusicSelectFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicSelectorFragLocalMusicSelectFuncBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MusicSelectorFragLocalMusicSelectFuncBinding)bind(component, view, R.layout.music_selector_frag_local_music_select_func);
  }
}
