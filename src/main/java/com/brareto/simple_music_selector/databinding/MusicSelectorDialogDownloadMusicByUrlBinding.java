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
 * Binding for layout music_selector_dialog_download_music_by_url: no variables; it exposes no views.
 */
public abstract class MusicSelectorDialogDownloadMusicByUrlBinding extends ViewDataBinding {



    protected MusicSelectorDialogDownloadMusicByUrlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorDialogDownloadMusicByUrlBinding>inflateInternal(inflater, R.layout.music_selector_dialog_download_music_by_url, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorDialogDownloadMusicByUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorDialogDownloadMusicByUrlBinding>inflateInternal(inflater, R.layout.music_selector_dialog_download_music_by_url, null, false, component);
    }

    public static MusicSelectorDialogDownloadMusicByUrlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorDialogDownloadMusicByUrlBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorDialogDownloadMusicByUrlBinding)bind(component, view, R.layout.music_selector_dialog_download_music_by_url);
    }
}
