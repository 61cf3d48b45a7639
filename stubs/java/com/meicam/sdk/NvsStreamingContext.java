/* Stand-in for the Meishe SDK's NvsStreamingContext (com.meicam.sdk, a licensed SDK that no registry serves): the
 * editor's provider initialises it at start; nothing the app runs renders through it. VideoTrimActivity's
 * unwired compose() builds a timeline here: without the SDK core there is no stream info (getAVInfoFromFile gives
 * null, so compose() closes) and a compile fails at once. */
package com.meicam.sdk;

import android.content.Context;

public class NvsStreamingContext {
    private static NvsStreamingContext instance;
    private CompileCallback compileCallback;

    public static NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (instance == null) instance = new NvsStreamingContext();
        return instance;
    }

    public static NvsStreamingContext getInstance() {
        return instance;
    }

    public static NvsAVFileInfo getAVInfoFromFile(String path, int flags) {
        return null;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        return new NvsTimeline(videoRes);
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        return timeline != null;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(Object callback) {
    }

    public void setCompileConfigurations(java.util.Hashtable<String, Object> configurations) {
    }

    public void setCustomCompileVideoHeight(int height) {
    }

    public boolean compileTimeline(NvsTimeline timeline, long start, long end, String path, int grade, int bitrateGrade, int flags) {
        if (compileCallback != null) compileCallback.onCompileFailed(timeline);
        return false;
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }
}
