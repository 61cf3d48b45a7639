/*
 * Abstract binding for the select music layout: it exposes the close button, an XTabLayout tab
 * strip and a ViewPager as non-null fields. Its static inflate and bind methods let the data
 * binding runtime build the instance. Every overload ends in inflateInternal or bind, and all but
 * the deprecated inflate use the default binding component.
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
 * Holds the views of R.layout.music_selector_act_select_music.
 */
public abstract class MusicSelectorActSelectMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final com.androidkun.xtablayout.XTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The views arrive already found by id, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MusicSelectorActSelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, com.androidkun.xtablayout.XTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MusicSelectorActSelectMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_select_music, root, attachToRoot, component);
  }

  @NonNull
  public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and false inflate the view detached, for callers that add it themselves.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MusicSelectorActSelectMusicBinding bind(@NonNull View view) {
    // view must be the root inflated from this layout.
    return (MusicSelectorActSelectMusicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.music_selector_act_select_music);
  }
}
