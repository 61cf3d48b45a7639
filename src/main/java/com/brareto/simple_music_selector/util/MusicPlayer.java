/*
 * Wraps one Android MediaPlayer inside a single shared instance, so each call acts on the player
 * that was created last. The loading methods release the current player before they build a new
 * one: play, setFilePath, getDuration(path) and getDurationMills. Those that prepare
 * asynchronously start playback from the prepared callback. The ranged play seeks to a start point
 * and starts a background thread that polls the position and jumps back to the start when it
 * reaches the end, which loops an excerpt. That loop thread ends when release() or a newly loaded
 * player replaces the player it was watching, while the static getDurationMs uses its own
 * temporary player.
 */
package com.brareto.simple_music_selector.util;

import android.media.MediaPlayer;

public class MusicPlayer {

    /**
     * The single player that every method works on. It is null when nothing is loaded or after
     * release(), and each loading method replaces it.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Loop bounds in milliseconds. The polling thread reads them on each pass, so later calls to
     * setStartPosition or setEndPosition move a loop that is already running.
     */
    private int mStartPosition;
    private int mEndPosition;
    /**
     * Guards against a second polling thread for the same player. Only release() clears it, so
     * setEndPosition starts at most one loop thread per player.
     */
    private boolean threadStarted = false;
    private Thread thread;

/**
 * Created lazily by the synchronized getInstance(), so concurrent first calls get the same object.
 */
private static MusicPlayer instance ;

