/*
 * Abstract binding for the local music layout: it holds the five views with ids as non-null
 * fields. Its static inflate and bind methods return an instance built by the data binding
 * runtime. The non-deprecated inflate overloads pass the default binding component to the overload
 * that calls inflateInternal.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.simple_music_selector.R;

/**
 * Holds the views of R.layout.music_selector_act_local_music.
 */
public abstract class MusicSelectorActLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelSearch;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView noMusic;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.EditText searchContent;

  /**
   * _localFieldCount is the number of observable fields the layout watches. The views arrive
   * already found by id from the subclass.
   */
  protected MusicSelectorActLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelSearch, android.widget.ImageView close, android.widget.TextView noMusic, androidx.recyclerview.widget.RecyclerView rv, android.widget.EditText searchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.close = close;
    this.noMusic = noMusic;
    this.rv = rv;
    this.searchContent = searchContent;
  }

  @NonNull
  public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is passed on to the runtime unchanged.
    return ViewDataBinding.<MusicSelectorActLocalMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_local_music, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached and the root's layout params are
    // not resolved against a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorActLocalMusicBinding bind(@NonNull View view) {
    // view must be the root inflated from this layout.
    return (MusicSelectorActLocalMusicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_act_local_music);
  }
}
