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
 * Binding for layout music_selector_music_layout: no variables; it exposes close, localMusic, onlineMusic, radioGroup, soundEffect, videoExtract, viewPager.
 */
public abstract class MusicSelectorMusicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View close;
    @NonNull
    public final android.widget.RadioButton localMusic;
    @NonNull
    public final android.widget.RadioButton onlineMusic;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton soundEffect;
    @NonNull
    public final android.view.View videoExtract;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;


    protected MusicSelectorMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View close, android.widget.RadioButton localMusic, android.widget.RadioButton onlineMusic, android.widget.RadioGroup radioGroup, android.widget.RadioButton soundEffect, android.view.View videoExtract, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.localMusic = localMusic;
        this.onlineMusic = onlineMusic;
        this.radioGroup = radioGroup;
        this.soundEffect = soundEffect;
        this.videoExtract = videoExtract;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorMusicLayoutBinding>inflateInternal(inflater, R.layout.music_selector_music_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorMusicLayoutBinding>inflateInternal(inflater, R.layout.music_selector_music_layout, null, false, component);
    }

    public static MusicSelectorMusicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorMusicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorMusicLayoutBinding)bind(component, view, R.layout.music_selector_music_layout);
    }
}
