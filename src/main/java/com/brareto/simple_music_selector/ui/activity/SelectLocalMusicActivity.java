/*
 * Lists local audio files, filters them by a search keyword, lets each row preview its file, and
 * returns the chosen name and path as the activity result. initViews wires the views and adapter,
 * loads the first list, then creates one MediaPlayer for all rows. filterData rebuilds the adapter
 * list on every keyword change. The adapter calls onPlay, onPause and onMusicSelect, and these
 * drive the player and the adapter's playing flag. Lifecycle onPause pauses the player, and
 * onDestroy releases it.
 */
package com.brareto.simple_music_selector.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.adapter.LocalMusicAdapter2;
import com.brareto.simple_music_selector.databinding.MusicSelectorActLocalMusicBinding;
import com.brareto.simple_music_selector.model.LocalAudio;
import com.brareto.simple_music_selector.model.MusicInfo;
import com.brareto.simple_music_selector.util.LocalMusicLoader;
import com.brareto.utils_standard.adapter.TextWatcherAdapter;
import com.brareto.utils_standard.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 1、根据关键字加载本地音乐列表
 * 2、点击列表返回文件地址
 */
public class SelectLocalMusicActivity extends AppCompatActivity  implements LocalMusicAdapter2.OnMusicSelectListener {

    /**
     * Extra key for the chosen file's name in the result intent.
     */
    public static final String RES_STR_NAME = "name";

    /**
     * Extra key for the chosen file's path in the result intent.
     */
    public static final String RES_STR_MUSIC_PATH = "musicPath";

    private MusicSelectorActLocalMusicBinding binding;

    /**
     * One player shared by every row. It is released and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private LocalMusicAdapter2 localMusicListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.music_selector_act_local_music);
        initViews();
    }


    private void initViews() {
        binding.close.setOnClickListener((v)->finish());
        binding.cancelSearch.setOnClickListener((v)->{
            binding.searchContent.setText(null);
        });
        binding.rv.setHasFixedSize(true);
        // Every text change reloads the whole list with the current text as the keyword. The clear
        // button is enabled only while the text is not empty.
        binding.searchContent.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
                binding.cancelSearch.setEnabled(s.length() > 0);
            }
        });

        localMusicListAdapter = new LocalMusicAdapter2(this);
        binding.rv.setAdapter(localMusicListAdapter);
        // The first load uses a null keyword, before the user has typed anything.
        filterData(null);

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // When a track ends, the player is stopped and the adapter's playing flag is cleared
            // so that the rows redraw.
            mediaPlayer.setOnCompletionListener(mp -> {
                mediaPlayer.stop();
                localMusicListAdapter.setMusicPlaying(false);
                localMusicListAdapter.notifyDataSetChanged();
            });
            // Playback starts in this listener, not in onPlay itself.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据关键字加载本地音乐列表
     * @param keyword 搜索关键字
     */
    private void filterData(String keyword) {
        LocalMusicLoader helper = new LocalMusicLoader(getContentResolver(), keyword);
        // Files in the "userMusic" folder under the app's external files directory come first,
        // then the content-resolver results are appended. The returned list must therefore allow
        // addAll.
        List<MusicInfo> musicList = LocalMusicLoader.loadDirMusic(new File(getExternalFilesDir(null), "userMusic"));
        musicList.addAll(helper.getMusicList());
        if (musicList.isEmpty()) {
            findViewById(R.id.no_music).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.no_music).setVisibility(View.GONE);
        }
        List<LocalAudio> audioList = new ArrayList<>();
        for(MusicInfo musicInfo : musicList) {
            // 判断文件是否存在
            if(! FileUtils.isFileExists(musicInfo.getFilePath())) {
                continue;
            }
            LocalAudio localAudio = new LocalAudio();
            localAudio.filePath = musicInfo.getFilePath();
            // The title is the bare file name with its extension. For example,
            // "/sdcard/a/song.mp3" gives "song.mp3".
            localAudio.title = new File(musicInfo.getFilePath()).getName();
            localAudio.author = musicInfo.getArtist();
            audioList.add(localAudio);
        }
        localMusicListAdapter.setList(audioList);
    }

    @Override
    public void onPlay(LocalAudio item) {
        // reset() returns the player to idle from any state, so setDataSource is allowed even
        // while another track is playing. On failure the playing flag is cleared and the method
        // returns early.
        if(! TextUtils.isEmpty(item.filePath)) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(item.filePath);
                mediaPlayer.prepare();
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                e.printStackTrace();
                localMusicListAdapter.setMusicPlaying(false);
                localMusicListAdapter.notifyDataSetChanged();
                return;
            }
        }
        localMusicListAdapter.setMusicPlaying(true);
        localMusicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause(LocalAudio item) {
        localMusicListAdapter.setMusicPlaying(false);
        mediaPlayer.pause();
        localMusicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMusicSelect(String name, String musicPath) {
        Intent intent = new Intent();
        intent.putExtra(RES_STR_NAME, name);
        intent.putExtra(RES_STR_MUSIC_PATH, musicPath);
        // The caller receives RESULT_OK with the name and path extras, and then the screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null check needed because onDestroy sets the player to null, and creation may have
        // failed.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop() throws IllegalStateException in some states, for example when the player was
            // never prepared.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
