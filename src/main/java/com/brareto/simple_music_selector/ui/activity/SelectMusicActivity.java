/*
 * Hosts three music sources in a tabbed ViewPager: recommended online music, audio extracted from
 * video, and local files. It receives choices back through the two SelectMusicDialog listener
 * interfaces. A lyric callback only stores the lrc text in a shared intent. A file selection adds
 * the name and path, sets RESULT_OK and finishes. So a lyric reaches the caller only if it arrived
 * before the file selection. Selecting a tab sends a stats event chosen by the tab's position.
 */
package com.brareto.simple_music_selector.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.databinding.MusicSelectorActSelectMusicBinding;
import com.brareto.simple_music_selector.ui.fragment.OnlineMusicSelectFragment2;
import com.brareto.simple_music_selector.ui.fragment.SelectLocalMusicFragment;
import com.brareto.simple_music_selector.ui.fragment.VideoExtractAudioFragment;
import com.brareto.stats.Stats;
import com.brareto.stats.abs.MusicPageStats;
import com.brareto.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择音乐界面
 */
public class SelectMusicActivity extends AppCompatActivity implements SelectMusicDialog.OnMusicSelectListener , SelectMusicDialog.OnMusicSelectListener2 {
    public static final String RES_STR_NAME = "name";

    /**
     * Extra key for the chosen file path in the result intent.
     */
    public static final String RES_STR_FILE_PATH = "filePath";

    /**
     * Extra key for the lyric text, which both callbacks share through the same intent.
     */
    public static final String RES_STR_LRC = "lrc";

    private MusicSelectorActSelectMusicBinding binding;

    /**
     * Created lazily by whichever callback runs first. It is kept so that a stored lyric travels
     * with the later selection result.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.music_selector_act_select_music);
        initView();
    }

    private void initView() {
        //创建列表
        List<Pair<String, Fragment>> datas = new ArrayList<>();
        // The order of this list fixes the tab positions that the stats switch below relies on: 0
        // is recommended, 1 is video extraction, 2 is local.
        datas.add(Pair.create("推荐", OnlineMusicSelectFragment2.getInstance(this,this)));
        datas.add(Pair.create("视频提取", VideoExtractAudioFragment.getInstance(this)));
        datas.add(Pair.create("本地", SelectLocalMusicFragment.getInstance(this)));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), datas);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so switching tabs keeps every fragment alive.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A position outside 0 to 2 sends no stats event.
                switch (tab.getPosition()) {
                    case 0:
                        Stats.create(MusicPageStats.class).clickTagRecommend();
                        break;
                    case 1:
                        Stats.create(MusicPageStats.class).clickTagVideo();
                        break;
                    case 2:
                        Stats.create(MusicPageStats.class).clickTagLocal();
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        binding.close.setOnClickListener((v)->finish());
    }



    @Override
    public void onMusicSelect(String name, String filePath) {
        if(intent == null){
            intent = new Intent();
        }
        intent.putExtra(RES_STR_NAME, name);
        intent.putExtra(RES_STR_FILE_PATH, filePath);
        // RESULT_OK carries the name and path, plus the lyric if one was stored earlier.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMusicSelect(String lrc) {
        if(intent == null){
            intent = new Intent();
        }
        intent.putExtra(RES_STR_LRC, lrc);
    }
}
