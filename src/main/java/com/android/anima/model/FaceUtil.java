/*
 * Detects faces in image files in the background and caches their rectangles by path. getFacePoint
 * returns the cached result or queues detection and returns null; queued paths run one at a time
 * on AsyncTask.SERIAL_EXECUTOR, and parse stores each result under the same FaceUtil.class lock
 * the synchronized methods use.
 */
package com.android.anima.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceUtil {

    public static int MAX_FACES = 2;
    public static HashMap<String, Rect[]> hmFaceRect = new HashMap<>();
    /**
     * Paths queued but not finished; getFacePoint checks it to avoid queuing twice, while
     * dectectAsyn itself does not.
     */
    private static ArrayList<String> mFutureTaskArr  = new ArrayList<>();

    /**
     * 异步检测图片中的人脸，结果缓存在 hmFaceRect 中
     *
     * @param path 图片路径
     */
    public static synchronized void dectectAsyn(String path) {
        if (TextUtils.isEmpty(path))
            return;
        mFutureTaskArr.add(path);
        AsyncTask.SERIAL_EXECUTOR.execute(new MyRunable(path));
    }

    public static void dectectListAsyn(List<String> paths) {
        for (String path : paths) {
            dectectAsyn(path);
        }
    }

    /**
     * 获取缓存的人脸区域，尚未检测时启动异步检测并返回 null
     *
     * @param path 图片路径
     * @return 人脸区域
     */
    public static synchronized Rect[] getFacePoint(String path) {
        // A cached empty array means detection ran and found no face; null means no result yet.
        if (hmFaceRect.containsKey(path)) {
            return hmFaceRect.get(path);
        } else {
            // 未检测过且不在检测队列中，进入异步检测
            if (!mFutureTaskArr.contains(path)) {
                dectectAsyn(path);
            }
        }
        return null;
    }

    private static void parse(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // An undecodable file returns before the pending entry is removed, so nothing is cached
        // and getFacePoint keeps returning null without queuing it again.
        if (bitmap == null) {
            return;
        }
        // 构建人脸检测器
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];

        // FaceDetector requires RGB_565 bitmaps, hence the copy; the decoded original is recycled
        // right after.
        Bitmap bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
        bitmap.recycle();
        FaceDetector detector = new FaceDetector(bitmap2.getWidth(), bitmap2.getHeight(), MAX_FACES);
        int faceCount = detector.findFaces(bitmap2, faces);
        bitmap2.recycle();
        Rect[] pointArr = null;
        if (faceCount > 0) {
            pointArr = new Rect[faceCount];
            for (int j = 0; j < faceCount; j++) {
                PointF pf = new PointF();
                faces[j].getMidPoint(pf);
                //获取人脸两眼的间距
                float dis = faces[j].eyesDistance();
                // Square centered on the eye midpoint with half side 1.2 times the eye distance:
                // midpoint (100, 80) and distance 20 give Rect(76, 56, 124, 104); it is not
                // clipped to the image.
                int posx = (int) (pf.x - dis * 1.2F);
                int posy = (int) (pf.y - dis * 1.2F);
                int posx2 = (int) (pf.x + dis * 1.2F);
                int posy2 = (int) (pf.y + dis * 1.2F);
                pointArr[j] = new Rect(posx, posy, posx2, posy2);
            }
        } else {
            pointArr = new Rect[0];
        }
        synchronized (FaceUtil.class) {
            hmFaceRect.put(path, pointArr);
            mFutureTaskArr.remove(path);
        }
    }

    public static class MyRunable implements Runnable {

        private String picpath;

        public MyRunable(String picstr) {
            this.picpath = picstr;
        }

        @Override
        public void run() {
            parse(picpath);
        }
    }
}
