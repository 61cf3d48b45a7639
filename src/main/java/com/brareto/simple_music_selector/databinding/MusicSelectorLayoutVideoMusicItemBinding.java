/*
 * Declares the typed view fields of the music_selector_layout_video_music_item layout and its
 * factory methods. inflate builds a new view tree and binding; bind wraps a view already inflated
 * from this layout. Every path runs through ViewDataBinding with this layout's id, which creates
 * the concrete subclass. The constructor just keeps the views it receives.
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
 * Holds the views of R.layout.music_selector_layout_video_music_item.
 */
public abstract class MusicSelectorLayoutVideoMusicItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivImagePause;

  @NonNull
  public final android.widget.ImageView ivMusicPlaying;

  @NonNull
  public final android.widget.ImageView playStatusIv;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView useTv;

  /**
   * The subclass passes the views in this parameter order; swapping two views of the same type
   * would still compile but would put each into the other's field.
   */
  protected MusicSelectorLayoutVideoMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHead, android.widget.ImageView ivImagePause, android.widget.ImageView ivMusicPlaying, android.widget.ImageView playStatusIv, android.widget.TextView tvLocation, android.widget.TextView tvName, android.widget.TextView useTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivImagePause = ivImagePause;
    this.ivMusicPlaying = ivMusicPlaying;
    this.playStatusIv = playStatusIv;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.useTv = useTv;
  }

  @NonNull
  public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is passed on untouched; the non-deprecated overloads fill it with
    // DataBindingUtil's default.
    return ViewDataBinding.<MusicSelectorLayoutVideoMusicItemBinding>inflateInternal(inflater, R.layout.music_selector_layout_video_music_item, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and attachToRoot false, so the root view gets no parent
    // layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorLayoutVideoMusicItemBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; no new views are created.
    return (MusicSelectorLayoutVideoMusicItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_layout_video_music_item);
  }
}