    /**
     * 单例模式
     */
    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }



    /**
     * @param path       音乐文件路径
     */
    public void play(final String path) {
        // Releasing first stops and frees the previous track and clears the loop flag, so the new
        // player can get its own loop thread.
        if (mMediaPlayer != null) {
            release();
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // Playback starts only once asynchronous preparation finishes. The null check skips
            // the start when the player was released in the meantime.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    if (mMediaPlayer!=null){
                        mMediaPlayer.start();
                    }

                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                }
            });
            // prepareAsync returns at once. Errors thrown earlier, for example by setDataSource on
            // a bad path, reach the catch, which frees the half-built player and leaves
            // mMediaPlayer null.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }



    /**
     * @param path       音乐文件路径
     * @param startMills 开始播放位置
     * @param endMills   结束播放位置
     */
    public void play(final String path, final float startMills, final float endMills) {
        if (mMediaPlayer != null) {
            release();
        }

        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    if (mMediaPlayer!=null){
                        // The player starts from the beginning. setStartPosition then seeks it to
                        // the start point, and setEndPosition launches the loop thread bound to
                        // this player.
                        mMediaPlayer.start();


                        // The arguments are milliseconds: dividing by 1000 here and multiplying by
                        // 1000 in the setters gives milliseconds again. For example, startMills
                        // 5000 becomes 5.0 and then a seek to 5000 ms.
                        setStartPosition(startMills/1000);

                        setEndPosition(endMills/1000);

                        // play() only starts the player when it is not already playing, so it has
                        // an effect here only if the earlier start did not take.
                        play();
                    }


                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }









    /**
     * 设置音频文件路径
     *
     * @param path 音乐文件路径
     */
    public void setFilePath(String path) {
        if (null != mMediaPlayer) {
            release();
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // No prepared listener is set here. Callers attach one with setOnPreparedListener or
            // call play() once preparation has finished.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放音乐
     *
     * @return 是否播放成功
     */
    public boolean play() {
        // Returns true only when a loaded, idle player was started. It returns false when nothing
        // is loaded, when the player is already playing, or when start() threw.
        if (null != mMediaPlayer && !mMediaPlayer.isPlaying()) {
            try {
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 定位本地音乐播放位置
     *
     * @param position 本地音乐定位位置
     */
    public void seekTo(int position) {
        // The position is in milliseconds, as MediaPlayer.seekTo expects. The call is ignored when
        // nothing is loaded.
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.seekTo(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 暂停播放
     */
    public void stop() {
        // Has the same effect as pause(): the player keeps its track and position, so play()
        // resumes it.
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            try {
                mMediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置截取音乐开始位置
     *
     * @param startMills 开始位置
     */
    public void setStartPosition(float startMills) {
        // Takes seconds and stores milliseconds, so 2.5 becomes 2500. A negative value is stored
        // but no seek is made.
        mStartPosition = (int) (startMills*1000);
        if (null != mMediaPlayer && mStartPosition >= 0) {
            mMediaPlayer.seekTo(mStartPosition);
        }
    }

    /**
     * 设置截取音乐结束位置
     *
     * @param endMills 结束位置
     */
    public void setEndPosition(float endMills) {

        mEndPosition = (int) (endMills*1000);
        // A thread starts only when a player exists, the end is not negative, the end is not
        // before the start, and no loop thread is running yet. Otherwise only mEndPosition
        // changes, and a running loop picks that up. For example, start 2000 with end 1500 starts
        // no thread.
        if (null != mMediaPlayer && mEndPosition >= 0 && mEndPosition >= mStartPosition && !threadStarted) {
            threadStarted = true;
            // The captured player identifies this loop. Once release() or a new load changes
            // mMediaPlayer, the while condition fails and the thread ends.
            final MediaPlayer player = mMediaPlayer;
           thread =  new Thread() {
                @Override
                public void run() {
                    // The thread exits once its player is released or replaced. Polling every 100 ms lets
                    // playback run up to about 100 ms past the end. Exceptions, e.g. from a player
                    // released between check and call, are swallowed.
                    while (mMediaPlayer!=null && mMediaPlayer == player){
                        try {
                            int currentPosition = 0;
                            if (null != mMediaPlayer) {
                                currentPosition = mMediaPlayer.getCurrentPosition();
                            }
                            // 到达结束位置后回到开始位置循环播放
                            if (currentPosition >= mEndPosition && null != mMediaPlayer) {
                                mMediaPlayer.pause();
                                mMediaPlayer.seekTo(mStartPosition);
                                mMediaPlayer.start();
                            }
                            sleep(100);
                        } catch (Exception ignore) {
                        }
                    }


                }
            };
            thread.start();

        }
    }

    /**
     * 获取当前播放的时间进度
     */
    public int getCurrentPosition() {
        // Reports 0 while the player is paused or stopped, not only when nothing is loaded.
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取音乐总进度时间
     */
    public int getDuration() {
        // Likewise returns 0 unless the player is playing.
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取音乐总进度时间
     */
    public int getDuration(String path) {
        // Replaces the shared player with a new one, prepared synchronously on the calling thread,
        // and keeps it loaded, so a following play() plays this file.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            // Returns whole seconds, truncated, so 125700 ms gives 125. Any failure gives 0.
            return mMediaPlayer.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 获取音乐总进度时间,毫秒
     */
    public int getDurationMills(String path) {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            // Same steps as getDuration(path), but the result stays in milliseconds.
            return mMediaPlayer.getDuration() ;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 调节音量
     *
     * @param volume 调节的音量
     */
    public void setVolume(float volume) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 完成播放的监听器
     *
     * @param listener MediaPlayer.OnCompletionListener
     */
    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setOnCompletionListener(listener);
        }
    }

    /**
     * 准备完成的监听器
     *
     * @param listener MediaPlayer.OnPreparedListener
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        if (null != mMediaPlayer) {
            mMediaPlayer.setOnPreparedListener(listener);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Clearing threadStarted lets the next setEndPosition start a new loop thread. Nulling the
        // field makes the current loop thread exit at its next check.
        if (null != mMediaPlayer) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            threadStarted = false;
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }



    /**
     * Uses its own temporary player, so the shared one is left alone. Returns -1 when the file
     * cannot be read, and releases the temporary player in finally on every path.
     */
    public static int getDurationMs(String path) {
        int duration = -1;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            duration = mp.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }

}
