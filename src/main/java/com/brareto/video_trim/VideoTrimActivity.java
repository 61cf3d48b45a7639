/*
 * Lets the user choose a cut range on a video in the trimmer view, writes that range to a new MP4
 * and returns the file's path as the activity result. onCreate copies the intent's duration limits
 * into the static fields of VideoTrimmerUtil before the view loads the video. The compose button
 * runs composeByFfmpeg: it turns a content URI into a file path, builds the command in an RxJava
 * filter step and starts it in a flatMap step. That step's callback shows progress and, on finish,
 * sets RESULT_OK and closes the screen. compose instead builds a timeline with the Meicam
 * streaming SDK and compiles it, using the same result key and the shared clearCallback helper.
 */
package com.brareto.video_trim;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.FileUtils;
import com.syrira.common.utils.vcoreutil.TimeCount;
import com.brareto.utils_standard.util.ToastUtils;
import com.brareto.video_trim.ffmpeg.FfmpegTools;
import com.brareto.video_trim.ffmpeg.MovieGeneratorProgressCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class VideoTrimActivity extends AppCompatActivity {

    /**
     * Read in onCreate. When both this key and ARG_STR_VIDEO_URI are present, this string is
     * parsed and the URI is ignored.
     */
    @Deprecated
    public static final String ARG_STR_VIDEO_PATH  = "videoPath";
    public static final String ARG_STR_VIDEO_URI  = "videoUri";
    //最小裁剪时长，不设置的话，默认为500毫秒
    public static final String ARG_LONG_MIN_TIME_LIMIT = "minTime";
    //最大裁剪时长，不设置的话，默认为1800000毫秒
    public static final String ARG_LONG_MAX_TIME_LIMIT = "maxTime";

    /**
     * Read only by compose, as the timeline frame rate, with a default of 30. composeByFfmpeg
     * always uses 30 fps.
     */
    public static final String ARG_INT_CUSTOM_FRAME_RATE = "customFrameRate";
    /**
     * Result extra that holds the output MP4 path when the result is RESULT_OK.
     */
    public static final String RES_STR_VIDEO_PATH = "trimVideoPath";

    private LoadingDialogHolder loading;
    private VideoTrimmerView trimmerView;
    /**
     * Used only as the single item emitted into the Rx chain in composeByFfmpeg; the chain does
     * not read its value.
     */
    private String type = "VideoTrimActivity";
    /**
     * Each flag selects an extra downscale in composeByFfmpeg. The 720 flag is checked first, so
     * it wins when both are true.
     */
    private boolean isCompress540 = false;
    private boolean isCompress720 = false;
    /**
     * Reset to false when an FFmpeg run reports failure.
     */
    private boolean isStartTrim = false;
    /**
     * Assigned inside the command-building step. The callbacks capture the local of the same name
     * in composeByFfmpeg, which holds the same value.
     */
    String finalDestPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_video_trim);

        loading = new LoadingDialogHolder(this, this);

        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.compose).setOnClickListener(v -> {
            composeByFfmpeg();
        });

        // The defaults are 500 ms and 30 minutes (1,800,000 ms).
        long minTimeMs = getIntent().getLongExtra(ARG_LONG_MIN_TIME_LIMIT, 500);
        long maxTimeMs = getIntent().getLongExtra(ARG_LONG_MAX_TIME_LIMIT, 30 * 60 * 1000);

        // These are static fields, so the values stay in place for the rest of the process until
        // something overwrites them.
        VideoTrimmerUtil.VIDEO_MIN_TIME = minTimeMs;
        // Stored in whole seconds, so a maxTime of 90,500 ms becomes 90. MAX_SHOOT_DURATION keeps
        // the exact milliseconds.
        VideoTrimmerUtil.VIDEO_MAX_TIME = (int) (maxTimeMs / 1000L);
        VideoTrimmerUtil.MAX_SHOOT_DURATION = maxTimeMs;

        String videoPath = getIntent().getStringExtra(ARG_STR_VIDEO_PATH);
        String videoUri = getIntent().getStringExtra(ARG_STR_VIDEO_URI);
        trimmerView = findViewById(R.id.trimView);

        // A plain file path has no scheme, so it parses as a scheme-less URI.
        trimmerView.initVideoByURI(Uri.parse(videoPath == null ? videoUri: videoPath));
    }
    @Override
    protected void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
    }
    /**
     * Compiles only the chosen range through an SDK timeline into a time-stamped MP4 in the view's
     * output directory. If the file's AV info can't be read, the activity closes with no result.
     */
    private void compose() {
        // Returns at once when TimeCount reports a repeated fast click, so a second compile isn't
        // queued.
        if(TimeCount.isFastClick()){
            return;
        }
        trimmerView.onVideoPause();
        VideoTrimmerView.VideoCutInfo info = trimmerView.getCutVideoInfo();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        Date date = new Date();
        String time = df.format(date);
        // Appends a 0–99 number after the timestamp, which has one-second resolution, giving names
        // such as trimmedVideo_<time>42.mp4.
        int rand = (int) (Math.random() * 100);
        String destVideoPath = info.getOutputDir() + "/trimmedVideo_" + time + rand + ".mp4";
        NvsAVFileInfo avFileInfo = NvsStreamingContext.getAVInfoFromFile(info.getInputFile(), 0);
        if (avFileInfo == null) {
            finish();
            return;
        }
        int videoRotation = avFileInfo.getVideoStreamRotation(0);
        boolean portrait = false;
        // 1 and 3 are the 90 and 270 degree rotations
        if (videoRotation == 1 || videoRotation == 3) {
            portrait = true;
        }
        NvsSize videoDimension = avFileInfo.getVideoStreamDimension(0);
        int resolutionWidth;
        int resolutionHeight;
        // Scales the frame so its longer side is at most 1920 while keeping the aspect ratio. For
        // example, 3840x2160 gives ratio 2 and 1920x1080. Portrait rotations swap the sides so the
        // timeline matches the orientation the viewer sees.
        if (videoDimension.height > 1920 || videoDimension.width > 1920) {
            float ratio = Math.max(videoDimension.height / 1920f, videoDimension.width / 1920f);
            resolutionHeight = (int) (videoDimension.height / ratio);
            resolutionWidth = (int) (videoDimension.width / ratio);
            if (portrait) {
                resolutionHeight = (int) (videoDimension.width / ratio);
                resolutionWidth = (int) (videoDimension.height / ratio);
            }
        } else {
            resolutionWidth = videoDimension.width;
            resolutionHeight = videoDimension.height;
            if (portrait) {
                resolutionWidth = videoDimension.height;
                resolutionHeight = videoDimension.width;
            }
        }
        // Rounds the width down to a multiple of 4 and the height down to a multiple of 2, so
        // 1078x607 becomes 1076x606.
        resolutionWidth = resolutionWidth / 4 * 4;
        resolutionHeight = resolutionHeight / 2 * 2;
        NvsVideoResolution vEditRes = genResolution(resolutionWidth, resolutionHeight);
        // 构建音频分辨率
        NvsAudioResolution aEditRes = new NvsAudioResolution();
        aEditRes.sampleRate = 44100;
        aEditRes.channelCount = 2;
        int customFrameRate = getIntent().getIntExtra(ARG_INT_CUSTOM_FRAME_RATE, 30);
        NvsRational vEditFps = new NvsRational(customFrameRate, 1);
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        NvsTimeline timeline = streamingContext.createTimeline(vEditRes, vEditFps, aEditRes);
        // Converts the in and out points from milliseconds by multiplying by 1000. A cut from
        // 2,500 to 7,500 ms passes 2,500,000 and 7,500,000.
        timeline.appendVideoTrack().appendClip(info.getInputFile(), info.getStartMs() * 1000, info.getEndMs() * 1000);

        // The streaming context is a process-wide singleton, so callbacks left by an earlier
        // compile are removed before this one is installed.
        clearCallback();

        NvsStreamingContext.getInstance().setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline nvsTimeline, int i) {
                // i is the compile percentage. Each update shows the same dialog again with new
                // text.
                loading.showProgressDialog(false, "视频裁剪中-"+i+"%");
            }

            @Override
            public void onCompileFinished(NvsTimeline nvsTimeline) {
                loading.dismissProgressDialog();
                clearCallback();
                // Releases the timeline from the shared context once the file is written, then
                // returns destVideoPath and closes.
                NvsStreamingContext.getInstance().removeTimeline(nvsTimeline);

                Intent intent = new Intent();
                intent.putExtra(RES_STR_VIDEO_PATH, destVideoPath);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                loading.dismissProgressDialog();
                clearCallback();
            }
        });
        // Resets the configuration and sets the custom output height to the timeline's height, so
        // the output keeps the size computed above.
        NvsStreamingContext.getInstance().setCompileConfigurations(null);
        NvsStreamingContext.getInstance().setCustomCompileVideoHeight(timeline.getVideoRes().imageHeight);
        // 256 selects the custom resolution grade, which uses the height set above
        NvsStreamingContext.getInstance().compileTimeline(
                timeline,
                0,
                timeline.getDuration(),
                destVideoPath,
                256,
                2,
                0);
    }
    /**
     * Trims with FFmpeg, re-encoding to H.264 at 30 fps with 48 kHz audio, and writes the file to
     * the view's output directory or to the app cache directory.
     */
    private void composeByFfmpeg() {
        if(TimeCount.isFastClick()){
            return;
        }
        trimmerView.onVideoPause();
        VideoTrimmerView.VideoCutInfo info = trimmerView.getCutVideoInfo();
        String inputFile = info.getInputFile();
        // Does nothing when the view has no input file.
        if(TextUtils.isEmpty(inputFile)){
            return;
        }
        // FFmpeg receives a file path through -i, so a content URI is resolved through MediaStore.
        // When no path comes back, a failure toast is shown and the trim stops.
        if(inputFile.startsWith("content:")){
            inputFile = convertMediaUriToPath(Uri.parse(inputFile));
            if(TextUtils.isEmpty(inputFile)){
                ToastUtils.showShort("视频裁剪失败");
                return;
            }
        }
        String inputPath = inputFile;
        long startMs = info.getStartMs(), endMs = info.getEndMs();
        String destVideoPath = info.getOutputDir();
        if(TextUtils.isEmpty(destVideoPath)){
            destVideoPath = getFileCacheDirectory();
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        Date date = new Date();
        String time = df.format(date);
        ArrayList<String> cmdArray = new ArrayList<>();
        String finalDestPath = destVideoPath + "/trimmedVideo_" + time + ((int) (Math.random() * 100)) + ".mp4";
        // The filter step reads metadata and builds cmdArray, and it always returns true. The
        // flatMap step then starts FFmpeg. No scheduler is set, so both steps run synchronously on
        // the thread that calls subscribe, here the click handler.
        Observable.just(type)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String type) {
                        VideoTrimActivity.this.finalDestPath = finalDestPath;
                        FfmpegTools.VideoMetadataInfo info = FfmpegTools.getVideoMetadataInfo(inputPath);

                // Dimensions are first rounded down to multiples of 4. For a 90 or 270 degree
                // rotation the sides are swapped and rounded to multiples of 2, so w and h
                // describe the displayed frame.
                int w = info.getVideoWidth() / 4 * 4;
                int h = info.getVideoHeight() / 4 * 4;

                        if(info.getRotation() % 180 == 90){
                            w = info.getVideoHeight() / 2 * 2;
                            h = info.getVideoWidth() / 2 * 2;
                        }

                // A height of -2 makes the FFmpeg scale filter keep the aspect ratio with an even
                // height. So 3840x2160 becomes 1080x608, and 2160x3840 (portrait) becomes
                // 1080x1920.
                if(Math.max(w, h) > 1920){
                    w = 1080;
                    h = -2;
                }

                    int iw = w, ih = h;
                    if (isCompress720) {
                        if (Math.max(iw, ih) > 1280) {
                            iw = 720;
                            ih = -2;
                        }
                    } else if (isCompress540) {
                        if (Math.max(iw, ih) > 960) {
                            iw = 540;
                            ih = -2;
                        }
                    }

                    // Video is set to 30 fps and scaled into [vout]. Without source audio, a
                    // silent 48 kHz source becomes [aout], so the output always has an audio
                    // track. With audio, the source is mixed with that silence for the longer
                    // duration, then volume=2 is applied.
                    String filter;
                    if (!info.isHasAudio()) {
                        filter = "[0:v]fps=30,scale="+iw+":"+ih+"[vout];" +
                                "anullsrc=r=48000[aout]";
                    } else {
                        filter = "[0:v]fps=30,scale="+iw+":"+ih+"[vout];" +
                                "anullsrc=r=48000[anull];" +
                                "[0:a][anull]amix=inputs=2:duration=longest:dropout_transition=0,volume=2[aout]";
                    }

                    cmdArray.add("-i");
                    cmdArray.add(inputPath);
                    cmdArray.add("-filter_complex");
                    cmdArray.add(filter);
                    // -ss and -t come after the input, so they act on the output. Both are in
                    // seconds: startMs 2500 and endMs 7500 give -ss 2.5 -t 5.0.
                    cmdArray.add("-ss");
                    cmdArray.add(startMs / 1000f + "");
                    cmdArray.add("-t");
                    cmdArray.add((endMs - startMs) / 1000f + "");
                    cmdArray.add("-max_muxing_queue_size");
                    cmdArray.add("9999");
                    cmdArray.add("-vcodec");
                    cmdArray.add("libx264");
                    cmdArray.add("-preset");
                    cmdArray.add("veryfast");
                    cmdArray.add("-r");
                    cmdArray.add("30");
                    cmdArray.add("-ar");
                    cmdArray.add("48000");
                    // Maps the two filter outputs by label, so only the filtered streams are
                    // written. -y overwrites any existing file at that path.
                    cmdArray.add("-map");
                    cmdArray.add("[vout]");
                    cmdArray.add("-map");
                    cmdArray.add("[aout]");
                    cmdArray.add("-y");
                    cmdArray.add(finalDestPath);

                    return true;
            }
        })
                .flatMap(new Func1<String, Observable<?>>() {
                    @Override
                    public Observable<?> call(String s) {
                        return Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                MovieGeneratorProgressCallback callback = new MovieGeneratorProgressCallback() {
                                    @Override
                                    public void onBegin() {
                                        loading.showProgressDialog(false, "");
                                    }

                                    @Override
                                    public void onProgress(float durationS) {
                                        // durationS is used as a 0–1 fraction and capped at 1. The
                                        // ".00" pattern gives two decimals, so 0.4567 shows 45.67,
                                        // and 0.005 shows .50 with no leading zero.
                                        float progressNew = durationS > 1 ? 1f : durationS;
                                        DecimalFormat df = new DecimalFormat(".00");
                                        String numStr = df.format((progressNew * 100));
                                        loading.showProgressDialog(false, "请稍等，视频正在裁剪中-"+numStr+"%");
                                    }

                                    @Override
                                    public void onFinish(File outputGenerate, float durationS) {
                                        // Returns the captured local path as the result and closes
                                        // the activity.
                                        loading.dismissProgressDialog();
                                        clearCallback();

                                        Intent intent = new Intent();
                                        intent.putExtra(RES_STR_VIDEO_PATH, finalDestPath);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode) {
                                        loading.dismissProgressDialog();
                                        ToastUtils.showShort("视频裁剪失败");
                                        isStartTrim = false;
                                    }
                                };
                                String[] cmds = new String[cmdArray.size()];
                                cmdArray.toArray(cmds);
                                // Passes one command in a two-dimensional array with a single
                                // matching 1f entry. The trimmed length goes in seconds, for
                                // example 5.0 for a cut from 2,500 to 7,500 ms.
                                FfmpegTools.executeFFMPEGCmds(VideoTrimActivity.this,
                                        (endMs - startMs) / 1000f, new String[][]{cmds},
                                        new Float[]{1f}, callback);
                            }
                        });
                    }
                })
                .subscribe();
    }

    /**
     * Reads the DATA column of the first row. Returns null when there is no row or no such column.
     */
    protected String convertMediaUriToPath(Uri uri) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks the DATA
        // column; that case returns null below.
        String[] proj = { MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            // Runs on every return path, including the null returns.
            cursor.close();
        }
    }

    /**
     * Prefers file_cache under the external cache directory and falls back to external files when
     * the cache directory is null. The folder is created if needed before its path is returned.
     */
    public String getFileCacheDirectory(){
        File doc = getApplication().getExternalCacheDir();
        String destDir = null;
        if(doc != null){
            destDir = doc.getAbsolutePath() + "/file_cache";
        }else{
            destDir = getApplication().getExternalFilesDir(null).getAbsolutePath() + "/file_cache";
        }
        FileUtils.createOrExistsDir(destDir);
        return destDir;
    }

    private NvsVideoResolution genResolution(int vEditWidth, int vEditHeight) {
        NvsVideoResolution sVideoResolution = new NvsVideoResolution();
        sVideoResolution.imageWidth = vEditWidth;
        sVideoResolution.imageHeight = vEditHeight;
        // Uses square pixels, so the output aspect ratio equals width over height.
        sVideoResolution.imagePAR = new NvsRational(1, 1);
        return sVideoResolution;
    }

    /**
     * Clears the configurations and both compile callbacks on the shared streaming context. It
     * runs before a compile is set up, when a compile ends and when FFmpeg finishes.
     */
    private void clearCallback(){
        NvsStreamingContext.getInstance().setCompileConfigurations(null);
        NvsStreamingContext.getInstance().setCompileCallback(null);
        NvsStreamingContext.getInstance().setCompileCallback2(null);
    }
}
