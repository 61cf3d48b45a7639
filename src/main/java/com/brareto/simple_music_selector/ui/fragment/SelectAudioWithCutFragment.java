/*
 * Lets the user pick one audio track from an online list, a local music screen, or the soundtrack
 * of a chosen video (extracted with FFmpeg), then trim a segment whose length is bounded by
 * trimMin and trimMax, set its volume and preview it. The fields volume, trimStart, trimEnd,
 * selectedMusic and musicName are shared by every handler, and the cut view mirrors the trim range
 * as fractions of the track duration. bindView must run first, after the view exists: it reads the
 * arguments, wires the listeners and calls playMusic. Each new source goes through resetProfile,
 * which restarts playback. Settled values are pushed to the listener; onDestroy releases the
 * player and calls onSelectNothing.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragMusicWithCutBinding;
import com.brareto.simple_music_selector.model.SelectMusicInfo;
import com.brareto.simple_music_selector.ui.activity.SelectLocalMusicActivity;
import com.brareto.simple_music_selector.ui.activity.SelectMusicActivity;
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog;
import com.brareto.simple_music_selector.util.MusicPlayer;
import com.brareto.simple_music_selector.util.TimeUtils;
import com.brareto.simple_music_selector.widget.CutMusicView;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar;
import com.brareto.ui.widget.indicatorseekbar.OnSeekChangeListener;
import com.brareto.ui.widget.indicatorseekbar.SeekParams;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.impl.GlideEngine;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SelectAudioWithCutFragment extends Fragment {

    /**
     * Key under which getInstance stores the SelectMusicInfo; initData reads it back from the same
     * bundle.
     */
    public static final String ARG_SELECT_MUSIC_INFO = "selectMusicInfo";

    private MusicSelectorFragMusicWithCutBinding binding;


    /**
     * Lower and upper bounds, in milliseconds, on the trimmed segment's length; these defaults are
     * replaced by the values in SelectMusicInfo during initData.
     */
    private long trimMin = SelectAudioWithCutDialog.DEFAULT_MIN_TRIM;
    private long trimMax = SelectAudioWithCutDialog.DEFAULT_MAX_TRIM;

    /**
     * Playback volume in the range 0 to 1; the volume slider shows it multiplied by 100.
     */
    private float volume;
    /**
     * Trim range in milliseconds within selectedMusic; a trimEnd of 0 is read by playMusic as
     * "play to the end of the file".
     */
    private long trimStart;
    private long trimEnd;
    private String selectedMusic;
    private String musicName;

    /**
     * Owned by this fragment alone: paused in onPause, resumed in onResume, released in onDestroy.
     */
    private final MusicPlayer musicPlayer = new MusicPlayer();

    /**
     * Set only by getInstance and never put in the arguments bundle, so every use checks it for
     * null.
     */
    private SelectAudioWithCutDialog.OnMusicSelectListener listener;


    public static SelectAudioWithCutFragment getInstance(SelectMusicInfo selectMusicInfo,
                                                         SelectAudioWithCutDialog.OnMusicSelectListener onMusicSelectListener) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECT_MUSIC_INFO, selectMusicInfo);
        SelectAudioWithCutFragment fragment = new SelectAudioWithCutFragment();
        fragment.listener = onMusicSelectListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container; the root is returned for the fragment to attach.
        binding = MusicSelectorFragMusicWithCutBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, because bindView needs binding, the arguments and
        // a context all present.
        bindView();
    }

    /**
     * Applies defaults for a newly chosen track: full volume, start at 0, and end at the shorter
     * of the file length and trimMax. Example: a 200000 ms file with trimMax 60000 gives trimEnd
     * 60000, while a 30000 ms file gives 30000. If the duration lookup returns -1, trimEnd becomes
     * -1 and playMusic then shows the error toast.
     */
    private void resetProfile() {
        volume = 1f;
        trimStart = 0;
        long mediaDuration = MusicPlayer.getDurationMs(selectedMusic);
        trimEnd = mediaDuration < trimMax ? MusicPlayer.getDurationMs(selectedMusic) : trimMax;
        // The listener is only told about a track when a path is actually present.
        if (listener != null && !TextUtils.isEmpty(selectedMusic)) {
            listener.onMusicSelected(trimStart, trimEnd, volume, musicName, selectedMusic);
        }
        binding.musicName.setText(musicName);
        playMusic();
    }

    private void playMusic() {
        // The cut and volume panel stays hidden unless a positive duration is found below, so it
        // is hidden when no track is chosen and when the file cannot be read.
        binding.cutWithVolumeLayout.setVisibility(View.GONE);
        long mediaDuration = 0;
        if (!TextUtils.isEmpty(selectedMusic)) {
            mediaDuration = MusicPlayer.getDurationMs(selectedMusic);
            // A trimEnd of 0 means no end was saved, so the whole file is used.
            if (trimEnd == 0) {
                trimEnd = mediaDuration;
            }
            // getDurationMs reports an unreadable file as -1: the player is released, a toast is
            // shown, and the panel stays hidden.
            if (mediaDuration == -1) {
                musicPlayer.release();
                ToastUtils.showLong("音频文件异常");
                return;
            }
        }
        // mediaDuration is still 0 when selectedMusic is empty, so nothing is played in that case.
        if (mediaDuration > 0) {
            binding.cutWithVolumeLayout.setVisibility(View.VISIBLE);
            musicPlayer.play(selectedMusic, trimStart, trimEnd);
            musicPlayer.setVolume(volume);
            binding.sbMusicVolume.setProgress(volume * 100);
            binding.startTime.setText(TimeUtils.convertMillsToTime(trimStart));
            binding.endTime.setText(TimeUtils.convertMillsToTime(trimEnd));
            // The selected state of the button stands for "playing"; onResume and the click
            // handler both read it.
            binding.playOrPause.setSelected(true);
            // Copied into a final local so the posted lambda can capture it.
            final long finalMediaDuration = mediaDuration;
            // Posted to the cut view's queue, and the values are passed as fractions of the
            // duration. Example: duration 200000, trimMin 5000 and trimMax 60000 give 0.025 and
            // 0.3; trimStart 10000 and trimEnd 70000 give offsets 0.05 and 0.35.
            binding.cutLayout.post(() -> {
                binding.cutLayout.setMinMax(trimMin * 1f / finalMediaDuration, trimMax * 1f / finalMediaDuration);
                binding.cutLayout.setStartOffsetAndEndOffset(trimStart * 1f / finalMediaDuration,
                        trimEnd * 1f / finalMediaDuration);
            });
        }
    }

    /**
     * Fixed order: arguments, then the loading dialog, initData, initView, the listeners, then
     * playback. Without arguments or a context it returns early, leaving the defaults in place and
     * no listeners attached.
     */
    protected void bindView() {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Created here because startVideoExtract shows it and extractAudioFromVideo dismisses it.
        loadingDialog = new LoadingDialogHolder(getContext(), this);
        initData(bundle);
        initView();
        bindViewEvent();
        playMusic();
    }

    private void initData(@NonNull Bundle bundle) {
        // getInstance always stores this object; a bundle without it would make the field reads
        // below throw.
        SelectMusicInfo selectMusicInfo = (SelectMusicInfo) bundle.getSerializable(ARG_SELECT_MUSIC_INFO);
        volume = selectMusicInfo.volume;
        trimStart = selectMusicInfo.trimStart;
        trimEnd = selectMusicInfo.trimEnd;
        selectedMusic = selectMusicInfo.audioPath;
        musicName = selectMusicInfo.audioName;
        trimMax = selectMusicInfo.trimMax;
        trimMin = selectMusicInfo.trimMin;
    }

    private void initView() {
        binding.sbMusicVolume.setProgress(volume * 100);
    }


    /**
     * 绑定view事件
     */
    private void bindViewEvent() {
        binding.cutLayout.setOnScrollBorderListener(new CutMusicView.OnScrollBorderListener() {
            @Override
            public void OnScrollBorder(float startOffset, float endOffset) {
                long mediaDuration = MusicPlayer.getDurationMs(selectedMusic);
                trimStart = (long) (mediaDuration * startOffset);
                trimEnd = (long) (mediaDuration * endOffset);
                binding.startTime.setText(TimeUtils.convertMillsToTime(trimStart));
                binding.endTime.setText(TimeUtils.convertMillsToTime(trimEnd));
            }

            @Override
            public void onTouchDownOrUp(boolean down, boolean seekNeeded) {
                // While the finger is down, the parent is stopped from taking over the gesture so
                // the border drag is not interrupted.
                if (down) {
                    //拖动手势不响应父控件手势
                    binding.cutLayout.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // On release the range is recomputed from the view's final offsets and handed
                    // to the player in seconds (divided by 1000), and playback restarts.
                    long mediaDuration = MusicPlayer.getDurationMs(selectedMusic);
                    trimStart = (long) (mediaDuration * binding.cutLayout.getStartOffset());
                    trimEnd = (long) (mediaDuration * binding.cutLayout.getEndOffset());
                    musicPlayer.setStartPosition(trimStart / 1000f);
                    musicPlayer.setEndPosition(trimEnd / 1000f);
                    musicPlayer.play();
                    // Jumps to 3 seconds before the end, but never before the start. Example:
                    // 20000 to 80000 seeks to 77000; 20000 to 22000 seeks to max(20000, 19000) =
                    // 20000. The value passed is in milliseconds.
                    if (seekNeeded) {
                        float seek = Math.max(trimStart, trimEnd - 3000);
                        musicPlayer.seekTo((int) seek);
                    }
                    // The listener only hears about trim changes on release, not on every scroll
                    // step.
                    if (listener != null) {
                        listener.onMusicSelected(trimStart, trimEnd, volume, musicName, selectedMusic);
                    }
                    binding.playOrPause.setSelected(true);
                }
            }
        });
        binding.sbMusicVolume.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Progress from 0 to 100 is scaled to 0 to 1 and applied live; the listener is
                // told only when tracking stops.
                volume = seekParams.progress / 100f;
                musicPlayer.setVolume(volume);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                if (listener != null) {
                    listener.onMusicSelected(trimStart, trimEnd, volume, musicName, selectedMusic);
                }
                // A volume of exactly zero gets its own thumb color and puts the volume icon into
                // the selected (muted) look.
                if (volume == 0) {
                    binding.sbMusicVolume.thumbColor(Color.parseColor("#F50D86"));
                } else {
                    binding.sbMusicVolume.thumbColor(Color.parseColor("#FFFFFF"));
                }
                binding.volumeLogo.setSelected(volume == 0);
            }
        });
        binding.playOrPause.setOnClickListener((v) -> {
            // The selection is flipped first, and the player then follows the new state.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                musicPlayer.play();
            } else {
                musicPlayer.pause();
            }
        });
        binding.webMusic.setOnClickListener(v -> {
            // Request code 1; onActivityResult reads the "name" and "filePath" extras for it.
            startActivityForResult(new Intent(getContext(), SelectMusicActivity.class), 1);
        });

        binding.localMusic.setOnClickListener(v -> {
            // Request code 2; its result carries the path under "musicPath" instead.
            startActivityForResult(new Intent(getContext(), SelectLocalMusicActivity.class), 2);
        });

        binding.musicFromVideo.setOnClickListener(v -> toVideoExtract());
    }

    /**
     * Request code for the video picker, kept apart from the literal codes 1 and 2 used above.
     */
    private final static int TO_VIDEO_EXTRACT = 3;

    private void toVideoExtract() {
        // Disabled for one second so that repeated taps cannot open the picker twice.
        binding.musicFromVideo.setEnabled(false);
        // Opens a picker limited to videos, which must return exactly one item.
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .minSelectable(1)
                .thumbnailScale(0.85f)
                .originalEnable(false)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(TO_VIDEO_EXTRACT);
        binding.musicFromVideo.postDelayed(() -> binding.musicFromVideo.setEnabled(true), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or carry no data are ignored. Cases 1 and 2 differ only in
        // the extra that holds the path, and both end in resetProfile.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    musicName = data.getStringExtra("name");
                    selectedMusic = data.getStringExtra("filePath");
                    resetProfile();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    musicName = data.getStringExtra("name");
                    selectedMusic = data.getStringExtra("musicPath");
                    resetProfile();
                }
                break;
            case TO_VIDEO_EXTRACT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> list = Matisse.obtainPathResult(data);
                    // The picker can return no paths; in that case nothing is extracted.
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    startVideoExtract(list.get(0));
                }
                break;
        }
    }

    private void startVideoExtract(String videoPath) {
        if (getContext() == null) {
            return;
        }
        // The output goes to a "music" folder in the external cache, named after the video with a
        // fixed suffix and a .mp3 extension. The folder is created before FFmpeg writes to it.
        File parentFile = new File(getContext().getExternalCacheDir(), "music");
        File audioFile = new File(parentFile, FileUtils.getFileNameNoExtension(videoPath) + "_音频提取.mp3");
        FileUtils.createOrExistsDir(parentFile);
        // Shown before extraction starts; it is dismissed on the UI thread once FFmpeg returns.
        loadingDialog.showProgressDialog(false);
        extractAudioFromVideo(videoPath, audioFile.getAbsolutePath());
    }

    private LoadingDialogHolder loadingDialog;

    //提取
    private void extractAudioFromVideo(String videoPath, String audioPath) {
        // FFmpeg.execute blocks, so it runs on the RxJava io scheduler, and the result is passed
        // back through runOnUiThread.
        Schedulers.io().scheduleDirect(() -> {
            System.currentTimeMillis();
            // The arguments are joined with "&&&" and that string is given as the delimiter, so
            // paths containing spaces still split into single arguments. -vn drops the video
            // stream and -y overwrites an earlier output.
            int rc = FFmpeg.execute(String.format("-i&&&" +
                    "%s&&&" +
                    "-vn&&&" +
                    "-y&&&" +
                    "%s", videoPath, audioPath), "&&&");
            // If the fragment is no longer attached to an activity, the result is not delivered.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // A return code of 0 means FFmpeg succeeded; any other value is treated as a
                // failure.
                if (rc != 0) {
                    loadingDialog.dismissProgressDialog();
                    ToastUtils.showLong("音频提取失败");
                    return;
                }
                extractAudioFromVideoSuccess(audioPath);
            });
        });
    }

    private void extractAudioFromVideoSuccess(String audioPath) {
        loadingDialog.dismissProgressDialog();
        // Extracted audio always gets the fixed display name "video".
        musicName = "video";
        selectedMusic = audioPath;
        resetProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses the player; onResume restarts it only if the play button is still selected.
        musicPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.playOrPause.isSelected()) {
            musicPlayer.play();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onSelectNothing is called on every destroy, even after earlier onMusicSelected calls.
        // The listener is then cleared so no later callback reaches it.
        musicPlayer.release();
        if (listener != null) {
            listener.onSelectNothing();
        }
        listener = null;
    }
}
