/*
 * Exposes the views of the matting-color dialog layout along with an optional
 * MattingColorViewModel variable. The layout has nine button TextViews, two mode TextViews, cancel
 * and post ImageViews, a LinearLayout, a SeekBar, a Switch and a progress TextView. Callers reach
 * each view through its public final field. All inflate and bind overloads resolve to
 * wallpaper_dlg_select_matting_color. The concrete subclass hands the views in through the
 * protected constructor and implements setModel.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.MattingColorViewModel;

public abstract class WallpaperDlgSelectMattingColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnColorBlur;

  @NonNull
  public final TextView btnColorPick;

  @NonNull
  public final TextView btnColorStrength;

  @NonNull
  public final TextView btnColorTrim;

  @NonNull
  public final TextView btnDefog;

  @NonNull
  public final TextView btnDefringe;

  @NonNull
  public final TextView btnFeather;

  @NonNull
  public final TextView btnInvert;

  @NonNull
  public final TextView btnThreshold;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llSb;

  @NonNull
  public final TextView modeNormal;

  @NonNull
  public final TextView modePro;

  @NonNull
  public final ImageView post;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final Switch switchValue;

  @NonNull
  public final TextView tvProgress;

  @Bindable
  protected MattingColorViewModel mModel;

  /**
   * Takes all seventeen views in alphabetical field order. The subclass must pass them in exactly
   * this order: many share the TextView type, so a swap still compiles but wires the wrong view to
   * a field.
   */
  protected WallpaperDlgSelectMattingColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnColorBlur, TextView btnColorPick,
      TextView btnColorStrength, TextView btnColorTrim, TextView btnDefog, TextView btnDefringe,
      TextView btnFeather, TextView btnInvert, TextView btnThreshold, ImageView cancel,
      LinearLayout llSb, TextView modeNormal, TextView modePro, ImageView post, SeekBar sb,
      Switch switchValue, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnColorBlur = btnColorBlur;
    this.btnColorPick = btnColorPick;
    this.btnColorStrength = btnColorStrength;
    this.btnColorTrim = btnColorTrim;
    this.btnDefog = btnDefog;
    this.btnDefringe = btnDefringe;
    this.btnFeather = btnFeather;
    this.btnInvert = btnInvert;
    this.btnThreshold = btnThreshold;
    this.cancel = cancel;
    this.llSb = llSb;
    this.modeNormal = modeNormal;
    this.modePro = modePro;
    this.post = post;
    this.sb = sb;
    this.switchValue = switchValue;
    this.tvProgress = tvProgress;
  }

  /**
   * Abstract, so storing the model is up to the concrete subclass.
   */
  public abstract void setModel(@Nullable MattingColorViewModel model);

  @Nullable
  public MattingColorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperDlgSelectMattingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_color, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectMattingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_color, null, false, component);
  }

  @NonNull
  public static WallpaperDlgSelectMattingColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMattingColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout; the cast assumes the view
    // came from that layout.
    return (WallpaperDlgSelectMattingColorBinding) bind(component, view, R.layout.wallpaper_dlg_select_matting_color);
  }
}
