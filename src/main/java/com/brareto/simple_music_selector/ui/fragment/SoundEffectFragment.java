/*
 * Fetches the sound-effect tags once lazyInit runs, then builds one tab page per tag, each page a
 * SoundSelectListFragment for that tag's id, and wires them into the ViewPager and TabLayout. The
 * selection listener given to getInstance is passed down to every child page and cleared in
 * onDestroy. onCreateView must have run before the tag result arrives, because inflaterViewPage
 * writes through binding.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.network.template.result.SecondSubscribe;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragOnlineMusicSelectBinding;
import com.brareto.simple_music_selector.model.ResponseSoundTag;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效页面；
 */
public class SoundEffectFragment extends LazyFragment {
    private MusicSelectorFragOnlineMusicSelectBinding binding;
    private SelectMusicDialog.OnMusicSelectListener listener;

    /**
     * The listener is kept only in a field and not in the arguments Bundle, so a fragment the
     * system recreates from saved state starts with a null listener.
     */
    public static SoundEffectFragment getInstance(SelectMusicDialog.OnMusicSelectListener listener) {
        SoundEffectFragment        fragment    = new SoundEffectFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MusicSelectorFragOnlineMusicSelectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void lazyInit() {
        // Calls getSoundTag with the arguments 1 and 100, handing this fragment's lifecycle to
        // ApiCombine.create.
        ApiCombine
                .create(getLifecycle())
                .getSoundTag(1, 100)
                .subscribe(new SecondSubscribe<List<ResponseSoundTag>>() {

                    @Override
                    protected void onResult(List<ResponseSoundTag> responseSoundTagList) {
                        inflaterViewPage(responseSoundTagList);
                    }
                })
        ;
    }

    /**
     * ViewPager 填充；
     *
     * @param responseSoundTagList 标签列表；
     */
    private void inflaterViewPage(List<ResponseSoundTag> responseSoundTagList) {
        // Raw list of Pair(tab title, page fragment), one per tag and in the order the server
        // returned them; the tag id is turned into a String for the child's arguments.
        List pairs
                =
                new ArrayList<>();

        for (ResponseSoundTag
                item
                : responseSoundTagList) {
            pairs.add(
                    Pair.create(
                            item.name,
                            SoundSelectListFragment
                                    .getInstance(
                                            Integer.toString(item.id),
                                            listener
                                    )
                    )
            );
        }

        // Setting the limit to the tag count keeps every page alive once created; for example, 5
        // tags give a limit of 5. An empty result gives 0, which ViewPager raises to its minimum
        // of 1.
        binding.viewPager.setOffscreenPageLimit(responseSoundTagList.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(
                new FragmentAdapter(
                        getChildFragmentManager(),
                        pairs
                )
        );
        // Links the tabs to the pager so that a tab change switches the page and a swipe switches
        // the tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so no callback reaches the dialog's listener after this fragment is
        // destroyed.
        listener = null;
    }
}
