/*
 * Gives typed access to the XTabLayout and ViewPager of the
 * music_selector_frag_online_music_select2 layout. Instances come from the static inflate
 * overloads, which build the view tree, or from bind, which attaches to an existing root of this
 * layout. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which pass this layout's resource id to ViewDataBinding. A concrete subclass
 * finds both views and hands them to the protected constructor, and the final fields keep them for
 * the life of the binding.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.simple_music_selector.R;

public abstract class MusicSelectorFragOnlineMusicSelect2Binding extends ViewDataBinding {
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tabLayout comes first and viewPager second, and a subclass must pass its views in that order.
   */
  protected MusicSelectorFragOnlineMusicSelect2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, XTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MusicSelectorFragOnlineMusicSelect2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragOnlineMusicSelect2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent LayoutParams
    // applied.
    return ViewDataBinding.<MusicSelectorFragOnlineMusicSelect2Binding>inflateInternal(inflater, R.layout.music_selector_frag_online_music_select2, null, false, component);
  }

  @NonNull
  public static MusicSelectorFragOnlineMusicSelect2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; when root is null the flag has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MusicSelectorFragOnlineMusicSelect2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MusicSelectorFragOnlineMusicSelect2Binding>inflateInternal(inflater, R.layout.music_selector_frag_online_music_select2, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this same layout, because the result is cast to this type.
   */
  public static MusicSelectorFragOnlineMusicSelect2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusicSelectorFragOnlineMusicSelect2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (MusicSelectorFragOnlineMusicSelect2Binding)bind(component, view, R.layout.music_selector_frag_online_music_select2);
  }
}
