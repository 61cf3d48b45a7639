/*
 * Extracts the audio track of a video into an mp3 file in the app's external cache "music"
 * directory using mobile-ffmpeg. The FFmpeg command runs on an RxJava io thread, and the result is
 * posted back to the Android main thread. There, the listener receives onSuccess with both paths
 * or onFailed. The class is a static holder with a private constructor.
 */
package com.brareto.simple_music_selector.util;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.brareto.utils_standard.util.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 操作：音频提取的命令行；
 */
public class MediaUtils {

    private MediaUtils() {
    }

    public interface OnVideoExtractAudioListener {
        void onSuccess(String videoPath, String audioPath);

        void onFailed();
    }

    public static void videoExtract(Context context, String videoPath, OnVideoExtractAudioListener listener) {
        File dir = new File(context.getExternalCacheDir(), "music");
        // The output name is the video's base name plus a suffix; for example, "/x/clip.mp4"
        // becomes ".../music/clip_音频提取.mp3".
        File file = new File(dir, FileUtils.getFileNameNoExtension(videoPath) + "_音频提取" + ".mp3");

        // The directory must exist before FFmpeg writes the output file.
        FileUtils.createOrExistsDir(dir);
        extractAudioFromVideo(videoPath, file.getAbsolutePath(), listener);
    }

    private static void extractAudioFromVideo(String inputVideoPath, String outputAudioPath, OnVideoExtractAudioListener listener) {
        Schedulers.io().scheduleDirect(() -> {
            long time = System.currentTimeMillis();
            // The arguments are joined with "&&&", and execute splits on that same delimiter, so
            // paths containing spaces stay single arguments. "-vn" drops the video stream, and
            // "-y" overwrites an earlier output with the same name.
            String commond = String.format("-i" + "&&&" + "%s" + "&&&" + "-vn" + "&&&" + "-y" + "&&&" + "%s", inputVideoPath, outputAudioPath);
            int rc = FFmpeg.execute(commond, "&&&");

            // Results are delivered on the main thread, so a listener can update views directly.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                // 返回码 0 表示成功
                if (rc == 0) {
                    listener.onSuccess(inputVideoPath, outputAudioPath);
                } else {
                    listener.onFailed();
                }
            });
        });

    }

}
