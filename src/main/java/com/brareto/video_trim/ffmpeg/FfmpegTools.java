/*
 * Utility methods that read media metadata through Android's MediaPlayer and
 * MediaMetadataRetriever, copy files and assets, and build and run mobile-ffmpeg commands to cut
 * audio, add audio or pictures to video, and loop a video to a target length. Asynchronous work
 * goes through executeCmd, which runs one command in an AsyncTask and reports to an
 * ExecuteBinaryResponseHandler. executeFFMPEGCmds chains several commands through one handler and
 * turns per-command time statistics into one overall progress value for a
 * MovieGeneratorProgressCallback. The statistics and log callbacks are global Config state:
 * executeCmd installs them before each run and clears them after, and executeCmdInCurrentThread
 * clears them and then runs synchronously to read the command's printed output. Intermediate files
 * go into the shared videoEdit temp directory under fixed names.
 */
package com.brareto.video_trim.ffmpeg;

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

/**
 * 视频编辑工具类
 */
public class FfmpegTools {
    private final static String TAG="FfmpegTools";
    /**
     * Immutable copy of a video's metadata in integer form, built by getVideoMetadataInfo from a
     * FfmpegVideoInfo. Duration is in milliseconds here, unlike the seconds FfmpegVideoInfo uses.
     */
    public static class VideoMetadataInfo{
        private final   int videoWidth;//视频的宽（真实宽)
        private final   int videoHeight;////视频的高（真实高)
        private final   int durationMs;//视频时长（毫秒)
        private final   int rotation;//视频角度
        private final   boolean hasAudio;//视频是否有声音
        public VideoMetadataInfo(int videoWidth, int videoHeight,int durationMs,int rotation, boolean hasAudio){
            this.videoWidth=videoWidth;
            this.videoHeight=videoHeight;
            this.durationMs=durationMs;
            this.rotation=rotation;
            this.hasAudio=hasAudio;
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
     * Mutable record filled by getVideoInfo. Fields it can't read keep their defaults (0 or
     * false), so a zero size or duration can mean reading failed. getVideoInfo sets none of
     * hasVideo, isH264, fps or startS, so those keep their defaults unless a caller sets them.
     */
    public static class FfmpegVideoInfo{
        private boolean hasVideo;// 文件是否有视频
        private int width;
        private int height;
        private boolean hasAudio;//视频文件是否有音频
        private float durationS;// 文件的时长(文件原始时长)
        private float startS;   // 文件的起始裁剪点
        private boolean isH264;
        private int fps;
        private int rotation;//角度。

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
        public void setRotation(int rotation ){
            this.rotation=rotation;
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

        public void setDimen( int width, int height) {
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
         * Both flags can only be switched on; nothing here clears hasVideo or hasAudio once set.
         */
        public void  setHasVideo() {
            this.hasVideo=true;
        }

        public boolean hasVideo() {
            return hasVideo;
        }

        public void setHasAudio() {
            this.hasAudio=true;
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
    public static interface IGetFfmpegVideoInfoCallback {
        /**
         * FFmpeg执行命令执行成功，后回调方法
         */
        public void onSuccess( FfmpegVideoInfo ffmpegVideoInfo);
    }

    public interface FfmpegExcuteCallback{
        /**
         * 执行成功的回调方法
         */
        void onFinish();

        void onFail();
    }
    /**
     * 获取文件的时长
     *
     * @param path 文件路径
     * @return 毫秒
     */
    public static int getDurationMs(String path) {
        // An empty path returns 0 without touching MediaPlayer.
        int durationMilliseconds = 0;
        if (TextUtils.isEmpty(path)) {
            return durationMilliseconds;
        }
        // Only IOException is caught, and it leaves the result at 0. release runs in finally, so
        // the native player is freed however prepare ends.
        MediaPlayer videoPlayer =  new MediaPlayer();
        try {
            videoPlayer.setDataSource(path);
            videoPlayer.prepare();
            // getDuration reports milliseconds, e.g. 12500 for a 12.5 s clip.
            durationMilliseconds = videoPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            videoPlayer.release();
        }
        return durationMilliseconds;
    }
    /**
     * 获取视频相关信息
     * @param videoPath
     * @return
     */
    public static FfmpegVideoInfo getVideoInfo(Context context,String videoPath){
        FfmpegVideoInfo ffmpegVideoInfo=new FfmpegVideoInfo();
        // Any exception is caught below, such as parseInt on a null value when the file lacks a
        // video track or a key. The method then returns whatever fields were set before the
        // failure.
        MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();
        try {
            mMetadataRetriever.setDataSource(videoPath);
            String videoHeight=mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoWidth=mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String duration=mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String hasAudio=mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            String rotation=mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);//手机拍摄视频的角度

            // All three parses run before any setter, so a failure here leaves size and duration
            // at 0. A failure parsing rotation at setRotation leaves the size set but the duration
            // at 0.
            int height= Integer.parseInt(videoHeight);
            int width= Integer.parseInt(videoWidth);
            // Metadata duration is a millisecond string, e.g. "12500" becomes 12.5 s.
            float durationS=Long.parseLong(duration)/1000f;
            // The retriever reports "yes" when an audio track exists; anything else, null
            // included, counts as no audio.
            boolean hasAudioBool = "yes".equals(hasAudio);

            ffmpegVideoInfo.setDimen(width,height);
            ffmpegVideoInfo.setRotation(Integer.parseInt(rotation));
            ffmpegVideoInfo.setDurationS(durationS);
            if(hasAudioBool){
                ffmpegVideoInfo.setHasAudio();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Release is wrapped on its own so a failure there doesn't discard the info already
            // gathered.
            mMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
       return ffmpegVideoInfo;
    }
    public static VideoMetadataInfo getVideoMetadataInfo( String videoPath){
        // getVideoInfo does not use its context, so null is passed.
        FfmpegVideoInfo videoInfo = getVideoInfo(null,videoPath);
        int videoHeight = videoInfo.height;
        int videoWidth = videoInfo.width;
        int rotation = videoInfo.rotation;
        // Seconds are turned back into whole milliseconds by truncation, e.g. 12.5 s gives 12500.
        // If metadata couldn't be read, every field is 0 or false.
        int durationMs = (int) (videoInfo.durationS * 1000);
        boolean hasAudio = videoInfo.hasAudio;
        return new VideoMetadataInfo(videoWidth, videoHeight,durationMs, rotation, hasAudio);
    }
    /**
     * 将视频的video部分(不含音频)提取到onlyVideo.nut中。
     * @param videoPath
     */
    private static String extractVideo( String videoPath) {
        // The video stream is copied without re-encoding and audio is dropped (-an). The fixed
        // file name means each call overwrites (-y) the previous extraction. The call blocks the
        // calling thread until ffmpeg ends.
        String videPath= getVideoEditTempDir()+"/onlyVideo.nut";
        executeCmdInCurrentThread(new String[]{"-i", videoPath, "-an", "-vcodec", "copy", "-y",videPath});//提取视频
        return videPath;
    }

    /**
     * 获取视频的角度
     */
    private static int getVideoRotation( String videoPath) {
        // ffmpeg run with only an input prints the input's stream info and exits without writing
        // output. Only the printed text is used, and it is parsed for the rotate tag.
        return  getRotationFromMetadata(executeCmdInCurrentThread(new String[]{"-i", extractVideo(videoPath)}));
    }
    private static int getRotationFromMetadata(String ret) {
        int rotation=0;
        // Every line is scanned for one starting with "rotate", e.g. "rotate          : 90" gives
        // 90. With several matches the last one wins, and with none the result stays 0. A value
        // containing another colon splits into more than two parts and is skipped.
        String[] lines = ret.split("\n");
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("rotate")) {
                String[] subStrs = line.split(":");
                if (subStrs.length == 2) {
                    String rotateStr = subStrs[1].trim();
                    rotation = Integer.parseInt(rotateStr);
                }
            }
        }
        return rotation;
    }
    /**
     * 依次执行ffmpeg命令
     *
     * @param cmds 命令列表，为null的命令会被跳过
     * @param ratios 每条命令所占的进度比例
     */
    public static void executeFFMPEGCmds(final Context context, final float totalDurationS,
                                                 final String[][] cmds ,final Float[] ratios, final MovieGeneratorProgressCallback listener) {
        // This is the index of the first non-null command, so onBegin fires when that command
        // starts. Null slots before it are skipped. If every slot is null it stays 0.
        int firstValidCmdIndex=0;
        for (int i=0; i<cmds.length;i++) {
            if(cmds[i]!=null){
                firstValidCmdIndex=i;
                break;
            }
        }
        final int finalFirstValidCmdIndex = firstValidCmdIndex;
        ExecuteBinaryResponseHandler handler =
                new ExecuteBinaryResponseHandler() {
                    // currentIndex is the command now running. totalProgress sums the ratios of
                    // all commands already finished or skipped.
                    private int currentIndex = 0;
                    private float totalProgress = 0;

                    // A failing command ends the chain: no later command starts, and onFail gets
                    // -1.
                    @Override
                    public void onFailure(String s) {
                        if (listener != null) {
                            listener.onFail( -1);
                        }

                    }


                    @Override
                    public void onSuccess(String s) {
                        // The finished command's share is added before moving on. Null or empty
                        // commands count as instantly successful through the recursive call, so
                        // their ratio is still added. For ratios {0.2, 0.8}, finishing the first
                        // command reports 0.2. The last command adds no ratio and reports
                        // onFinish(null, 0) instead.
                        if (currentIndex < cmds.length - 1) {
                            totalProgress += ratios[currentIndex];
                            if (listener != null) {
                                listener.onProgress(totalProgress);
                            }
                            currentIndex += 1;
                            if(cmds[currentIndex]==null||cmds[currentIndex].length==0){
                                onSuccess("");
                            }else{
                                executeCmd(cmds[currentIndex], this);
                            }

                        } else {
                            if (listener != null) {
                                listener.onFinish(null,0);
                            }

                        }
                    }

                    @Override
                    public void onProgress(String message) {
                        if (listener != null) {
                            // message is the processed time in seconds sent by executeCmd. Every
                            // command is measured against the same totalDurationS: with ratios
                            // {0.5, 0.5}, 5 s into the second command of a 10 s total gives 0.5 +
                            // 0.5 * 0.5 = 0.75. ratios needs an entry for every index of cmds.
                            float oneProgress = (Float.parseFloat(message) / totalDurationS);//当前步骤进度
                            float currentProgress=totalProgress + ratios[currentIndex] * oneProgress;
                            listener.onProgress(currentProgress);
                        }
                    }

                    @Override
                    public void onStart() {
                        // executeCmd calls onStart for every command, so this index check makes
                        // onBegin fire only for the first command that actually runs.
                        if (currentIndex == finalFirstValidCmdIndex) {
                            if (listener != null) {
                                listener.onBegin();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };

        // This starts the chain. A null first slot goes straight to onSuccess, which moves past
        // it.
        if (cmds[0] == null) {
            handler.onSuccess("");
        } else {
            executeCmd(cmds[0], handler);
        }


    }
    //执行当前得命令主要使用:FFmpeg.execute(cmds);
    public static void  executeCmd(String [] cmds, final ExecuteBinaryResponseHandler responseHandler){
        // One command runs on an AsyncTask. Callbacks are installed and onStart is called in
        // onPreExecute on the main thread, ffmpeg blocks the worker thread, and success or failure
        // comes from onPostExecute. The Config callbacks are global, so starting another command
        // before this one ends replaces them.
        new AsyncTask<String[],String,Integer>() {
            private   boolean isFirst = true;
            // This is set on the worker once ffmpeg returns, so progress updates still queued
            // after that are dropped in onProgressUpdate.
            boolean   isExecutEnd = false;
            @Override
            protected void onPreExecute() {
                printCmd(cmds);
                Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics newStatistics) {
                        // The first statistics event is dropped. Later ones are published as
                        // processed seconds, e.g. a time of 4200 ms becomes "4.2".
                        if(isFirst) {
                            isFirst = false;
                        }else{
                            String[] paraArray  = {""+newStatistics.getTime()/1000f};
                            publishProgress(paraArray);
                        }
                    }
                });
                Config.enableLogCallback(new LogCallback() {
                    boolean isCollectInfo=false;
                    @Override
                    public void apply(LogMessage message) {
                        // On the first non-empty error message of this run the whole command is
                        // printed once, then each error text is logged. Messages at other levels
                        // are only logged.
                        if(message.getLevel()==Level.AV_LOG_ERROR) {
                            if(!TextUtils.isEmpty(message.getText())){
                                if(!isCollectInfo) {
                                    isCollectInfo=true;
                                    printError(cmds);
                                }
                                LogUtils.e("Ffmpeg操作失败信息："+message.getText());
                                Log.e("合成信息，Ffmpeg操作失败信息",message.getText());
                            }

                        }else{
                            Log.e("合成信息",message.getLevel()+"<<<<>>>"+message.getText());
                        }
                    }
                });

                responseHandler.onStart();
            }



            @Override
            protected void onProgressUpdate( String... values) {
                if(!isExecutEnd){
                    responseHandler.onProgress(values[0]);
                }

            }

            @Override
            protected Integer doInBackground(String[]... cmds) {
                // The arguments are joined with "&&&", and that delimiter is passed to
                // FFmpeg.execute, which splits them again. This keeps arguments containing spaces,
                // such as filter graphs, whole. An argument that itself contains "&&&" would be
                // split.
                String [] cmdArgs=cmds[0];
                String joinedCmd="";
                for(int i=0;i<cmdArgs.length;i++){
                    joinedCmd+=cmdArgs[i];
                    if(i<cmdArgs.length-1) {
                        joinedCmd += "&&&";
                    }
                }
                // This blocks until ffmpeg ends and returns its exit code.
                int ret=FFmpeg.execute(joinedCmd,"&&&");
                isExecutEnd=true;
                return ret;
            }

            @Override
            protected void onPostExecute(Integer ret) {
                Log.e("ret",ret+"<<<<<<<<");
                Config.enableLogCallback(null);
                // 0 means success, and any other code, 255 (cancelled) included, means failure.
                // The global statistics and log callbacks are cleared in each case.
                if (ret == 0) {
                    Config.enableStatisticsCallback(null);
                    responseHandler.onSuccess("");
                } else if(ret == 255) {
                    Config.enableStatisticsCallback(null);
                    responseHandler.onFailure("");
                } else if(ret != 0){
                    responseHandler.onFailure("");
                    Config.enableStatisticsCallback(null);
                }

            }

        }.execute(cmds);
    }

    /**
     * Logs the command as one space-joined line. It also collects, in a local list, arguments that
     * contain a path separator, are not images and don't follow "-y".
     */
    private static void printCmd(String[] cmds) {
        if (cmds != null) {
            StringBuffer cmdStringBuffer = new StringBuffer();
            ArrayList<String> imageList=new ArrayList<>();
            String preContent=null;
            for (String cmd : cmds) {
                cmdStringBuffer.append(" ");
                cmdStringBuffer.append(cmd);
                //过滤出图片用于调试。
                if(!TextUtils.isEmpty(cmd)){
                   // The pattern is an escaped separator, so on Android it splits on "/". Two or
                   // more parts means the argument contains a separator.
                   String [] dataArray = cmd.split("\\\\"+File.separator);
                   if(dataArray.length>=2&&(!ImageUtils.isImage(cmd))&&!"-y".equals(preContent)){
                       imageList.add(cmd);
                   }

                }
                preContent=cmd;
            }
            String cmdStr=cmdStringBuffer.append("\n").toString();
            LogUtils.e("Ffmpeg合成命令："+cmdStr);

        }
    }
    /**
     * Uses the same formatting as printCmd, under the failure label. The log callback calls it
     * once per run.
     */
    private static void printError(String[] cmds) {
        if (cmds != null) {
            StringBuffer cmdStringBuffer = new StringBuffer();
            ArrayList<String> imageList=new ArrayList<>();
            String preContent=null;
            for (String cmd : cmds) {
                cmdStringBuffer.append(" ");
                cmdStringBuffer.append(cmd);
                //过滤出图片用于调试。
                if(!TextUtils.isEmpty(cmd)){
                    String [] dataArray = cmd.split("\\\\"+File.separator);
                    if(dataArray.length>=2&&(!ImageUtils.isImage(cmd))&&!"-y".equals(preContent)){
                        imageList.add(cmd);
                    }

                }
                preContent=cmd;
            }
            String cmdStr=cmdStringBuffer.append("\n").toString();
            LogUtils.e("Ffmpeg失败命令："+cmdStr);

        }
    }
    /**
     * 拷贝文件到指定路径.
     *
     * @param srcFile (源文件路径)
     * @param dstPath (目标文件路径，包含文件名)
     *                   如果有这个文件就不拷贝了，直接使用这个文件
     */
    private static void copyFile(String srcFile, String dstPath) {
        // An existing destination is kept as it is. If copying throws, the destination is deleted,
        // which removes a partly written file.
        try {
            File f = new File(dstPath);

            if (!f.exists()) {
                //输入文件
                try (InputStream inStream = new FileInputStream(srcFile);
                     FileOutputStream fs = new FileOutputStream(dstPath)) {
                    byte[] buffer = new byte[7 * 1024];//缓冲区
                    int byteread = 0;
                    // Copies in 7 KB chunks until read returns -1 at end of stream.
                    // try-with-resources closes both streams before the outer catch runs.
                    while ((byteread = inStream.read(buffer)) > 0) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyFile() is not work. file existe!");
            }
        } catch (Exception e) {
            new File(dstPath).delete();
            e.printStackTrace();
        }
    }
    public static String getUniqueFileName() {
        // Gives "file_<current millis>_<random 0..999>".
        String unType = "file" + "_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 1000));
        return unType;
    }
    /**
     * 将当前毫秒数字变成字符串。防止文件重叠
     */
    public static String getUniqueFileNameDelay() {
        try {
            // The 1 ms pause before reading the clock spreads back-to-back calls on one thread
            // over different millisecond values. An interrupt skips the pause.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String unType = "file" + "_" + System.currentTimeMillis() + "_" + ((int) (Math.random() * 1000));
        return unType;
    }
    public static void copyFileForce(String srcFile, String dstPath) {
        try {
            File f = new File(dstPath);
            // Deleting first makes copyFile, which skips existing targets, copy again.
            if (f.exists()) {
                new File(dstPath).delete();
            }
            copyFile(srcFile,dstPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 拷贝Assets文件到指定目录.
     *
     * @param assetsName (源文件的名字)
     * @param destDir    (目标目录)
     *                   如果有这个文件就不拷贝了，直接使用这个文件
     */
    public static String copyAssets(Context mContext, String assetsName, String destDir) {
        // Returns the destination path both when it already exists and after a fresh copy. It
        // returns null only if copying threw, after deleting the partial file.
        String destFileName = destDir + "/" + assetsName;
        File file=new File(destDir);
        if(!file.exists()){
             file.mkdirs();
        }
        try {
            File f = new File(destFileName);
            if (!f.exists()) {
                //输入文件
                try (InputStream inStream = mContext.getResources().getAssets().open(assetsName);
                     FileOutputStream fs = new FileOutputStream(destFileName)) {
                    byte[] buffer = new byte[7 * 1024];//缓冲区
                    int byteread = 0;
                    while ((byteread = inStream.read(buffer)) > 0) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            } else {
                Log.i("copyFile", "CopyFileFromAssets.copyAssets() is work. file existe!");
            }
            return destFileName;
        } catch (Exception e) {
            new File(destFileName).delete();
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 裁剪背景音乐。
     * @param context
     * @param srcMusicFile
     * @param musicTime
     * @param start
     * @param time
     * @param cutFile
     */
    public static void cutMusicAudio(Context context, String srcMusicFile, float musicTime, String start, String time, String cutFile, final MovieGeneratorProgressCallback callback){
        final  float videoTotalMs =musicTime;
        // -ss and -t come after -i, so they apply to the output side, and start and time are
        // passed as given. musicTime is used only as the progress total, and the single command
        // carries the whole ratio of 1.
        String[][] cmds = new String[][]{new String[]{"-i", srcMusicFile,"-ss", "" + start, "-t", "" + time, "-y",cutFile }};
        Float[] mProgress = new Float[]{1f};

        FfmpegTools.executeFFMPEGCmds(context, videoTotalMs,cmds, mProgress, callback);
    }
    /**
     * 将图片添加到视频中。
     * @param context
     * @param videoPath
     * @param logoLayoutInfos
     * @param destPath
     * @param bitRatio
     * @param callback
     */
    public static void addPicInVideo(Context context, String videoPath, ArrayList<PicLayoutInfo>logoLayoutInfos, String destPath, float bitRatio, MovieGeneratorProgressCallback callback) {
        // The materials object builds the full command from the video path, layout list,
        // destination and bitRatio. Its getDurationS is the progress total.
        PicInVideoEditMaterials mEditMaterials = new PicInVideoEditMaterials(videoPath,logoLayoutInfos);
        String[] cmds = mEditMaterials.getFfmpegCmds(destPath,bitRatio);

         float totalTimeS=mEditMaterials.getDurationS();
        FfmpegTools.executeFFMPEGCmds(context, totalTimeS, new String[][]{cmds}, new Float[]{1f}, callback);

    }
    /**
     * 获取音频文件的时长
     * @param sourceFileName
     * @return秒
     */
    public static float getAudioDurationS(String sourceFileName) {
        // An empty path or a load error gives 0 s.
        return getDurationMs(sourceFileName) / 1000f;
    }
    /**
     * 为视频添加音频
     * @param sourcePath
     * @param destPath
     * @param callback
     */
    public static void addAudio2Video(Context context,String sourcePath, String videoPath,String destPath, final MovieGeneratorProgressCallback callback) {
        // The video's metadata duration is passed as -t, so a longer audio file is cut to the
        // video's length. A failed metadata read gives -t 0.0.
        FfmpegVideoInfo ffmpegVideoInfo =  FfmpegTools.getVideoInfo(context,videoPath);
        // -map 0:a takes audio from the first input (sourcePath) and -map 1:v takes video from the
        // second. The video stream is copied, and the audio gets ffmpeg's default encoder for the
        // output format.
        String[] cmds = new String[]{"-i",sourcePath,"-i",videoPath,"-map", "0:a","-map", "1:v","-vcodec","copy","-t",""+ffmpegVideoInfo.getDurationS(),"-y", destPath};
        ArrayList<String[]> mExecuteList = new ArrayList<>();
        mExecuteList.add(cmds);
        Float[] mProgress = new Float[]{1f};
        String[][] strings = new String[mExecuteList.size()][];
        mExecuteList.toArray(strings);
        FfmpegTools.executeFFMPEGCmds(context, ffmpegVideoInfo.getDurationS(),strings, mProgress, callback);
    }
    public static String getVideoEditTempDir() {
        // Creates the videoEdit directory, if absent, under the user directory FileManager returns
        // for a fixed key, and returns its absolute path. Every temp file in this class is put
        // there.
        File tempFile = FileUtils.createOrExistsDirAndReturnFile(FileManager.get().getUserDirectory("1111111") + "/videoEdit");
        return tempFile.getAbsolutePath();
    }
    /**
     * 将视频拼接，组成多个视频片段。用于model合成
     * @param videoPath
     * @param destVideoDuration
     * @param destPath
     */
    public static String[][] loopCombineVideoForCompose(String videoPath, float destVideoDuration, String destPath) {
        // Four slots run in order through executeFFMPEGCmds: 0 rotates, 1 converts to MPEG-TS, 2
        // joins copies, 3 cuts to length. Slots left null are skipped, and the caller supplies
        // ratios for all four.
        String[][] ffmpegCmds=new String[4][];

        String videoTransformPath=videoPath;

        // Rotation comes from ffmpeg's printed stream info, which blocks the caller while the
        // video stream is extracted. Size and duration come from MediaMetadataRetriever.
        int videoRotation =getVideoRotation(videoPath);//获取视频的角度.
        FfmpegVideoInfo ffmpegVideoInfo = getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), videoPath);
        float durationS=ffmpegVideoInfo.getDurationS();
        // getVideoInfo never sets the codec flag, so h264 is false here unless the rotation step
        // below re-encodes with libx264.
        boolean h264=ffmpegVideoInfo.isH264();
        if(videoRotation !=0){//视频需要旋转的情况。
            // The output keeps the source extension, e.g. clip.mp4 gives rotate.mp4 in the temp
            // dir.
            videoTransformPath=getVideoEditTempDir()+"/"+"rotate"+videoPath.substring(videoPath.lastIndexOf("."));
            String dimensionsText=(ffmpegVideoInfo.getWidth()+"x"+ffmpegVideoInfo.getHeight());
            // For 90 or 270 degrees the canvas swaps sides, e.g. 1920x1080 at 90 becomes
            // 1080x1920. 180 keeps 1920x1080.
            String rotatedSize=videoRotation %180 == 90 ? ffmpegVideoInfo.getHeight()+"x"+ffmpegVideoInfo.getWidth(): dimensionsText;
            String rotateCmdBase="nullsrc=size="+rotatedSize+" [base];";
            // The filter graph resets timestamps to start at 0 and overlays the video at 0:0 on a
            // blank nullsrc canvas of the rotated size. It re-encodes with libx264, copies audio,
            // and -t limits it to the source duration.
            ffmpegCmds[0]=new String[]{"-i",videoPath,"-vf",rotateCmdBase+"[0:v]setpts=PTS-STARTPTS [pts];[base][pts] overlay=0:0","-vcodec","libx264","-acodec","copy","-preset","veryfast","-t",""+durationS,"-y",videoTransformPath };
            h264=true;

        }

        // This is an exact float comparison. Equal durations produce a single command: the rotation
        // when one is needed, otherwise a stream copy.
        if(destVideoDuration==durationS){//只拷贝文件。
            if(ffmpegCmds[0]!=null){
                // The rotation command is reused with its last argument, the output path, swapped
                // for destPath, so the rotated file is written straight to the target.
                ffmpegCmds[0][ffmpegCmds[0].length-1]=destPath;
                return new String[][]{ffmpegCmds[0]};
            }
            return  new String[][]{new String[]{"-i",videoTransformPath,"-c","copy","-y",destPath}};
        }
        int srcIndex=1;
        int combineVideoIndex=2;
        int cutIndex=3;

        String tempVideoFile=getVideoEditTempDir()+"/"+"srcTs.ts";
        // h264_mp4toannexb rewrites H.264 into the Annex B form MPEG-TS carries, so the stream can
        // be copied into .ts. A source not flagged as H.264 is re-encoded with libx264 first.
        String []transfromToTsCmds=new String[]{ "-i",videoTransformPath,"-c", "copy", "-bsf:v","h264_mp4toannexb", "-f","mpegts","-y",tempVideoFile};
        if(!h264) {
            transfromToTsCmds = new String[]{"-i", videoTransformPath, "-vcodec", "libx264", "-preset", "veryfast", "-acodec", "copy", "-bsf:v", "h264_mp4toannexb", "-f", "mpegts", "-y", tempVideoFile};
        }

        ffmpegCmds[srcIndex]=transfromToTsCmds;

        // For example, a 25 s target with a 10 s source gives 3 copies, which are then cut to 25
        // s. A target of 0 or less gives a loop count below 1; a source of 0 s (metadata not read)
        // gives no commands either.
        int loopCount=(int) Math.ceil(destVideoDuration/durationS);


        // A count of exactly 1 has nothing to join, so slot 2 stays null and the cut reads the TS
        // file directly.
        if(durationS<=0 || loopCount<1) {
            return null;
        }else if(loopCount==1){
        }else if(loopCount>1) {
            String tempCombineFile = getVideoEditTempDir() + "/" + "combine_video.ts";
            ArrayList<String> combineCmdList = new ArrayList<>();
            combineCmdList.add("-i");
            // The concat protocol joins the files byte by byte, which works for MPEG-TS. The same
            // TS file is listed loopCount times, e.g. three times joined by "|" for a count of 3.
            StringBuilder sb = new StringBuilder("concat:");
            for (int i = 0; i < loopCount; i++) {
                if (i > 0) {
                    sb.append("|");
                }
                sb.append(tempVideoFile);
            }
            combineCmdList.add(sb.toString());
            combineCmdList.add("-c");
            combineCmdList.add("copy");
            combineCmdList.add("-y");
            combineCmdList.add(tempCombineFile);
            String[] combineCmds = new String[combineCmdList.size()];
            combineCmdList.toArray(combineCmds);

            ffmpegCmds[combineVideoIndex]=combineCmds;
            tempVideoFile=tempCombineFile;
        }
        // The first destVideoDuration seconds of the single or joined TS are stream-copied into
        // destPath, e.g. 25 s out of a 30 s joined file.
        String []cutCmds=new String[]{"-i",tempVideoFile,"-t",""+destVideoDuration,"-c", "copy", "-y",destPath};
        ffmpegCmds[cutIndex]=cutCmds;

        return ffmpegCmds;
    }

    private static String executeCmdInCurrentThread(String[] command) {
        // Clearing the global callbacks first keeps this synchronous run from feeding progress or
        // logs to a handler from an earlier executeCmd. Config.getLastCommandOutput then returns
        // the text ffmpeg printed, which getRotationFromMetadata parses. The caller is blocked,
        // and the exit code is not used.
        Config.enableStatisticsCallback(null);
        Config.enableLogCallback(null);
        FFmpeg.execute(command);
        return Config.getLastCommandOutput();
    }
}
