/*
 * Declares the view handles and factory methods for the newer matting dialog layout, and leaves
 * setModel to a concrete subclass. Each inflate and bind helper passes the fixed layout resource
 * to ViewDataBinding, which builds the subclass instance and fills the final view fields through
 * the constructor. Callers then attach a MattingPicNewViewModel through setModel.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.MattingPicNewViewModel;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgSelectMattingPicNewBinding extends ViewDataBinding {

  @NonNull
  public final TextView animName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnEraser;

  @NonNull
  public final TextView btnMask;

  @NonNull
  public final TextView btnOriImg;

  @NonNull
  public final TextView btnPaint;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llPaintParam;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final RecyclerView rvMaskType;

  @NonNull
  public final IndicatorSeekBar sbPainRadius;

  @NonNull
  public final IndicatorSeekBar sbPainSize;

  @NonNull
  public final TextView tvMaskInvert;

  @NonNull
  public final BLTextView tvMattingCommon;

  @NonNull
  public final BLTextView tvMattingSky;

  @Bindable
  protected MattingPicNewViewModel mModel;

  /**
   * Each view argument comes from the subclass after it maps the inflated layout; _localFieldCount
   * sizes the base class's table of watched observables.
   */
  protected WallpaperDlgSelectMattingPicNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, ImageView back, TextView btnCustom,
      TextView btnEraser, TextView btnMask, TextView btnOriImg, TextView btnPaint,
      TextView btnReset, ImageView cancel, LinearLayout llPaintParam, ImageView post, ImageView redo,
      RecyclerView rvMaskType, IndicatorSeekBar sbPainRadius, IndicatorSeekBar sbPainSize,
      TextView tvMaskInvert, BLTextView tvMattingCommon, BLTextView tvMattingSky) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.back = back;
    this.btnCustom = btnCustom;
    this.btnEraser = btnEraser;
    this.btnMask = btnMask;
    this.btnOriImg = btnOriImg;
    this.btnPaint = btnPaint;
    this.btnReset = btnReset;
    this.cancel = cancel;
    this.llPaintParam = llPaintParam;
    this.post = post;
    this.redo = redo;
    this.rvMaskType = rvMaskType;
    this.sbPainRadius = sbPainRadius;
    this.sbPainSize = sbPainSize;
    this.tvMaskInvert = tvMaskInvert;
    this.tvMattingCommon = tvMattingCommon;
    this.tvMattingSky = tvMattingSky;
  }

  /**
   * Accepts null, as the annotation allows; storing the model and scheduling the rebind are left
   * to the subclass.
   */
  public abstract void setModel(@Nullable MattingPicNewViewModel Model);

  @Nullable
  public MattingPicNewViewModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static WallpaperDlgSelectMattingPicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; attachToRoot decides whether the
    // new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgSelectMattingPicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates wallpaper_dlg_select_matting_pic_new and returns its binding; the type parameter is
    // not checked, so the layout must map to this binding class.
    return ViewDataBinding.<WallpaperDlgSelectMattingPicNewBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_pic_new, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectMattingPicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WallpaperDlgSelectMattingPicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<WallpaperDlgSelectMattingPicNewBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_matting_pic_new, null, false, component);
  }

  public static WallpaperDlgSelectMattingPicNewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectMattingPicNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (WallpaperDlgSelectMattingPicNewBinding)bind(component, view, R.layout.wallpaper_dlg_select_matting_pic_new);
  }
}
