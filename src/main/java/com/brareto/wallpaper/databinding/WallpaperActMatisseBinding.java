/*
 * Exposes the views of the wallpaper_act_matisse layout as final fields, along with one bindable
 * MatisseViewModel whose setter is left to a subclass. The constructor receives thirteen views
 * from that subclass and stores each once. The static inflate and bind methods use
 * DataBindingUtil's default component when none is given and then delegate to ViewDataBinding with
 * R.layout.wallpaper_act_matisse.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.ui.widget.ScrollableViewPager;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.MatisseViewModel;
import com.noober.background.view.BLTextView;

public abstract class WallpaperActMatisseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnClose;

  /**
   * importDraft, importPSD, selectCanvas and selectPic are all ConstraintLayouts. Code that needs
   * their type must cast to ConstraintLayout rather than assume a button.
   */
  @NonNull
  public final ConstraintLayout importDraft;

  @NonNull
  public final ConstraintLayout importPSD;

  @NonNull
  public final ConstraintLayout selectCanvas;

  @NonNull
  public final ConstraintLayout selectPic;

  @NonNull
  public final TextView title;

  /**
   * The four tv fields other than title use BLTextView. title is a plain TextView.
   */
  @NonNull
  public final BLTextView tvCanvas;

  @NonNull
  public final BLTextView tvDraft;

  @NonNull
  public final BLTextView tvPsd;

  @NonNull
  public final BLTextView tvSelectAlbum;

  @NonNull
  public final BLTextView tvSelectPic;

  /**
   * Typed as ScrollableViewPager from the ui widget package, so paging calls go to that class, not
   * the stock ViewPager.
   */
  @NonNull
  public final ScrollableViewPager vpContent;

  @Bindable
  protected MatisseViewModel mModel;

  /**
   * Parameters must come in the same order as the fields. Several neighbours share a type (four
   * ConstraintLayouts, five BLTextViews), so a swapped argument would still compile.
   */
  protected WallpaperActMatisseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView btnClose, ConstraintLayout importDraft,
      ConstraintLayout importPSD, ConstraintLayout selectCanvas, ConstraintLayout selectPic,
      TextView title, BLTextView tvCanvas, BLTextView tvDraft, BLTextView tvPsd,
      BLTextView tvSelectAlbum, BLTextView tvSelectPic, ScrollableViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnClose = btnClose;
    this.importDraft = importDraft;
    this.importPSD = importPSD;
    this.selectCanvas = selectCanvas;
    this.selectPic = selectPic;
    this.title = title;
    this.tvCanvas = tvCanvas;
    this.tvDraft = tvDraft;
    this.tvPsd = tvPsd;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvSelectPic = tvSelectPic;
    this.vpContent = vpContent;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are up to the subclass. Null is permitted.
   */
  public abstract void setModel(@Nullable MatisseViewModel model);

  @Nullable
  public MatisseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static WallpaperActMatisseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the root comes back detached, with its XML layout params unresolved.
    return ViewDataBinding.<WallpaperActMatisseBinding>inflateInternal(inflater, R.layout.wallpaper_act_matisse, null, false, component);
  }

  @NonNull
  public static WallpaperActMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A supplied root lets layout params be built for that parent even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperActMatisseBinding>inflateInternal(inflater, R.layout.wallpaper_act_matisse, root, attachToRoot, component);
  }

  @NonNull
  public static WallpaperActMatisseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperActMatisseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a wallpaper_act_matisse hierarchy, because
    // the base bind selects the binding by that layout id.
    return (WallpaperActMatisseBinding)bind(component, view, R.layout.wallpaper_act_matisse);
  }
}
