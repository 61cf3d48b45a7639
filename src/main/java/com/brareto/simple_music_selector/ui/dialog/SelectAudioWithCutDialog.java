/*
 * A bottom-sheet dialog where the user picks an audio file, trims it to a window, sets its volume,
 * previews it, and then reports the result to a listener. Audio can come from a library activity,
 * a local-file activity, or a video chosen with Matisse; for a video, the audio track is pulled
 * out with FFmpeg on an IO thread. The Builder packs the starting values into the fragment
 * arguments. bindView reads them into fields shared by every handler: selectedMusic, trimStart,
 * trimEnd and volume. Any newly chosen file goes through resetProfile and then playMusic. Confirm,
 * delete or destruction ends with a single listener callback.
 */
package com.brareto.simple_music_selector.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.brareto.simple_music_cut.OnMusicCutAndFormatListener;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.databinding.MusicSelectorDialogMusicWithCutBinding;
import com.brareto.simple_music_selector.ui.activity.SelectLocalMusicActivity;
import com.brareto.simple_music_selector.ui.activity.SelectMusicActivity;
import com.brareto.simple_music_selector.util.MusicPlayer;
import com.brareto.simple_music_selector.util.TimeUtils;
import com.brareto.simple_music_selector.widget.CutMusicView;
import com.brareto.ui.dialog.BindingBottomSheetDialog;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar;
import com.brareto.ui.widget.indicatorseekbar.OnSeekChangeListener;
import com.brareto.ui.widget.indicatorseekbar.SeekParams;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SelectAudioWithCutDialog extends BindingBottomSheetDialog<MusicSelectorDialogMusicWithCutBinding> {

    /**
     * Request codes that onActivityResult dispatches on, one for each audio source.
     */
    public static final int REQ_SELECT_FROM_LIBRARY = 1;
    public static final int REQ_SELECT_FROM_LOCAL = 2;
    public static final int REQ_VIDEO_EXTRACT = 3;
    /**
     * Argument keys that Builder.build writes and initData reads; every time value is in
     * milliseconds.
     */
    public static final String ARG_BOOL_TO_LIBRARY = "toLibrary";
    public static final String ARG_LONG_TRIM_START_MS = "trimStart";
    public static final String ARG_LONG_TRIM_END_MS = "trimEnd";
    public static final String ARG_FLOAT_VOLUME = "volume";
    public static final String ARG_STR_AUDIO_PATH = "audioPath";
    public static final String ARG_STR_AUDIO_NAME = "audioNAME";
    public static final String ARG_SHOW_DELETE_BTN = "deleteBtn";
    public static final String ARG_LONG_MIN_TRIM_MS = "minTrim";
    public static final String ARG_LONG_MAX_TRIM_MS = "maxTrim";
    /**
     * The default trim window is at least 3000 ms (3 s) and at most 300000 ms (5 min).
     */
    public static final long DEFAULT_MIN_TRIM = 3000;
    public static final long DEFAULT_MAX_TRIM = 300000;

    private OnMusicSelectListener listener;
    private OnMusicSelectListener2 listener2;
    /**
     * Path of the current audio; null or empty means nothing is chosen, and confirm then reports
     * onSelectNothing.
     */
    private String selectedMusic;
    private String musicName;
    /**
     * Lyrics text, set only by a library result and cleared for local or video audio; confirm
     * hands it to listener2.
     */
    private String musicLrc;
    /**
     * The trim window in milliseconds of the full track; a trimEnd of 0 means "up to the end" and
     * playMusic replaces it with the duration.
     */
    private long trimStart;
    private long trimEnd;
    /**
     * Window length limits in milliseconds, handed to the cut view as fractions of the duration.
     */
    private long trimMin;
    private long trimMax;
    private float volume;
    private final MusicPlayer musicPlayer = new MusicPlayer();
    private LoadingDialogHolder loadingDialog;
    /**
     * -1 means no theme was given, so the built-in defaults are used.
     */
    private int themeId = -1;
    private int matisseThemeId = -1;
    private boolean hasWeb = true;
    private boolean showDeleteBtn = false;

    public SelectAudioWithCutDialog() {
    }

    public SelectAudioWithCutDialog(int themeId, int matisseThemeId, boolean hasWeb) {
        this.themeId = themeId;
        this.matisseThemeId = matisseThemeId;
        this.hasWeb = hasWeb;
    }

    /**
     * Called after a new file is picked: volume goes back to 1 and the window starts at 0 and is
     * capped at trimMax. Example: a 420000 ms file with trimMax 300000 gets trimEnd 300000, while
     * a 60000 ms file gets 60000.
     */
    private void resetProfile() {
        this.volume = 1.f;
        this.trimStart = 0;
        this.trimEnd = MusicPlayer.getDurationMs(selectedMusic) < trimMax ?
                MusicPlayer.getDurationMs(selectedMusic) :
                trimMax;
        playMusic();
    }

    /**
     * The cut panel is hidden first, so it stays hidden when no file is set or the file is broken;
     * only a positive duration shows it and starts playback of the window.
     */
    private void playMusic() {
        binding.cutWithVolumeLayout.setVisibility(View.GONE);
        long duration = 0L;
        if (!TextUtils.isEmpty(selectedMusic)) {
            duration = MusicPlayer.getDurationMs(selectedMusic);
            // A trimEnd of 0 from the arguments means the whole track, so it becomes the duration.
            if (trimEnd == 0) {
                trimEnd = duration;
            }
            // A duration of -1 marks a file that cannot be read; the player is released, a long
            // toast is shown, and the panel stays hidden.
            if (duration == -1) {// broken
                musicPlayer.release();
                ToastUtils.showLong("音频文件异常");
                return;
            }
        }

        if (duration > 0) {
            binding.cutWithVolumeLayout.setVisibility(View.VISIBLE);
            musicPlayer.play(selectedMusic, trimStart, trimEnd);
            musicPlayer.setVolume(volume);

            // The seek bar runs from 0 to 100 and volume from 0 to 1, so 0.5 shows as 50.
            binding.sbMusicVolume.setProgress(volume * 100.f);
            binding.startTime.setText(TimeUtils.convertMillsToTime(trimStart));
            binding.endTime.setText(TimeUtils.convertMillsToTime(trimEnd));
            binding.totalTime.setText(TimeUtils.convertMillsToTime(duration));
            binding.playOrPause.setSelected(true);

            long finalDuration = duration;
            // Posted to the view's queue so it runs after the current pass. The cut view takes
            // fractions of the duration: with trimMin 3000, trimMax 300000 and a 60000 ms file,
            // min is 0.05 and max is 5.0, and a window from 0 to 60000 gives offsets 0 and 1.0.
            binding.cutLayout.post(() -> {
                binding.cutLayout.setMinMax(trimMin * 1.f / finalDuration, trimMax * 1.f / finalDuration);
                binding.cutLayout.setStartOffsetAndEndOffset(trimStart * 1.f / finalDuration, (trimEnd) * 1.f / finalDuration);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_selector_dialog_music_with_cut;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The theme must be applied before super inflates the layout, so that its attributes
        // resolve against it.
        getContext().getTheme().applyStyle(themeId == -1 ? R.style.MusicSelectorDefaultTheme : themeId, true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * With no arguments the dialog closes at once. The order matters: initData fills the fields
     * that initView and playMusic read, and the listeners are bound before playback and before the
     * simulated click below.
     */
    protected void bindView() {
        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }
        if (getContext() == null)
            return;
        loadingDialog = new LoadingDialogHolder(getContext(), this);
        initData(args);
        initView();
        bindViewEvent();
        playMusic();

        // callOnClick runs the webMusic listener bound above directly, which opens the library
        // picker as soon as the dialog appears.
        if (getArguments() != null && getArguments().getBoolean(ARG_BOOL_TO_LIBRARY, false))
            binding.webMusic.callOnClick();
    }

    private void initData(Bundle args) {
        selectedMusic = args.getString(ARG_STR_AUDIO_PATH);
        musicName = args.getString(ARG_STR_AUDIO_NAME);
        volume = args.getFloat(ARG_FLOAT_VOLUME, 1.f);
        trimStart = args.getLong(ARG_LONG_TRIM_START_MS, 0);
        trimEnd = args.getLong(ARG_LONG_TRIM_END_MS, 0);
        trimMin = args.getLong(ARG_LONG_MIN_TRIM_MS, DEFAULT_MIN_TRIM);
        trimMax = args.getLong(ARG_LONG_MAX_TRIM_MS, DEFAULT_MAX_TRIM);
        showDeleteBtn = args.getBoolean(ARG_SHOW_DELETE_BTN, false);
    }

    private void initView() {
        binding.sbMusicVolume.setProgress(volume * 100.f);
        binding.webMusic.setVisibility(hasWeb ? View.VISIBLE : View.GONE);
        // The delete button needs all three: a listener of the cut-and-format type, the flag from
        // the arguments, and a file already selected.
        binding.delete.setVisibility((listener instanceof OnMusicCutAndFormatListener) && showDeleteBtn && !TextUtils.isEmpty(this.selectedMusic) ? View.VISIBLE : View.GONE);
    }

    private void bindViewEvent() {
        binding.cutLayout.setOnScrollBorderListener(new CutMusicView.OnScrollBorderListener() {
            @Override
            public void OnScrollBorder(float from, float end) {
                long duration = MusicPlayer.getDurationMs(selectedMusic);
                trimStart = (long) (duration * from);
                trimEnd = (long) (duration * end);
                binding.startTime.setText(TimeUtils.convertMillsToTime(trimStart));
                binding.endTime.setText(TimeUtils.convertMillsToTime(trimEnd));
                binding.totalTime.setText(TimeUtils.convertMillsToTime((long) (duration * (end - from))));
            }

            @Override
            public void onTouchDownOrUp(boolean isDown, boolean isRightChanged) {
                if (isDown) {
                    binding.cutLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    return;
                }

                long duration = MusicPlayer.getDurationMs(selectedMusic);
                trimStart = (long) (duration * binding.cutLayout.getStartOffset());
                trimEnd = (long) (duration * binding.cutLayout.getEndOffset());
                musicPlayer.setStartPosition(trimStart / 1000.0f);
                musicPlayer.setEndPosition(trimEnd / 1000.0f);
                musicPlayer.play();
                // Example: a window from 20000 to 80000 seeks to 77000; a window from 20000 to
                // 21500 gives max(20000, 18500) = 20000, so the seek never lands before the start.
                if (isRightChanged) {
                    // The last 3 s of the window, in milliseconds as trimStart and trimEnd are.
                    float seekPoint = Math.max(trimStart, trimEnd - 3000);
                    musicPlayer.seekTo((int) seekPoint);
                }
                binding.playOrPause.setSelected(true);
            }
        });

        binding.sbMusicVolume.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Progress 0–100 maps to volume 0–1 and takes effect immediately, e.g. 50 becomes
                // 0.5.
                SelectAudioWithCutDialog.this.volume = seekParams.progress / 100.f;
                musicPlayer.setVolume(SelectAudioWithCutDialog.this.volume);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });


        binding.playOrPause.setOnClickListener(v -> {
            // The selected state also serves as the "playing" flag that onResume reads.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                musicPlayer.play();
            } else {
                musicPlayer.pause();
            }
        });

        binding.webMusic.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SelectMusicActivity.class);
            startActivityForResult(intent, REQ_SELECT_FROM_LIBRARY);
        });

        binding.localMusic.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SelectLocalMusicActivity.class);
            startActivityForResult(intent, REQ_SELECT_FROM_LOCAL);
        });

        binding.musicFromVideo.setOnClickListener(v -> {
            toVideoExtract();
        });

        // Clearing the listener before dismiss keeps onDestroy from also sending onSelectNothing.
        binding.delete.setOnClickListener(v -> {
            if (listener == null)
                return;
            if (listener instanceof OnMusicCutAndFormatListener) {
                ((OnMusicCutAndFormatListener) listener).onMusicDelete();
            }
            listener = null;
            dismiss();
        });

        // Without a listener, confirm does nothing and the dialog stays open. With one, listener2
        // gets the lyrics first, then the main listener gets the window, volume, name and path;
        // the listener is then cleared so onDestroy adds no second callback.
        binding.confirm.setOnClickListener(v -> {
            if (listener == null)
                return;
            if (!TextUtils.isEmpty(this.selectedMusic)) {
                if (listener2 != null)
                    listener2.onMusicSelected(musicLrc);
                listener.onMusicSelected(trimStart, trimEnd, volume, musicName, selectedMusic);
            } else {
                listener.onSelectNothing();
            }
            listener = null;
            dismiss();
        });
    }

    /**
     * The button is disabled for 1000 ms, so repeated taps within that time cannot open the video
     * picker twice.
     */
    private void toVideoExtract() {
        binding.musicFromVideo.setEnabled(false);
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .minSelectable(1)
                .thumbnailScale(0.85f)
                .originalEnable(false)
                .imageEngine(new GlideEngine())
                .theme(matisseThemeId == -1 ? com.zhihu.matisse.R.style.Matisse_Dracula : matisseThemeId)
                .forResult(REQ_VIDEO_EXTRACT);
        binding.musicFromVideo.postDelayed(() -> binding.musicFromVideo.setEnabled(true), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled library pick dismisses the whole dialog only when it was opened with
        // toLibrary. A cancelled local pick keeps the current audio. From a video pick, only the
        // first path is used.
        switch (requestCode) {
            case REQ_SELECT_FROM_LIBRARY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    musicName = data.getStringExtra("name");
                    selectedMusic = data.getStringExtra("filePath");
                    musicLrc = data.getStringExtra("lrc");
                    resetProfile();
                } else if (getArguments() != null && getArguments().getBoolean(ARG_BOOL_TO_LIBRARY, false))
                    dismiss();
                break;
            case REQ_SELECT_FROM_LOCAL:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        musicName = data.getStringExtra("name");
                        selectedMusic = data.getStringExtra("musicPath");
                        musicLrc = null;
                        resetProfile();
                    }
                }
                break;
            case REQ_VIDEO_EXTRACT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> videoResult = Matisse.obtainPathResult(data);
                    if (videoResult != null && !videoResult.isEmpty())
                        startVideoExtract(videoResult.get(0));
                }
                break;
        }
    }

    /**
     * The output goes to a "music" folder in the external cache, named after the video without its
     * extension plus a suffix. The folder is created before FFmpeg writes to it, and the progress
     * dialog stays up until the result comes back.
     */
    private void startVideoExtract(String videoPath) {
        if (getContext() == null)
            return;
        File audioDir = new File(getContext().getExternalCacheDir(), "music");
        File audioFile = new File(audioDir, FileUtils.getFileNameNoExtension(videoPath) + "_音频提取.mp3");
        FileUtils.createOrExistsDir(audioDir);
        loadingDialog.showProgressDialog(false);
        extractAudioFromVideo(videoPath, audioFile.getAbsolutePath());
    }

    private void extractAudioFromVideo(String videoPath, String audioPath) {
        Schedulers.io().scheduleDirect(() -> {
            long from = System.currentTimeMillis();
            // The arguments are split on "&&&" rather than spaces, so paths that contain spaces
            // stay single arguments. -vn drops the video stream and -y overwrites an existing
            // file; a return code of 0 means success.
            int rc = FFmpeg.execute(String.format("-i&&&%s&&&-vn&&&-y&&&%s", videoPath, audioPath), "&&&");
            if (getActivity() == null)
                return;
            // If the fragment has no activity any more, the result is dropped; otherwise the new
            // file is loaded back on the UI thread, or the failure is shown there.
            getActivity().runOnUiThread(() -> {
                if (rc == 0) {
                    extractAudioFromVideoSuccess(audioPath);
                } else {
                    loadingDialog.dismissProgressDialog();
                    ToastUtils.showLong("音频文件异常");
                }
            });
        });
    }

    /**
     * Runs on the UI thread: the extracted file becomes the selection under the name "video", with
     * no lyrics, and resetProfile restarts playback.
     */
    private void extractAudioFromVideoSuccess(String audioPath) {
        loadingDialog.dismissProgressDialog();
        musicName = "video";
        selectedMusic = audioPath;
        musicLrc = null;
        resetProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the fragment lifecycle: it pauses here and resumes in onResume if it
        // was playing.
        musicPlayer.pause();
    }

    @Override
    public void onResume() {
        // Playback resumes only if the play button was left in its playing state.
        super.onResume();
        if (binding.playOrPause.isSelected())
            musicPlayer.play();
    }

    /**
     * Shows the dialog under the fragment tag "audio".
     */
    public void show(FragmentManager manager) {
        show(manager, "audio");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        musicPlayer.release();
        if (listener != null)
            listener.onSelectNothing();
        listener = null;
    }

    /**
     * Callback for confirm: start and end are in milliseconds of the full track, and volume is
     * 0–1.
     */
    public interface OnMusicSelectListener {

        void onMusicSelected(long start, long end, float volume, String name, String path);

        void onSelectNothing();
    }

    public interface OnMusicSelectListener2 {
        void onMusicSelected(String lrc);
    }

    /**
     * Collects the settings. Most go into the argument Bundle, while the listeners, themes and
     * hasWeb are passed to the dialog directly. A trimEnd left at 0 means the full track.
     */
    public static class Builder {

        private boolean toLibrary;
        private long trimStart;
        private long trimEnd;
        private long trimMin = DEFAULT_MIN_TRIM;
        private long trimMax = DEFAULT_MAX_TRIM;
        private float volume = 1.0f;
        private String audioPath;
        private String audioName;
        private OnMusicSelectListener listener;
        private OnMusicSelectListener2 listener2;
        private int themeId = -1;
        private boolean deleteBtn = false;
        private int matisseThemeId = -1;
        private boolean hasWeb = true;


        public Builder() {
        }

        public Builder setToLibrary(boolean toLibrary) {
            this.toLibrary = toLibrary;
            return this;
        }

        public Builder setTrimStart(long trimStart) {
            this.trimStart = trimStart;
            return this;
        }

        public Builder setTrimEnd(long trimEnd) {
            this.trimEnd = trimEnd;
            return this;
        }

        public Builder setTrimMin(long trimMin) {
            this.trimMin = trimMin;
            return this;
        }

        public Builder setTrimMax(long trimMax) {
            this.trimMax = trimMax;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setAudioPath(String audioPath) {
            this.audioPath = audioPath;
            return this;
        }

        public Builder setAudioName(String audioName) {
            this.audioName = audioName;
            return this;
        }

        public Builder setSelectListener(OnMusicSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectListener2(OnMusicSelectListener2 listener2) {
            this.listener2 = listener2;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder showDeleteBtn(boolean show) {
            this.deleteBtn = show;
            return this;
        }

        public Builder setMatisseTheme(int themeId) {
            this.matisseThemeId = themeId;
            return this;
        }

        public Builder setHasWeb(boolean hasWeb) {
            this.hasWeb = hasWeb;
            return this;
        }

        /**
         * A fresh Bundle is made on each call, so one Builder can create several independent
         * dialogs.
         */
        public SelectAudioWithCutDialog build() {
            Bundle args = new Bundle();
            args.putBoolean(ARG_BOOL_TO_LIBRARY, this.toLibrary);
            args.putLong(ARG_LONG_TRIM_START_MS, this.trimStart);
            args.putLong(ARG_LONG_TRIM_END_MS, this.trimEnd);
            args.putLong(ARG_LONG_MIN_TRIM_MS, this.trimMin);
            args.putLong(ARG_LONG_MAX_TRIM_MS, this.trimMax);
            args.putFloat(ARG_FLOAT_VOLUME, this.volume);
            args.putString(ARG_STR_AUDIO_PATH, this.audioPath);
            args.putString(ARG_STR_AUDIO_NAME, this.audioName);
            args.putBoolean(ARG_SHOW_DELETE_BTN, this.deleteBtn);
            SelectAudioWithCutDialog dialog = new SelectAudioWithCutDialog(this.themeId, this.matisseThemeId, this.hasWeb);
            dialog.setArguments(args);
            dialog.listener = this.listener;
            dialog.listener2 = listener2;
            return dialog;
        }
    }
}
