/*
 * Per-tag online list like MusicSelectListFragment, with a pull-to-refresh layout and a second
 * select listener. The first resume starts the refresh layout and requests the list, each
 * pull-down requests it again, and the request's onComplete ends the refresh. A use tap sends the
 * row's urlLrc to listener2 before sending title and local path to listener. Playback has no
 * file-exists check, is only stopped on pause or hide, and the player is released in onDestroy.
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
import com.brareto.simple_music_selector.adapter.WebMusicListAdapter2;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragLocalMusicSelectBinding;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.simple_music_selector.util.MusicPlayer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MusicSelectListFragment2 extends LazyFragment {
    public static final String ARG_STR_TAG_ID = "tagId";
    private MusicSelectorFragLocalMusicSelectBinding binding;
    private WebMusicListAdapter2 adapter;
    private final MusicPlayer musicPlayer = new MusicPlayer();
    private SelectMusicDialog.OnMusicSelectListener listener;
    /**
     * Optional second listener, set only by the three-argument getInstance; otherwise a use tap
     * notifies listener alone.
     */
    private SelectMusicDialog.OnMusicSelectListener2 listener2;

    /**
     * Two-argument factory that leaves listener2 null.
     */
    public static MusicSelectListFragment2 getInstance(String tagId, SelectMusicDialog.OnMusicSelectListener selectListener) {

        Bundle args = new Bundle();
        args.putString(ARG_STR_TAG_ID, tagId);

        MusicSelectListFragment2 fragment = new MusicSelectListFragment2();
        fragment.setArguments(args);
        fragment.listener = selectListener;
        return fragment;
    }

    /**
     * Stores the tag id in the arguments and both listeners as plain fields, so after recreation
     * only the tag id remains.
     */
    public static MusicSelectListFragment2 getInstance(String tagId,
                                                       SelectMusicDialog.OnMusicSelectListener selectListener,
                                                       SelectMusicDialog.OnMusicSelectListener2 selectListener2) {

        Bundle args = new Bundle();
        args.putString(ARG_STR_TAG_ID, tagId);

        MusicSelectListFragment2 fragment = new MusicSelectListFragment2();
        fragment.setArguments(args);
        fragment.listener = selectListener;
        fragment.listener2 = selectListener2;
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
        //懒加载，同时进行数据的刷新
        binding.refresh.autoRefresh();
        // Requests the list right away; finishRefresh in the request's onComplete ends the refresh
        // state started above.
        requestMusicList();
    }

    private void initView() {
        adapter = new WebMusicListAdapter2(new WebMusicListAdapter2.OnMusicPrepareListener() {
            @Override
            public void onPrepared(String path) {
                dealMusic(path);
            }

            @Override
            public void stop() {
                musicPlayer.stop();
            }
        });
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.music_selector_empty_local_music, (ViewGroup) binding.getRoot(), false);
        adapter.setEmptyView(emptyView);
        //设置响应事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A use tap calls listener2 with urlLrc first, then listener with title and local
                // path; a null listener is skipped.
                if (view.getId() == R.id.tv_music_use) {
                    ResponseMusic webMusicResult = (ResponseMusic) adapter.getItem(position);
                    if (listener2 != null) {
                        listener2.onMusicSelect(webMusicResult.urlLrc);
                    }
                    if (listener != null) {
                        listener.onMusicSelect(webMusicResult.title, webMusicResult.localFilePath);
                    }
                } else if (view.getId() == R.id.tv_music_artist) {
                    //先将动画关闭
                    MusicSelectListFragment2.this.adapter.setSelectPosition(-1);
                    //跳转到个人主页
                    String userId = ((ResponseMusic) adapter.getItem(position)).userId;
                    ARouter.getInstance()
                            .build("/app/zoneDetail")
                            .withString("userId", userId)
                            .navigation();
                }
            }
        });
        binding.rvMusicSelectList.setAdapter(adapter);
        // Each pull-down repeats the same request, and its result replaces the whole list.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                requestMusicList();
            }
        });
    }

    private void requestMusicList() {
        // Without arguments there is no tag id, so nothing is requested.
        if (getArguments() == null) {
            return;
        }
        ApiCombine.create(getLifecycle())
                //请求列表数据
                .getMusicList(getArguments().getString(ARG_STR_TAG_ID), 1, 100)
                .subscribe(new MainListSubscriber<ResponseMusic>() {
                    @Override
                    protected void onResult(List<ResponseMusic> result) {
                        // setList replaces the rows, so a refresh shows only the latest result.
                        adapter.setList(result);
                    }

                    // finishRefresh is called in onComplete, after onResult has filled the list,
                    // so the refresh header closes once the data is in.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        binding.refresh.finishRefresh();
                    }
                });
    }

    /**
     * 播放音频
     *
     * @param filePath 音频地址
     */
    private void dealMusic(String filePath) {
        // Unlike MusicSelectListFragment, the path goes to the player with no existence check.
        musicPlayer.stop();
        musicPlayer.play(filePath);
        musicPlayer.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // -1 clears the selected row once the track ends, stopping its animation.
                adapter.setSelectPosition(-1);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding stops playback and clears the selected row; showing changes nothing.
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
        // Pause only stops the player, so the same instance is reused on resume and is released in
        // onDestroy.
        musicPlayer.stop();
        //当退出的时候，也将动画去掉
        if (adapter != null) {
            adapter.setSelectPosition(-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing here pairs with the stop in onPause; the player is not used after destruction.
        musicPlayer.release();
        listener = null;
    }
}
