/*
 * Declares the two typed views of the music_selector_video_extract_music layout, a RecyclerView
 * and a TextView. Its static inflate and bind methods all run through ViewDataBinding using this
 * layout's id, and those helpers build the concrete subclass.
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
 * Holds the views of R.layout.music_selector_video_extract_music.
 */
public abstract class MusicSelectorVideoExtractMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commit;

  /**
   * A RecyclerView shows items only after the caller sets its layout manager and adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView grid;

  protected MusicSelectorVideoExtractMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView commit, androidx.recyclerview.widget.RecyclerView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.grid = grid;
  }

  @NonNull
  public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Overloads without a component pass DataBindingUtil's default here.
    return ViewDataBinding.<MusicSelectorVideoExtractMusicBinding>inflateInternal(inflater, R.layout.music_selector_video_extract_music, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes go unused.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorVideoExtractMusicBinding bind(@NonNull View view) {
    // Reuses views already inflated from this layout.
    return (MusicSelectorVideoExtractMusicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_video_extract_music);
  }
}
