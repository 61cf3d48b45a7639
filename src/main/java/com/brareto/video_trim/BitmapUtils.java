package com.brareto.video_trim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.arthenica.mobileffmpeg.FFmpeg;
import java.io.File;
import java.io.IOException;

/**
 * Video thumbnails for the trimmer strip: ffmpeg writes the frame at the given second to a temp
 * png, which is decoded and deleted again. A frame that can't be read gives null.
 */
public class BitmapUtils {

    public static Bitmap getVideoThumb(String path) {
        return getVideoThumb(path, 0f);
    }

    public static Bitmap getVideoThumb(String path, float timeS) {
        return getVideoThumb(path, timeS, 0, 0);
    }

    /**
     * A width or height of 0 keeps the frame's own size.
     */
    public static Bitmap getVideoThumb(String path, float timeS, int width, int height) {
        File thumb;
        try {
            thumb = File.createTempFile("thumb", ".png");
        } catch (IOException e) {
            return null;
        }
        String scale = width > 0 && height > 0 ? "scale=" + width + ":" + height : "null";
        int ret = FFmpeg.execute(new String[]{"-ss", String.valueOf(timeS), "-i", path, "-frames:v", "1",
                "-vf", scale, "-y", thumb.getAbsolutePath()});
        Bitmap bitmap = ret == 0 ? BitmapFactory.decodeFile(thumb.getAbsolutePath()) : null;
        thumb.delete();
        return bitmap;
    }
}
