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
 * Binding for layout music_selector_dialog_music_with_cut: no variables; it exposes confirm, cutLayout, cutWithVolumeLayout, delete, endTime, localMusic, musicFromVideo, playOrPause, sbMusicVolume, startTime, totalTime, webMusic.
 */
public abstract class MusicSelectorDialogMusicWithCutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View confirm;
    @NonNull
    public final android.view.View cutLayout;
    @NonNull
    public final android.view.View cutWithVolumeLayout;
    @NonNull
    public final android.view.View delete;
    @NonNull
    public final android.widget.TextView endTime;
    @NonNull
    public final android.view.View localMusic;
    @NonNull
    public final android.view.View musicFromVideo;
    @NonNull
    public final android.view.View playOrPause;
    @NonNull
    public final android.widget.SeekBar sbMusicVolume;
    @NonNull
    public final android.widget.TextView startTime;
    @NonNull
    public final android.widget.TextView totalTime;
    @NonNull
    public final android.webkit.WebView webMusic;


    protected MusicSelectorDialogMusicWithCutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View confirm, android.view.View cutLayout, android.view.View cutWithVolumeLayout, android.view.View delete, android.widget.TextView endTime, android.view.View localMusic, android.view.View musicFromVideo, android.view.View playOrPause, android.widget.SeekBar sbMusicVolume, android.widget.TextView startTime, android.widget.TextView totalTime, android.webkit.WebView webMusic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.cutLayout = cutLayout;
        this.cutWithVolumeLayout = cutWithVolumeLayout;
        this.delete = delete;
        this.endTime = endTime;
        this.localMusic = localMusic;
        this.musicFromVideo = musicFromVideo;
        this.playOrPause = playOrPause;
        this.sbMusicVolume = sbMusicVolume;
        this.startTime = startTime;
        this.totalTime = totalTime;
        this.webMusic = webMusic;
    }

    @NonNull
    public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorDialogMusicWithCutBinding>inflateInternal(inflater, R.layout.music_selector_dialog_music_with_cut, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorDialogMusicWithCutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicSelectorDialogMusicWithCutBinding>inflateInternal(inflater, R.layout.music_selector_dialog_music_with_cut, null, false, component);
    }

    public static MusicSelectorDialogMusicWithCutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorDialogMusicWithCutBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSelectorDialogMusicWithCutBinding)bind(component, view, R.layout.music_selector_dialog_music_with_cut);
    }
}
