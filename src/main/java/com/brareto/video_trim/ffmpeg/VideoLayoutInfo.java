/*
 * Holds one video clip's placement and playback settings: its path, source and layout rects, trim
 * start and end, volume, flip and rotation flags, and the metadata read for it. init() fills in
 * the source size, duration and audio presence through FfmpegTools. It prefers the container
 * metadata and falls back to probing the file when no metadata comes back. offset and scale change
 * only the layout rect and do nothing while it is null. Most other members are plain accessors
 * that the caller sets up before or after init().
 */
package com.brareto.video_trim.ffmpeg;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.brareto.architecture.tools.ActivityStack;

public class VideoLayoutInfo extends LayoutInfo {
    private String path;

    private Rect srcRect;

    private Rect layoutRect;

    private RectF layoutRectF;

    private RectF layoutDstRect;

    private FfmpegTools.VideoMetadataInfo metadataInfo;

    private float durationS;

    private int avAudioVolume = 100;//默认音量

    private Bitmap bitmapAlbum;

    private boolean canMove = false;

    private boolean hasAudio;

    private int fps;

    private float startS;

    private float endS;

    private int index;

    private int gravity = 1;

    private int isHorizontal_reversal = -1;//默认水平不翻转

    private int isVertical_reversal = -1;//默认垂直不翻转

    private int rotate = 0;//旋转角度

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

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Leaves out index, gravity, canMove, the float rects and the flip and rotation values.
     */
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

    public VideoLayoutInfo() {
    }

    public VideoLayoutInfo(String path, Rect layoutRect) {
        // srcRect starts null, so a later init() derives it from the video's own size.
        this(path, null, layoutRect);
    }

    public VideoLayoutInfo(String path, Rect srcRect, Rect layoutRect) {
        this.path = path;
        this.srcRect = srcRect;
        this.layoutRect = layoutRect;
    }

    public void setAudioVolume(int avAudioVolume) {
        this.avAudioVolume = avAudioVolume;
    }

    public int getAvAudioVolume() {
        return avAudioVolume;
    }

    /**
     * path must be set first. A srcRect that is already set is kept. videoInfo is probed at most
     * once and reused by the fallback branch.
     */
    public void init() {
        metadataInfo = FfmpegTools.getVideoMetadataInfo(path);
        FfmpegTools.FfmpegVideoInfo videoInfo = null;
        if (null == srcRect) {
            // The probe reads stored frame dimensions, which may differ from the displayed ones
            // when the clip has a rotation tag.
            videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            int width = videoInfo.getWidth();
            int height = videoInfo.getHeight();
            //拉回来的是宽和高水平放置，与显示出来的宽和高是反的。
            if (null != metadataInfo && (metadataInfo.getRotation() % 180 == 90)) {
                width = videoInfo.getHeight();
                height = videoInfo.getWidth();
            }
            srcRect = new Rect(0, 0, width, height);
        }
        if (null != metadataInfo) {
            // Milliseconds become seconds as a float, so 12500 gives 12.5.
            durationS = metadataInfo.getDurationMs() / 1000.0f;
            hasAudio = metadataInfo.isHasAudio();
        } else {
            // Without metadata, the duration comes from the audio-duration helper, and the audio
            // flag comes from the probe.
            durationS = FfmpegTools.getAudioDurationS(path);
            if (null == videoInfo) {
                videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), path);
            }
            hasAudio = videoInfo.hasAudio();
        }
    }

    @Override
    public void offset(int dx, int dy) {
        // The no-argument constructor leaves layoutRect null, so moving or scaling before it is
        // set does nothing.
        if (layoutRect == null) {
            return;
        }
        layoutRect.offset(dx, dy);
    }

    @Override
    public void scale(float scale) {
        if (layoutRect == null) {
            return;
        }
        // Scales each edge about the origin with truncation, so (10,10,21,21) at 0.5 becomes
        // (5,5,10,10).
        layoutRect.left = (int) (layoutRect.left * scale);
        layoutRect.top = (int) (layoutRect.top * scale);
        layoutRect.right = (int) (layoutRect.right * scale);
        layoutRect.bottom = (int) (layoutRect.bottom * scale);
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

    public void setLayoutRectF(RectF bounds) {
        layoutRectF = bounds;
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
        return layoutDstRect;
    }

    public void setLayoutDstRate(RectF layoutDstRect) {
        this.layoutDstRect = layoutDstRect;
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
