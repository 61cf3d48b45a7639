/*
 * Holds typed references to the views of the local music screen: four text views and a recycler
 * view. The inflate overloads all reach inflateInternal with this layout id and bind wraps an
 * existing tree; either way a subclass finds the views and passes them to the protected
 * constructor, which stores them in final fields. The static methods take the default component
 * from DataBindingUtil unless one is passed.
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
 * Holds the views of R.layout.music_selector_frag_select_local_music.
 */
public abstract class MusicSelectorFragSelectLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDownloadMusicByUrl;

  @NonNull
  public final android.widget.TextView btnLocalMusicLocal;

  @NonNull
  public final android.widget.TextView btnLocalMusicManager;

  @NonNull
  public final android.widget.TextView btnLocalMusicWxqq;

  /**
   * The list view; its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLocalMusic;

  /**
   * Parameters follow the field order, alphabetical by name; the subclass casts array slots in
   * this same order, so both lists must change together.
   */
  protected MusicSelectorFragSelectLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDownloadMusicByUrl, android.widget.TextView btnLocalMusicLocal, android.widget.TextView btnLocalMusicManager, android.widget.TextView btnLocalMusicWxqq, androidx.recyclerview.widget.RecyclerView rvLocalMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadMusicByUrl = btnDownloadMusicByUrl;
    this.btnLocalMusicLocal = btnLocalMusicLocal;
    this.btnLocalMusicManager = btnLocalMusicManager;
    this.btnLocalMusicWxqq = btnLocalMusicWxqq;
    this.rvLocalMusic = rvLocalMusic;
  }

  @NonNull
  public static MusicSelectorFragSelectLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless the app set one on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragSelectLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The only place inflation happens; the layout id here picks the concrete binding that
    // inflateInternal returns.
    return ViewDataBinding.<MusicSelectorFragSelectLocalMusicBinding>inflateInternal(inflater, R.layout.music_selector_frag_select_local_music, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorFragSelectLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout parameters from the XML are dropped, and the
    // caller adds the view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorFragSelectLocalMusicBinding bind(@NonNull View view) {
    // The view must be the root of this local music layout, or the lookup does not give this type.
    return (MusicSelectorFragSelectLocalMusicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_frag_select_local_music);
  }
}
