/* Stand-in for the Meishe SDK's NvsTimeline (com.meicam.sdk, not served): holds its resolution and video tracks. */
package com.meicam.sdk;

public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private long duration;

    NvsTimeline(NvsVideoResolution videoRes) {
        this.videoRes = videoRes;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    public long getDuration() {
        return duration;
    }

    public NvsVideoTrack appendVideoTrack() {
        return new NvsVideoTrack(this);
    }

    /* A video track: appending a clip lengthens the timeline by the clip's in-out range (microseconds). */
    public static class NvsVideoTrack {
        private final NvsTimeline timeline;

        NvsVideoTrack(NvsTimeline timeline) {
            this.timeline = timeline;
        }

        public Object appendClip(String path, long trimIn, long trimOut) {
            timeline.duration += trimOut - trimIn;
            return path;
        }
    }
}
