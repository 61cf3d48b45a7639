/*
 * Declares the square item screen's binding. It has public fields for the download button, back
 * button, picture, player, title and status bar view, plus the model and item variables the layout
 * reads. The static inflate and bind methods create or attach the binding for
 * R.layout.main_activity_case_detail. MainActivityCaseDetailBindingImpl fills the fields and
 * implements the two setters.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.bean.SquareListBean;
import com.brareto.wallpaper_app.main.vm.SquareDetailViewModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Holds the views of R.layout.main_activity_case_detail (a square item) and its model and item.
 */
public abstract class MainActivityCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected SquareDetailViewModel mModel;

  @Bindable
  protected SquareListBean mBean;

  /**
   * _localFieldCount is how many observable values the binding watches; the subclass passes 1, for
   * the model's resType.
   */
  protected MainActivityCaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView downloadBtn, ImageView headerButtonLeft, ImageView imageView, StyledPlayerView playerView, TextView title, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.headerButtonLeft = headerButtonLeft;
    this.imageView = imageView;
    this.playerView = playerView;
    this.title = title;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views update on
   * the next frame rather than at once.
   */
  public abstract void setModel(@Nullable SquareDetailViewModel model);

  @Nullable
  public SquareDetailViewModel getModel() {
    // Returns the last model set, or null before any setModel.
    return mModel;
  }

  public abstract void setBean(@Nullable SquareListBean bean);

  @Nullable
  public SquareListBean getBean() {
    return mBean;
  }

  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityCaseDetailBinding>inflateInternal(inflater, R.layout.main_activity_case_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot()
    // itself.
    return ViewDataBinding.<MainActivityCaseDetailBinding>inflateInternal(inflater, R.layout.main_activity_case_detail, null, false, component);
  }

  public static MainActivityCaseDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from main_activity_case_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityCaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityCaseDetailBinding)bind(component, view, R.layout.main_activity_case_detail);
  }
}
