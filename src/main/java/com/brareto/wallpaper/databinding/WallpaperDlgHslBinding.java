/*
 * Holds typed references to the sixteen identified views of wallpaper_dlg_hsl. These are the
 * reset, animName and post views, the rvHslColorType list, and three sets for H, S and L. Each set
 * has a title TextView, a BLImageView background, an IndicatorSeekBar and a BLTextView value.
 * Every inflate and bind overload routes through ViewDataBinding with this layout resource, using
 * the default component unless one is given. WallpaperDlgHslBindingImpl below fills all sixteen
 * final fields in one constructor call, and they never change afterward.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar;
import com.brareto.wallpaper.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgHslBinding extends ViewDataBinding {
  @NonNull
  public final TextView animName;

  /**
   * Each channel letter is shared across title, background, seekbar and value. For example,
   * isbHProgress goes with tvHTitle, ivHSeekbarBg and tvHValue, and the S and L views follow the
   * same pattern.
   */
  @NonNull
  public final IndicatorSeekBar isbHProgress;

  @NonNull
  public final IndicatorSeekBar isbLProgress;

  @NonNull
  public final IndicatorSeekBar isbSProgress;

  @NonNull
  public final BLImageView ivHSeekbarBg;

  @NonNull
  public final BLImageView ivLSeekbarBg;

  @NonNull
  public final BLImageView ivSSeekbarBg;

  @NonNull
  public final ImageView post;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvHslColorType;

  @NonNull
  public final TextView tvHTitle;

  @NonNull
  public final BLTextView tvHValue;

  @NonNull
  public final TextView tvLTitle;

  @NonNull
  public final BLTextView tvLValue;

  @NonNull
  public final TextView tvSTitle;

  @NonNull
  public final BLTextView tvSValue;

  /**
   * Parameters follow alphabetical field order, so within each view kind the channels come H, L,
   * S. A subclass must pass views in exactly this order, or the fields get the wrong channel.
   * _localFieldCount is zero for the subclass below.
   */
  protected WallpaperDlgHslBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView animName, IndicatorSeekBar isbHProgress, IndicatorSeekBar isbLProgress,
      IndicatorSeekBar isbSProgress, BLImageView ivHSeekbarBg, BLImageView ivLSeekbarBg,
      BLImageView ivSSeekbarBg, ImageView post, TextView reset, RecyclerView rvHslColorType,
      TextView tvHTitle, BLTextView tvHValue, TextView tvLTitle, BLTextView tvLValue,
      TextView tvSTitle, BLTextView tvSValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.isbHProgress = isbHProgress;
    this.isbLProgress = isbLProgress;
    this.isbSProgress = isbSProgress;
    this.ivHSeekbarBg = ivHSeekbarBg;
    this.ivLSeekbarBg = ivLSeekbarBg;
    this.ivSSeekbarBg = ivSSeekbarBg;
    this.post = post;
    this.reset = reset;
    this.rvHslColorType = rvHslColorType;
    this.tvHTitle = tvHTitle;
    this.tvHValue = tvHValue;
    this.tvLTitle = tvLTitle;
    this.tvLValue = tvLValue;
    this.tvSTitle = tvSTitle;
    this.tvSValue = tvSValue;
  }

  @NonNull
  public static WallpaperDlgHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; a null root gives back a detached view regardless of attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgHslBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_hsl, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgHslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgHslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_ attributes are not applied against one and
    // the caller attaches the view.
    return ViewDataBinding.<WallpaperDlgHslBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_hsl, null, false, component);
  }

  public static WallpaperDlgHslBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgHslBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of wallpaper_dlg_hsl, since the returned binding is cast to this
    // class.
    return (WallpaperDlgHslBinding)bind(component, view, R.layout.wallpaper_dlg_hsl);
  }
}
