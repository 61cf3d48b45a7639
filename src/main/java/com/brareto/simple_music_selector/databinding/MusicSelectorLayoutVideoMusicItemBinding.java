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
 * Binding for layout music_selector_layout_video_music_item: no variables; it exposes ivHead, ivImagePause, ivMusicPlaying, playStatusIv, tvLocation, tvName, useTv.
 */
public abstract class MusicSelectorLayoutVideoMusicItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImagePause;
    @NonNull
    public final android.widget.ImageView ivMusicPlaying;
    @NonNull
    public final android.view.View playStatusIv;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View useTv;


    protected MusicSelectorLayoutVideoMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivHead, android.widget.ImageView ivImagePause, android.widget.ImageView ivMusicPlaying, android.view.View playStatusIv, android.widget.TextView tvLocation, android.widget.TextView tvName, android.view.View useTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivImagePause = ivImagePause;
        this.ivMusicPlaying = ivMusicPlaying;
        this.playStatusIv = playStatusIv;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.useTv = useTv;
    }

    @NonNull
    public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorLayoutVideoMusicItemBinding>inflateInternal(inflater, R.layout.music_selector_layout_video_music_item, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorLayoutVideoMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorLayoutVideoMusicItemBinding>inflateInternal(inflater, R.layout.music_selector_layout_video_music_item, null, false, component);
    }

    public static MusicSelectorLayoutVideoMusicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorLayoutVideoMusicItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorLayoutVideoMusicItemBinding)bind(component, view, R.layout.music_selector_layout_video_music_item);
    }
}
