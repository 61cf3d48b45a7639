/*
 * Gives typed access to the reward VIP dialog's views and carries one bindable model variable.
 * Every static inflate and bind method ends in ViewDataBinding with this layout id, and the
 * library returns the binding class it registered for that id. Overloads without a component
 * argument pass DataBindingUtil's default component. Callers inflate or bind first, then read the
 * public view fields and hand a model to setModel, which a subclass implements.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Holds the views of R.layout.wallpaper_dlg_reward_vip.
 */
public abstract class WallpaperDlgRewardVipBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final com.noober.background.view.BLTextView btnShowReward;

  @NonNull
  public final com.noober.background.view.BLTextView btnToVip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel mModel;

  /**
   * Receives views that a subclass has already located; _localFieldCount tells the base class how
   * many observable fields that subclass watches. Each final field is assigned once here and never
   * changes.
   */
  protected WallpaperDlgRewardVipBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnClose, com.noober.background.view.BLTextView btnShowReward, com.noober.background.view.BLTextView btnToVip, androidx.appcompat.widget.AppCompatImageView imageView, com.google.android.exoplayer2.ui.StyledPlayerView playerView, android.widget.TextView tvMessage, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnShowReward = btnShowReward;
    this.btnToVip = btnToVip;
    this.imageView = imageView;
    this.playerView = playerView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel model);

  @Nullable
  public com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog.RewardViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperDlgRewardVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgRewardVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgRewardVipBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_reward_vip, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgRewardVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgRewardVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so LayoutInflater drops the root element's layout parameters and
    // the caller must attach the returned root view itself.
    return ViewDataBinding.<WallpaperDlgRewardVipBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_reward_vip, null, false, component);
  }

  public static WallpaperDlgRewardVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgRewardVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated wallpaper_dlg_reward_vip; the cast relies on the
    // library returning the binding type registered for that layout id.
    return (WallpaperDlgRewardVipBinding)bind(component, view, R.layout.wallpaper_dlg_reward_vip);
  }
}
