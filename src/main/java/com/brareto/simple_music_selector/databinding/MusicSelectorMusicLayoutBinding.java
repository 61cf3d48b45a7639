/*
 * Declares the typed view fields of the music_selector_music_layout screen, among them a ViewPager
 * and a RadioGroup, together with its static factories. Each inflate and bind method calls a
 * ViewDataBinding helper with this layout's id, and that helper creates the concrete subclass.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.simple_music_selector.R;

/**
 * Holds the views of R.layout.music_selector_music_layout.
 */
public abstract class MusicSelectorMusicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.TextView videoExtract;

  /**
   * The ViewPager from androidx.viewpager, not ViewPager2.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Only stores the views; the subclass finds them and decides the order.
   */
  protected MusicSelectorMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.RadioGroup radioGroup, android.widget.TextView videoExtract, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.radioGroup = radioGroup;
    this.videoExtract = videoExtract;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, a non-null root still lends its layout params to the new view.
    return ViewDataBinding.<MusicSelectorMusicLayoutBinding>inflateInternal(inflater, R.layout.music_selector_music_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorMusicLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (MusicSelectorMusicLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_music_layout);
  }
}
