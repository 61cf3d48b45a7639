/*
 * Builds a tabbed pager of online music categories. Once its view exists it requests the tag list,
 * then creates one MusicSelectListFragment per tag, titled with the tag name and given the tag id
 * and this fragment's select listener. The child fragments are managed by the child fragment
 * manager, and the offscreen limit is set so that every page is created.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brareto.network.template.result.MainListSubscriber;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragOnlineMusicSelectBinding;
import com.brareto.simple_music_selector.model.ResponseMusicTag;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineMusicSelectFragment extends Fragment {
    private MusicSelectorFragOnlineMusicSelectBinding binding;

    /**
     * Handed on to every tab fragment; it is not saved, so after recreation the rebuilt tabs get
     * null.
     */
    private SelectMusicDialog.OnMusicSelectListener listener;

    public static OnlineMusicSelectFragment getInstance(SelectMusicDialog.OnMusicSelectListener listener) {
        OnlineMusicSelectFragment fragment = new OnlineMusicSelectFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = MusicSelectorFragOnlineMusicSelectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The tag request starts each time a view is created and is bound to this fragment's
        // lifecycle.
        requestMusicTag();
    }

    private void requestMusicTag() {
        ApiCombine.create(getLifecycle())
                .getMusicTag()
                .subscribe(new MainListSubscriber<ResponseMusicTag>() {
                    @Override
                    protected void onResult(List<ResponseMusicTag> result) {
                        inflaterViewPageAdapter(result);
                    }
                });
    }

    private void inflaterViewPageAdapter(List<ResponseMusicTag> musicTags) {
        // The response can arrive after the fragment has been detached or while it is being
        // removed; then no pages are built.
        if (isDetached() || isRemoving()) {
            return;
        }
        List<Pair<CharSequence, Fragment>> fragmentResults = new ArrayList<>();
        for (ResponseMusicTag responseMusicTag : musicTags) {
            // Each page gets tagName as its title and tag as its id argument, in the order the
            // response lists them.
            fragmentResults.add(Pair.create(responseMusicTag.tagName, MusicSelectListFragment.getInstance(responseMusicTag.tag
                    , listener)));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentResults);
        // A limit equal to the tag count keeps every page: e.g. with 5 tags, the other 4 always
        // lie within 5 of the current one, so ViewPager creates all 5; an empty list gives 0,
        // which ViewPager raises to its default of 1.
        binding.viewPager.setOffscreenPageLimit(musicTags.size());
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so the destroyed fragment no longer holds the caller.
        listener = null;
    }
}
