/*
 * Cuts the selected range of an audio file into a new MP3 in the app's external cache with a
 * single blocking FFmpeg call on a cached worker thread. After the call returns, it moves to the
 * UI thread, dismisses the loading dialog and calls onMusicCut with the new path when the return
 * code is 0, or onCutError otherwise. The loading dialog is shown only when showLoading returns
 * true, and it gives no progress.
 */
package com.brareto.simple_music_cut;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ThreadUtils;

import java.io.File;

/**
 * 选择了音频以及裁剪的监听器
 */
public abstract class OnMusicCutListener implements SelectAudioWithCutDialog.OnMusicSelectListener {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public OnMusicCutListener(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * true表示显示加载框提示用户裁切音频，反之不显示
     */
    protected boolean showLoading() {
        return true;
    }

    /**
     * 裁切完成
     *
     * @param startMS    裁切的音频开始的位置,单位毫秒
     * @param endMS      裁切的音频结束的位置,单位毫秒
     * @param volume     裁切音频的音量
     * @param audioName  音频的歌曲名
     * @param audioPath  原音频的地址
     * @param localPath  裁切后音频的本地地址，mp3格式
     */
    protected abstract void onMusicCut(long startMS, long endMS, float volume, String audioName, String audioPath, String localPath);


    /**
     * 裁剪音频错误
     */
    protected abstract void onCutError(Exception error);

    /**
     * 用户没有选择音频
     */
    @Override
    public void onSelectNothing() {

    }

    @Override
    public void onMusicSelected(long startMs, long endMs, float volume, String audioName, String audioPath) {
        final LoadingDialogHolder loadingDialogHolder;
        boolean showLoading = showLoading();
        // Created in every case so the UI callback below can dismiss it even when it was never
        // shown.
        loadingDialogHolder = new LoadingDialogHolder(context, lifecycleOwner);
        if (showLoading) {
            loadingDialogHolder.showProgressDialog(false);
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() throws Throwable {

                // The output file is named by the current millisecond time under file_cache, so
                // each cut writes to a new path.
                File file = new File(context.getExternalCacheDir(), "file_cache");
                FileUtils.createOrExistsDir(file);
                File f = new File(file, System.currentTimeMillis() + ".mp3");

                String cut = f.getAbsolutePath();
                // Milliseconds become seconds: startMs 12500 and endMs 42500 give -ss "12.5" and
                // -t "30.0"; the call blocks and returns FFmpeg's return code, where 0 means
                // success.
                int success = FFmpeg.execute(new String[]{"-i", audioPath, "-ss", String.valueOf(startMs / 1000.0f),
                        "-t", String.valueOf((endMs - startMs) / 1000.0f), cut
                });
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before either callback, whatever the result.
                        loadingDialogHolder.dismissProgressDialog();
                        if (success == 0) {
                            // 裁切成功
                            onMusicCut(startMs, endMs, volume, audioName, audioPath, cut);
                        } else {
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
}
