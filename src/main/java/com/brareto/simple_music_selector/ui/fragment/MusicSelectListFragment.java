/*
 * Shows one tag's online music list. getInstance stores the tag id in the arguments, and on the
 * first resume lazyInit requests the list for that tag and puts the result into the adapter. The
 * adapter reports a path to play or asks to stop; playback goes through a single MusicPlayer and
 * starts only when the file exists. A tap on the use view passes title and local path to the
 * select listener, while a tap on the artist view navigates by route with the row's userId.
 * Hiding, pausing and track completion each reset the selected row to -1.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brareto.network.template.result.MainListSubscriber;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.adapter.WebMusicListAdapter;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragLocalMusicSelectBinding;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.simple_music_selector.util.MusicPlayer;
import com.brareto.utils_standard.util.FileUtils;

import java.util.List;

public class MusicSelectListFragment extends LazyFragment {
    /**
     * Argument key for the tag id; it survives recreation because it lives in the arguments
     * bundle, unlike the listener field.
     */
    public static final String ARG_STR_TAG_ID = "tagId";
    /**
     * Set in onCreateView; initView reads it, so initView must run only after inflation.
     */
    private MusicSelectorFragLocalMusicSelectBinding binding;
    private WebMusicListAdapter adapter;
    private final MusicPlayer musicPlayer = new MusicPlayer();
    private SelectMusicDialog.OnMusicSelectListener listener;

    /**
     * The tag id goes into the arguments while the listener is only a field, so a recreated
     * fragment still loads its list but its selections reach no one.
     */
    public static MusicSelectListFragment getInstance(String tagId, SelectMusicDialog.OnMusicSelectListener selectListener) {

        Bundle args = new Bundle();
        args.putString(ARG_STR_TAG_ID, tagId);

        MusicSelectListFragment fragment = new MusicSelectListFragment();
        fragment.setArguments(args);
        fragment.listener = selectListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = MusicSelectorFragLocalMusicSelectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initView();
    }

    @Override
    protected void lazyInit() {
        // Runs only on the first resume, so coming back to this tab does not request the list
        // again.
        requestMusicList();
    }

    private void initView() {
        adapter = new WebMusicListAdapter(new WebMusicListAdapter.OnMusicPrepareListener() {
            @Override
            public void onPrepared(String path) {
                dealMusic(path);
            }

            @Override
            public void stop() {
                musicPlayer.stop();
            }
        });
        // The empty layout is inflated against the root only for its layout params and is not
        // attached; the adapter shows it while the list has no rows.
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.music_selector_empty_local_music, (ViewGroup) binding.getRoot(), false);
        adapter.setEmptyView(emptyView);
        //设置响应事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only two child views act: the use view selects the row and the artist view
                // navigates; any other child click does nothing.
                if (view.getId() == R.id.tv_music_use) {
                    ResponseMusic webMusicResult = (ResponseMusic) adapter.getItem(position);
                    if (listener != null) {
                        listener.onMusicSelect(webMusicResult.title, webMusicResult.localFilePath);
                    }
                } else if (view.getId() == R.id.tv_music_artist) {
                    //先将动画关闭
                    MusicSelectListFragment.this.adapter.setSelectPosition(-1);
                    //跳转到个人主页
                    String userId = ((ResponseMusic) adapter.getItem(position)).userId;
                    // ARouter resolves the route by its path at runtime, and the row's userId is
                    // passed on unchanged, even when it is null.
                    ARouter.getInstance()
                            .build("/app/zoneDetail")
                            .withString("userId", userId)
                            .navigation();
                }
            }
        });
        binding.rvMusicSelectList.setAdapter(adapter);
    }

    private void requestMusicList() {
        // Without arguments there is no tag id, so nothing is requested and the list keeps its
        // empty view.
        if (getArguments() == null) {
            return;
        }
        // The request is bound to this fragment's lifecycle and is made with the fixed arguments 1
        // and 100.
        ApiCombine.create(getLifecycle())
                //请求列表数据
                .getMusicList(getArguments().getString(ARG_STR_TAG_ID), 1, 100)
                .subscribe(new MainListSubscriber<ResponseMusic>() {
                    @Override
                    protected void onResult(List<ResponseMusic> result) {
                        // setList replaces any rows already shown.
                        adapter.setList(result);
                    }
                });
    }

    /**
     * 播放音频，文件不存在时不播放
     *
     * @param filePath 音频本地地址
     */
    private void dealMusic(String filePath) {
        // A path that is not an existing file is ignored, and a track already playing keeps
        // playing.
        if (!FileUtils.isFileExists(filePath)) {
            return;
        }
        musicPlayer.stop();
        musicPlayer.play(filePath);
        // The completion listener is set again after every play; when the track ends, the selected
        // row is cleared.
        musicPlayer.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // -1 means no row is selected, which also ends the row's playing animation.
                adapter.setSelectPosition(-1);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when show or hide toggles this fragment; only hiding stops playback and clears
        // the row.
        if (hidden) {
            musicPlayer.stop();
            //当退出的时候，也将动画去掉
            if (adapter != null) {
                adapter.setSelectPosition(-1);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause releases the player rather than only stopping it; adapter is set only once
        // initView has run, hence the null check below.
        musicPlayer.release();
        //当退出的时候，也将动画去掉
        if (adapter != null) {
            adapter.setSelectPosition(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed fragment no longer holds the caller.
        listener = null;
    }
}
