/*
 * Declares the view handles and entry points for the resolution-selection dialog layout. A
 * subclass fills the public view fields from the inflated layout. Callers obtain an instance
 * through inflate or bind, then pass a SelectResolutionDialog through setDialog so the bound
 * labels and seek bars follow its values. The dialog reference is kept in mDialog, which the
 * subclass reads both when it recomputes bindings and when seek-bar moves are written back.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog;
import com.noober.background.view.BLTextView;

/**
 * Every view field is final and non-null, and is set once in the constructor from views the
 * subclass pulls out of the inflated layout, so the handles never change for the life of the
 * binding.
 */
public abstract class WallpaperDlgSelectResolutionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout flResolution1080;

  @NonNull
  public final FrameLayout flResolution2000;

  @NonNull
  public final FrameLayout flResolution720;

  @NonNull
  public final TextView fps24;

  @NonNull
  public final TextView fps25;

  @NonNull
  public final TextView fps30;

  @NonNull
  public final TextView fps50;

  @NonNull
  public final TextView fps60;

  @NonNull
  public final TextView length1;

  @NonNull
  public final TextView length2;

  @NonNull
  public final TextView length3;

  @NonNull
  public final TextView length4;

  @NonNull
  public final TextView length5;

  @NonNull
  public final TextView resolution1;

  @NonNull
  public final TextView resolution2;

  @NonNull
  public final TextView resolution3;

  @NonNull
  public final TextView resolution4;

  @NonNull
  public final CheckBox saveDraft;

  /**
   * sbFps, sbLength and sbStrength are two-way: the subclass sets their progress from the dialog's
   * selections and writes user moves back into them.
   */
  @NonNull
  public final SeekBar sbFps;

  @NonNull
  public final SeekBar sbLength;

  @NonNull
  public final SeekBar sbStrength;

  @NonNull
  public final BLTextView tvExecute;

  @NonNull
  public final TextView tvGif;

  @NonNull
  public final TextView tvVideo;

  /**
   * May be null. The subclass then binds null label text and progress 0 and drops seek-bar moves
   * instead of storing them.
   */
  @Bindable
  protected SelectResolutionDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches by slot
   * number; the resolution subclass passes 3.
   */
  protected WallpaperDlgSelectResolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, FrameLayout flResolution1080,
      FrameLayout flResolution2000, FrameLayout flResolution720, TextView fps24, TextView fps25,
      TextView fps30, TextView fps50, TextView fps60, TextView length1, TextView length2,
      TextView length3, TextView length4, TextView length5, TextView resolution1,
      TextView resolution2, TextView resolution3, TextView resolution4, CheckBox saveDraft,
      SeekBar sbFps, SeekBar sbLength, SeekBar sbStrength, BLTextView tvExecute, TextView tvGif,
      TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.flResolution1080 = flResolution1080;
    this.flResolution2000 = flResolution2000;
    this.flResolution720 = flResolution720;
    this.fps24 = fps24;
    this.fps25 = fps25;
    this.fps30 = fps30;
    this.fps50 = fps50;
    this.fps60 = fps60;
    this.length1 = length1;
    this.length2 = length2;
    this.length3 = length3;
    this.length4 = length4;
    this.length5 = length5;
    this.resolution1 = resolution1;
    this.resolution2 = resolution2;
    this.resolution3 = resolution3;
    this.resolution4 = resolution4;
    this.saveDraft = saveDraft;
    this.sbFps = sbFps;
    this.sbLength = sbLength;
    this.sbStrength = sbStrength;
    this.tvExecute = tvExecute;
    this.tvGif = tvGif;
    this.tvVideo = tvVideo;
  }

  /**
   * Implementations store the dialog, mark it dirty and schedule a rebind rather than touching the
   * views at once.
   */
  public abstract void setDialog(@Nullable SelectResolutionDialog dialog);

  @Nullable
  public SelectResolutionDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static WallpaperDlgSelectResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and looks up the binding class registered for it, so
    // the id here must be the layout this class describes.
    return ViewDataBinding.<WallpaperDlgSelectResolutionBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a container or window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectResolutionBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_resolution, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static WallpaperDlgSelectResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectResolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the view is bound as this particular layout before the cast.
    return (WallpaperDlgSelectResolutionBinding)bind(component, view, R.layout.wallpaper_dlg_select_resolution);
  }
}
