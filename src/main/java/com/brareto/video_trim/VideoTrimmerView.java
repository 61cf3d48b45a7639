/*
 * Builds the trimmer UI in code: a preview VideoView that takes the spare height, a horizontal
 * RecyclerView of thumbnails, then the start and end SeekBars. initVideoByURI must come first: it
 * reads the duration, scales both bars to it, resets the cut and starts thumbnail extraction
 * through VideoTrimmerUtil. A drag on either bar goes through setCut, which recomputes both ends
 * and mirrors them back onto the bars and the preview position. getCutVideoInfo takes a snapshot
 * of the current cut.
 */
package com.brareto.video_trim;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The trimmer of VideoTrimActivity: a preview of the video, its thumbnail strip and two bars that
 * set the start and the end of the cut in ms. The cut is kept between VideoTrimmerUtil's
 * VIDEO_MIN_TIME and MAX_SHOOT_DURATION: moving one end past a limit drags the other along.
 */
public class VideoTrimmerView extends LinearLayout {

    private final VideoView videoView;
    private final VideoTrimmerAdapter adapter;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private Uri videoUri;
    private long durationMs;
    /**
     * startMs and endMs change only in initVideoByURI and setCut.
     */
    private long startMs;
    private long endMs;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        // Height 0 with weight 1 gives the preview whatever height the strip and bars leave.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        RecyclerView thumbs = new RecyclerView(context);
        thumbs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VideoTrimmerAdapter(context);
        thumbs.setAdapter(adapter);
        addView(thumbs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startBar = addBar(context, true);
        endBar = addBar(context, false);
    }

    private SeekBar addBar(Context context, boolean start) {
        SeekBar bar = new SeekBar(context);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the cut; setCut's own setProgress calls arrive with
                // fromUser false, which keeps them from looping back in.
                if (fromUser) {
                    setCut(start, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void initVideoByURI(Uri uri) {
        videoUri = uri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // On failure durationMs keeps the value it had, which is 0 before any video was
            // loaded.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed on both paths; a failure while
                // releasing is only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startMs = 0;
        // The first cut starts at 0 and spans MAX_SHOOT_DURATION, or the whole video if it is
        // shorter.
        endMs = Math.min(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION);
        // Both bars share one scale from 0 to the full duration in ms, so a progress value equals
        // a position in the video.
        startBar.setMax((int) durationMs);
        endBar.setMax((int) durationMs);
        startBar.setProgress(0);
        endBar.setProgress((int) endMs);
        videoView.setVideoURI(uri);
        if (durationMs > 0) {
            // Asks for MAX_COUNT_RANGE frames across the whole video; each callback posts to the
            // UI thread before touching the adapter, and frames that arrive as null are skipped.
            VideoTrimmerUtil.shootVideoThumbInBackground(getContext(), uri, VideoTrimmerUtil.MAX_COUNT_RANGE, 0, durationMs,
                    (bitmap, index) -> post(() -> {
                        if (bitmap != null) {
                            adapter.addBitmaps(bitmap);
                        }
                    }));
        }
    }

    /**
     * Moves the start (or the end) to ms and keeps the cut inside the limits.
     */
    void setCut(boolean start, long ms) {
        if (start) {
            // The start is held at least VIDEO_MIN_TIME before the end of the video; then the end
            // is pushed out to keep that gap and pulled in to stay within MAX_SHOOT_DURATION of
            // the start. Example: in a 60000 ms video, dragging the start to 60000 stops it at
            // 60000 - VIDEO_MIN_TIME, and an earlier end rises to 60000 unless that is beyond
            // start + MAX_SHOOT_DURATION.
            startMs = Math.max(0, Math.min(ms, durationMs - VideoTrimmerUtil.VIDEO_MIN_TIME));
            endMs = Math.min(Math.max(endMs, startMs + VideoTrimmerUtil.VIDEO_MIN_TIME), startMs + VideoTrimmerUtil.MAX_SHOOT_DURATION);
        } else {
            // Mirror case: the end is held between VIDEO_MIN_TIME and the duration; then the start
            // is pulled back to keep the minimum gap and pushed forward so the cut never exceeds
            // MAX_SHOOT_DURATION. Example: dragging the end to 0 leaves it at VIDEO_MIN_TIME and
            // the start at max(0, VIDEO_MIN_TIME - MAX_SHOOT_DURATION).
            endMs = Math.min(durationMs, Math.max(ms, VideoTrimmerUtil.VIDEO_MIN_TIME));
            startMs = Math.max(Math.min(startMs, endMs - VideoTrimmerUtil.VIDEO_MIN_TIME), endMs - VideoTrimmerUtil.MAX_SHOOT_DURATION);
        }
        startBar.setProgress((int) startMs);
        endBar.setProgress((int) endMs);
        // The preview jumps to the start of the cut whichever end moved.
        videoView.seekTo((int) startMs);
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public VideoCutInfo getCutVideoInfo() {
        // inputFile is the uri's string form, or null before initVideoByURI.
        return new VideoCutInfo(videoUri == null ? null : videoUri.toString(), startMs, endMs);
    }

    /**
     * The chosen cut. The trimmer keeps no output dir of its own, so getOutputDir is null and
     * VideoTrimActivity writes into its file cache.
     */
    public static class VideoCutInfo {
        /**
         * Fixed at creation, so later moves of the bars do not change an info already handed out.
         */
        private final String inputFile;
        private final long startMs;
        private final long endMs;

        VideoCutInfo(String inputFile, long startMs, long endMs) {
            this.inputFile = inputFile;
            this.startMs = startMs;
            this.endMs = endMs;
        }

        public String getInputFile() {
            return inputFile;
        }

        public long getStartMs() {
            return startMs;
        }

        public long getEndMs() {
            return endMs;
        }

        public String getOutputDir() {
            return null;
        }
    }
}
