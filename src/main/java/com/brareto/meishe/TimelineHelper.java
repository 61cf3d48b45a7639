/*
 * Creates Meishe timelines of a given size and frame rate, with square pixels and default stereo
 * 44100 Hz audio. The setters return this, so audio settings can be chained before createTimeline,
 * for example new TimelineHelper(1080, 1920, 30).setSampleRate(48000).createTimeline().
 */
package com.brareto.meishe;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;

public class TimelineHelper {

    public static final int DEFAULT_SAMPLE_RATE = 44100;
    public static final int DEFAULT_CHANNEL_COUNT = 2;

    private final int width;
    private final int height;
    private final int frameRate;

    private int sampleRate;
    private int channelCount;

    public TimelineHelper(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.sampleRate = DEFAULT_SAMPLE_RATE;
        this.channelCount = DEFAULT_CHANNEL_COUNT;
    }

    public NvsTimeline createTimeline() {
        NvsVideoResolution videoEditRes = genVideoResolution(width, height);
        NvsAudioResolution audioEditRes = genAudioResolution();
        // The frame rate becomes the rational frameRate/1, so 30 gives 30/1.
        return NvsStreamingContext.getInstance().createTimeline(videoEditRes, new NvsRational(frameRate, 1), audioEditRes);
    }

    /**
     * Always uses the default sample rate and channel count, because no setter can be called
     * before the timeline is made.
     */
    public static NvsTimeline createTimeline(int width, int height, int frameRate) {
        return new TimelineHelper(width, height, frameRate).createTimeline();
    }

    private NvsVideoResolution genVideoResolution(int width, int height) {
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = width;
        videoEditRes.imageHeight = height;
        // A pixel aspect ratio of 1:1 means each pixel is square.
        videoEditRes.imagePAR = new NvsRational(1, 1);
        return videoEditRes;
    }

    private NvsAudioResolution genAudioResolution() {
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = sampleRate;
        audioEditRes.channelCount = channelCount;
        return audioEditRes;
    }

    public TimelineHelper setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public TimelineHelper setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        return this;
    }

}
