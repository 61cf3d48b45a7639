/*
 * Lists audio found on the device in a RecyclerView built in code, plays a row when the adapter
 * reports its path, and hands the chosen title and file path to the select listener. The list is
 * filled only on the first resume, through lazyInit: files from the app's userMusic folder come
 * first, then tracks from the content resolver, all mapped into ResponseMusic rows. addNewMusic
 * can later push an extra row to the top. One MusicPlayer serves every row; it is stopped before
 * each play and released on pause.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.adapter.LocalMusicAdapter;
import com.brareto.simple_music_selector.model.MusicInfo;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.util.LocalMusicLoader;
import com.brareto.simple_music_selector.util.MusicPlayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 手机本地音频数据
 */
public class LocalMusicListFragment extends LazyFragment {
    private RecyclerView list;
    private LocalMusicAdapter adapter;
    private final MusicPlayer musicPlayer = new MusicPlayer();
    /**
     * Set only by getInstance and never saved in the arguments, so a fragment recreated by the
     * system has no listener and its selections are ignored.
     */
    private SelectMusicDialog.OnMusicSelectListener listener;

    public static LocalMusicListFragment getInstance(SelectMusicDialog.OnMusicSelectListener selectListener) {
        LocalMusicListFragment fragment = new LocalMusicListFragment();
        fragment.listener = selectListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without a context no list can be built, so the fragment is left without a view.
        if (getContext() == null) {
            return null;
        }
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        final LocalMusicListFragment fragment = this;
        // The adapter calls back with a row's file path, and dealMusic stops the current track
        // before starting that one.
        adapter = new LocalMusicAdapter(path -> fragment.dealMusic(path));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any child click on a row counts as a selection here, with no check of which view
                // was tapped.
                ResponseMusic webMusicResult = (ResponseMusic) adapter.getItem(position);
                if (listener != null) {
                    listener.onMusicSelect(webMusicResult.title, webMusicResult.localFilePath);
                }
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void lazyInit() {
        if (getContext() == null) {
            return;
        }
        // getExternalFilesDir(null) is the app's own external files root, and userMusic is a
        // subfolder under it.
        List<MusicInfo> localMusicList = LocalMusicLoader.loadDirMusic(new File(getContext().getExternalFilesDir(null),
                "userMusic"));
        List<MusicInfo> musicList = new LocalMusicLoader(getContext().getContentResolver()).getMusicList();
        // Inserting at index 0 puts the app's own files ahead of the content-resolver results;
        // e.g. 2 folder files and 5 media tracks give rows 0–1 from the folder and rows 2–6 from
        // the resolver.
        musicList.addAll(0, localMusicList);
        List<ResponseMusic> musicResults = new ArrayList<>();
        // Only title, artist and path are copied, so these rows carry no userId or urlLrc.
        for (MusicInfo musicInfo : musicList) {
            ResponseMusic responseMusic = new ResponseMusic();
            responseMusic.title = musicInfo.getTitle();
            responseMusic.artistName = musicInfo.getArtist();
            responseMusic.localFilePath = musicInfo.getFilePath();
            musicResults.add(responseMusic);
        }
        adapter.setList(musicResults);
    }

    /**
     * Builds a row for a new file with a fixed artist text and a title made of a fixed prefix plus
     * the current local time in the pattern yyyy-MM-dd HH:mm:ss.
     */
    public void addNewMusic(String newMusicPath) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        ResponseMusic webMusicResult = new ResponseMusic();
        webMusicResult.localFilePath = newMusicPath;
        webMusicResult.artistName = "匿名";
        webMusicResult.title = "视频提取" + format.format(System.currentTimeMillis());
        // adapter and list exist only after the view is created; before that the row is built and
        // then dropped.
        if (adapter != null && list != null) {
            adapter.setAnimationEnable(true);
            adapter.addData(0, webMusicResult);
            // Scrolls to the top so the row just inserted at position 0 is visible.
            list.scrollToPosition(0);
        }
    }

    /**
     * 播放音频
     *
     * @param filePath 音频本地地址
     */
    private void dealMusic(String filePath) {
        // Stopping first ends any track still playing, so only one plays at a time.
        musicPlayer.stop();
        musicPlayer.play(filePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause releases the player, so playback ends whenever the fragment leaves the
        // screen.
        musicPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed fragment no longer holds the caller.
        listener = null;
    }
}
