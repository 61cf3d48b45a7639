/*
 * Builds an ffmpeg command line that lays still pictures over a background video. The constructor
 * probes the video for its rotation-corrected size and duration, wraps it in a VideoLayoutInfo,
 * caps the destination bounds at 1920, and then calls init(). init() moves and scales the
 * background and every picture's layout together, so the canvas fits the bounds and has even
 * sides. getFfmpegCmds() then reads those layouts to emit the inputs, a filter graph and the
 * output options. It depends on init() having run, and only the constructor calls it.
 */
package com.brareto.wallpaper_app.export.bean;

import android.graphics.Rect;

import com.brareto.architecture.tools.ActivityStack;
import com.brareto.wallpaper_app.export.utils.FfmpegTools;

import java.util.ArrayList;

public class PicInVideoEditMaterials extends EditMaterials {

    /**
     * Pictures drawn over the video, in stacking order. The caller's list is kept by reference, so
     * it must not be null, and init() shifts and scales its items in place.
     */
    private final ArrayList<PicLayoutInfo> mLogoLayoutInfo;
    private final VideoLayoutInfo mVideoBackground;

    /**
     * Upper bounds for the output canvas. The constructor clamps each one to at most 1920 before
     * init() uses them.
     */
    private int mDestMaxWidth = 1080;
    private int mDestMaxHeight = 1920;

    /**
     * Passes 1920 for both bounds, so only a side longer than 1920 gets scaled down.
     */
    public PicInVideoEditMaterials(String videoPath, ArrayList<PicLayoutInfo> logo) {
        this(videoPath, logo, 1920, 1920);
    }

    public PicInVideoEditMaterials(String videoPath, ArrayList<PicLayoutInfo> logo, int destMaxWidth, int destMaxHeight) {
        super();
        mType = TYPE_PIC_IN_VIDEO;

        mVideoBackground = new VideoLayoutInfo();

        mVideoBackground.setPath(videoPath);

        FfmpegTools.FfmpegVideoInfo ffmpegVideoInfo = FfmpegTools.getVideoInfo(ActivityStack.INSTANCE.getTopActivity(), videoPath);

        int width;
        int height;

        // A rotation of 90 or 270 degrees means the frames display on their side, so width and
        // height are swapped. For example, a 1920x1080 stream with rotation 90 is laid out as
        // 1080x1920.
        if ((ffmpegVideoInfo.getRotation() % 180 == 90)) {
            width = ffmpegVideoInfo.getHeight();
            height = ffmpegVideoInfo.getWidth();
        } else {
            width = ffmpegVideoInfo.getWidth();
            height = ffmpegVideoInfo.getHeight();
        }

        float durationS = ffmpegVideoInfo.getDurationS();

        // The whole frame is the crop source, and it is also the initial layout at the origin.
        mVideoBackground.setSrcRect(new Rect(0, 0, width, height));
        mVideoBackground.setLayoutRect(new Rect(0, 0, width, height));
        mVideoBackground.setDurationS(durationS);

        mLogoLayoutInfo = logo;

        mDestMaxWidth = destMaxWidth;
        mDestMaxHeight = destMaxHeight;

        if (mDestMaxWidth>1920) {
            mDestMaxWidth = 1920;
        }
        if (mDestMaxHeight>1920) {
            mDestMaxHeight = 1920;
        }
        // init() must run last, after the bounds and the picture list are set, because it reads
        // both.
        init();
    }



    private void init() {

        mVideoBackground.init();
        Rect rect1 = mVideoBackground.getLayoutRect();
        int left = rect1.left;
        int top = rect1.top;
        int right = rect1.right;
        int bottom = rect1.bottom;

        mTotalWidth = mVideoBackground.getLayoutRect().width();
        mTotalHeight = mVideoBackground.getLayoutRect().height();
        mDurationS = mVideoBackground.getDurationS();

        // If the background's layout does not start at the origin, every rect is shifted by the
        // same amount. The background then lands at 0,0 and the pictures keep their position
        // relative to it.
        int offsetLeft = (left != 0 ? -left : 0);
        int offsetTop = (top != 0 ? -top : 0);
        if (offsetLeft != 0 || offsetTop != 0) {
            for (int i = 0; i < mLogoLayoutInfo.size(); i++) {
                LayoutInfo layoutInfo = mLogoLayoutInfo.get(i);
                layoutInfo.offset(offsetLeft, offsetTop);
            }
            mVideoBackground.offset(offsetLeft,offsetTop);
        }

        // The width check runs first, and the height check tests the already-scaled height, so one
        // factor satisfies both bounds and keeps the aspect ratio. For example, with bounds
        // 1080x1920 a 1920x1440 video gets 0.5625 and becomes 1080x810, while a 1080x2400 video
        // passes the width check and gets 1920/2400 = 0.8, becoming 864x1920.
        float realScale = 1.0F;

        // 如果大于指定的最大宽度 || 大于指定的最大高度，则等比缩小到相应的最大尺寸
        if (mTotalWidth > mDestMaxWidth) {
            realScale = mDestMaxWidth * 1.0F / mTotalWidth;
        }
        if (mTotalHeight * realScale > mDestMaxHeight) {
            realScale = mDestMaxHeight * 1.0F / mTotalHeight;
        }
        // Pictures and background are scaled by the same factor, so overlay positions stay
        // consistent with the smaller canvas.
        if (realScale != 1.0F) {
            for (int i = 0; i < mLogoLayoutInfo.size(); i++) {
                LayoutInfo layoutInfo = mLogoLayoutInfo.get(i);
                layoutInfo.scale(realScale);
            }
            mVideoBackground.scale(realScale);
            mTotalWidth *= realScale;
            mTotalHeight *= realScale;
        }

        //宽高必须为偶数
        if (mTotalWidth % 2 != 0) {
            // An odd side is trimmed by one pixel, so 1081 becomes 1080. Only the canvas size is
            // trimmed here; the background's layout rect keeps its size.
            mTotalWidth -= 1;
        }
        if (mTotalHeight % 2 != 0) {
            mTotalHeight -= 1;
        }
    }

