/* Stand-in for DKVideoPlayer 2.x's AbstractPlayer (com.dueeeke.videoplayer, not served): the engine a player view
 * plays through; the app's SysMediaPlayer implements it. Only the calls the app makes. */
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
    public abstract void setDataSource(String path);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void setVolume(float left, float right);

    public abstract void setLooping(boolean looping);

    public abstract void release();
}
