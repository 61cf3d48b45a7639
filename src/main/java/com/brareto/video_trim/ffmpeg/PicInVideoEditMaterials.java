/*
 * Builds ffmpeg arguments that overlay picture layers onto a video. The constructor reads the
 * video's size, swapping width and height when it is rotated a quarter turn, and its duration, and
 * makes the video the background layer whose rectangle defines the canvas. `init` then shifts
 * every layer so the canvas starts at 0,0, scales all of them by one factor to fit the maximum
 * size, and rounds the canvas down to even dimensions. It stores the size and duration in fields
 * set on the parent type. `getFfmpegCmds` turns this state into one input per layer, a crop, scale
 * and optional blur chain per layer, and a chain of overlays on a blank canvas.
 */
package com.brareto.video_trim.ffmpeg;

import android.graphics.Rect;

import com.brareto.architecture.tools.ActivityStack;

import java.util.ArrayList;

/**
 * 水印编辑时的编辑数据
 * 画布大小为视频大小
 */
public class PicInVideoEditMaterials extends EditMaterials {
    private final VideoLayoutInfo mVideoBackground;
    private final ArrayList<PicLayoutInfo> mLogoLayoutInfo;
    /**
     * Upper bounds for the output canvas. Each constructor overwrites them, capping both at 1920.
     */
    private int mDestMaxWidth = 1080;
    private int mDestMaxHeight = 1920;//默认值

    /**
     * With only a path and layers, both bounds are 1920.
     */
    public PicInVideoEditMaterials(String videoPath, ArrayList<PicLayoutInfo> textInfos) {
        this(videoPath, textInfos, 1920, 1920);
    }

