/*
 * Shows the sounds of one tag in a vertical RecyclerView, reading the tag id from the arguments
 * and loading the list once the view is created. Tapping a row downloads its sourceUrl to
 * "<name>.mp3" in the app's external "music" directory. When the download succeeds, the row is
 * marked selected, its filePath is set and the sound plays. Tapping a child view of a row reports
 * the row's name and filePath to the listener. Playback goes through one MusicPlayer that is
 * stopped before each play and released whenever the fragment pauses.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brareto.middle.transmit.DownloadCallback;
import com.brareto.middle.transmit.Downloader;
import com.brareto.middle.transmit.SimpleDownloadCallback;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.network.template.result.SecondSubscribe;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.adapter.SoundSelectListAdapter;
import com.brareto.simple_music_selector.model.ResponseSound;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.simple_music_selector.util.MusicPlayer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 音效列表；
 */
public class SoundSelectListFragment extends Fragment {
    /**
     * 声音标签 id;
     */
    public static final String ARG_STR_TAG_ID = "tagId";
    private RecyclerView list;
    private SoundSelectListAdapter adapter;
    private SelectMusicDialog.OnMusicSelectListener listener;

    /**
     * The tag id goes into the arguments and so survives recreation; the listener is held only in
     * a field.
     */
    public static SoundSelectListFragment getInstance(
            String tagId,
            SelectMusicDialog.OnMusicSelectListener listener
    ) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_STR_TAG_ID, tagId);

        SoundSelectListFragment
                fragment =
                new SoundSelectListFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * 负责播放音效的 player;
     */
    private MusicPlayer musicPlayer = new MusicPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The RecyclerView is built in code and is the whole view, so initView can use the list
        // field straight away.
        list = new RecyclerView(getContext());
        list.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        RecyclerView.VERTICAL,
                        false
                )
        );
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first: requestSoundList's result calls adapter.setList, and the
        // adapter is only created in initView.
        initView();
        requestSoundList();
    }

    private void initView() {
        adapter = new SoundSelectListAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // 播放：
            ResponseSound
                    item =
                    this.adapter.getItem(position);

            // 先下载再播放：
            String savePath;
            {
                File
                        musicDir =
                        getContext().getExternalFilesDir("music");
                String
                        mDirPath =
                        musicDir.getAbsolutePath();
                // The name is used as-is for the file name; for example, a sound named "Rain" is
                // saved as "Rain.mp3" in the music directory.
                String
                        fileName =
                        item.name + ".mp3";
                // Rejects names that resolve outside the directory, for example "../x", which
                // gives "../x.mp3". Such a tap returns silently, with no download and no selection
                // change.
                if (!isInsideDir(musicDir, new File(musicDir, fileName))) {
                    return;
                }
                // The item's path is set only after the download succeeds, so a child click never
                // passes a file that isn't there yet.
                savePath = mDirPath + "/" + fileName;
            }

            // Only onSuccess is overridden here, so the row's selection and filePath change only
            // when the download completes.
            DownloadCallback
                    downloadCallback =
                    new SimpleDownloadCallback() {
                        @Override
                        public void onSuccess(List<DownloadRequest> successList) {
                            SoundSelectListFragment.this.adapter.setSelectPosition(
                                    position
                            );
                            item.filePath = savePath;
                            dealSound(item.filePath);
                        }
                    };
            // Every tap starts a download to savePath; no check for an existing file is made in
            // this method.
            download(savePath, item.sourceUrl, downloadCallback);
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                // 选中：
                ResponseSound
                        item =
                        SoundSelectListFragment.this.adapter.getItem(position);
                // The listener is null after onDestroy or after the system recreates the fragment,
                // and in those cases the click does nothing.
                if (listener != null) {
                    // filePath is set by this class only in a download's onSuccess, so a row that
                    // was never downloaded passes whatever value the model holds.
                    listener.onMusicSelect(item.name, item.filePath);
                }
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The trailing
     * separator stops a sibling such as "/a/music2/x.mp3" from matching the base "/a/music/". An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取音效列表；
     */
    private void requestSoundList() {
        // Without arguments no request is made and the list stays empty.
        if (getArguments() == null) {
            return;
        }
        String
                tagId =
                getArguments().getString(ARG_STR_TAG_ID);

        // Passes 1, 100 and the tag id, which may be null if the arguments lack the key.
        ApiCombine
                .create(getLifecycle())
                .getSoundEfffectList(
                        1,
                        100,
                        tagId
                )
                .subscribe(new SecondSubscribe<List<ResponseSound>>() {
                    @Override
                    protected void onResult(List<ResponseSound> soundList) {
                        // Replaces the adapter's whole data set with the returned sounds.
                        adapter.setList(soundList);
                    }
                });
    }

    /**
     * 文件下载；
     *
     * @param savePath     文件保存路径；
     * @param downloadPath 下载的 url;
     * @param callback     回调；
     */
    private void download(String savePath, String downloadPath, DownloadCallback callback) {
        // The URL comes first and the target file second.
        DownloadRequest
                request =
                DownloadRequest.downloadToFile(
                        downloadPath,
                        savePath
                );

        // Starts the download with the fragment's current context; the callback reports back
        // through the callback built in initView.
        new Downloader
                .Builder(request)
                .useStandardTemplate()
                .setDownloadCallback(callback)
                .build()
                .startDownload(getContext());
    }

    /**
     * 核心操作：播放；
     */
    private void dealSound(String assetPath) {
        // stop() is called before each play() on the same player, so a new tap does not layer
        // sounds through this method.
        musicPlayer.stop();
        musicPlayer.play(assetPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released on every pause, not only when the fragment is destroyed.
        musicPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so child clicks after destruction report nothing.
        listener = null;
    }
}
