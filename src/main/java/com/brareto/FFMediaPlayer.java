/*
 * Wraps a native media player from the "video-player-lib" library. Each instance keeps a long
 * handle from native_createEx and passes it to the native calls for data source, surface,
 * parepare, start, seek, duration and track queries, and release sets it back to 0. The listener
 * fields and the context are static, so all instances share them and the most recent setter wins.
 * The public static onFrame, onSeekError and onProgress methods, and the private onSeekCallback,
 * forward events to those listeners. Progress and completion go through runOnUiThread when the
 * stored context is an Activity. getRGBAData decodes a file on its own thread, and its end is
 * reported only through the complete listener.
 */
package com.brareto;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;

import java.nio.ByteBuffer;

public class FFMediaPlayer {
    static{
        // Runs once when the class initializes, so every native_ method below resolves against
        // this library; if it cannot be loaded, the first use of the class fails.
        System.loadLibrary("video-player-lib");
    }

    public static interface SeekListener {
        public void onSeekError(int what);

        public void onSeekComplete();
    }

    /**
     * The buffer given to onFrame wraps the native byte array without copying it, so the listener
     * reads the same memory.
     */
    public static interface DecodeListener {
        public void onFrame(ByteBuffer buffer, int width,int height);
    }


    public static interface ProgressListener {
        public void onProgress(int current, int max);
    }

    public static interface CompleteListener {
        public void onComplete();
    }

    /**
     * Stays 0 when the Context constructor is used, and release sets it back to 0.
     */
    private long video_player_instance = 0;

    /**
     * Static, so calling a setter on any instance replaces the listener for every instance.
     */
    private static SeekListener seekListener;
    private static DecodeListener decodeListener;
    private static ProgressListener progressListener;
    private static CompleteListener completeListener;

    /**
     * Only an Activity context changes behaviour: progress and completion are then posted with
     * runOnUiThread instead of running on the calling thread.
     */
    private static Context mContext;

    public static String GetFFmpegVersion() {
        return native_GetFFmpegVersion();
    }

    /**
     * isHevc goes straight to native creation; the no-argument constructor passes false.
     */
    public FFMediaPlayer(boolean isHevc) {
        video_player_instance = native_createEx(isHevc);
    }

    public FFMediaPlayer() {
        video_player_instance = native_createEx(false);
    }

    /**
     * Only records the shared context; no native player is created, so the handle stays 0.
     */
    public FFMediaPlayer(Context context) {
        mContext = context;
    }

    public void release() {
        native_release(video_player_instance);
        // After the native release the handle is 0, so later calls pass 0 rather than the released
        // value.
        video_player_instance = 0;
    }

    /**
     * The int result of the native call is not returned; setSurface, parepare and start also
     * return nothing.
     */
    public void setDataSource(String video_path) {
        native_setDataSource(video_player_instance, video_path);
    }

    public void setSurface(Surface surface) {
        native_setSurface(video_player_instance, surface);
    }

    public void parepare() {
        native_parepare(video_player_instance);
    }

    public long getDuration(){
        return native_getDuration(video_player_instance);
    }

    public VideoTrack[] getVideoTracks() {
        return native_getVideoTracks(video_player_instance);
    }

    public AudioTrack[] getAudioTracks() {
        return native_getAudioTracks(video_player_instance);
    }

    /**
     * Returns the native int status unchanged, as selectAudioTrack does.
     */
    public int selectVideoTrack(VideoTrack track) {
        return native_selectVideoTrack(video_player_instance, track);
    }

    public int selectAudioTrack(AudioTrack track) {
        return native_selectAudioTrack(video_player_instance, track);
    }

    public void start() {
        native_start(video_player_instance);
    }

    public void setSeekListener(SeekListener seekListener) {
        FFMediaPlayer.seekListener = seekListener;
    }

    public void setDecodeListener(DecodeListener decodeListener) {
        FFMediaPlayer.decodeListener = decodeListener;
    }

    public void setProgressListener(ProgressListener pListener) {
        FFMediaPlayer.progressListener = pListener;
    }

    public void setCompleteListener(CompleteListener completeListener){
        FFMediaPlayer.completeListener = completeListener;
    }

    public int seek(long time) {
        return native_seek(video_player_instance, time);
    }

    public int seek_file(long timestamp) {
        return native_seek_file(video_player_instance, timestamp);
    }

    public int forward(long timestamp) {
        return native_forward(video_player_instance, timestamp);
    }

    /**
     * No Java caller in this class; it does nothing while no seek listener is set.
     */
    private static void onSeekCallback() {
        if (seekListener != null)
            seekListener.onSeekComplete();
    }

    /**
     * type is not used, and width and height are passed through unchanged.
     */
    public static void onFrame(byte[] rgba, int width, int height,int type) {
        if (decodeListener != null)
            decodeListener.onFrame(ByteBuffer.wrap(rgba), width, height);
    }

    public static void onSeekError(final int what) {
        if (seekListener != null)
            seekListener.onSeekError(what);
    }

    public static void onProgress(final int current, final int max) {

        // Reading the static field once into a local means a concurrent setProgressListener(null)
        // cannot clear it between the null check and the call.
        final ProgressListener listener = progressListener;
        if (listener != null) {
            // With an Activity context the call is queued and runs later on the UI thread;
            // otherwise it runs synchronously on the caller's thread.
            if(mContext!=null && mContext instanceof Activity){
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(current, max);
                    }
                });
            }else {
                listener.onProgress(current, max);
            }

        }
    }

    public int getRGBAData(final String video_path) {
        // decoding runs on a worker thread; the complete listener is posted to the UI thread when possible
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the native call returns; its int result is
                // ignored, so completion fires either way.
                native_getRGBAData(video_path);
                // Same snapshot as in onProgress, so the check and the call see one listener.
                final CompleteListener listener = completeListener;
                if(listener!=null){
                    if(mContext!=null && mContext instanceof Activity) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onComplete();
                            }
                        });
                    }else{
                        listener.onComplete();
                    }
                }
            }
        }).start();
        // Returns 0 at once, before decoding has finished.
        return 0;
    }

    // Instance Api
    private static native long native_create();

    /**
     * All native methods are static and receive the handle explicitly, so native state is reached
     * only through video_player_instance.
     */
    private static native long native_createEx(boolean isHevc);

    private static native int native_release(long player_instance);

    private static native int native_seek(long player_instance, long time);

    private static native int native_getRGBAData(final String video_path);

    private static native int native_setDataSource(long instance, String path);

    private static native int native_setSurface(long instance, Surface surface);

    private static native int native_parepare(long instance);

    private static native int native_start(long instance);

    private static native int native_seek_file(long instance, long time);

    private static native int native_forward(long instance, long time);

    private static native String native_GetFFmpegVersion();

    private static native long native_getDuration(long instance);

    private static native VideoTrack[] native_getVideoTracks(long instance);

    private static native AudioTrack[] native_getAudioTracks(long instance);

    private static native int native_selectVideoTrack(long instance, VideoTrack track);

    private static native int native_selectAudioTrack(long instance, AudioTrack track);
}
