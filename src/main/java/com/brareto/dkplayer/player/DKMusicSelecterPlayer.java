/*
 * Shows a cover image that fills the frame and drives the engine held in a PlayerConfig.
 * setVideoPath stores the url and the looping flag and loads the cover; play passes them to the
 * engine and starts preparing asynchronously. The volume is remembered, so a value set before
 * play, or before a config exists, is applied when play runs. setPlayerConfig has to come before
 * play, or play does nothing.
 */
package com.brareto.dkplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brareto.dkplayer.utils.GlideHelper;
import com.dueeeke.videoplayer.player.PlayerConfig;

/**
 * The preview of a music's video in the music lists: shows the cover and plays the video's media
 * through the engine of its PlayerConfig, looping, at the volume set.
 */
public class DKMusicSelecterPlayer extends FrameLayout {
    private final ImageView thumb;
    private PlayerConfig config;
    private String path;
    private boolean looping;
    private float left = 1f, right = 1f;

    public DKMusicSelecterPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        // Centre crop fills the whole frame with the cover and cuts off whichever side is too
        // long.
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setThumb(String url) {
        GlideHelper.showImageNOLoad(getContext(), url, thumb);
    }

    public void setVideoPath(String url, String thumbUrl, boolean looping) {
        this.path = url;
        this.looping = looping;
        setThumb(thumbUrl);
    }

    public void setVolume(float left, float right) {
        this.left = left;
        this.right = right;
        // Also applied at once, so a video that is already playing changes volume.
        if (config != null) config.mAbstractPlayer.setVolume(left, right);
    }

    public void play() {
        // Nothing happens unless both a config and a path have been set.
        if (config == null || path == null) return;
        // For an engine such as SysMediaPlayer, which builds a new player in setDataSource,
        // looping and volume must be set after this call and before prepareAsync.
        config.mAbstractPlayer.setDataSource(path);
        config.mAbstractPlayer.setLooping(looping);
        config.mAbstractPlayer.setVolume(left, right);
        config.mAbstractPlayer.prepareAsync();
    }

    public void onPause() {
        // Pauses only the engine; the path is kept, so a later play loads the video from its
        // source again.
        if (config != null) config.mAbstractPlayer.pause();
    }
}
