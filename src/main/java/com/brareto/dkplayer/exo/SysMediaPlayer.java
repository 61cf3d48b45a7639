/*
 * Wraps one system MediaPlayer at a time behind the video library's AbstractPlayer calls.
 * setDataSource releases any earlier player and builds a fresh one that starts itself once it is
 * prepared. The calls therefore go in this order: setDataSource, then setLooping and setVolume,
 * then prepareAsync. Every other call does nothing while no player exists, for example after
 * release or after a failed setDataSource.
 */
package com.brareto.dkplayer.exo;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dueeeke.videoplayer.player.AbstractPlayer;

import java.util.Map;

/**
 * The player engine over the system MediaPlayer: plays a file or url (with the given request
 * headers) and starts as soon as it is prepared.
 */
public class SysMediaPlayer extends AbstractPlayer {
    private final Context context;
    private final Map<String, String> headers;
    private MediaPlayer mediaPlayer;

    public SysMediaPlayer(Context context, Map<String, String> headers) {
        // Holds the application context so the player does not keep the caller's Activity alive.
        this.context = context.getApplicationContext();
        this.headers = headers;
    }

    @Override
    public void setDataSource(String path) {
        release();
        mediaPlayer = new MediaPlayer();
        // Playback begins in the prepared callback, so prepareAsync alone starts the media.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(context, Uri.parse(path), headers);
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or uri drops the player, so the following prepareAsync and other calls do
            // nothing.
            release();
        }
    }

    @Override
    public void prepareAsync() {
        if (mediaPlayer != null) mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        // Pauses only while playing; a pause before preparation finishes does nothing, and the
        // prepared callback still starts playback.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setVolume(float left, float right) {
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        // Set to null after release so a released player is never used again.
        mediaPlayer = null;
    }
}
