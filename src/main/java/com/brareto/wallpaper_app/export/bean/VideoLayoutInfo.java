/*
 * Holds one video clip's source path, crop rectangle, placement rectangle and probed media facts
 * for laying clips out for export. init() fills the missing facts through FfmpegTools: it reads
 * metadata first and, only when no crop rectangle was given, reads the decoded frame size to build
 * a full-frame crop, swapping width and height for quarter-turn rotations. Duration and audio
 * presence come from the metadata when it exists, or else from separate ffmpeg queries. offset and
 * scale change the layout rectangle in place and do nothing while it is null; most other members
 * are plain accessors.
 */
package com.brareto.wallpaper_app.export.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.brareto.architecture.tools.ActivityStack;
import com.brareto.wallpaper_app.export.utils.FfmpegTools;

public class VideoLayoutInfo extends LayoutInfo{
    private String path;
    private Rect srcRect;
    private Rect layoutRect;
    private RectF layoutRectF;
    private FfmpegTools.VideoMetadataInfo metadataInfo;
    private float durationS;
    /**
     * Starts at 100, and setAudioVolume stores whatever value it is given with no range check.
     */
    private int avAudioVolume = 100;
    private Bitmap bitmapAlbum;
    private boolean hasAudio;
    private int index;
    private int fps;
    private float startS;
    private float endS;
    private boolean canMove = false;//可以在视频预览中移动
    private int gravity = 1;
    private RectF layoutDstRate;


    public VideoLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }

    public VideoLayoutInfo() {
    }


    /**
     * Both flip flags start at -1; the class only stores them and never reads them itself.
     */
    private int isHorizontal_reversal = -1;//是否水平翻转
    private int isVertical_reversal = -1;//是否垂直翻转

    public int getIsHorizontal_reversal() {
        return isHorizontal_reversal;
    }

    public void setIsHorizontal_reversal(int isHorizontal_reversal) {
        this.isHorizontal_reversal = isHorizontal_reversal;
    }

    public int getIsVertical_reversal() {
        return isVertical_reversal;
    }

    public void setIsVertical_reversal(int isVertical_reversal) {
        this.isVertical_reversal = isVertical_reversal;
    }

    private int rotate = 0;

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    @Override
    public String toString() {
        return "VideoLayoutInfo{" +
                "path='" + path + '\'' +
                ", srcRect=" + srcRect +
                ", layoutRect=" + layoutRect +
                ", metadataInfo=" + metadataInfo +
                ", durationS=" + durationS +
                ", avAudioVolume=" + avAudioVolume +
                ", bitmapAlbum=" + bitmapAlbum +
                ", hasAudio=" + hasAudio +
                ", fps=" + fps +
                ", startS=" + startS +
                ", endS=" + endS +
                '}';
    }

    /**
     * Leaves srcRect null, so a later init() replaces it with the full, rotation-corrected frame
     * of the file at path.
     */
    public VideoLayoutInfo(String path, Rect layoutRect) {
        this(path, null, layoutRect);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getStartS() {
        return startS;
    }

    public void setStartS(float startS) {
        this.startS = startS;
    }

    public float getEndS() {
        return endS;
    }

    public void setEndS(float endS) {
        this.endS = endS;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setLayoutRect(Rect layoutRect) {
        this.layoutRect = layoutRect;
    }

    /**
     * 截取视频的显示区域
     */
    public void setSrcRect(Rect srcRect) {
        this.srcRect = srcRect;
    }

    public Bitmap getBitmapAlbum() {
        return bitmapAlbum;
    }

    public void setBitmapAlbum(Bitmap bitmapAlbum) {
        this.bitmapAlbum = bitmapAlbum;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAudioVolume(int audioVolume) {
        this.avAudioVolume = audioVolume;
    }

    public int getAvAudioVolume() {
        return avAudioVolume;
    }

    /**
     * Call after path is set; this overwrites metadataInfo, durationS and hasAudio, and writes
     * srcRect only when it is still null. The ffmpeg frame query needs the activity that
     * ActivityStack reports as topmost.
     */
    public void init() {
        metadataInfo = FfmpegTools.getVideoMetadataInfo(path);
        FfmpegTools.FfmpegVideoInfo ffmpegMediaInfo = null;
        if (srcRect == null) {
            ffmpegMediaInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            int width = ffmpegMediaInfo.getWidth();
            int height = ffmpegMediaInfo.getHeight();
            // Swaps only when rotation % 180 is 90. A 1920x1080 stream tagged with rotation 90
            // gives srcRect (0,0,1080,1920), while rotation 180 leaves 0 and keeps 1920x1080.
            if (metadataInfo != null && metadataInfo.getRotation() % 180 == 90) {
                width = ffmpegMediaInfo.getHeight();
                height = ffmpegMediaInfo.getWidth();
            }
            srcRect = new Rect(0, 0, width, height);
        }
        if (metadataInfo != null) {
            // Float division, so 2500 ms becomes 2.5 s rather than being truncated to 2.
            durationS = metadataInfo.getDurationMs() / 1000f;
            hasAudio = metadataInfo.isHasAudio();
        } else {
            durationS = FfmpegTools.getAudioDurationS(path);
            // Reuses the frame info already fetched for srcRect when there was one, so the file is
            // probed at most once more.
            if (ffmpegMediaInfo == null) {
                ffmpegMediaInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            }
            hasAudio = ffmpegMediaInfo.hasAudio();
        }
    }


    @Override
    public void offset(int x, int y) {
        // Mutates the Rect object in place, so every holder of the instance returned by
        // getLayoutRect sees the move.
        if (layoutRect == null) return;
        layoutRect.offset(x, y);
    }

    /**
     * 尺寸缩放
     *
     * @param scale 缩放比例
     */
    @Override
    public void scale(float scale) {
        if (layoutRect == null) return;
        // Compound assignment truncates each product back to int; with scale 0.5, left 15 becomes
        // 7 and right 41 becomes 20, so width can drift by a pixel.
        layoutRect.left *= scale;
        layoutRect.top *= scale;
        layoutRect.right *= scale;
        layoutRect.bottom *= scale;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public Rect getSrcRect() {
        return srcRect;
    }

    public float getDurationS() {
        return durationS;
    }

    public RectF getLayoutRectF() {
        return layoutRectF;
    }

    public void setLayoutRectF(RectF layoutRectF) {
        this.layoutRectF = layoutRectF;
    }

    public void setDurationS(float durationS) {
        this.durationS = durationS;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public RectF getLayoutDstRate() {
        return layoutDstRate;
    }

    public void setLayoutDstRate(RectF layoutDstRate) {
        this.layoutDstRate = layoutDstRate;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
