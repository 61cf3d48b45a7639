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
 * Binding for layout music_selector_act_local_music: no variables; it exposes cancelSearch, close, noMusic, rv, searchContent.
 */
public abstract class MusicSelectorActLocalMusicBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View cancelSearch;
    @NonNull
    public final android.view.View close;
    @NonNull
    public final android.view.View noMusic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView searchContent;


    protected MusicSelectorActLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View cancelSearch, android.view.View close, android.view.View noMusic, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView searchContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSearch = cancelSearch;
        this.close = close;
        this.noMusic = noMusic;
        this.rv = rv;
        this.searchContent = searchContent;
    }

    @NonNull
    public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorActLocalMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_local_music, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorActLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorActLocalMusicBinding>inflateInternal(inflater, R.layout.music_selector_act_local_music, null, false, component);
    }

    public static MusicSelectorActLocalMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorActLocalMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorActLocalMusicBinding)bind(component, view, R.layout.music_selector_act_local_music);
    }
}
