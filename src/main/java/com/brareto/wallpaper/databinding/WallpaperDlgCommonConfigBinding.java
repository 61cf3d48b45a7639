/*
 * Gives typed access to nineteen views of the wallpaper_dlg_common_config layout. They include
 * three SeekValueViews, a Switch, a RadioGroup with two RadioButtons, a ScrollView, two
 * LinearLayouts, image and text views and a BLTextView. It declares no bindable variable, so it
 * only hands views to the code that uses the layout. The inflate overloads end in inflateInternal
 * with this layout id, and bind wraps an existing tree.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.weight.SeekValueView;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgCommonConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView animName;

  @NonNull
  public final BLTextView btnFindEyes;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout effectParamsLl;

  @NonNull
  public final LinearLayout eyeSizeLL;

  @NonNull
  public final SeekValueView eyeSizeSeek;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final Switch maskSwitch;

  @NonNull
  public final RadioButton maskType0;

  @NonNull
  public final RadioButton maskType1;

  @NonNull
  public final RadioGroup maskTypeRg;

  @NonNull
  public final SeekValueView paintSeek;

  @NonNull
  public final ImageView post;

  @NonNull
  public final ImageView remake;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView revoke;

  @NonNull
  public final SeekValueView sizeSeek;

  @NonNull
  public final TextView tvMask;

  /**
   * The nineteen views arrive in alphabetical name order. A subclass must pass them in exactly
   * this order: several share a type, so a swap would still compile.
   */
  protected WallpaperDlgCommonConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView animName, BLTextView btnFindEyes, ImageView cancel,
      LinearLayout effectParamsLl, LinearLayout eyeSizeLL, SeekValueView eyeSizeSeek,
      ImageView guide, ScrollView mScrollView, Switch maskSwitch, RadioButton maskType0,
      RadioButton maskType1, RadioGroup maskTypeRg, SeekValueView paintSeek, ImageView post,
      ImageView remake, TextView reset, ImageView revoke, SeekValueView sizeSeek,
      TextView tvMask) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.animName = animName;
    this.btnFindEyes = btnFindEyes;
    this.cancel = cancel;
    this.effectParamsLl = effectParamsLl;
    this.eyeSizeLL = eyeSizeLL;
    this.eyeSizeSeek = eyeSizeSeek;
    this.guide = guide;
    this.mScrollView = mScrollView;
    this.maskSwitch = maskSwitch;
    this.maskType0 = maskType0;
    this.maskType1 = maskType1;
    this.maskTypeRg = maskTypeRg;
    this.paintSeek = paintSeek;
    this.post = post;
    this.remake = remake;
    this.reset = reset;
    this.revoke = revoke;
    this.sizeSeek = sizeSeek;
    this.tvMask = tvMask;
  }

  @NonNull
  public static WallpaperDlgCommonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgCommonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component here replaces the default DataBindingComponent.
    return ViewDataBinding.<WallpaperDlgCommonConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_common_config, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgCommonConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgCommonConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned tree is detached.
    return ViewDataBinding.<WallpaperDlgCommonConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_common_config, null, false, component);
  }

  public static WallpaperDlgCommonConfigBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from wallpaper_dlg_common_config.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperDlgCommonConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is to this abstract type, while the returned object is whichever concrete class the
    // layout id maps to.
    return (WallpaperDlgCommonConfigBinding)bind(component, view, R.layout.wallpaper_dlg_common_config);
  }
}
