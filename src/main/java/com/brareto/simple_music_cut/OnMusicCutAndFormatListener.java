/*
 * Cuts the selected range of an audio file into a new MP3 in the app's external cache with FFmpeg,
 * reporting progress in a loading dialog and then calling onMusicCut or onCutError on the UI
 * thread. onMusicSelected builds the command on a cached worker thread and hands it to
 * executeFFMPEGCmds, which runs a chain of commands one after another through executeCmd. Each
 * command runs in an AsyncTask that registers FFmpeg's global statistics and log callbacks before
 * it starts and clears them when it ends. The response handler adds each command's weight from
 * progressArray to a running total, turning elapsed seconds into a 0 to 1 progress.
 */
package com.brareto.simple_music_cut;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.ThreadUtils;
import com.brareto.utils_standard.util.ToastUtils;

import java.io.File;

/**
 * 选择了音频以及裁剪并且进行格式化的监听器
 */
public abstract class OnMusicCutAndFormatListener implements SelectAudioWithCutDialog.OnMusicSelectListener {
    /**
     * Used both for the cache directory and for building the loading dialog.
     */
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public OnMusicCutAndFormatListener(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Builds a single cut command and reports through onProgressCallback, whose methods each post
     * back to the UI thread before touching the dialog or calling the subclass.
     */
    @Override
    public void onMusicSelected(long startMs, long endMs, float volume, String audioName, String audioPath) {
        final LoadingDialogHolder loadingDialogHolder;
        boolean showLoading = showLoading();
        // The holder is always created, because the progress callbacks below update and dismiss
        // it.
        loadingDialogHolder = new LoadingDialogHolder(context, lifecycleOwner);
        if (showLoading) {
            loadingDialogHolder.showProgressDialog(false);
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Void>() {

            @Override
            public Void doInBackground() throws Throwable {

                // Output goes to a file named by the current millisecond time under file_cache, so
                // each cut gets a new path.
                File file = new File(context.getExternalCacheDir(), "file_cache");
                FileUtils.createOrExistsDir(file);
                File f = new File(file, System.currentTimeMillis() + ".mp3");

                String formatAudioPath = f.getAbsolutePath();

                // Times are passed to FFmpeg in seconds: startMs 12500 and endMs 42500 give -ss
                // "12.5" and -t "30.0", and -y overwrites any file already at that path.
                String[][] ffmpegCmds = {{"-i", audioPath, "-ss", "" + startMs / (float) 1000, "-t",
                        "" + (float) (endMs - startMs) / 1000, "-y", formatAudioPath}};
                // One command with weight 1, so that command's progress is the whole progress.
                Float[] progressArray = new Float[]{1f};
                // totalDuration is in seconds, the same unit as the progress strings published by
                // executeCmd.
                executeFFMPEGCmds(context, (float) (endMs - startMs) / 1000, ffmpegCmds, progressArray, new onProgressCallback() {
                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(() -> loadingDialogHolder.showProgressDialog(false, "正在处理 " + 0 + "%"));
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Progress is capped at 1 so the text never goes past 100%.
                        progress = progress > 1 ? 1 : progress;
                        float finalProgress = progress;
                        ThreadUtils.runOnUiThread(() -> loadingDialogHolder.showProgressDialog(false, "正在处理 " + (int) (finalProgress * 100f) + "%"));
                    }

                    @Override
                    public void onFinish(File outputFile, float speed) {
                        // The handler passes null for outputFile, so the subclass gets the path
                        // built above instead.
                        ThreadUtils.runOnUiThread(() -> {
                            loadingDialogHolder.dismissProgressDialog();
                            onMusicCut(startMs, endMs, volume, audioName, audioPath, formatAudioPath);
                        });
                    }


                    @Override
                    public void onFail(int ret) {
                        // The error callback runs before the dialog is dismissed, both on the UI
                        // thread.
                        ThreadUtils.runOnUiThread(() -> {
                            onCutError(new RuntimeException("ffmpeg裁切失败 返回码:" + ret));
                            ToastUtils.showShort("裁剪失败");
                            loadingDialogHolder.dismissProgressDialog();
                        });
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
     * 多条命令的开始执行方法，会递归调用执行。
     * @param ffmpegCmds ffmpegCmds[n]用于指定音频裁切需要的命令，n表示第几条ffmpeg命令，为null则表示跳过这个命令，为数组的形式。
     * @param progressArray progressArray[n] 用于指定每个指令的执行进度占比
     */
    private void executeFFMPEGCmds(Context context, float totalDuration, String[][] ffmpegCmds, Float[] progressArray, onProgressCallback listener) {
        // Finds the index of the first non-null command, or keeps 0 when every entry is null;
        // onStart uses it so onBegin fires only once.
        int index = 0;
        for (int i = 0; i < ffmpegCmds.length; i++) {
            if (ffmpegCmds[i] != null) {
                index = i;
                break;
            }
        }
        final int firstValidIndex = index;
        // One handler serves the whole chain, so currentIndex and totalProgress carry over from
        // one command to the next.
        ExecuteBinaryResponseHandler responseHandler = new ExecuteBinaryResponseHandler() {

            private int currentIndex = 0;
            private float totalProgress = 0;


            @Override
            public void onFailure(String s) {
                if (listener != null) {
                    listener.onFail(-1);
                }
            }

            @Override
            public void onSuccess(String s) {
                // After the last index succeeds the chain finishes; before that, the finished
                // command's weight is added to the total.
                if (currentIndex < ffmpegCmds.length - 1) {
                    totalProgress += progressArray[currentIndex];
                    if (listener != null) {
                        listener.onProgress(totalProgress);
                    }
                    currentIndex++;

                    // A null or empty command is skipped by calling onSuccess again straight away,
                    // which still adds its weight to the total.
                    if (ffmpegCmds[currentIndex] == null || ffmpegCmds[currentIndex].length == 0) {
                        // 有的命令可能为null
                        onSuccess("");
                    } else {
                        executeCmd(ffmpegCmds[currentIndex], this);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish(null, 0);
                    }
                }
            }

            @Override
            public void onProgress(String progress) {
                if (listener != null) {
                    float progressS = Float.parseFloat(progress);
                    // With totalDuration 30, elapsed "15.0" and weight 1 at a total of 0, this
                    // reports 0.5.
                    listener.onProgress(totalProgress + (progressS / totalDuration) * progressArray[currentIndex]);
                }
            }

            @Override
            public void onStart() {
                // onStart runs for every command, so only the first command
                // that actually runs reports onBegin.
                if (currentIndex == firstValidIndex) {
                    if (listener != null) {
                        listener.onBegin();
                    }
                }
            }

            @Override
            public void onFinish() {
                // no-op
            }

        };

        // The chain always starts at index 0; a null first entry is skipped through onSuccess.
        if (ffmpegCmds[0] == null) {
            responseHandler.onSuccess("");
        } else {
            executeCmd(ffmpegCmds[0], responseHandler);
        }
    }
    /**
     * 异步执行ffmpeg命令。
     */
    private static void executeCmd(String[] cmds, ExecuteBinaryResponseHandler responseHandler) {
        // onPreExecute, onProgressUpdate and onPostExecute run on the UI thread and doInBackground
        // on a worker; the FFmpeg callbacks are set on the global Config, so they apply to
        // whatever command runs next.
        new AsyncTask<String[], String, Integer>() {


            // Only the statistics callback registered here reads and clears this flag.
            private boolean isFirst = true;

            @Override
            protected void onPreExecute() {



                // 统计信息回调，用于计算进度
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        if (isFirst) {
                            isFirst = false;
                            // 跳过第一次回调的进度
                            return;
                        }
                        // Statistics time is in milliseconds; it is published as seconds, so 15000
                        // becomes "15.0".
                        String progressMs = statistics.getTime() / 1000.f + "";
                        publishProgress(progressMs);
                    }
                });

                Config.enableLogCallback(new LogCallback() {
                    boolean isCollectInfo = false;

                    @Override
                    public void apply(LogMessage message) {
                        if (message.getLevel() == Level.AV_LOG_ERROR) {
                            if (!TextUtils.isEmpty(message.getText())) {
                                if (!isCollectInfo) {
                                    isCollectInfo = true;
                                }
                                LogUtils.e("Ffmpeg操作失败信息：" + message.getText());
                                Log.e("合成信息，Ffmpeg操作失败信息", message.getText());
                            }
                        } else {
                            Log.e("合成信息", message.getLevel() + "<<<<>>>" + message.getText());
                        }
                    }
                });
                // Called only after both callbacks are set, so the handler's onStart comes before
                // any progress.
                responseHandler.onStart();
            }

            boolean isExecutEnd = false;

            @Override
            protected void onProgressUpdate(String... values) {
                // Progress that is delivered after FFmpeg.execute has returned is dropped, so it
                // cannot come after the final result.
                if (!isExecutEnd) {
                    responseHandler.onProgress(values[0]);
                }
            }

            @Override
            protected Integer doInBackground(String[]... params) {
                String[] cmdArgs = params[0];
                String cmd = "";

                // Joins the arguments with "&&&", which FFmpeg.execute splits on again: {"-i",
                // "a.mp3"} becomes "-i&&&a.mp3", so no argument may contain that delimiter.
                for (int i = 0; i < cmdArgs.length; i++) {
                    cmd += cmdArgs[i];
                    if (i < cmdArgs.length - 1) {
                        cmd += "&&&";
                    }
                }

                // Blocks this worker thread until FFmpeg exits and returns its return code.
                int ret = FFmpeg.execute(cmd, "&&&");

                isExecutEnd = true;
                return ret;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                Log.e("ret", integer + "<<<<<<<<");
                // The log callback is cleared on every outcome; the statistics callback is cleared
                // in each branch below.
                Config.enableLogCallback(null);
                // 0 means success. 255 means the run was cancelled and, like any other code, fails
                // the whole chain.
                if (integer == 0) {
                    responseHandler.onSuccess("");
                    Config.enableStatisticsCallback(null);
                } else if (integer == 255) {
                    // 取消了
                    Config.enableStatisticsCallback(null);
                    responseHandler.onFailure("");
                } else if (integer != 0) {
                    // 执行失败
                    responseHandler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }
            }

        }.execute(cmds);
    }

    /**
     * Progress is a fraction of the whole chain, where 1 means complete.
     */
    public interface onProgressCallback {
        void onBegin();

        void onProgress(float progress);

        void onFinish(File outputFile, float duration);

        void onFail(int ret);
    }

    /**
     * Driven by executeCmd; onSuccess and onFailure each fire once per command, and onFinish is
     * never called.
     */
    private interface ExecuteBinaryResponseHandler {

        void onSuccess(String message);

        void onProgress(String message);

        void onFailure(String message);

        void onStart();

        void onFinish();
    }


    /**
     * true表示显示加载框提示用户裁切音频，反之不显示
     */
    protected boolean showLoading() {
        // Subclasses return false to skip showing the dialog before the cut starts.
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

    /**
     * 用户删除已经选中的音频
     */
    public void onMusicDelete() {

    }
}
