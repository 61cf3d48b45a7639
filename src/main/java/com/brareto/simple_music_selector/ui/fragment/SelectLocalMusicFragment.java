/*
 * Shows a list of audio files for selection, filled from the device's media store when the
 * LazyFragment base calls lazyInit. Entries can be added from a local music activity, the system
 * file picker, or a download whose URL a server resolves from pasted share text. Tapping an entry
 * passes its file name and path to the listener. The adapter owns the preview player; this
 * fragment pauses and resumes it with visibility and lifecycle, and releases it when the view is
 * destroyed.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brareto.middle.transmit.Downloader;
import com.brareto.middle.transmit.SimpleDownloadCallback;
import com.brareto.network.Http;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.network.template.result.MainRawSubscriber;
import com.brareto.network.template.result.SecondSubscribe;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.adapter.MusicListAdapter;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragSelectLocalMusicBinding;
import com.brareto.simple_music_selector.model.LocalAudio;
import com.brareto.simple_music_selector.model.MusicInfo;
import com.brareto.simple_music_selector.model.ResponseDownloadSwitch;
import com.brareto.simple_music_selector.model.ResponseShareUrlAudio;
import com.brareto.simple_music_selector.net.mc.MusicSelectorInterface;
import com.brareto.simple_music_selector.net.mc.MusicSelectorInterface2;
import com.brareto.simple_music_selector.ui.activity.SelectLocalMusicActivity;
import com.brareto.simple_music_selector.ui.dialog.DownloadMusicByUrlDialog;
import com.brareto.simple_music_selector.util.JudgeMultiMediaType;
import com.brareto.simple_music_selector.util.LocalMusicLoader;
import com.brareto.stats.Stats;
import com.brareto.stats.abs.MusicPageStats;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.ToastUtils;
import com.zhihu.matisse.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectLocalMusicFragment extends LazyFragment {


    /**
     * Holds the list and the preview player; stays null until lazyInit, which is why the lifecycle
     * methods check it.
     */
    private MusicListAdapter adapter;
    /**
     * Set only by getInstance, and checked for null before use.
     */
    private SelectMusicDialog.OnMusicSelectListener listener;
    private MusicSelectorFragSelectLocalMusicBinding binding;
    /**
     * Records whether the preview was playing when onPause ran, so onResume only restarts playback
     * that was running before.
     */
    private boolean wasPlaying;

    public static SelectLocalMusicFragment getInstance(SelectMusicDialog.OnMusicSelectListener listener) {
        SelectLocalMusicFragment fragment = new SelectLocalMusicFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the fragment attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, com.brareto.simple_music_selector.R.layout.music_selector_frag_select_local_music, container, false);
        return binding.getRoot();
    }


    @Override
    protected void lazyInit() {
        // initView must run first because getMusicPath fills the adapter it creates.
        initView();
        getMusicPath();
    }

    private void initView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        // On a tap the display name is the last path segment of the file, for example "song.mp3"
        // for a path ending in "/song.mp3".
        adapter = new MusicListAdapter(filePath -> {
            if (listener != null) {
                File fileOpen = new File(filePath);
                listener.onMusicSelect(fileOpen.getName(), filePath);
            }
        });
        binding.rvLocalMusic.setAdapter(adapter);
        binding.rvLocalMusic.setLayoutManager(lm);
        getDownloadMusicSetting();

        // Created once and reused on every button press. onImport sends the pasted text to the
        // share-URL lookup, and onTips opens a guide page through the router's web view route.
        DownloadMusicByUrlDialog downloadDialog = DownloadMusicByUrlDialog.getInstance(new DownloadMusicByUrlDialog.InputDownloadClickListener() {
            @Override
            public void onImport(String url) {
                getDownloadMusicUrl(url);
            }

            @Override
            public void onTips() {
                ARouter.getInstance().build("/app/shareWebView")
                        .withString("webUrl", "https://www.musicapp.example/guide/yinyuejiexi.html").navigation();
            }
        });
        binding.btnLocalMusicLocal.setOnClickListener(v -> {
            // Its result comes back under TO_LOCAL_MUSIC with the "name" and "musicPath" extras.
            startActivityForResult(new Intent(getContext(), SelectLocalMusicActivity.class), TO_LOCAL_MUSIC);
        });
        binding.btnDownloadMusicByUrl.setOnClickListener(v -> {
            // Any exception thrown while showing the dialog is caught and printed, so a tap cannot
            // crash the screen.
            try {
                downloadDialog.setTipsVisible(false);
                downloadDialog.show(getFragmentManager(), "downloadMusicByUrlDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.btnLocalMusicWxqq.setOnClickListener(v -> {
            // Records a stats event, then opens a guide page through the same web view route.
            Stats.create(MusicPageStats.class).clickAddMusicLocalWechatQQ();
            ARouter.getInstance().build("/app/shareWebView").withString("webUrl", "https://www.musicapp.example/guide/anzhuodaoruyinyue.html").navigation();
        });
        binding.btnLocalMusicManager.setOnClickListener(v -> {
            // The system picker is limited to openable audio content; its result returns under
            // REQUEST_GET_MUSIC.
            Intent audio = new Intent(Intent.ACTION_GET_CONTENT);
            audio.setType("audio/*");
            audio.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(audio, REQUEST_GET_MUSIC);
        });
    }

    /**
     * The server maps the share text to a musicUrl; an empty result only shows a toast and
     * downloads nothing.
     */
    private void getDownloadMusicUrl(String text) {
        Http.create(MusicSelectorInterface2.class)
                .getMusicInfoByShareUrl(text)
                .subscribe(new SecondSubscribe<ResponseShareUrlAudio>() {
                    @Override
                    protected void onResult(ResponseShareUrlAudio data) {
                        if (!TextUtils.isEmpty(data.musicUrl)) {
                            downloadMusic(data.musicUrl);
                        } else {
                            ToastUtils.showShort("音乐不存在");
                        }
                    }
                });
    }

    private void downloadMusic(String musicUrl) {
        // The target is the app's external files "music" folder plus the file name taken from the
        // URL. Example: a URL ending in "/a.mp3" maps to ".../music/a.mp3". An existing file there
        // is not downloaded again and the list is left unchanged.
        String localMusicPath = Utils.getApp().getExternalFilesDir("music").getAbsolutePath() + "/"
                + FileUtils.getFileName(musicUrl);
        if (FileUtils.isFileExists(localMusicPath)) {
            ToastUtils.showShort("音乐已存在");
        } else {
            SimpleDownloadCallback download = new SimpleDownloadCallback() {
                @Override
                public void onSuccess(List<DownloadRequest> list) {
                    // Only success is handled; the new file is then scanned and added to the list.
                    addMusicInfo(localMusicPath);
                }
            };
            DownloadRequest request = DownloadRequest.downloadToFile(musicUrl, localMusicPath);
            new Downloader.Builder(request)
                    .useStandardTemplate()
                    .setDownloadCallback(download)
                    .build()
                    .startDownload(getContext());
        }
    }

    /**
     * Scans the file into the media store, then inserts it at the top of the list (index 0),
     * whereas picker results are appended at the end.
     */
    private void addMusicInfo(String localMusicPath) {
        scanFile(getContext(), localMusicPath);
        File fm = new File(localMusicPath);
        LocalAudio musicInfo = new LocalAudio();
        musicInfo.title = fm.getName();
        musicInfo.author = "";
        musicInfo.startMs = 0;
        musicInfo.filePath = localMusicPath;
        adapter.addData(0, musicInfo);
    }

    private void getDownloadMusicSetting() {
        Http.create(MusicSelectorInterface.class, getLifecycle())
                .getMusicDownloadSwitch()
                .subscribe(new MainRawSubscriber<ResponseDownloadSwitch>() {
                    @Override
                    protected void onResult(ResponseDownloadSwitch data) {
                    }
                });
    }

    private void getMusicPath() {
        // Queries the content resolver on the calling thread and needs an attached context. The
        // whole adapter list is replaced with the result.
        LocalMusicLoader loader = new LocalMusicLoader(getContext().getContentResolver());
        List<MusicInfo> list = loader.getMusicList();
        List<LocalAudio> localList = new ArrayList<>();
        for (MusicInfo info : list) {
            LocalAudio localAudio = new LocalAudio();
            localAudio.filePath = info.getFilePath();
            localAudio.title = info.getTitle();
            localAudio.author = info.getArtist();
            localList.add(localAudio);
        }
        adapter.setList(localList);

    }

    /**
     * Request codes for the file picker and the local music activity; onActivityResult switches on
     * them.
     */
    private static final int REQUEST_GET_MUSIC = 2;
    private static final int TO_LOCAL_MUSIC = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results that are not OK are ignored; for OK results, data is used as if it were
        // non-null.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GET_MUSIC:
                    // The try covers a null data intent and path-resolution errors, and shows a
                    // "file read failed" toast instead.
                    try {
                        Uri uri = data.getData();
                        String path = FileUtils.getPath(getContext(), uri);
                        if (TextUtils.isEmpty(path)) {
                            Toast.makeText(getContext(), "请选择音乐文件", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Files the reflection-based type lookup accepts as audio pass at once;
                        // the others pass only with an mp3, wav, flac, m4a or aac extension.
                        // Example: an unrecognised "x.flac" is kept by its extension, while
                        // "x.txt" is rejected with a toast.
                        JudgeMultiMediaType mediaTypeJudge = new JudgeMultiMediaType();
                        mediaTypeJudge.initReflect();
                        if (!mediaTypeJudge.isAudioFile(mediaTypeJudge.getMediaFileType(path))) {
                            String ext = FileUtils.getFileExtension(path);
                            if (!("mp3".equals(ext)) && !("wav".equals(ext)) && !("flac".equals(ext)) &&
                                    !("m4a".equals(ext)) && !("aac".equals(ext))) {
                                Toast.makeText(getContext(), "请选择音乐文件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        File selectMusicFile = new File(path);
                        // The entry is appended only if the file exists; a missing file is skipped
                        // without a message.
                        if (!TextUtils.isEmpty(path) && selectMusicFile.exists()) {
                            LocalAudio musicInfo = new LocalAudio();
                            musicInfo.title = selectMusicFile.getName();
                            musicInfo.author = "";
                            musicInfo.filePath = selectMusicFile.getAbsolutePath();
                            adapter.addData(musicInfo);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "文件读取失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case TO_LOCAL_MUSIC:
                    // Built from the activity's "name" and "musicPath" extras and appended without
                    // an author; this case is not inside a try.
                    LocalAudio musicInfo = new LocalAudio();
                    musicInfo.title = data.getStringExtra("name");
                    musicInfo.filePath = data.getStringExtra("musicPath");
                    adapter.addData(musicInfo);
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses the adapter's player when the page becomes hidden and starts it again when it
        // becomes visible, once the adapter and player exist.
        if (adapter != null && adapter.getMusicPlayer() != null) {
            if (isVisibleToUser) {
                adapter.getMusicPlayer().start();
            } else {
                adapter.getMusicPlayer().pause();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.getMusicPlayer() != null) {
            // The state is read before pausing, because after pause isPlaying no longer reports
            // the earlier state.
            wasPlaying = adapter.getMusicPlayer().isPlaying();
            adapter.getMusicPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if playback was running at onPause and the page is still the visible one.
        if (wasPlaying && getUserVisibleHint() && adapter != null && adapter.getMusicPlayer() != null) {
            adapter.getMusicPlayer().start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player belongs to the adapter, so it is released together with the view rather than
        // in onDestroy.
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Asks the media scanner to index one file so it appears in media store queries. The
     * completion callback only logs the path and uri, and exceptions are printed.
     */
    private void scanFile(Context context, String filePath) {
        try {
            MediaScannerConnection.scanFile(context,
                    new String[]{filePath}, null,
                    (path, uri) -> {
                        LogUtils.i("*******", "Scanned " + path + ":");
                        LogUtils.i("*******", "-> uri=" + uri);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
