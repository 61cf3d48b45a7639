/*
 * Exposes the two views of the light-effect dialog layout, a cancel ImageView and a RecyclerView,
 * to callers that bind that layout. Every inflate overload funnels into inflateInternal with
 * wallpaper_dlg_select_light_effect, and bind wraps an existing view of that layout. The views
 * reach the fields through the protected constructor that the concrete subclass calls. No variable
 * is declared, so there is no model to set.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectLightEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView rv;

  protected WallpaperDlgSelectLightEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancel, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rv = rv;
  }

  @NonNull
  public static WallpaperDlgSelectLightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the dialog view must take layout params from a parent; it supplies the
    // default component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectLightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_light_effect, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperDlgSelectLightEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectLightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller is responsible for adding the returned
    // view to a parent.
    return inflateInternal(inflater, R.layout.wallpaper_dlg_select_light_effect, null, false, component);
  }

  @NonNull
  public static WallpaperDlgSelectLightEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperDlgSelectLightEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WallpaperDlgSelectLightEffectBinding) bind(component, view, R.layout.wallpaper_dlg_select_light_effect);
  }
}