    /**
     * Returns ffmpeg arguments without the program name. video is the output path, and a positive
     * compressLevel sets a libx264 bitrate in proportion to the canvas area.
     */
    public String[] getFfmpegCmds(String video, float compressLevel) {
        // Input
        ArrayList<LayoutInfo> layoutInfoList = new ArrayList<>();
        // The background must be input 0, because the filter graph centers index 0 and audio is
        // mapped from 0:a. Pictures follow as inputs 1..n in list order.
        layoutInfoList.add(mVideoBackground);
        layoutInfoList.addAll(mLogoLayoutInfo);

        ArrayList<String> ffmpegCmdList = new ArrayList<>();
        for (LayoutInfo layoutInfo : layoutInfoList) {
            ffmpegCmdList.add("-i");
            ffmpegCmdList.add(layoutInfo.getPath());
        }

        // Filter
        ffmpegCmdList.add("-filter_complex");
        // nullsrc supplies an empty canvas of the final size, which the first overlay draws onto.
        String complex = "nullsrc=size=" + getTotalWidth() + "x" + getTotalHeight() + " [base];";

        ArrayList<String> inputResult = new ArrayList<>();
        for (int i = 0; i < layoutInfoList.size(); i++) {
            LayoutInfo layoutInfo = layoutInfoList.get(i);
            Rect srcRect = layoutInfo.getSrcRect();
            String crop =  "" + srcRect.width() + ":" + srcRect.height() + ":" + srcRect.left + ":" + srcRect.top;
            String layout =  "" + layoutInfo.getLayoutRect().width() + ":" + layoutInfo.getLayoutRect().height();
            // Each input is cropped to its srcRect and then scaled to its layout size. For
            // example, srcRect 0,0,200,100 with a 100x50 layout gives crop=200:100:0:0 followed by
            // scale=100:50.
            complex = complex + '[' + i + ":v]" + "crop=" + crop + " [cv:" + i + "];"
                    + "[cv:" + i + "]" + "scale=" + layout + " [sv" + i + "];";
            String input = "[sv" + i + "]";
            // Blur is applied after scaling, and the later overlay step takes the blurred label
            // instead of the scaled one.
            if (layoutInfo.isBlur()) {
                complex = complex + input + "gblur=sigma=30 [blurV" + i + "];";
                input = "[blurV" + i + "]";
            }
            inputResult.add(input);
        }

        String base = "[base]";
        String result = "";
        for (int i = 0; i < layoutInfoList.size(); i++) {
            String input = inputResult.get(i);
            String output = "[out" + i + "]";
            LayoutInfo layoutInfo = layoutInfoList.get(i);
            // Overlays form a chain in which each output becomes the base of the next, so later
            // pictures are drawn on top. With one picture the graph ends in [base][sv0]
            // overlay=(W-w)/2 :(H-h)/2[out0];[out0][sv1] overlay=x:y [out1].
            if (i == 0) {
                // 0:v 是背景
                complex = complex + base + input + " overlay=(W-w)/2 :(H-h)/2" + output;
            } else {
                complex = complex + base + input + " overlay=" + layoutInfo.getLayoutRect().left + ":" + layoutInfo.getLayoutRect().top + " " + output;
            }
            base = output;
            result = base;
            // Semicolons separate the filter chains, so none follows the last one.
            if (i < layoutInfoList.size() - 1) {
                complex += ";";
            }
        }
        ffmpegCmdList.add(complex);

        // Output

        ffmpegCmdList.add("-map");
        // result holds the label of the last overlay, which carries every layer.
        ffmpegCmdList.add(result);
        // 视频文件设置播放时是否有声音
        if (mVideoBackground.isHasAudio()) {
            ffmpegCmdList.add("-map");
            ffmpegCmdList.add("0:a");
        }
        // nullsrc has no end of its own, so -t limits the output to the background video's
        // duration.
        ffmpegCmdList.add("-t");
        ffmpegCmdList.add("" + getDurationS());

        if (compressLevel > 0) {
            ffmpegCmdList.add("-vcodec");
            ffmpegCmdList.add("libx264");

            ffmpegCmdList.add("-b:v");
            // The bitrate is width times height times compressLevel, truncated to an int. For
            // example, 1080x1920 at 2.0 gives 4147200.
            ffmpegCmdList.add("" + (int) (getTotalWidth() * getTotalHeight() * compressLevel));

            ffmpegCmdList.add("-preset");
            ffmpegCmdList.add("veryfast");
        }

        // -y overwrites any existing file at the output path.
        ffmpegCmdList.add("-y");
        ffmpegCmdList.add(video);

        String[] resultCmds = new String[ffmpegCmdList.size()];
        ffmpegCmdList.toArray(resultCmds);

        return resultCmds;
    }

}
