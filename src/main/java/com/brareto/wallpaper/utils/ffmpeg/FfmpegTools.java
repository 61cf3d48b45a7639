/*
 * Reads video and audio metadata through Android media APIs, builds ffmpeg argument arrays, and
 * runs them off the main thread with mobile-ffmpeg. executeCmd runs one command in an AsyncTask
 * and reports through an ExecuteBinaryResponseHandler. executeFFMPEGCmds chains several commands
 * through one handler and turns per-command progress into an overall fraction using
 * caller-supplied weights. Builders such as loopCombineVideoForCompose return ordered command
 * lists in which each step reads a file an earlier step wrote in a shared temp directory. Config
 * callbacks are process-wide, so they are set before each command and cleared after it.
 */
package com.brareto.wallpaper.utils.ffmpeg;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FfmpegTools {
    private static final String TAG = "FfmpegTools";

    //得到音频时间长度
    public static int getDurationMs(String audioUrl) {
        // Gets the length in milliseconds by preparing a MediaPlayer on the path. Empty input or
        // an IOException gives 0, and the finally block releases the player whichever way the
        // method exits; other exceptions from setDataSource or prepare reach the caller.
        if (TextUtils.isEmpty(audioUrl)) {
            return 0;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return 0;
    }

    /**
     * Any read or parse failure is caught, so callers get a partly or fully zeroed object rather
     * than an exception. For example, a file with no width metadata makes parseInt(null) throw,
     * which leaves width, height and duration at 0.
     */
    public static FfmpegVideoInfo getVideoInfo(Context context, String filePath) {
        FfmpegVideoInfo videoInfo = new FfmpegVideoInfo();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            // All three numbers are parsed before anything is stored, so a bad width, height or
            // duration leaves the object untouched. Rotation is parsed only after the size is
            // stored, so a missing rotation keeps the size but loses the duration and the audio
            // flag.
            int heightInt = Integer.parseInt(height);
            int widthInt = Integer.parseInt(width);
            // The metadata duration is in milliseconds; for example, "12345" becomes 12.345 s.
            float durationS = ((float) Long.parseLong(durationMs) / 1000);
            // The audio key reads "yes" when an audio track exists; any other value, null
            // included, leaves hasAudio false.
            boolean haveAudio = "yes".equals(hasAudio);
            videoInfo.setDimen(widthInt, heightInt);
            videoInfo.setRotation(Integer.parseInt(rotation));
            videoInfo.setDurationS(durationS);
            if (haveAudio)
                videoInfo.setHasAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The retriever is released in its own try, so an error on release does not discard the
        // info already gathered.
        try {
            mmr.release();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return videoInfo;
    }

    public static VideoMetadataInfo getVideoMetadataInfo(String filePath) {
        // Uses the same data as getVideoInfo, with duration converted back to whole milliseconds
        // by truncation; for example, 2.5 s gives 2500. A file that cannot be read yields all
        // zeros.
        FfmpegVideoInfo videoInfo = getVideoInfo(null, filePath);
        int videoHeight = videoInfo.height;
        int videoWidth = videoInfo.width;
        int rotation = videoInfo.rotation;
        int durationMs = (int) (videoInfo.durationS * 1000);
        boolean hasAudio = videoInfo.hasAudio;
        return new VideoMetadataInfo(videoWidth, videoHeight, durationMs, rotation, hasAudio);
    }

    /**
     * 提取视频流
     *
     * @param videoUrl
     */
    private static String extractVideo(String videoUrl) {
        // Builds a command that copies only the video track (-an drops audio, copy avoids
        // re-encoding) into a fixed file name in the edit temp dir, overwritten with -y. It passes
        // the command to executeCmdInCurrentThread and returns the destination path.
        String dest = getVideoEditTempDir() + "/onlyVideo.nut";
        String[] strCmds = new String[]{
                "-i",
                videoUrl,
                "-an",
                "-vcodec",
                "copy",
                "-y",
                dest
        };
        executeCmdInCurrentThread(strCmds);
        return dest;
    }

    private static int getVideoRotation(String videoUrl) {
        // Runs synchronously on the calling thread and parses the text that
        // executeCmdInCurrentThread returns for an -i probe of the extracted stream.
        String videoStream = extractVideo(videoUrl);
        String metadataMsg = executeCmdInCurrentThread(new String[]{"-i", videoStream});
        return getRotationFromMetadata(metadataMsg);
    }

    private static int getRotationFromMetadata(String metadataMsg) {
        // Each line is trimmed and checked for a start of "rotate", as in "rotate          : 90".
        // The value after the single colon is parsed, and a later match overwrites an earlier one;
        // if no line matches, 0 is returned. A line with more than one colon is skipped, while a
        // non-numeric value throws NumberFormatException.
        String[] outputLines = metadataMsg.split("\n");
        int rotation = 0;//旋转角度信息
        for (String line : outputLines) {
            line = line.trim();
            if (line.startsWith("rotate")) {
                String[] strings = line.split(":");
                if (strings.length == 2) {
                    rotation = Integer.parseInt(strings[1].trim());
                }
            }
        }
        return rotation;
    }

    public static void executeFFMPEGCmds(final Context context, final float finalDerationS, final String[][] finalCmds, final Float[] ratios, final MovieGeneratorProgressCallback listener) {
        // Runs finalCmds one after another through a single handler, skipping null entries, and
        // reports overall progress as a running fraction. ratios[i] is command i's share of the
        // whole and needs an entry for every index. finalDerationS is the seconds value that each
        // command's elapsed time is divided by, and listener may be null.
        ExecuteBinaryResponseHandler executeBinaryResponseHandler;
        // 第一条非空命令的下标，开始执行它时回调 onBegin
        int index = 0;
        // If every entry is null, index stays 0 and no command ever starts, so onBegin is never
        // sent, though onFinish still is.
        for (int i = 0; i < finalCmds.length; i++) {
            if (finalCmds[i] != null) {
                index = i;
                break;
            }
        }

        final int finalIndex = index;
        executeBinaryResponseHandler = new ExecuteBinaryResponseHandler() {

            // currentIndex is the entry in flight and totalProgress is the summed ratios of the
            // entries already passed. Both live in this one handler, which is why every command in
            // the chain is started with it.
            private int currentIndex = 0;
            private float totalProgress = 0;

            @Override
            public void onStart() {
                // onStart fires for every command, but only the first non-null one triggers
                // onBegin.
                if (currentIndex == finalIndex && listener != null) {
                    listener.onBegin();
                }
            }

            @Override
            public void onSuccess(String message) {
                // Except after the last entry, the finished entry's ratio is added, progress is
                // reported and the next entry is started with this same handler. Null or empty
                // entries are passed over by calling onSuccess directly, which still adds their
                // ratio. For example, ratios {0.1, 0.3, 0.2, 0.4} with entry 2 null report 0.1,
                // then 0.4, then 0.6 before the last command starts. After the last entry,
                // onFinish(null, 0) is sent without adding its ratio.
                if (currentIndex < finalCmds.length - 1) {
                    totalProgress += ratios[currentIndex];
                    if (listener != null) {
                        listener.onProgress(totalProgress);
                    }
                    currentIndex++;

                    if (finalCmds[currentIndex] == null || finalCmds[currentIndex].length == 0) {
                        onSuccess("");
                    } else {
                        executeCmd(finalCmds[currentIndex], this);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish(null, 0);
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onProgress(String message) {
                if (listener != null) {
                    // The message is elapsed output time in seconds as text, produced by
                    // executeCmd from the statistics callback. For example, totalProgress 0.4,
                    // finalDerationS 10, message "5.0" and ratio 0.2 give 0.4 + 0.5 * 0.2 = 0.5;
                    // the same finalDerationS divides the time of every command.
                    float timeMs = Float.parseFloat(message);
                    float currentRatio = timeMs / (finalDerationS);
                    listener.onProgress(totalProgress + currentRatio * ratios[currentIndex]);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure ends the chain: the next entry is not started and onFail(-1) is sent.
                if(listener!=null){
                    listener.onFail(-1);
                }
            }
        };

        // Entry 0 is skipped only when null, whereas later entries are also skipped when empty.
        if (finalCmds[0] == null) {
            executeBinaryResponseHandler.onSuccess("");
        } else {
            executeCmd(finalCmds[0], executeBinaryResponseHandler);
        }
    }

    public static void executeCmd(final String[] strCmd, final ExecuteBinaryResponseHandler responseHandler) {

        // Runs one command on an AsyncTask. Callbacks are registered and onStart is sent on the
        // main thread before the background run, progress comes back through publishProgress, and
        // onSuccess or onFailure is sent on the main thread afterward. The Config callbacks are
        // static, so a command started before this one ends replaces its progress and log
        // callbacks.
        new AsyncTask<String[], String, Integer>() {

            private boolean isFirst = true;
            boolean isExecutEnd = false;

            @Override
            protected void onPreExecute() {
                printCmd(strCmd);
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics newStatistics) {
                        // The first statistics report is dropped; later ones convert the time from
                        // milliseconds to seconds, for example 2500 to "2.5".
                        if (isFirst) {
                            isFirst = false;
                            return;
                        }
                        String[] paramts = new String[1];
                        paramts[0] = "" + ((float) newStatistics.getTime()) / 1000;
                        publishProgress(paramts);
                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    // isCollectInfo makes the failing command print once, on its first non-empty
                    // error message; messages at other levels are only logged.
                    boolean isCollectInfo = false;

                    @Override
                    public void apply(LogMessage message) {
                        Level level = message.getLevel();
                        if (level == Level.AV_LOG_ERROR) {
                            String messageText = message.getText();
                            if (!TextUtils.isEmpty(messageText)) {
                                if (!isCollectInfo) {
                                    isCollectInfo = true;
                                    printError(strCmd);
                                }
                                LogUtils.e("Ffmpeg操作失败信息：" + messageText);
                                Log.e("合成信息，Ffmpeg操作失败信息", message.getText());
                            }
                        } else {
                            Log.e("合成信息",""+level + "<<<<>>>" + message.getText());
                        }

                    }
                });
                responseHandler.onStart();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                // Updates delivered after the background run has finished are dropped.
                if (!isExecutEnd) {
                    responseHandler.onProgress(values[0]);
                }
            }

            @Override
            protected Integer doInBackground(String[]... params) {
                // Arguments are joined with "&&&", and the same delimiter is given to
                // FFmpeg.execute so the library splits them back into the original array. An
                // argument containing spaces therefore stays whole, while one containing "&&&"
                // would be split.
                String[] cmds = params[0];
                String cmdTmp = "";
                for (int i = 0; i < cmds.length; i++) {
                    cmdTmp += cmds[i];
                    if (i < cmds.length - 1) {
                        cmdTmp += "&&&";
                    }
                }
                int rc = FFmpeg.execute(cmdTmp, "&&&");//执行ffmpeg指令
                isExecutEnd = true;
                return rc;
            }

            @Override
            protected void onPostExecute(Integer c) {
                Log.e("ret",""+c+"<<<<<<<<");
                Config.enableLogCallback(null);
                // 0 means success; any other code, 255 (cancelled) included, is reported as
                // failure. The statistics and log callbacks are cleared here.
                if (c == 0) {
                    Config.enableStatisticsCallback(null);
                    responseHandler.onSuccess("");
                } else if (c == 255) {
                    // 命令被取消
                    Config.enableStatisticsCallback(null);
                    responseHandler.onFailure("");
                } else {
                    if (c != 0) {
                        responseHandler.onFailure("");
                        Config.enableStatisticsCallback(null);
                    }
                }
            }
        }.execute(strCmd);
    }

    private static void printCmd(String[] command) {
        // Logs the whole command as one space-separated line; a null command logs nothing.
        if (command == null) {
            return;
        }
        ArrayList<String> paramList = new ArrayList<>();
        String pre = null;

        StringBuffer sb = new StringBuffer();
        for (String cmd : command) {
            sb.append(" ");
            sb.append(cmd);

            if (!TextUtils.isEmpty(cmd)) {
                String[] strings = cmd.split("\\\\" + File.separator);
                if (strings.length >= 2 && !ImageUtils.isImage(cmd) && !"-y".equals(pre)) {
                    paramList.add(cmd);
                }
            }
            pre = cmd;
        }
        sb.append("\n");

        LogUtils.e("Ffmpeg合成命令：" + sb.toString());
    }

    private static void printError(String[] command) {
        // Builds the line the same way as printCmd but with a failure prefix; executeCmd's log
        // callback calls it once per command, on the first error message.
        if (command == null) {
            return;
        }
        ArrayList<String> paramList = new ArrayList<>();
        String pre = null;

        StringBuffer sb = new StringBuffer();
        for (String cmd : command) {
            sb.append(" ");
            sb.append(cmd);

            if (!TextUtils.isEmpty(cmd)) {
                String[] strings = cmd.split("\\\\" + File.separator);
                if (strings.length >= 2 && !ImageUtils.isImage(cmd) && !"-y".equals(pre)) {
                    paramList.add(cmd);
                }
            }
            pre = cmd;
        }
        sb.append("\n");
        LogUtils.e("Ffmpeg失败命令：" + sb.toString());

    }

    /*
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    private static void copyFile(String oldPath, String newPath) {
        // Copies only when newPath does not exist yet; an existing file is left as it is. Data
        // moves in 7 KB chunks. On any exception the destination is deleted so no partial copy
        // remains, and the error is not passed on.
        try {
            if (!(new File(newPath)).exists()) {
                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[7 * 1024];
                    int byteRead;
                    while ((byteRead = inStream.read(buffer)) > 0)
                        fs.write(buffer, 0, byteRead);
                }
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyFile() is not work. file existe!");
            }
        } catch (Exception e) {
            new File(newPath).delete();
            e.printStackTrace();

        }

    }

    public static String getUniqueFileName() {
        String fileName;
        // The name is "file_", the current time in milliseconds, "_" and a number from 0 to 999.
        // Two calls in the same millisecond get the same name one time in a thousand.
        fileName = "file_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        return fileName;
    }

    public static String getUniqueFileNameDelay() {
        try {
            // Sleeping 1 ms first makes back-to-back calls usually differ in the timestamp part as
            // well; an interrupt only skips the wait.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String fileName;
        fileName = "file_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        return fileName;
    }

    /*
     * 复制单个文件，目标文件已存在时先删除
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFileForce(String oldPath, String newPath) {
        try {
            // Deleting first lets copyFile, which never overwrites, replace the file.
            if ((new File(newPath)).exists()) {
                (new File(newPath)).delete();
            }
            copyFile(oldPath, newPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String copyAssets(Context context,String fileName, String desPath) {
        // Creates the folder if needed and copies the asset only when the target is absent. An
        // existing target is returned unchanged, so a changed asset is not refreshed. On failure
        // the partial file is deleted and null is returned.
        String desFileFullPath = desPath + "/" + fileName;
        File dirFile = new File(desPath);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File desFile = new File(desFileFullPath);
        try {
            if (!desFile.exists()) {
                try (InputStream inStream = context.getResources().getAssets().open(fileName);
                     FileOutputStream fs = new FileOutputStream(desFileFullPath)) {
                    byte[] buffer = new byte[7 * 1024];
                    int byteRead;
                    while ((byteRead = inStream.read(buffer)) > 0)
                        fs.write(buffer, 0, byteRead);
                }
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is work. file existe!");
                return desFileFullPath;
            }
        } catch (Exception e) {
            desFile.delete();
            e.printStackTrace();
            return null;
        }
        return desFileFullPath;
    }

    public static float getAudioDurationS(String audioPath) {
        return ((float) getDurationMs(audioPath)) / 1000;
    }

    public static void addLoopAudio2Video(Context ctx, String audioPath, String videoPath, String destPath, MovieGeneratorProgressCallback callback) {
        // -stream_loop -1 loops the audio input without end and must come before the -i it applies
        // to. -t then cuts the output at the video's length, so short music repeats and long music
        // is cut. The whole run is one command carrying all the progress (ratio 1).
        FfmpegVideoInfo videoInfo = getVideoInfo(ctx, videoPath);
        // -i ./1.mp4 -stream_loop -1 -i ./4.mp3   -ss 0 -t 21.345 -y 6.mp4
        String[] cmd = {"-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-ss", "0", "-t", "" + (videoInfo.getDurationS()), "-y", destPath};

        executeFFMPEGCmds(ctx, videoInfo.getDurationS(), new String[][]{cmd}, new Float[]{1f}, callback);
    }

    public static void movToAnimPic(Context context, String videoPath, String outPath, String width, String frame, MovieGeneratorProgressCallback listener) {
        // Converts the video to animated WebP at the given frame rate, quality 80 and compression
        // level 2; progress is measured against the source duration.
        FfmpegVideoInfo videoInfo = getVideoInfo(context, videoPath);
        // ffmpeg -hide_banner -i ./1.mp4 -vcodec libwebp -filter:v fps=fps=15 -compression_level 2 -quality 80 ./aaa/2.webp
        String[] cmd = {"-i", videoPath, "-vcodec", "libwebp", "-filter:v", "fps" + "=fps=" + frame, "-quality", "80", "-compression_level", "2", "-y", outPath};
        executeFFMPEGCmds(context, videoInfo.getDurationS(), new String[][]{cmd}, new Float[]{1f}, listener);
    }

    public static String getVideoEditTempDir(){
        // Returns the absolute path, creating the folder if needed. The command builders here
        // write fixed file names under it, so two jobs running at once write the same files.
        return FileUtils.createOrExistsDirAndReturnFile(FileManager.get().getUserDirectory("1111111") + "/videoEdit").getAbsolutePath();
    }

    /*检测源视频是否有旋转信息，旋转后读取源视频时长，源视频分辨率，源视频帧率，根据视频编码判断是否需要转成h264的ts格式，根据被合成时长及视频时长，得出是否需要视频拼接。*/
    public static String[][] loopCombineVideoForCompose(String srcVideoPath, float destDuration, String outPath) {
        // Rotation detection runs synchronously before any command is returned. The result is a
        // list for executeFFMPEGCmds in run order, and each step reads the file the step before it
        // wrote: rotate to rotate.<ext>, convert to srcTs.ts, concatenate to combine_video.ts,
        // then trim to outPath.
        int rotation = getVideoRotation(srcVideoPath);

        String rotateVideoPath = srcVideoPath;
        String srcTsPath;

        FfmpegVideoInfo videoInfo = getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), srcVideoPath);
        float srcVideoDuration = videoInfo.getDurationS();
        String resolution = videoInfo.getWidth() + "x" + videoInfo.getHeight();
        boolean h264 = videoInfo.isH264();

        String[] rotateCmd = null;
        if(rotation!=0){
            // The source path must contain a dot; the rotated copy keeps the extension, so .mp4
            // gives rotate.mp4.
            String suffix = srcVideoPath.substring(srcVideoPath.lastIndexOf("."));
            rotateVideoPath = FfmpegTools.getVideoEditTempDir()+"/rotate" + suffix;
            String resolutionRotate = resolution;
            // For a 90-degree rotation the canvas swaps width and height, so 1920x1080 with rotate
            // 90 gives 1080x1920. Frames are overlaid at 0:0 with timestamps reset to start at
            // zero.
            if(rotation % 180 == 90){//旋转度
                resolutionRotate = videoInfo.getHeight()+"x"+videoInfo.getWidth();
            }
            String filter = "nullsrc=size="+resolutionRotate+" [base];";
            filter += "[0:v]setpts=PTS-STARTPTS [pts];[base][pts] overlay=0:0";
            rotateCmd = new String[]{"-i", srcVideoPath,  "-vf", filter, "-vcodec", "libx264", "-acodec", "copy", "-preset", "veryfast", "-t",""+srcVideoDuration, "-y", rotateVideoPath};
            // The re-encoded file is H.264, so the TS step below can stream-copy it.
            h264 = true;//需要重新编码了，编码算法为h264
        }
        // This is an exact float comparison, so only identical durations skip the TS and trim
        // steps.
        if (srcVideoDuration == destDuration) {//视频时长等于作品时长，不需要拼接
            // A needed rotation writes straight to outPath; otherwise the source is stream-copied.
            if (rotateCmd != null) {
                rotateCmd[rotateCmd.length - 1] = outPath;
                return new String[][]{rotateCmd};
            }
            return new String[][]{{"-i", rotateVideoPath, "-c", "copy", "-y", outPath}};
        } else {
            srcTsPath = FfmpegTools.getVideoEditTempDir() + "/srcTs.ts";
            // h264_mp4toannexb rewrites the H.264 stream into the form MPEG-TS carries, which lets
            // the concat protocol join copies of the file end to end. Non-H.264 input is
            // re-encoded with libx264 in the alternative command; audio is copied in both cases.
            String[] ts0Cmd = new String[]{"-i", rotateVideoPath, "-c", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", srcTsPath};
            if (!h264) {
                ts0Cmd = new String[]{"-i", rotateVideoPath, "-vcodec", "libx264", "-preset", "veryfast","-acodec","copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", srcTsPath};
            }

            // For example, destDuration 25 s and a 10 s source give ceil(2.5) = 3 copies, and the
            // last command trims the result to 25 s. A shorter destDuration gives 1 copy and only
            // a trim. A source duration of 0 (metadata not read) gives no commands.
            int combineCount = (int) Math.ceil(destDuration / srcVideoDuration);
            if (srcVideoDuration <= 0 || combineCount < 1) {
                return null;
            }
            String[] ts1Cmd = null;
            if (combineCount != 1) {
                if (combineCount > 1) {
                    String combineTsPath = FfmpegTools.getVideoEditTempDir() + "/combine_video.ts";
                    //ffmpeg -i "concat:../output/output0.ts|../output/output1.ts|../output/output2.ts" -c copy -y ./out__.ts
                    ArrayList<String> combineCmd = new ArrayList<>();
                    combineCmd.add("-i");
                    String concatSrc = "concat:";
                    // Lists srcTs.ts combineCount times; for example, 3 gives
                    // "concat:<ts>|<ts>|<ts>". The final step then reads combine_video.ts instead.
                    for (int i = 0; i < combineCount; i++) {
                        if (i > 0) {
                            concatSrc += "|";
                        }
                        concatSrc += srcTsPath;
                    }
                    combineCmd.add(concatSrc);
                    combineCmd.add("-c");
                    combineCmd.add("copy");
                    combineCmd.add("-y");
                    combineCmd.add(combineTsPath);

                    String[] ts1CmdArray = new String[combineCmd.size()];
                    ts1Cmd = combineCmd.toArray(ts1CmdArray);
                    srcTsPath = combineTsPath;
                } else {
                    srcTsPath = "";
                }
            }
            // The last step stream-copies and cuts at destDuration; with a single copy it reads
            // srcTs.ts directly.
            String[] ffmpegTs2VideoCmd = {"-i", srcTsPath, "-t", "" + destDuration, "-c", "copy", "-y", outPath};
            // There are always four slots, and the rotation and concat slots may be null, so the
            // ratios passed to executeFFMPEGCmds need four entries.
            return new String[][]{rotateCmd, ts0Cmd, ts1Cmd, ffmpegTs2VideoCmd};
        }
    }

    /**
     * Snapshot built by getVideoMetadataInfo, with duration in whole milliseconds; every field is
     * final.
     */
    public static class VideoMetadataInfo {
        private final int videoWidth;
        private final int videoHeight;
        private final int durationMs;
        private final boolean hasAudio;

        private final int rotation;//视频旋转信息

        public VideoMetadataInfo(int videoWidth, int videoHeight, int durationMs, int rotation, boolean hasAudio) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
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

    public interface IGetFfmpegVideoInfoCallback {
        void onSuccess(FfmpegVideoInfo videoInfo);
    }

    /**
     * Mutable result of getVideoInfo, with every field starting at 0 or false. getVideoInfo sets
     * only the size, rotation, duration and audio flag, so hasVideo, startS, isH264 and fps keep
     * their defaults unless a caller sets them; loopCombineVideoForCompose reads isH264.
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
        private int rotation;//视频旋转信息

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

        public void setIsH264(boolean isH264) {
            this.isH264 = isH264;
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

        /**
         * The flag setters can only set true, never clear.
         */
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

    private static String executeCmdInCurrentThread(String[] strCmds){
        // Clears both Config callbacks, which ends any progress or log reporting set up by
        // executeCmd. It then returns the library's stored output of its last command, the text
        // getVideoRotation parses.
        Config.enableStatisticsCallback(null);
        Config.enableLogCallback(null);
        return Config.getLastCommandOutput();
    }

    public interface FfmpegExcuteCallback {
        void onFinish();
        void onFail();
    }
}
