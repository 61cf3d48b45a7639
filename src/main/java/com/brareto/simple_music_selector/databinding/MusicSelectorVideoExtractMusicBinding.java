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
 * Binding for layout music_selector_video_extract_music: no variables; it exposes commit, grid.
 */
public abstract class MusicSelectorVideoExtractMusicBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View commit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView grid;


    protected MusicSelectorVideoExtractMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View commit, androidx.recyclerview.widget.RecyclerView grid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.grid = grid;
    }

    @NonNull
    public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorVideoExtractMusicBinding>inflateInternal(inflater, R.layout.music_selector_video_extract_music, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorVideoExtractMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorVideoExtractMusicBinding>inflateInternal(inflater, R.layout.music_selector_video_extract_music, null, false, component);
    }

    public static MusicSelectorVideoExtractMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorVideoExtractMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorVideoExtractMusicBinding)bind(component, view, R.layout.music_selector_video_extract_music);
    }
}
