/*
 * Lists the device's videos from MediaStore in a grid, lets the user check one, and extracts its
 * audio through MediaUtils.videoExtract. On success, it reports the video's file name and the
 * extracted audio path to the listener. lazyInit wires the adapter, the spacer footer, the data
 * and the commit button. The button's enabled state follows the adapter's selection callback.
 * During extraction, a loading dialog bound to the view lifecycle is shown and dismissed on either
 * outcome.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.adapter.MediaListAdapter;
import com.brareto.simple_music_selector.databinding.MusicSelectorVideoExtractMusicBinding;
import com.brareto.simple_music_selector.model.VideoBean;
import com.brareto.simple_music_selector.util.MediaUtils;
import com.brareto.stats.Stats;
import com.brareto.stats.abs.MusicPageStats;
import com.brareto.ui.dialog.LoadingDialogHolder;
import com.brareto.utils_standard.util.SizeUtils;
import com.brareto.utils_standard.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoExtractAudioFragment extends LazyFragment {
    private MusicSelectorVideoExtractMusicBinding binding;
    private LoadingDialogHolder loadingDialog;
    private SelectMusicDialog.OnMusicSelectListener listener;

    public static VideoExtractAudioFragment getInstance(SelectMusicDialog.OnMusicSelectListener listener) {
        VideoExtractAudioFragment fragment = new VideoExtractAudioFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.music_selector_video_extract_music, container, false);
        return binding.getRoot();
    }

    @Override
    protected void lazyInit() {
        // 关闭局部刷新的动画
        RecyclerView.ItemAnimator itemAnima = binding.grid.getItemAnimator();
        // Only SimpleItemAnimator exposes this switch; with another animator, change animations
        // are left as they are.
        if (itemAnima instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnima).setSupportsChangeAnimations(false);
        }

        MediaListAdapter mediaListAdapter = new MediaListAdapter();
        binding.grid.setAdapter(mediaListAdapter);

        //占位 view
        View footView = new View(getContext());
        // Full-width blank footer 60 dp tall, converted to pixels, added after the last grid item.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60)));
        mediaListAdapter.addFooterView(footView);

        // 数据加载
        mediaListAdapter.setList(getVideoList());

        // The button is enabled exactly while the adapter reports a non-null selection; before the
        // first callback, it keeps the state the layout gives it.
        mediaListAdapter.setSelectListener(bean -> binding.commit.setEnabled(bean != null));

        binding.commit.setOnClickListener(v -> {
            commit(mediaListAdapter);
        });

        // This first dialog is owned by the fragment itself; commit replaces it with one owned by
        // the view lifecycle.
        loadingDialog = new LoadingDialogHolder(getContext(), this);
    }

    /**
     * 获取系统下所有视频的信息
     *
     * @return 一项包含所有视频信息的集合
     */
    private List<VideoBean> getVideoList() {
        // With no context attached, the grid gets an empty list instead of querying.
        if (getContext() == null) return new ArrayList<>();
        List<VideoBean> list = new ArrayList<>();

        // Queries every column with no filter and the provider's default order; the list is
        // reversed afterwards.
        Cursor c = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        if (c != null) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks one
                // of these columns.
                String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                int id = c.getInt(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                long duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                VideoBean videoInfo = new VideoBean(path, id, duration);
                list.add(videoInfo);
            }
            c.close();
        }
        // Reverses the provider's default order, so the last row the cursor returned is shown
        // first.
        Collections.reverse(list);
        return list;
    }

    private void commit(MediaListAdapter mediaListAdapter) {
        // commit needs a context both for the dialog and for the extraction's cache directory.
        if (getContext() == null) return;
        VideoBean selectVideo = mediaListAdapter.getChecked();
        if (selectVideo == null) {
            // Shown only if the click arrives with nothing checked, since the button is normally
            // disabled then.
            ToastUtils.showLong("请选择视频");
            return;
        }

        // The import click is recorded before extraction starts, whatever its outcome.
        Stats.create(MusicPageStats.class).clickVideoImport();
        // A new dialog is created for each commit, tied to the view's lifecycle rather than the
        // fragment's.
        loadingDialog = new LoadingDialogHolder(getContext(), getViewLifecycleOwner());
        loadingDialog.showProgressDialog(false);

        MediaUtils.videoExtract(getContext(), selectVideo.path, new MediaUtils.OnVideoExtractAudioListener() {
            @Override
            public void onSuccess(String videoPath, String audioPath) {
                // Both outcomes dismiss the dialog; only success reaches the listener.
                loadingDialog.dismissProgressDialog();
                if (listener != null) {
                    // The name reported is the video's file name with its extension; for example,
                    // "/sdcard/a/clip.mp4" gives "clip.mp4", while the audio path ends in
                    // "clip_音频提取.mp3".
                    listener.onMusicSelect(new File(selectVideo.path).getName(), audioPath);
                }
            }

            @Override
            public void onFailed() {
                // On failure, the dialog closes with no message and the selection is kept, so the
                // user can press commit again.
                loadingDialog.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener means an extraction that finishes after destruction only dismisses
        // the dialog.
        listener = null;
    }
}
