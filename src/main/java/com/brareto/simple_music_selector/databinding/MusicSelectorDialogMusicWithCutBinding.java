/*
 * Holds typed references to the twelve views of the music cut dialog layout, including a cut view,
 * a volume seek bar, time labels and a play or pause image. The static inflate overloads all reach
 * inflateInternal with the same layout id, and bind wraps an existing tree; either way a subclass
 * locates the views and passes them to the protected constructor. The fields are final, so the
 * references stay fixed for the binding's lifetime.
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
 * Holds the views of R.layout.music_selector_dialog_music_with_cut.
 */
public abstract class MusicSelectorDialogMusicWithCutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  /**
   * Project-specific view type; the subclass casts slot 2 of the lookup array to it.
   */
  @NonNull
  public final com.brareto.simple_music_selector.widget.CutMusicView cutLayout;

  @NonNull
  public final android.widget.LinearLayout cutWithVolumeLayout;

  @NonNull
  public final android.widget.TextView delete;

  @NonNull
  public final android.widget.TextView endTime;

  @NonNull
  public final android.widget.TextView localMusic;

  @NonNull
  public final android.widget.TextView musicFromVideo;

  @NonNull
  public final android.widget.ImageView playOrPause;

  /**
   * Seek bar type from a separate ui package; its id in the layout is sb_music_volume.
   */
  @NonNull
  public final com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar sbMusicVolume;

  @NonNull
  public final android.widget.TextView startTime;

  @NonNull
  public final android.widget.TextView totalTime;

  @NonNull
  public final android.widget.TextView webMusic;

  /**
   * Parameters come in the same order as the fields, alphabetical by field name; the subclass
   * casts each array slot to the type at that position, so reordering either side alone binds the
   * wrong view or throws ClassCastException.
   */
  protected MusicSelectorDialogMusicWithCutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView confirm, com.brareto.simple_music_selector.widget.CutMusicView cutLayout, android.widget.LinearLayout cutWithVolumeLayout, android.widget.TextView delete, android.widget.TextView endTime, android.widget.TextView localMusic, android.widget.TextView musicFromVideo, android.widget.ImageView playOrPause, com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar sbMusicVolume, android.widget.TextView startTime, android.widget.TextView totalTime, android.widget.TextView webMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.cutLayout = cutLayout;
    this.cutWithVolumeLayout = cutWithVolumeLayout;
    this.delete = delete;
    this.endTime = endTime;
    this.localMusic = localMusic;
    this.musicFromVideo = musicFromVideo;
    this.playOrPause = playOrPause;
    this.sbMusicVolume = sbMusicVolume;
    this.startTime = startTime;
    this.totalTime = totalTime;
    this.webMusic = webMusic;
  }

  @NonNull
  public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // component may be null; the layout id given here decides which binding subclass
    // inflateInternal builds.
    return ViewDataBinding.<MusicSelectorDialogMusicWithCutBinding>inflateInternal(inflater, R.layout.music_selector_dialog_music_with_cut, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's XML layout parameters are ignored and the caller must
    // add the view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorDialogMusicWithCutBinding bind(@NonNull View view) {
    // The view must be the root of this cut dialog layout, or the lookup does not yield this type.
    return (MusicSelectorDialogMusicWithCutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_dialog_music_with_cut);
  }
}
