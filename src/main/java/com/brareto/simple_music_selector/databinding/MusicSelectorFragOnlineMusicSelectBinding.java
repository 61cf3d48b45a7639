/*
 * Gives typed access to the XTabLayout and ScrollableViewPager of the
 * music_selector_frag_online_music_select layout. Unlike the select2 binding, its pager field has
 * the ScrollableViewPager type from the com.brareto.ui widget library rather than the plain
 * ViewPager. Instances come from the static inflate overloads or from bind on an existing root of
 * this layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() on,
 * and the deprecated overloads give this layout's resource id to ViewDataBinding. A concrete
 * subclass passes both views to the protected constructor.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.simple_music_selector.R;
import com.brareto.ui.widget.ScrollableViewPager;

public abstract class MusicSelectorFragOnlineMusicSelectBinding extends ViewDataBinding {
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * The subclass must pass the tab layout first and the pager second. The pager has to be a
   * ScrollableViewPager, not just any ViewPager.
   */
  protected MusicSelectorFragOnlineMusicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XTabLayout tabLayout, ScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MusicSelectorFragOnlineMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragOnlineMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, with no parent
    // LayoutParams resolved.
    return ViewDataBinding.<MusicSelectorFragOnlineMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_frag_online_music_select, null, false, component);
  }

  @NonNull
  public static MusicSelectorFragOnlineMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when root is null the flag has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragOnlineMusicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusicSelectorFragOnlineMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_frag_online_music_select, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this same layout, because the overload below casts the result to
   * this type.
   */
  public static MusicSelectorFragOnlineMusicSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicSelectorFragOnlineMusicSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MusicSelectorFragOnlineMusicSelectBinding)bind(component, view, R.layout.music_selector_frag_online_music_select);
  }
}
