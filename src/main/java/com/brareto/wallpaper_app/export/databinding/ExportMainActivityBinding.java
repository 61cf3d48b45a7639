/*
 * Abstract data-binding class for the export_main_activity layout, exposing its player view,
 * progress bar, save and share buttons, watermark views, ad card and title-bar controls as final
 * fields. It also holds one bindable variable, an ExportViewModel. setModel is left to the
 * concrete subclass, which decides how a new model triggers a rebind, while getModel simply
 * returns the last value stored. The static inflate and bind overloads all resolve to
 * ViewDataBinding with the export_main_activity layout id, using DataBindingUtil's default
 * component when none is passed.
 */
package com.brareto.wallpaper_app.export.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.brareto.wallpaper_app.export.R;
import com.brareto.wallpaper_app.export.vm.ExportViewModel;
import com.noober.background.view.BLTextView;

public abstract class ExportMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView adCard;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBig;

  @NonNull
  public final BLTextView btnFeedback;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ConstraintLayout clWatchMark;

  @NonNull
  public final ImageView imCloseWaterMark;

  @NonNull
  public final ImageView imLogoWaterMark;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ConstraintLayout playerCard;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final ConstraintLayout titlebar;

  @NonNull
  public final BLTextView tvSaveVideo;

  @NonNull
  public final BLTextView tvShare;

  /**
   * Written by the subclass's setModel, and null until a model is bound; expressions in the layout
   * read LiveData from this model.
   */
  @Bindable
  protected ExportViewModel mModel;

  /**
   * The sixteen views must arrive in exactly this order, because the subclass builds the argument
   * list from its bindings array by position. _localFieldCount is the number of observable fields
   * the subclass registers.
   */
  protected ExportMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adCard, ImageView btnBack, TextView btnBig, BLTextView btnFeedback, ImageView btnHome,
      ConstraintLayout clWatchMark, ImageView imCloseWaterMark, ImageView imLogoWaterMark,
      LinearLayout llAction, ConstraintLayout playerCard, StyledPlayerView playerView,
      ScrollView scrollView, ProgressBar taskProgress, ConstraintLayout titlebar,
      BLTextView tvSaveVideo, BLTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCard = adCard;
    this.btnBack = btnBack;
    this.btnBig = btnBig;
    this.btnFeedback = btnFeedback;
    this.btnHome = btnHome;
    this.clWatchMark = clWatchMark;
    this.imCloseWaterMark = imCloseWaterMark;
    this.imLogoWaterMark = imLogoWaterMark;
    this.llAction = llAction;
    this.playerCard = playerCard;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.taskProgress = taskProgress;
    this.titlebar = titlebar;
    this.tvSaveVideo = tvSaveVideo;
    this.tvShare = tvShare;
  }

  /**
   * Implementations store the model into mModel and schedule re-evaluation of the layout
   * expressions; passing null detaches the views from any model.
   */
  public abstract void setModel(@Nullable ExportViewModel model);

  /**
   * Returns null before setModel has been called or after it was given null.
   */
  @Nullable
  public ExportViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ExportMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ExportMainActivityBinding>inflateInternal(inflater, R.layout.export_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ExportMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExportMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so parent-dependent layout parameters on the root are not
    // resolved.
    return ViewDataBinding.<ExportMainActivityBinding>inflateInternal(inflater, R.layout.export_main_activity, null, false, component);
  }

  public static ExportMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExportMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view that was already inflated from export_main_activity; the cast assumes
    // the base returns that layout's binding.
    return (ExportMainActivityBinding)bind(component, view, R.layout.export_main_activity);
  }
}
