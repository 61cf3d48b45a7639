/*
 * Static helpers around mobile-ffmpeg and the Android media APIs for a video export flow: they
 * read duration, size, rotation and audio presence, build ffmpeg argument arrays for audio
 * cutting, picture overlays and looping a clip to a target length, and run those arrays.
 * executeCmd runs one command on an AsyncTask and routes the library's global statistics and log
 * callbacks into an ExecuteBinaryResponseHandler. executeFFMPEGCmds chains several commands
 * through a single handler and weights each step's share of the overall progress. The callbacks
 * are process-wide Config settings that are installed before each async command and cleared
 * afterwards. Intermediate files use fixed names under one temp directory, so each job reuses the
 * same paths.
 */
package com.brareto.wallpaper_app.export.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.brareto.architecture.tools.ActivityStack;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ImageUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.wallpaper_app.export.ExecuteBinaryResponseHandler;
import com.brareto.wallpaper_app.export.api.MovieGeneratorProgressCallback;
import com.brareto.wallpaper_app.export.bean.PicInVideoEditMaterials;
import com.brareto.wallpaper_app.export.bean.PicLayoutInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Ffmpeg 工具类：获取音视频信息、执行ffmpeg命令等
 */
public class FfmpegTools {
    private static final String TAG = "FfmpegTools";


    /**
     * 获取文件时长
     *
     * @param mediaFilePullPath
     * @return 文件时长, ms
     */
    public static int getDurationMs(String mediaFilePullPath) {
        // A null or empty path returns 0 without creating a player, and an IOException during
        // prepare also yields 0.
        if (TextUtils.isEmpty(mediaFilePullPath))
            return 0;

        MediaPlayer player = new MediaPlayer();
        int duration = 0;
        try {
            player.setDataSource(mediaFilePullPath);
            player.prepare();
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the native player is freed even when prepare fails.
            player.release();
        }
        return duration;
    }

