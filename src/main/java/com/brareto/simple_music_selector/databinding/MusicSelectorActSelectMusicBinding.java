package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

/**
 * Binding for layout music_selector_act_select_music: no variables; it exposes close, tabLayout, viewPager.
 */
public abstract class MusicSelectorActSelectMusicBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View close;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView viewPager;


    protected MusicSelectorActSelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View close, com.google.android.material.tabs.TabLayout tabLayout, androidx.recyclerview.widget.RecyclerView viewPager) {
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
    public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorActSelectMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_select_music, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorActSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorActSelectMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_select_music, null, false, component);
    }

    public static MusicSelectorActSelectMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorActSelectMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorActSelectMusicBinding)bind(component, view, R.layout.music_selector_act_select_music);
    }
}