    public PicInVideoEditMaterials(String videoPath, ArrayList<PicLayoutInfo> textInfos, int destMaxWidth, int destMaxHeight) {
        mType = TYPE_PIC_IN_VIDEO;
        mVideoBackground = new VideoLayoutInfo();
        mVideoBackground.setPath(videoPath);
        FfmpegTools.FfmpegVideoInfo videoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), videoPath);
        FfmpegTools.VideoMetadataInfo videoMetadataInfo = FfmpegTools.getVideoMetadataInfo(videoPath);
        int originWidth,
                originHeight;
        // 旋转90度时宽高互换
        if (videoMetadataInfo.getRotation() % 180 == 90) {
            originWidth = videoInfo.getHeight();
            originHeight = videoInfo.getWidth();
        } else {
            originWidth = videoInfo.getWidth();
            originHeight = videoInfo.getHeight();
        }

        // The background is uncropped and placed at the origin, so the canvas starts as the
        // video's own frame.
        mVideoBackground.setSrcRect(new Rect(0, 0, originWidth, originHeight));
        mVideoBackground.setLayoutRect(new Rect(0, 0, originWidth, originHeight));
        // Converts milliseconds to seconds, for example 12500 to 12.5.
        mVideoBackground.setDurationS((float) videoMetadataInfo.getDurationMs() / 1000);
        mLogoLayoutInfo = textInfos;
        mDestMaxWidth = destMaxWidth;
        mDestMaxHeight = destMaxHeight;
        if (destMaxWidth > 1920)//限制水印输出不要超过1920
            mDestMaxWidth = 1920;
        if (destMaxHeight > 1920)
            mDestMaxHeight = 1920;
        // Runs last because it needs the background and logo list already set.
        init();
    }

    private void init() {
        mVideoBackground.init();
        Rect totalRect = mVideoBackground.getLayoutRect();
        //calculate totalRect;
        int left = totalRect.left;
        int top = totalRect.top;
        int right = totalRect.right;
        int bottom = totalRect.bottom;
        mTotalWidth = mVideoBackground.getLayoutRect().width();
        mTotalHeight = mVideoBackground.getLayoutRect().height();
        mDurationS = mVideoBackground.getDurationS();

        //将全部的layout移动到画布中
        int moveX = left != 0 ? -left : 0;
        int moveY = top != 0 ? -top : 0;
        if (moveX != 0 || moveY != 0) {
            for (int i = 0; i < mLogoLayoutInfo.size(); ++i) {
                mLogoLayoutInfo.get(i).offset(moveX, moveY);
            }
            mVideoBackground.offset(moveX, moveY);
        }

        //将全部layout移动到合适尺寸
        float scale = mTotalWidth > mDestMaxWidth ? 1.0f * mDestMaxWidth / mTotalWidth : 1;
        if (mTotalHeight * scale > mDestMaxHeight) {
            scale = 1.0f * mDestMaxHeight / mTotalHeight;
        }
        if (scale != 1) {
            for (int i = 0; i < mLogoLayoutInfo.size(); ++i) {
                mLogoLayoutInfo.get(i).scale(scale);
            }
            mVideoBackground.scale(scale);
            mTotalWidth *= scale;
            mTotalHeight *= scale;
        }
        // Odd sides are reduced by one, for example 1081 to 1080, because encoders using 4:2:0
        // chroma need even sizes.
        mTotalWidth = mTotalWidth % 2 == 0 ? mTotalWidth : mTotalWidth - 1;
        mTotalHeight = mTotalHeight % 2 == 0 ? mTotalHeight : mTotalHeight - 1;
    }

    public String[] getFfmpegCmds(String compositePath, float bitRate) {
        // The background is input 0 and the logos are 1 to n, so the list index matches ffmpeg's
        // `[i:v]` label.
        ArrayList<LayoutInfo> layout = new ArrayList<>();
        layout.add(mVideoBackground);
        layout.addAll(mLogoLayoutInfo);
        ArrayList<String> cmdList = new ArrayList<>();
        for (LayoutInfo layoutInfo : layout) {
            cmdList.add("-i");
            cmdList.add(layoutInfo.getPath());
        }
        cmdList.add("-filter_complex");

        // A blank source the size of the canvas, labeled `base`, onto which every layer is
        // overlaid.
        String command = "nullsrc=size=" + getTotalWidth() + "x" + getTotalHeight() + " [base];";
        String last;

        //裁剪并缩放每一层
        ArrayList<String> cropOverlay = new ArrayList<>();//截取后的layout，给后面的overlay使用

        for (int i = 0; i < layout.size(); ++i) {
            LayoutInfo info = layout.get(i);
            Rect src = info.getSrcRect();
            // A source rect (10,20,110,220) becomes `100:200:10:20` for crop.
            String inSrc = src.width() + ":" + src.height() + ":" + src.left + ":" + src.top;
            String outSrc = info.getLayoutRect().width() + ":" + info.getLayoutRect().height();

            // Each layer gets a crop, labeled `cv:i`, then a scale to its layout size, labeled
            // `svi`.
            command += "[" + i + ":v]crop=" + inSrc + " [cv:" + i + "];[cv:" + i + "]scale=" + outSrc + " [sv" + i + "];";
            last = "[sv" + i + "]";

            if (info.isBlur()) {
                command += last;
                //模糊该层
                command += "gblur=sigma=30 [blurV" + i + "];";
                last = "[blurV" + i + "]";
            }
            cropOverlay.add(last);
        }

        //画面层，每一层重叠到背景画布中
        last = "[base]";
        String overlay = "";
        // The overlays chain: `base` plus layer 0 gives `out0`, `out0` plus layer 1 gives `out1`,
        // and so on. The last label is the finished frame.
        for (int i = 0; i < layout.size(); ++i) {
            String start = cropOverlay.get(i);
            overlay = "[out" + i + "]";
            LayoutInfo info = layout.get(i);
            if (i == 0) {
                // The background is centered on the canvas rather than placed by its rect's left
                // and top.
                command += last + start + " overlay=(W-w)/2 :(H-h)/2";
            } else {
                command += last + start + " overlay=" + info.getLayoutRect().left + ":" + info.getLayoutRect().top + " ";
            }
            command += overlay;

            // A semicolon separates filter chains, and none follows the final one.
            if (i < layout.size() - 1) {
                command += ";";
            }

            last = overlay;
        }
        cmdList.add(command);

        cmdList.add("-map");
        // `overlay` holds the label of the last overlay. Since the list always contains the
        // background, it is never empty here.
        cmdList.add(overlay);

        // Audio is taken only from input 0, the video, and only when it has an audio track.
        if (mVideoBackground.isHasAudio()) {
            cmdList.add("-map");
            cmdList.add("0:a");
        }

        // The output is cut to the background's duration in seconds.
        cmdList.add("-t");
        cmdList.add("" + getDurationS());

        // `bitRate` works as bits per pixel: 1080x1920 at 4.0 gives `-b:v` 8294400. A value of
        // zero or less adds no codec options.
        if (bitRate > 0) {
            cmdList.add("-vcodec");
            cmdList.add("libx264");
            cmdList.add("-b:v");
            cmdList.add("" + (int) (getTotalWidth() * getTotalHeight() * bitRate));
            cmdList.add("-preset");
            cmdList.add("veryfast");
        }

        // `-y` overwrites any existing file at `compositePath`.
        cmdList.add("-y");
        cmdList.add(compositePath);

        String[] cmds = new String[cmdList.size()];
        cmdList.toArray(cmds);
        return cmds;
    }


}
