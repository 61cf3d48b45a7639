/*
 * Holds typed references to the eleven views of the second music item layout: a frame, image
 * views, text views and a player view. The static factories come in pairs, one taking a component
 * and one using DataBindingUtil's default, and all inflation goes through inflateInternal with
 * this layout id; bind wraps a tree inflated earlier. A subclass finds the views and hands them to
 * the protected constructor, which fills the final fields.
 */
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
 * Binding for layout music_selector_item_music_select_2: no variables; it exposes flMusic, ivMusicArtistIc, ivMusicLogo, ivMusicPlay, ivMusicStop, tvMusicArtist, tvMusicDownload, tvMusicDuration, tvMusicName, tvMusicUse, videoView.
 */
public abstract class MusicSelectorItemMusicSelect2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flMusic;
    @NonNull
    public final android.widget.ImageView ivMusicArtistIc;
    @NonNull
    public final android.widget.ImageView ivMusicLogo;
    @NonNull
    public final android.widget.ImageView ivMusicPlay;
    @NonNull
    public final android.widget.ImageView ivMusicStop;
    @NonNull
    public final android.widget.TextView tvMusicArtist;
    @NonNull
    public final android.widget.TextView tvMusicDownload;
    @NonNull
    public final android.widget.TextView tvMusicDuration;
    @NonNull
    public final android.widget.TextView tvMusicName;
    @NonNull
    public final android.widget.TextView tvMusicUse;
    /**
     * Player view type from a separate player package; the subclass reads it from slot 2 of the
     * lookup array.
     */
    @NonNull
    public final com.brareto.dkplayer.player.DKMusicSelecterPlayer videoView;


    /**
     * Parameters come in field order, alphabetical by name, which differs from the slot order in
     * the subclass's id table; the subclass resolves this by passing each slot in this parameter
     * order.
     */
    protected MusicSelectorItemMusicSelect2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flMusic, android.widget.ImageView ivMusicArtistIc, android.widget.ImageView ivMusicLogo, android.widget.ImageView ivMusicPlay, android.widget.ImageView ivMusicStop, android.widget.TextView tvMusicArtist, android.widget.TextView tvMusicDownload, android.widget.TextView tvMusicDuration, android.widget.TextView tvMusicName, android.widget.TextView tvMusicUse, com.brareto.dkplayer.player.DKMusicSelecterPlayer videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMusic = flMusic;
        this.ivMusicArtistIc = ivMusicArtistIc;
        this.ivMusicLogo = ivMusicLogo;
        this.ivMusicPlay = ivMusicPlay;
        this.ivMusicStop = ivMusicStop;
        this.tvMusicArtist = tvMusicArtist;
        this.tvMusicDownload = tvMusicDownload;
        this.tvMusicDuration = tvMusicDuration;
        this.tvMusicName = tvMusicName;
        this.tvMusicUse = tvMusicUse;
        this.videoView = videoView;
    }

    @NonNull
    public static MusicSelectorItemMusicSelect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorItemMusicSelect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; the layout id decides which binding type
        // inflateInternal builds.
        return ViewDataBinding.<MusicSelectorItemMusicSelect2Binding>inflateInternal(inflater, R.layout.music_selector_item_music_select_2, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorItemMusicSelect2Binding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorItemMusicSelect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root's XML layout parameters are ignored and the
        // view is returned unattached.
        return ViewDataBinding.<MusicSelectorItemMusicSelect2Binding>inflateInternal(inflater, R.layout.music_selector_item_music_select_2, null, false, component);
    }

    public static MusicSelectorItemMusicSelect2Binding bind(@NonNull View view) {
        // Delegates to the overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorItemMusicSelect2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this item layout; the cast relies on the lookup keyed by
        // this layout id.
        return (MusicSelectorItemMusicSelect2Binding)bind(component, view, R.layout.music_selector_item_music_select_2);
    }
}