    /**
     * 获取视频的信息
     */
    public static FfmpegVideoInfo getVideoInfo(Context context, String videoPath) {
        // One catch covers the whole parse, so a failure stops the remaining steps. For example, a
        // null rotation string leaves width and height set but duration at 0 and hasAudio false.
        FfmpegVideoInfo videoInfo = new FfmpegVideoInfo();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            //视频宽
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            //视频高
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int totalHeight = Integer.parseInt(height);
            int totalWidth = Integer.parseInt(width);
            // The metadata duration is in milliseconds; e.g. "2500" becomes 2.5 seconds.
            float totalDuration = Long.parseLong(durationStr) / 1000.0f;
            boolean isHasAudio = "yes".equals(hasAudio);

            videoInfo.setDimen(totalWidth, totalHeight);
            videoInfo.setRotation(Integer.parseInt(rotation));
            videoInfo.setDurationS(totalDuration);
            if (isHasAudio) {
                videoInfo.setHasAudio();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Released in its own try so the retriever is freed even after a parse failure above.
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfo;
    }

    /**
     * 获取视频的信息
     */
    public static VideoMetadataInfo getVideoMetadataInfo(String videoPath) {
        // null is passed because getVideoInfo never reads its context.
        FfmpegVideoInfo info = getVideoInfo(null, videoPath);

        int width = info.width;
        int height = info.height;

        // Seconds are converted back to whole milliseconds with truncation; 2.5 s gives 2500.
        return new VideoMetadataInfo(width, height,
                (int) (info.getDurationS() * 1000),
                info.getRotation(),
                info.hasAudio());
    }

    /**
     * Synchronously copies only the video stream into a NUT container, with no audio and no
     * re-encode. It overwrites the same temp file on every call.
     */
    private static String extractVideo(String videoPath) {
        String path = getVideoEditTempDir() + "/onlyVideo.nut";
        //分离视频流 -vcodec copy => 视频流拷贝
        //分离音频流、视频流
        executeCmdInCurrentThread(new String[]{
                "-i",
                videoPath,
                "-an",
                "-vcodec",
                "copy",
                "-y",
                path
        });
        return path;

    }

    /**
     * Probes the video-only copy with a bare -i, which makes ffmpeg print stream info and metadata
     * into its last command output; the rotation is then read from that text.
     */
    private static int getVideoRotation(String videoPath) {
        String path = extractVideo(videoPath);
        String ret = executeCmdInCurrentThread(new String[]{"-i", path});
        return getRotationFromMetadata(ret);
    }

    /**
     * Scans each trimmed line that starts with rotate and splits into exactly two parts on a
     * colon; e.g. "rotate : 90" gives 90. A later match overrides an earlier one, no match returns
     * 0, and a non-numeric value throws NumberFormatException.
     */
    private static int getRotationFromMetadata(String ret) {
        int rotation = 0;
        String[] infoArr = ret.split("\n");
        for (int i = 0; i < infoArr.length; i++) {
            String line = infoArr[i];
            line = line.trim();
            if (line.startsWith("rotate")) {
                String[] rotateInfo = line.split(":");
                if (rotateInfo.length == 2) {
                    rotation = Integer.parseInt(rotateInfo[1].trim());
                }
            }
        }
        return rotation;
    }

    /**
     * 依次执行多条ffmpeg命令
     *
     * @param context
     * @param ffmpegCmds
     * @param percents
     * @param listener
     */
    public static void executeFFMPEGCmds(final Context context, final float duration, final String[][] ffmpegCmds, final Float[] percents, final MovieGeneratorProgressCallback listener) {
        // startIndex becomes the first non-null command and decides which step's onStart reports
        // onBegin; if every entry is null it stays 0.
        int startIndex = 0;
        for (int i = 0; i < ffmpegCmds.length; i++) {
            if (ffmpegCmds[i] == null) {
                continue;
            } else {
                startIndex = i;
                break;
            }
        }
        final int finalStartIndex = startIndex;
        ExecuteBinaryResponseHandler handler = new ExecuteBinaryResponseHandler() {
            // These fields are shared by every step, because this one handler instance is passed
            // to each executeCmd in turn.
            private int currentIndex = 0;
            private float totalProgressPercent = 0f;

            @Override
            public void onSuccess(String message) {
                // Each success adds the finished step's weight and advances. A null or empty step
                // is skipped by recursing into onSuccess, which adds its weight without running
                // anything. Example: with weights {0.2, 0.5, 0.3} and step 1 null, the chain
                // reports 0.2, then 0.7 at once, then runs step 2. The last step's weight is never
                // added; onFinish signals completion instead.
                if (currentIndex < ffmpegCmds.length - 1) {
                    totalProgressPercent += percents[currentIndex];
                    if (listener != null) {
                        listener.onProgress(totalProgressPercent);
                    }
                    currentIndex++;

                    if (ffmpegCmds[currentIndex] == null || ffmpegCmds[currentIndex].length == 0) { // NULL=不用添加任何内容
                        onSuccess("");
                    } else {
                        FfmpegTools.executeCmd(ffmpegCmds[currentIndex], this);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish(null, 0);
                    }
                }
            }

            @Override
            public void onProgress(String message) {
                if (listener != null) {
                    // Elapsed ffmpeg time (seconds, as text from executeCmd) divided by the total
                    // duration gives this step's fraction, which is scaled by its weight. Example:
                    // 3 s of 10 s in a step weighted 0.5, with 0.2 already done, reports 0.2 + 0.3
                    // × 0.5 = 0.35.
                    float currentProgressPercent = Float.parseFloat(message) / duration;
                    listener.onProgress(totalProgressPercent + currentProgressPercent * percents[currentIndex]);
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    // A failure ends the chain: no later command is started, and the listener
                    // receives -1.
                    listener.onFail(-1);
                }
            }

            @Override
            public void onStart() {
                // onStart fires for every executed step, but only the first non-null step is
                // reported as the beginning.
                if (currentIndex == finalStartIndex && listener != null) {
                    listener.onBegin();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // A null first step counts as already done, so the chain starts directly from onSuccess.
        if (ffmpegCmds[0] == null) { // NULL=不用添加任何内容
            handler.onSuccess("");
        } else {
            FfmpegTools.executeCmd(ffmpegCmds[0], handler);
        }
    }


    /**
     * 异步执行ffmpeg命令
     *
     * @param cmd
     */
    public static void executeCmd(String[] cmd, ExecuteBinaryResponseHandler responseHandler) {
        // onPreExecute runs on the calling thread, normally main. It installs the global callbacks
        // and fires onStart before doInBackground runs ffmpeg. Progress updates and the result are
        // then delivered back on the main thread.
        new AsyncTask<String[], String, Integer>() {
            private boolean isFirst = true;
            boolean isExecutEnd = false;

            @Override
            protected void onPreExecute() {
                printCmd(cmd);
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics newStatistics) {
                        // The first statistics report for each command is skipped.
                        if (isFirst) {
                            isFirst = false;
                            return;
                        }

                        // Statistics time is in milliseconds and is published as seconds text;
                        // e.g. 4500 becomes "4.5".
                        publishProgress("" + newStatistics.getTime() / 1000f); // 单位：秒
                    }
                });


                Config.enableLogCallback(new LogCallback() {
                    boolean isCollectInfo = false;

                    @Override
                    public void apply(LogMessage message) {
                        // The command is logged once, at the first non-empty error line, and after
                        // that each error line is logged.
                        if (message.getLevel() == Level.AV_LOG_ERROR) {
                            if (!TextUtils.isEmpty(message.getText())) {
                                if (!isCollectInfo) {
                                    isCollectInfo = true;
                                    printError(cmd);
                                }
                                LogUtils.e("Ffmpeg操作失败信息：" + message.getText());
                                Log.e("合成信息，Ffmpeg操作失败信息", message.getText());
                            }
                        } else {
                            Log.e("合成信息", message.getLevel() + "<<<<>>>" + message.getText());
                        }
                    }
                });

                responseHandler.onStart();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                // Progress that arrives after the ffmpeg call has returned is dropped, so it can't
                // reach the handler alongside the final result.
                if (isExecutEnd == false)
                    responseHandler.onProgress(values[0]);
            }

            @Override
            protected Integer doInBackground(String[]... strings) {
                String[] command = strings[0];
                // Arguments are joined with "&&&" and split back by the library on that delimiter,
                // so spaces inside one argument, such as a filter graph, stay intact. An argument
                // that itself contains "&&&" would be split.
                String command_str = "";
                for (int i = 0; i < command.length; i++) {
                    command_str += command[i];
                    if (i < command.length - 1) {
                        command_str += "&&&";
                    }
                }
                int ret = FFmpeg.execute(command_str, "&&&");
                isExecutEnd = true;
                return ret;
            }

            @Override
            protected void onPostExecute(Integer ret) {
                Log.e("ret", ret + "<<<<<<<<");
                Config.enableLogCallback(null);
                // Only 0 counts as success. 255 and every other non-zero code go to onFailure, and
                // the statistics callback is cleared in each branch.
                if (ret == 0) {
                    Config.enableStatisticsCallback(null);
                    responseHandler.onSuccess("");
                } else if (ret == 255) { // 返回255时命令被取消
                    Config.enableStatisticsCallback(null);
                    responseHandler.onFailure("");
                } else if (ret != 0) {
                    responseHandler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }

            }
        }.execute(new String[][]{cmd});
    }

    /**
     * Logs the whole command as one line, with each argument preceded by a space.
     */
    private static void printCmd(String[] cmd) {
        if (cmd != null) {
            StringBuffer info = new StringBuffer();
            List<String> fileList = new ArrayList<>();
            String lastSegment = null;
            for (String tmpCmd : cmd) {
                info.append(" ");
                info.append(tmpCmd);
                if (!TextUtils.isEmpty(tmpCmd)) {
                    String[] splitArr = tmpCmd.split("\\\\" + File.separator);

                    if (splitArr.length >= 2
                            && !ImageUtils.isImage(tmpCmd)
                            && !"-y".equals(lastSegment)) {
                        fileList.add(tmpCmd);
                    }
                }
                lastSegment = tmpCmd;
            }

            LogUtils.e("Ffmpeg合成命令：" + info.append("\n"));
        }
    }

    /**
     * Same format as printCmd but tagged as the failed command. The log callback calls it once, on
     * the first error.
     */
    private static void printError(String[] cmd) {
        if (cmd != null) {
            StringBuffer info = new StringBuffer();
            List<String> fileList = new ArrayList<>();
            String lastSegment = null;
            for (String tmpCmd : cmd) {
                info.append(" ");
                info.append(tmpCmd);
                if (!TextUtils.isEmpty(tmpCmd)) {
                    String[] splitArr = tmpCmd.split("\\\\" + File.separator);

                    if (splitArr.length >= 2
                            && !ImageUtils.isImage(tmpCmd)
                            && !"-y".equals(lastSegment)) {
                        fileList.add(tmpCmd);
                    }
                }
                lastSegment = tmpCmd;
            }

            LogUtils.e("Ffmpeg失败命令：" + info.append("\n"));
        }
    }

    /**
     * 拷贝文件<br>
     *
     * @param srcFile  源文件路径
     * @param destPath 目标文件路径
     */
    private static void copyFile(String srcFile, String destPath) {
        // Returns without copying if the destination already exists. Copies in 7 KB chunks, and
        // any exception deletes destPath so a partial file isn't left behind.
        try {
            File destFile = new File(destPath);
            if (destFile.exists()) {
                Log.i("copyFile", "CopyFileFromAssets.copyFile() is not work. file existe!");
                return;
            }
            int byteread = 0; // 读取的字节数
            try (InputStream in = new FileInputStream(srcFile); // 输入流
                 FileOutputStream out = new FileOutputStream(destPath)) { // 输出流
                byte[] buffer = new byte[7 * 1024];

                while ((byteread = in.read(buffer)) > 0) {
                    out.write(buffer, 0, byteread);
                }
            }
        } catch (Exception e) {
            new File(destPath).delete();
            e.printStackTrace();
        }
    }

    /**
     * 获取唯一文件名称
     *
     * @return (生成文件名为file_millis_随机数格式)
     */
    public static String getUniqueFileName() {
        // Format is file_<millis>_<0..999>, e.g. file_123456_42. Two calls in the same millisecond
        // match only if their random parts also match.
        String fileName = "file_"
                + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        return fileName;
    }

    /**
     * Sleeping first means consecutive calls on one thread normally see a later millisecond stamp.
     */
    public static String getUniqueFileNameDelay() {
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String fileName = "file_"
                + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        return fileName;
    }

    /**
     * 强制拷贝文件<br>
     * 先删除已存在的目标文件再重新拷贝
     */
    public static void copyFileForce(String srcFile, String destPath) {
        // Deleting first gets past copyFile's existence check, so the copy runs even when destPath
        // was already there.
        try {
            if (new File(destPath).exists()) {
                new File(destPath).delete();
            }
            copyFile(srcFile, destPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 复制文件
    public static String copyAssets(Context mContext, String fileName, String destDir) {
        // Creates destDir if needed and copies the named asset only when the target is absent,
        // returning its path in both cases. On any exception the target is deleted and null is
        // returned.
        String pathKey = destDir + "/" + fileName;
        File dir = new File(destDir);
        if (!dir.exists())
            dir.mkdirs();
        try {
            if (!(new File(pathKey).exists())) {
                try (InputStream is = mContext.getResources().getAssets().open(fileName);
                     FileOutputStream fos = new FileOutputStream(pathKey)) {
                    byte[] buffer = new byte[7 * 1024];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }

            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is work. file existe!");
            }
            return pathKey;
        } catch (Exception e) {
            new File(pathKey).delete();
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 裁剪音
     *
     * @param context    上下文
     * @param srcFile    需要裁剪的音乐文件, xx.mp3
     * @param duration   当前音乐文件的时长, s
     * @param startTime  裁剪开始时间, s
     * @param endTime    裁剪时长, s
     * @param destFile   输出结果文件
     */
    public static void cutMusicAudio(final Context context, final String srcFile, float duration, final String startTime, final String endTime,
                                     final String destFile, final MovieGeneratorProgressCallback callback) {

        // A one-step chain. -ss seeks to startTime, and -t limits the output to the endTime value,
        // which is a length rather than an end position. Weight 1.0 maps ffmpeg's elapsed time
        // straight onto overall progress against duration.
        String[][] ffmpegCmds = new String[][]{
                new String[]{
                        "-i",
                        srcFile,
                        "-ss",
                        "" + startTime,
                        "-t",
                        "" + endTime,
                        "-y",
                        destFile
                }
        };

        FfmpegTools.executeFFMPEGCmds(context, duration, ffmpegCmds, new Float[]{1.0f}, callback);

    }


    /**
     * 视频添加水印
     *
     * @param context
     * @param srcFile
     * @param photoLayoutInfos 支持多个图片添加到视频中
     * @param destFile
     * @param ratio
     * @param listener
     */
    public static void addPicInVideo(Context context, String srcFile, ArrayList<PicLayoutInfo> photoLayoutInfos, String destFile, float ratio, MovieGeneratorProgressCallback listener) {
        // The materials object builds the overlay command and also supplies the source duration
        // used to scale progress.
        PicInVideoEditMaterials waterMarkerInfo = new PicInVideoEditMaterials(srcFile, photoLayoutInfos);
        String[][] ffmpegCmds = new String[][]{waterMarkerInfo.getFfmpegCmds(destFile, ratio)};
        Float[] percents = new Float[]{1f};
        FfmpegTools.executeFFMPEGCmds(context, waterMarkerInfo.getDurationS(), ffmpegCmds, percents, listener);
    }

    /**
     * 获取音频时间, 秒
     *
     * @param audioFile
     * @return
     */
    public static float getAudioDurationS(String audioFile) {
        return getDurationMs(audioFile) / 1000.0f;
    }

    public static String getVideoEditTempDir() {
        // Creates the directory if it is missing and returns its absolute path; every intermediate
        // file placed here uses a fixed name.
        return FileUtils.createOrExistsDirAndReturnFile(FileManager.get().getUserDirectory("1111111") + "/videoEdit").getAbsolutePath();
    }

    /**
     * 循环某一段视频来达到合成的目地
     *
     * @param srcVideoFile       原视频地址
     * @param desVideoDuration   合成视频的时长
     * @param desVideoFile       合成视频存放地址
     * @return
     */
    public static String[][] loopCombineVideoForCompose(String srcVideoFile, float desVideoDuration, String desVideoFile) {
        // 判断是否有旋转角度
        int rotation = FfmpegTools.getVideoRotation(srcVideoFile);
        // rotation comes from ffmpeg's probe of the extracted stream, not from the retriever value
        // stored in info. realSrcVideoFile starts as the input and is replaced by the rotated
        // output when a rotation step is added.
        String realSrcVideoFile = srcVideoFile;
        FfmpegVideoInfo info = getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), realSrcVideoFile);
        //获取视频的时长
        float videoDuration = info.getDurationS();
        // getVideoInfo never sets isH264, so this starts false. Only the rotation branch sets it
        // true; otherwise cmd1 re-encodes.
        boolean isH264 = info.isH264();
        String[] rotationCmds = null;
        if (rotation != 0) { // 1、修复旋转视频
            // The output keeps the source extension. A path without a dot throws, because
            // lastIndexOf returns -1.
            String suffix = realSrcVideoFile.substring(realSrcVideoFile.lastIndexOf("."));
            String destFile = getVideoEditTempDir() + "/rotate" + suffix;
            String dimen = info.getWidth() + "x" + info.getHeight();
            String out = "nullsrc=size=";
            // The frames are drawn over a blank canvas of the displayed size, with width and
            // height swapped at 90 or 270 degrees; e.g. a 1920x1080 stream with rotation 90 gives
            // nullsrc=size=1080x1920.
            if (rotation % 180 == 90) {
                dimen = info.getHeight() + "x" + info.getWidth();
            }

            out = out + dimen + " [base];";
            rotationCmds = new String[]{
                    "-i",
                    realSrcVideoFile,
                    "-vf",
                    out + "[0:v]setpts=PTS-STARTPTS [pts];[base][pts] overlay=0:0",
                    "-vcodec",
                    "libx264",
                    "-acodec",
                    "copy",
                    "-preset",
                    "veryfast",
                    "-t",
                    videoDuration + "",
                    "-y", destFile
            };

            // Later steps read the rotated temp file, which libx264 has already made H.264.
            realSrcVideoFile = destFile;
            isH264 = true;
        }
        //如果视频的时长和合成视频的时长一样，直接把视频拷贝
        if (desVideoDuration == videoDuration) {
            // A needed rotation writes straight to desVideoFile instead of the copy.
            if (rotationCmds != null) {
                rotationCmds[rotationCmds.length - 1] = desVideoFile;
                return new String[][]{rotationCmds};
            }
            // Same duration and no rotation need only a stream copy. Float equality must be exact,
            // so 10.0 against 10.001 falls through to the loop path.
            return new String[][]{
                    new String[]{
                            "-i",
                            realSrcVideoFile,
                            "-c",
                            "copy",
                            "-y",
                            desVideoFile
                    }
            };

        }


        //把视频转成TS 文件
        String part1File = getVideoEditTempDir() + "/srcTs.ts";
        // MPEG-TS with an Annex B bitstream lets copies be joined by the concat protocol. The
        // stream-copy variant works only when the video is already H.264.
        String[] cmd1 = new String[]{
                "-i",
                realSrcVideoFile,
                "-c",
                "copy",
                "-bsf:v",
                "h264_mp4toannexb",
                "-f",
                "mpegts",
                "-y",
                part1File
        };

        if (!isH264) { // 非H264时先转码为H264
            cmd1 = new String[]{
                    "-i",
                    realSrcVideoFile,
                    "-vcodec",
                    "libx264",
                    "-preset",
                    "veryfast",
                    "-acodec",
                    "copy",
                    "-bsf:v",
                    "h264_mp4toannexb",
                    "-f",
                    "mpegts",
                    "-y",
                    part1File
            };
        }

        //是否需要循环合成的次数
        int cutCount = (int) Math.ceil(desVideoDuration / videoDuration);
        // cutCount is the ceiling of target over clip length, so a 4 s clip with a 10 s target
        // gives 3 passes. A non-positive clip length or target returns null instead of commands,
        // and callers must handle that.
        if (videoDuration <= 0 || cutCount < 1) {
            return null;
        }

        String[] cmd2 = null;
        if (cutCount > 1) { //需要循环合成视频
            // 合并TS文件

            final String combineVideoPath = getVideoEditTempDir() + "/combine_video.ts";
            // Builds concat: followed by the same TS path repeated cutCount times with |
            // separators; e.g. three passes give concat:X|X|X.
            List<String> cmd = new ArrayList();
            cmd.add("-i");
            String combine = "concat:";
            for (int i = 0; i < cutCount; i++) {
                if (i > 0) {
                    combine += "|";
                }
                combine += part1File;
            }
            cmd.add(combine);
            cmd.add("-c");
            cmd.add("copy");
            cmd.add("-y");
            cmd.add(combineVideoPath);
            cmd2 = new String[cmd.size()];
            cmd.toArray(cmd2);

            // The final step now reads the joined TS instead of the single clip.
            part1File = combineVideoPath;

        } else if (cutCount != 1) {
            part1File = "";
        }
        //TS转成源视频
        final String[] cmd3 = new String[]{
                "-i",
                part1File,
                "-t",
                desVideoDuration + "",
                "-c",
                "copy",
                "-y",
                desVideoFile
        };
        // A four-slot chain for executeFFMPEGCmds: rotation (null when not needed), TS conversion,
        // concat (null for one pass), then a stream-copy trim with -t to the target length. The
        // chain skips null slots, and the caller's percents must cover all four indices.
        return new String[][]{
                rotationCmds,
                cmd1,
                cmd2,
                cmd3
        };


    }


    /**
     * 同步执行FFMPEG命令
     *
     * @param cmd
     * @return 命令输出
     */
    private static String executeCmdInCurrentThread(final String[] cmd) {
        // Clears the global callbacks so this synchronous run sends no progress or logs to an
        // async handler. It then returns ffmpeg's captured console output, which getVideoRotation
        // parses.
        Config.enableStatisticsCallback(null);
        Config.enableLogCallback(null);
        FFmpeg.execute(cmd);
        return Config.getLastCommandOutput();
    }


    /**
     * Immutable snapshot built by getVideoMetadataInfo, with the duration in whole milliseconds.
     */
    public static class VideoMetadataInfo {

        private final int videoWidth;
        private final int videoHeight;
        private final int durationMs;
        private final int rotation;
        private final boolean hasAudio;

        public VideoMetadataInfo(int width, int height, int durationMs, int rotation, boolean hasAudio) {
            this.videoWidth = width;
            this.videoHeight = height;
            this.durationMs = durationMs;
            this.rotation = rotation;
            this.hasAudio = hasAudio;
        }

        @Override
        public String toString() {
            return "VideoMetadataInfo{" +
                    "videoWidth=" + videoWidth +
                    ", videoHeight=" + videoHeight +
                    ", durationMs=" + durationMs +
                    ", rotation=" + rotation +
                    ", hasAudio=" + hasAudio +
                    '}';
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public int getDurationMs() {
            return durationMs;
        }

        public int getRotation() {
            return rotation;
        }

        public boolean isHasAudio() {
            return hasAudio;
        }
    }

    /**
     * FFMPeg执行结果回调
     */
    public interface FfmpegExcuteCallback {
        void onFinish();

        void onFail();
    }

    /**
     * Mutable holder filled by getVideoInfo, with durationS in seconds. The hasVideo and hasAudio
     * flags can only be set, never cleared. getVideoInfo leaves hasVideo, startS, fps and isH264
     * at their defaults.
     */
    public static class FfmpegVideoInfo {
        private boolean hasVideo;
        private int width;
        private int height;
        private boolean hasAudio;
        private float durationS;
        private float startS;
        private boolean isH264;
        private int fps;
        private int rotation;

        @Override
        public String toString() {
            return "FfmpegVideoInfo{" +
                    "hasVideo=" + hasVideo +
                    ", width=" + width +
                    ", height=" + height +
                    ", hasAudio=" + hasAudio +
                    ", durationS=" + durationS +
                    ", startS=" + startS +
                    ", isH264=" + isH264 +
                    ", fps=" + fps +
                    ", rotation=" + rotation +
                    '}';
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        /**
         * loopCombineVideoForCompose reads this flag to choose between a stream copy and a
         * re-encode when converting to TS.
         */
        public void setIsH264(boolean toH264) {
            isH264 = toH264;
        }

        public boolean isH264() {
            return isH264;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setDimen(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setHasVideo() {
            this.hasVideo = true;
        }

        public boolean hasVideo() {
            return hasVideo;
        }

        public void setHasAudio() {
            this.hasAudio = true;
        }

        public boolean hasAudio() {
            return hasAudio;
        }

        public float getDurationS() {
            return durationS;
        }

        public void setDurationS(float durationS) {
            this.durationS = durationS;
        }

        public float getStartS() {
            return startS;
        }

        public void setStartS(float startS) {
            this.startS = startS;
        }
    }

    public interface IGetFfmpegVideoInfoCallback {
        void onSuccess(FfmpegVideoInfo videoInfo);
    }

}
