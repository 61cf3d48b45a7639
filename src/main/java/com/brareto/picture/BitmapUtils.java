/*
 * Loads image files as shrunk bitmaps turned upright by their EXIF angle, and saves bitmaps as
 * PNG. createSmallBitmap caps the longer side with a limit taken from the screen diagonal, the
 * canvas bitmap maximum and the GL texture maximum. getMaxTextureSize reads that texture maximum
 * from a short-lived EGL context. createSmallBitmap2 caps the shorter side instead. Both read the
 * bounds first, then decode pixels, scale through scale with the source recycled, and rotate by
 * the angle from getBitmapDegree.
 */
package com.brareto.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.ExifInterface;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.brareto.utils_standard.util.ImageUtils;
import com.brareto.utils_standard.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Keep
public class BitmapUtils {
    public static Bitmap scale(Bitmap src, int dstWidth, int dstHeight, boolean recycle) {
        if (src == null) return null;
        Bitmap desBmp = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
        // Recycling is skipped when createScaledBitmap hands back src itself, since recycling it
        // would also kill the returned bitmap.
        if (recycle && desBmp != src && !src.isRecycled()) {
            src.recycle();
        }
        return desBmp;
    }

    public static Bitmap createSmallBitmap(String filename) {
        int maxcount = 1920;
        // The limit is the device size rounded down to an even number, capped at 1920; a 1080x2340
        // screen gives 2577, so 1920 is used.
        return createSmallBitmap(filename,
                Math.min((calculateMaxBitmapSize(Utils.getApp()) / 2) * 2, maxcount));
    }


