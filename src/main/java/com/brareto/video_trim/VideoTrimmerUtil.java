/*
 * Holds the trimmer's shared static limits and layout sizes, and extracts evenly spaced thumbnails
 * from a video on an RxJava io thread. VideoTrimActivity overwrites the time limits at startup,
 * while the sizes are computed once at class load from the screen width and dp conversions.
 * shootVideoThumbInBackground measures a sample thumbnail to choose a small frame size, then reads
 * frames with MediaMetadataRetriever and passes each one to the callback with its index. If
 * anything throws, it falls back to BitmapUtils.
 */
package com.brareto.video_trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ScreenUtils;
import com.brareto.utils_standard.util.SizeUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class VideoTrimmerUtil {

    // 视频帧预览数
    static public int MAX_COUNT_RANGE = 8;
    private static final String TAG = "VideoTrimmerUtil";
    /**
     * Maximum duration in seconds, default 60. VideoTrimActivity replaces it with maxTime divided
     * by 1000.
     */
    public static int VIDEO_MAX_TIME = 60;
    public static long VIDEO_MIN_TIME = 3 * 1000L;
    private static final int SCREEN_WIDTH_FULL = ScreenUtils.getScreenWidth();
    /**
     * Computed once at class load from the default 60, giving 60,000 ms. A later change to
     * VIDEO_MAX_TIME does not update it, so VideoTrimActivity assigns both.
     */
    public static long MAX_SHOOT_DURATION = VIDEO_MAX_TIME * 1000L;
    // recyclerview左右两侧padding
    public static int RECYCLER_VIEW_PADDING  = SizeUtils.dp2px(35);
    // 视频缩略图总宽度
    public static int VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2;
    /**
     * On a 1080 px screen where 35 dp is 105 px, the strip is 870 px and each of the 8 thumbnails
     * is 108 px, since 108.75 is truncated.
     */
    private static final int THUMB_WIDTH = (SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2) / VideoTrimmerUtil.MAX_COUNT_RANGE;
    private static final int THUMB_HEIGHT = SizeUtils.dp2px(50);
    /**
     * Each call adds its start time in milliseconds as an id.
     */
    private static final ArrayList<String> taskIds = new ArrayList<>();
    /**
     * Checked after each frame is read. When true, the loop stops before that frame's callback and
     * the flag goes back to false.
     */
    private static boolean isCancelTask = false;
    public static boolean isLoading = true;

    public static void shootVideoThumbInBackground(final Context context, final  Uri videoUri, final int totalThumbsCount, final long startPosition,
                                                   final long endPosition, final SingleCallback<Bitmap, Integer> callback) {
        // The sample frame is used only to measure size and is recycled right after. If no sample
        // is found, 136x240 is assumed.
        String filePath = FileUtils.getPath(context, videoUri);
        Bitmap bitmap0 = BitmapUtils.getVideoThumb(filePath);
        if (bitmap0 == null) {
            bitmap0 = BitmapUtils.getVideoThumb(filePath, 0.1f);
        }
        int width = (bitmap0 != null ? bitmap0.getWidth() : 136);
        int height = (bitmap0 != null ? bitmap0.getHeight() : 240);
        // Halves both sides until the area is at most 255*128 = 32,640 pixels, keeping the ratio.
        // 1080x1920 goes to 540x960, then 270x480, then 135x240 (32,400).
        while (width * height > 255 * 128) {
            width /= 2;
            height /= 2;
        }
        if(bitmap0 != null && !bitmap0.isRecycled()){
            bitmap0.recycle();
        }
         String taskId = String.valueOf(System.currentTimeMillis());
         taskIds.add(taskId);
         int finalWidth = width;
        int finalHeight = height;
        Runnable mTask = () -> {
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(context, videoUri);

                // Spacing in ms between samples. totalThumbsCount must be at least 2 because the
                // count minus one is the divisor. A 0–10,000 ms range with 8 thumbnails gives
                // 1428, so the last sample lands at 9996.
                long interval = (endPosition - startPosition) / (totalThumbsCount - 1);
                // last frame scaled on the pre-27 path, reused when a frame can't be read
                Bitmap bitmap = null;
                for (long i = 0; i < totalThumbsCount; ++i) {
                    long frameTime = startPosition + interval * i;
                    Bitmap frame;
                    // Positions go from milliseconds to the microseconds the retriever expects.
                    // API 27 and later ask for a frame already scaled to finalWidth x finalHeight,
                    // while older versions fetch full size and scale it with createScaledBitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        frame = mediaMetadataRetriever.getScaledFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, finalWidth, finalHeight);
                        // If there is no sync frame closest to the time, the previous sync frame
                        // is tried.
                        if(frame == null){
                            frame = mediaMetadataRetriever.getScaledFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC, finalWidth, finalHeight);
                        }
                    } else {
                        frame = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if(frame == null){
                            frame = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);

                        }
                        if (frame != null) {
                            try {
                                bitmap = Bitmap.createScaledBitmap(frame, finalWidth, finalHeight, false);
                                frame = bitmap;
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        } else {
                            frame = bitmap;
                        }
                    }
                    if (isCancelTask) {
                        isCancelTask = false;
                        break;
                    }
                    // frame can be null on API 27 and later, or on the first older-path miss, so
                    // the callback must accept null.
                    callback.onSingleCallback(frame, (int) i);
                }
                mediaMetadataRetriever.release();

            } catch (Throwable t) {
                if (mediaMetadataRetriever != null) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Throwable ignored) {
                    }
                }
                long interval = (endPosition - startPosition) / (totalThumbsCount - 1);
                for (long i = 0; i < totalThumbsCount; ++i) {
                    long frameTime = startPosition + interval * i;
                    Bitmap bitmap = BitmapUtils.getVideoThumb(filePath, frameTime / 1000f, finalWidth, finalHeight);
                    if (bitmap != null) {
                        callback.onSingleCallback(bitmap, (int) i);
                    }else{
                        bitmap = BitmapUtils.getVideoThumb(filePath, 0.1f, finalWidth, finalHeight);
                        callback.onSingleCallback(bitmap, (int) i);
                    }
                }
            }

        };
        // Returns right away; frames reach the callback on an io thread, not the caller's thread.
        Schedulers.io().scheduleDirect(mTask);
    }

    /**
     * Pads 0–9 to two digits, so 7 becomes "07". Negative values and values of 10 or more come
     * back as plain digits.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
