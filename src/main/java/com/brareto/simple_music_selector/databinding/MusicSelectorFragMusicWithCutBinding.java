/*
 * Gives typed access to the 13 id-tagged views of the music_selector_frag_music_with_cut layout.
 * These include a CutMusicView, an IndicatorSeekBar, two AppCompatImageViews, two LinearLayout and
 * RelativeLayout containers, and six TextViews. The static inflate overloads build the tree, and
 * bind attaches to an existing root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand this layout's resource
 * id to ViewDataBinding. A concrete subclass finds each view and passes it to the protected
 * constructor, and each final field then holds that view for the life of the binding. The field
 * order is alphabetical by field name, which the subclass's argument list has to follow exactly.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.widget.CutMusicView;
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar;

public abstract class MusicSelectorFragMusicWithCutBinding extends ViewDataBinding {
  /**
   * CutMusicView comes from this module's widget package. Code that needs its own methods goes
   * through this field rather than a generic View lookup.
   */
  @NonNull
  public final CutMusicView cutLayout;

  @NonNull
  public final LinearLayout cutWithVolumeLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout flMusicTime;

  @NonNull
  public final RelativeLayout llAudioMenu;

  @NonNull
  public final TextView localMusic;

  @NonNull
  public final TextView musicFromVideo;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final AppCompatImageView playOrPause;

  /**
   * IndicatorSeekBar comes from the com.brareto.ui widget library, not from the Android framework.
   */
  @NonNull
  public final IndicatorSeekBar sbMusicVolume;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final AppCompatImageView volumeLogo;

  @NonNull
  public final TextView webMusic;

  /**
   * There are 13 view parameters after _localFieldCount, in alphabetical order. Several share a
   * type (six TextViews, two RelativeLayouts, two AppCompatImageViews), so a caller that swaps two
   * of the same type compiles and runs but wires the wrong views.
   */
  protected MusicSelectorFragMusicWithCutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CutMusicView cutLayout, LinearLayout cutWithVolumeLayout,
      TextView endTime, RelativeLayout flMusicTime, RelativeLayout llAudioMenu, TextView localMusic,
      TextView musicFromVideo, TextView musicName, AppCompatImageView playOrPause,
      IndicatorSeekBar sbMusicVolume, TextView startTime, AppCompatImageView volumeLogo,
      TextView webMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutLayout = cutLayout;
    this.cutWithVolumeLayout = cutWithVolumeLayout;
    this.endTime = endTime;
    this.flMusicTime = flMusicTime;
    this.llAudioMenu = llAudioMenu;
    this.localMusic = localMusic;
    this.musicFromVideo = musicFromVideo;
    this.musicName = musicName;
    this.playOrPause = playOrPause;
    this.sbMusicVolume = sbMusicVolume;
    this.startTime = startTime;
    this.volumeLogo = volumeLogo;
    this.webMusic = webMusic;
  }

  @NonNull
  public static MusicSelectorFragMusicWithCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragMusicWithCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the root's layout_
    // attributes are not resolved until it is added to a container.
    return ViewDataBinding.<MusicSelectorFragMusicWithCutBinding>inflateInternal(inflater, R.layout.music_selector_frag_music_with_cut, null, false, component);
  }

  @NonNull
  public static MusicSelectorFragMusicWithCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when root is null the flag has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragMusicWithCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicSelectorFragMusicWithCutBinding>inflateInternal(inflater, R.layout.music_selector_frag_music_with_cut, root, attachToRoot, component);
  }

  /**
   * The view has to be the root of this layout, because the overload below casts the result to
   * this type.
   */
  public static MusicSelectorFragMusicWithCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicSelectorFragMusicWithCutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MusicSelectorFragMusicWithCutBinding)bind(component, view, R.layout.music_selector_frag_music_with_cut);
  }
}
