/*
 * Cuts the selected audio range into a new MP3 in the external cache with one blocking FFmpeg call
 * on a pool thread, then reports the result on the UI thread. A return code of 0 goes to
 * onMusicCut with both the source path and the cut path; any other code goes to onCutError.
 */
package com.brareto.select_music_cut;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ThreadUtils;

import java.io.File;

public abstract class OnMusicCutListener implements SelectAudioWithCutDialog.OnMusicSelectListener{

    /**
     * Used for the external cache directory and, with lifecycleOwner, to build the loading dialog
     * holder.
     */
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    /**
     * @param context  context
     * @param lifecycleOwner 生命周期管理器 传入以防内部弹的loading在页面销毁再没有销毁造成内存泄露
     */
    public OnMusicCutListener(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     *
     * @param startTime 音乐开始时间 ms 毫秒
     * @param endTime 音乐结束时间 ms 毫秒
     * @param volume 音乐音量
     */
    @Override
    public void onMusicSelected(final long startTime, final long endTime, final float volume,
                                final String musicName, final String audioPath) {
        // When showLoading returns false no dialog is shown, but the dismiss call later still
        // runs.
        boolean showLoading = showLoading();
        final LoadingDialogHolder loadingDialogHolder = new LoadingDialogHolder(context, lifecycleOwner);
        if (showLoading)
            loadingDialogHolder.showProgressDialog(false);
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                File audioDir = new File(context.getExternalCacheDir(), "file_cache");
                FileUtils.createOrExistsDir(audioDir);
                File audioFile = new File(audioDir, System.currentTimeMillis() + ".mp3");
                String formatAudioPath = audioFile.getAbsolutePath();
                // Blocks this pool thread until FFmpeg ends; milliseconds become seconds, so 2500
                // to 9500 gives -ss 2.5 -t 7.0.
                final int success = FFmpeg.execute(new String[]{"-i", audioPath, "-ss", "" + startTime / 1000f, "-t", "" + (endTime - startTime) / 1000f, formatAudioPath});
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is closed before either callback runs, on success and on
                        // failure alike.
                        loadingDialogHolder.dismissProgressDialog();
                        if (success == 0) {
                            onMusicCut(startTime, endTime, volume, musicName, audioPath, formatAudioPath);
                        } else {
                            // The FFmpeg return code is carried only in the exception message.
                            onCutError(new RuntimeException("ffmpeg裁切失败 返回码:" + success));
                        }
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        });

    }

    /**
     * Receives a cut failure on the UI thread.
     */
    protected abstract void onCutError(Exception e);

    /**
     *
     * @param startTime 音乐开始时间 ms 毫秒
     * @param endTime 音乐结束时间 ms 毫秒
     * @param volume 音乐音量
     * @param musicName music name
     * @param musicPath original path  source file path
     * @param musicCutPath cut music path
     */
    protected abstract void onMusicCut(long startTime, long endTime, float volume, String musicName, String musicPath, String musicCutPath);

    /**
     * Choosing nothing needs no cut, so this does nothing.
     */
    @Override
    public void onSelectNothing() {

    }

    /**
     * 弹不弹默认弹 子类重写 覆盖默认为不弹
     * @return 弹不弹标识
     */
    protected boolean showLoading(){
        // Default shows the loading dialog; subclasses return false to skip it.
        return true;
    }

}