    public static Bitmap createSmallBitmap(String filename, int maxcount) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight, not pixels, so the sample size can
        // be picked before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);
        int newwidth = opts.outWidth;
        int newheight = opts.outHeight;
        int smaxcount = Math.max(newwidth, newheight);
        opts.inJustDecodeBounds = false;
        int simplesize = 1;
        Bitmap bmp = null;
        if (smaxcount > maxcount) {
            int velwidth = smaxcount / maxcount;
            // The sample size is one more than the integer ratio: a 4000 px long side with limit
            // 1920 gives ratio 2 and sample size 3, which the decoder rounds down to a power of
            // two, here 2.
            simplesize = velwidth + 1;
            opts.inSampleSize = simplesize;
            bmp = BitmapFactory.decodeFile(filename, opts);
        } else {
            bmp = BitmapFactory.decodeFile(filename, opts);
        }
        // The target divides the file size by the requested sample size and drops an odd pixel:
        // 4000x3000 with sample size 3 gives 1333x1000, then 1332x1000.
        int tarWidth = newwidth / simplesize;
        int tarHeight = newheight / simplesize;
        bmp = scale(bmp, tarWidth / 2 * 2, tarHeight / 2 * 2, true);
        int degree = getBitmapDegree(filename);
        // 90 and 270 both leave a remainder of 90; 270 is turned by -90 and 90 by 90, 180 has its
        // own branch, and 0 leaves the bitmap as it is.
        if ((degree % 180) == 90) {
            bmp = ImageUtils.rotate(bmp, degree == 270 ? -90 : 90, bmp.getWidth() / 2f, bmp.getHeight() / 2f, true);
        } else if (degree == 180) {
            bmp = ImageUtils.rotate(bmp, 180, bmp.getWidth() / 2f, bmp.getHeight() / 2f, true);
        }
        return bmp;
    }

    public static int calculateMaxBitmapSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Starts from the screen diagonal, for 1080x2340 that is sqrt(1166400 + 5475600), about
        // 2577, then lowers it to the canvas and texture limits.
        int maxSize = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        Canvas canvas = new Canvas();
        int maxBitmapWidth = canvas.getMaximumBitmapWidth();
        int maxBitmapHeight = canvas.getMaximumBitmapHeight();
        int maxBitmapSize = Math.min(maxBitmapWidth, maxBitmapHeight);
        // A limit of zero or less counts as unknown and is ignored.
        if (maxBitmapSize > 0) {
            maxSize = Math.min(maxSize, maxBitmapSize);
        }

        int maxTextureSize = getMaxTextureSize();
        if (maxTextureSize > 0) {
            maxSize = Math.min(maxSize, maxTextureSize);
        }

        Log.d("BitmapLoadUtils", "maxBitmapSize: " + maxSize);
        return maxSize;
    }

    public static int getMaxTextureSize() {
        try {
            return getMaxTextureEgl14();
        } catch (Exception e) {
            Log.d("BitmapLoadUtils", "getMaxTextureSize: ", e);
            return 0;
        }
    }

    private static int getMaxTextureEgl14() {
        // glGetIntegerv needs a current GL context, so the probe builds its own: a display, a
        // config, a 64x64 pbuffer surface and an ES 2 context.
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);

        int[] configAttr = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        EGL14.eglChooseConfig(eglDisplay, configAttr, 0, configs, 0, 1,
                numConfig, 0);
        // numConfig reports how many configs matched; zero means no ES 2 pbuffer config, so 0 is
        // returned before any surface is made.
        if (numConfig[0] == 0) {
            // No matching config found.
            return 0;
        }
        EGLConfig eglConfig = configs[0];

        int[] surfAttr = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfAttr, 0);

        int[] ctxAttrib = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0);

        // The context must be current on this thread before GL_MAX_TEXTURE_SIZE can be read into
        // maxSize.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // The context is unbound first, then the surface, context and display are released, so the
        // probe leaves no EGL state behind.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, eglSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        EGL14.eglTerminate(eglDisplay);
        return maxSize[0];
    }


    public static int getBitmapDegree(final String path) {
        int degree = 0;
        // A null or missing path gives 0 degrees, so callers do not rotate.
        if (path == null || !fileExist(path)) {
            Log.e("BitmapUtils", "getBitmapDegree ERROR. file is null or not exist!");
            return 0;
        }
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface
                    .TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotation tags map to an angle; mirrored orientations, the normal
            // default and a read error all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    public static boolean fileExist(final String filePath) {
        if (filePath == null) return false;

        boolean status = false;
        File file = new File(filePath);
        if (file.exists()) {
            status = true;
        }
        return status;
    }

    public static Bitmap createSmallBitmapByShort(String filename) {
        // Caps the shorter side at 1280.
        return createSmallBitmap2(filename, 1280);
    }

    public static Bitmap createSmallBitmap2(String filename, int maxcount) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The EXIF angle is read before decoding; the bounds and the scaling below use the
        // unrotated file size, and rotation comes last.
        int degree = getBitmapDegree(filename);
        BitmapFactory.decodeFile(filename, opts);
        int newwidth = opts.outWidth;
        int newheight = opts.outHeight;
        // The shorter side decides whether to shrink, unlike createSmallBitmap, which uses the
        // longer side.
        int smaxcount = newwidth > newheight ? newheight : newwidth;
        opts.inJustDecodeBounds = false;
        Bitmap bmp = null;
        if (smaxcount > maxcount) {
            // No inSampleSize is set here, so the full image is decoded and then scaled until the
            // shorter side equals maxcount: 4000x3000 with 1280 gives ratio 2.34375 and a
            // 1706x1280 bitmap.
            float velwidth = smaxcount * 1.0f / maxcount;
            int tar_width = (int) (newwidth / velwidth / 2f * 2f);
            int tar_height = (int) (newheight / velwidth / 2f * 2f);
            bmp = BitmapFactory.decodeFile(filename, opts);
            bmp = scale(bmp, tar_width, tar_height, true);
        } else {
            bmp = BitmapFactory.decodeFile(filename, opts);
        }

        if ((degree % 180) == 90) {
            bmp = ImageUtils.rotate(bmp, degree == 270 ? -90 : 90, bmp.getWidth() / 2f, bmp.getHeight() / 2f, true);
        } else if (degree == 180) {
            bmp = ImageUtils.rotate(bmp, 180, bmp.getWidth() / 2f, bmp.getHeight() / 2f, true);
        }
        return bmp;
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // Any existing file is removed first; PNG is lossless, so the quality value 90 does not
        // change the output.
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Failures are only printed, so the caller gets no sign that the write failed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
