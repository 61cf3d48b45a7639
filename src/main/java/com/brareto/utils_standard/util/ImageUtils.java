/*
 * Loads, rotates, saves and checks bitmap image files, and renders drawable resources into
 * bitmaps. Existence checks and path-to-File conversion go through FileUtils. Resources are
 * resolved through the Application that Utils supplies, so Utils must be able to return one before
 * getBitmap(int) runs. The rotate and save overloads each funnel into one full-argument method,
 * and that method alone decides whether the source bitmap gets recycled.
 */
package com.brareto.utils_standard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * A missing path or a directory gives null without decoding; otherwise BitmapFactory decodes
     * at full size and itself yields null when the bytes cannot be decoded.
     */
    public static Bitmap getBitmap(String filePath) {
        return FileUtils.isFile(filePath) ? BitmapFactory.decodeFile(filePath) : null;
    }

    /**
     * Decoded at the largest power-of-two reduction that still covers maxWidth x maxHeight.
     */
    public static Bitmap getBitmap(String filePath, int maxWidth, int maxHeight) {
        if (!FileUtils.isFile(filePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no pixels, so only the
        // header is read to pick the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size while the next halving still leaves both sides at or above the
        // limits. Example: a 4000x3000 file with limits 1000x700 goes to 2 (2000x1500), then 4
        // (1000x750), and stops because 8 would give 500 wide; the bitmap is decoded at 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap getBitmap(int resId) {
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
        if (drawable == null) return null;
        // Drawables without an intrinsic size, such as plain colours, report -1; clamping to 1
        // keeps createBitmap from rejecting a non-positive size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap before drawing, or the drawable paints into
        // whatever bounds it held before.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The clockwise rotation the image's EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int getRotateDegree(String filePath) {
        try {
            int orientation = new ExifInterface(filePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations give a non-zero result; flipped or transposed
            // orientations, and files without the tag, fall to the default and report 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is treated as unrotated.
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotate(Bitmap src, int degrees, float px, float py) {
        // This overload never recycles src.
        return rotate(src, degrees, px, py, false);
    }

    public static Bitmap rotate(Bitmap src, int degrees, float px, float py, boolean recycle) {
        // A zero angle hands back src itself before any recycling, so in that case the result and
        // src are the same object and the recycle flag has no effect.
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) return null;
        if (degrees == 0) return src;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        // The filter smooths pixels for angles that are not multiples of 90, and the output takes
        // the bounding box of the rotated source, so 90 or 270 swaps width and height.
        Bitmap ret = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        // createBitmap may return src itself when the transform changes nothing; the ret != src
        // test keeps that shared bitmap from being recycled out from under the caller.
        if (recycle && !src.isRecycled() && ret != src) src.recycle();
        return ret;
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        // Saves at full quality and keeps src alive.
        return save(src, filePath, format, 100, false);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        return save(src, filePath, format, 100, recycle);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, int quality) {
        return save(src, filePath, format, quality, false);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Parent directories and the file are created through FileUtils before writing;
        // FileOutputStream then truncates any existing content.
        File file = FileUtils.getFileByPath(filePath);
        // A recycled bitmap cannot be compressed, so it is refused before the file is created or
        // opened.
        if (src == null || src.isRecycled() || !FileUtils.createOrExistsFile(file)) return false;
        boolean ret;
        try (OutputStream os = new FileOutputStream(file)) {
            // Quality from 0 to 100 matters for lossy formats such as JPEG and is ignored for PNG;
            // compress returns false when encoding fails, and that becomes the result.
            ret = src.compress(format, quality, os);
        } catch (IOException e) {
            e.printStackTrace();
            ret = false;
        }
        // Recycling follows the write whether it succeeded or not, but only for a src that passed
        // the checks above.
        if (recycle && !src.isRecycled()) src.recycle();
        return ret;
    }

    /**
     * True if the file exists and starts like a JPEG, PNG, GIF, BMP or WEBP image.
     */
    public static boolean isImage(String filePath) {
        return isImage(FileUtils.getFileByPath(filePath));
    }

    public static boolean isImage(File file) {
        if (!FileUtils.isFile(file)) return false;
        // Twelve bytes are needed because the WEBP test looks at offsets 8 to 11; a shorter read,
        // including any file under 12 bytes, counts as not an image.
        byte[] b = new byte[12];
        try (InputStream is = new FileInputStream(file)) {
            if (is.read(b) < 12) return false;
        } catch (IOException e) {
            return false;
        }
        // Only the leading signature is compared, so a file with a valid header and a damaged body
        // still counts as an image.
        return (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 && b[2] == (byte) 0xFF)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8')
                || (b[0] == 'B' && b[1] == 'M')
                || (b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P');
    }
}
