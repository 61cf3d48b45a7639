/*
 * Declares the typed view fields of the media edit config dialog layout and the static ways to
 * obtain a binding for it: inflating R.layout.wallpaper_dlg_select_media_edit_config, or binding a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, and all of them end in ViewDataBinding.inflateInternal or bind. A concrete subclass
 * fills the public fields through the protected constructor.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectMediaEditConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView animName;

  @NonNull
  public final LinearLayout effectParamsLl;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ImageView post;

  @NonNull
  public final TextView reset;

  /**
   * Each field is final and set once here. _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  protected WallpaperDlgSelectMediaEditConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, LinearLayout effectParamsLl, ScrollView mScrollView,
      ImageView post, TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.effectParamsLl = effectParamsLl;
    this.mScrollView = mScrollView;
    this.post = post;
    this.reset = reset;
  }

  @NonNull
  public static WallpaperDlgSelectMediaEditConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMediaEditConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDlgSelectMediaEditConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_media_edit_config, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectMediaEditConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through with the default component, leading to the overload that inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectMediaEditConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not attached to any view
    // group.
    return ViewDataBinding.<WallpaperDlgSelectMediaEditConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_media_edit_config, null, false, component);
  }

  public static WallpaperDlgSelectMediaEditConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgSelectMediaEditConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout. The layout id is passed so the
    // matching binding class is chosen.
    return (WallpaperDlgSelectMediaEditConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_media_edit_config);
  }
}
