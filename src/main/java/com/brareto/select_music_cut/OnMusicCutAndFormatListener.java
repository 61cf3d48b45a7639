/*
 * Cuts a chosen audio range into a new MP3 in the app's external cache with FFmpeg, shows a
 * percent progress label, then hands both paths to the subclass. onMusicSelected builds one
 * command and passes it to executeFFMPEGCmds, which walks a command array with one shared handler
 * that sums per-command weights into a single 0 to 1 progress value. Each command runs in its own
 * AsyncTask through executeCmd, which registers the library's statistics and log callbacks, runs
 * the arguments and reports success or failure back to the handler. Completion ends in onMusicCut
 * and failure in onCutError, both posted to the UI thread.
 */
package com.brareto.select_music_cut;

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

public abstract class OnMusicCutAndFormatListener implements SelectAudioWithCutDialog.OnMusicSelectListener {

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
    public OnMusicCutAndFormatListener(Context context, LifecycleOwner lifecycleOwner) {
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
        // Read once per selection; when false, no dialog is shown before FFmpeg reports its start.
        boolean showLoading = showLoading();
        final LoadingDialogHolder loadingDialogHolder = new LoadingDialogHolder(context, lifecycleOwner);
        if (showLoading)
            loadingDialogHolder.showProgressDialog(false);
        // The work runs on a cached pool thread; the task's own result is unused, since every
        // outcome reaches the caller through the progress callback.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                File audioDir = new File(context.getExternalCacheDir(), "file_cache");
                FileUtils.createOrExistsDir(audioDir);
                // A millisecond timestamp gives each cut its own file name inside file_cache.
                File audioFile = new File(audioDir, System.currentTimeMillis() + ".mp3");
                String formatAudioPath = audioFile.getAbsolutePath();
                // Times arrive in milliseconds and FFmpeg takes seconds: startTime 15000 and
                // endTime 45000 give -ss 15.0 -t 30.0, a 30 second cut from the 15 second mark; -y
                // lets FFmpeg overwrite the output.
                String[][] commands = {{"-i", audioPath, "-ss", "" + startTime / 1000f, "-t", "" + (endTime - startTime) / 1000f, "-y", formatAudioPath}};
                // One command with weight 1, so its fraction of the cut length is the whole
                // progress bar.
                Float[] weights = {1f};
                // The cut length in seconds is the denominator that turns elapsed encode time into
                // a fraction.
                executeFFMPEGCmds(context,(endTime - startTime)/1000f, commands, weights, new onProgressCallback() {

                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(() -> loadingDialogHolder.showProgressDialog(false, "正在处理 " + 0 + "%"));
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Capped at 1 so the label never passes 100%.
                        progress = progress > 1f ? 1f : progress;
                        // A copy is needed because progress is reassigned and lambdas may only
                        // capture effectively final locals; 0.456 shows as 45% since the int cast
                        // truncates.
                        float per = progress;
                        ThreadUtils.runOnUiThread(() -> loadingDialogHolder.showProgressDialog(false, "正在处理 " + (int) (per * 100) + "%"));
                    }

                    @Override
                    public void onFinish(File file, float progress) {
                        // The dialog is dismissed before onMusicCut, and the output path comes
                        // from this task, because the file passed to onFinish is null.
                        ThreadUtils.runOnUiThread(() -> {
                            loadingDialogHolder.dismissProgressDialog();
                            onMusicCut(startTime, endTime, volume, musicName, audioPath, formatAudioPath);
                        });
                    }

                    @Override
                    public void onFail(int code) {
                        // Reports the error to the subclass, shows a short toast, then closes the
                        // dialog, all on the UI thread.
                        ThreadUtils.runOnUiThread(() -> {
                            onCutError(new RuntimeException("ffmpeg裁切失败 返回码:" + code));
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
     * Receives a cut failure on the UI thread, with the return code in the exception message.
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
        // Default shows the initial loading dialog; subclasses return false to skip it.
        return true;
    }

    /**
     * Runs cmds one after another, skipping null entries, and turns each command's elapsed seconds
     * into overall progress using weights, where each weight is that command's share of the total;
     * the weights must sum to 1 for progress to reach 1, and cmds needs at least one element
     * because index 0 is read directly.
     */
    private void executeFFMPEGCmds(final Context context, final float duration, final String[][] cmds, final Float[] weights, final onProgressCallback listener) {
        // Finds the first non-null command so onBegin fires only when that command starts; stays 0
        // if every entry is null.
        int firstValidCmdIndex = 0;
        for (int i = 0; i < cmds.length; i++) {
            if (cmds[i] == null) {
                continue;
            }
            firstValidCmdIndex = i;
            break;
        }
        final int finalFirstValidCmdIndex = firstValidCmdIndex;
        ExecuteBinaryResponseHandler finalHandle = new ExecuteBinaryResponseHandler() {

            // Index of the running command and the summed weights of the finished ones, both kept
            // in this single handler shared by every step.
            private int currentIndex = 0;
            private float totalProgress = 0;

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String message) {
                // After a success with commands left, the finished weight is added and reported
                // before the next runs; weights {0.3, 0.7} report 0.3 after the first command.
                if (currentIndex < cmds.length - 1) {
                    totalProgress += weights[currentIndex];
                    if (listener != null) {
                        listener.onProgress(totalProgress);
                    }
                    currentIndex++;
                    String[] cmd = cmds[currentIndex];
                    // Null or empty entries are skipped by recursing as if they had succeeded, so
                    // a trailing null still reaches onFinish.
                    if (cmd == null || cmd.length == 0) {
                        onSuccess("");
                        return;
                    }
                    executeCmd(cmd, this);
                } else {
                    if (listener != null) {
                        // The last command is done; no file or duration is passed, so callers keep
                        // track of their own output path.
                        listener.onFinish(null, 0);
                    }
                }

            }


            @Override
            public void onProgress(String progress) {
                if (null != listener) {
                    // progress holds elapsed seconds from the statistics callback: with duration
                    // 30, 12 seconds elapsed, weight 1 and nothing finished yet, this reports 0.4.
                    float rate = Float.parseFloat(progress) / duration;
                    listener.onProgress(totalProgress + rate * weights[currentIndex]);
                }
            }

            @Override
            public void onStart() {
                // onStart arrives for every command; only the first real one triggers onBegin.
                if (currentIndex == finalFirstValidCmdIndex) {
                    if (listener != null) {
                        listener.onBegin();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    // The FFmpeg return code is not forwarded, so listeners always receive -1.
                    listener.onFail(-1);
                }
            }
        };
        // A null first entry is skipped through onSuccess, which advances to the next index.
        if (cmds[0] == null) {
            finalHandle.onSuccess("");
            return;
        }
        executeCmd(cmds[0], finalHandle);
    }

    private static void executeCmd(final String[] command, final ExecuteBinaryResponseHandler handler) {
        // Each command gets a new AsyncTask, so isExecutEnd and first belong to this run only.
        new AsyncTask<String[], String, Integer>() {
            boolean isExecutEnd = false;
            private boolean first = true;

            @Override
            protected void onPreExecute() {
                // enable statistics callback 启用统计回调
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    // The first statistics event is dropped; later ones publish the encoded time
                    // in seconds, so a getTime of 12000 ms becomes "12.0".
                    public void apply(Statistics newStatistics) {
                        if (first) {
                            first = false;
                            return;
                        }
                        float duration = newStatistics.getTime() / 1000f;
                        publishProgress("" + duration);
                    }
                });
                // Error-level messages with text go to both loggers; every other level goes to
                // Log.e under the 合成信息 tag.
                Config.enableLogCallback(new LogCallback() {
                    boolean isCollectInfo = false;
                    /**
                     * 处理 ffmpeg 日志
                     *
                     * @param message 日志信息
                     */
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
                // The handler hears of the start only after both callbacks are registered.
                handler.onStart();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                // Progress published after FFmpeg.execute has returned is dropped.
                if (isExecutEnd) return;
                handler.onProgress(values[0]);
            }

            @Override
            protected Integer doInBackground(final String[]... args) {
                StringBuilder cmd = new StringBuilder();
                // The arguments are joined with &&& and split back on it by FFmpeg.execute, so
                // arguments with spaces stay whole, but no argument may itself contain &&&.
                String TFFmpeg_cmd_split = "&&&";
                for (int i = 0; i < args[0].length; i++) {
                    cmd.append(args[0][i]);
                    if (i < args[0].length - 1) {
                        cmd.append(TFFmpeg_cmd_split);
                    }
                }
                int ret = FFmpeg.execute(cmd.toString(), TFFmpeg_cmd_split);

                isExecutEnd = true;
                return ret;
            }

            @Override
            protected void onPostExecute(Integer ret) {// 执行完成后调用
                Log.e("ret", ret + "<<<<<<<<");
                // Config holds one process-wide callback of each kind, so clearing it stops this
                // run's logger from receiving later FFmpeg output.
                Config.enableLogCallback(null);
                // The statistics and log callbacks are cleared on every outcome.
                if (ret == 0) { // 执行成功
                    handler.onSuccess("");
                    Config.enableStatisticsCallback(null);
                } else if (ret == 255) {
                    // Return code 255 means the run was cancelled and is reported as a failure.
                    Config.enableStatisticsCallback(null);
                    handler.onFailure("");
                } else if (ret != 0) { // 执行失败
                    handler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }
            }

        }.execute(new String[][]{command});
    }
    /**
     * Progress values are fractions from 0 to 1 of the whole command list; in this class onFinish
     * always receives null and 0.
     */
    public interface onProgressCallback {
        /**
         * 合成开始
         */
        void onBegin();
        /**
         * 合成进度
         */
        void onProgress(float progress);
        /**
         * 合成完成
         */
        void onFinish(File file, float duration);
        /**
         * 合成失败
         * @param code 错误码
         */
        void onFail(int code);
    }
    /**
     * Receives each command's start, its elapsed-seconds progress strings and its outcome from
     * executeCmd.
     */
    private interface ExecuteBinaryResponseHandler {

        void onFinish();

        void onSuccess(String message);


        void onProgress(String message);

        void onStart();

        void onFailure(String s);
    }

}
