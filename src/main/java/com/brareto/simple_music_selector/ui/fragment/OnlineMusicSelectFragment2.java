/*
 * Same tag request and pager as OnlineMusicSelectFragment, but each page is a
 * MusicSelectListFragment2 that gets both select listeners. After the pager and tabs are
 * connected, each tab's content is replaced by a custom view showing the tag's thumb image loaded
 * with Glide. The first tab's item frame is then marked selected so it starts highlighted on page
 * 0.
 */
package com.brareto.simple_music_selector.ui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.brareto.network.template.result.MainListSubscriber;
import com.brareto.simple_music_selector.R;
import com.brareto.simple_music_selector.SelectMusicDialog;
import com.brareto.simple_music_selector.databinding.MusicSelectorFragOnlineMusicSelect2Binding;
import com.brareto.simple_music_selector.model.ResponseMusicTag;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineMusicSelectFragment2 extends Fragment {
    private MusicSelectorFragOnlineMusicSelect2Binding binding;

    private SelectMusicDialog.OnMusicSelectListener listener;
    /**
     * Set only by the two-listener factory; otherwise it stays null and is passed on as null to
     * every page.
     */
    private SelectMusicDialog.OnMusicSelectListener2 listener2;

    public static OnlineMusicSelectFragment2 getInstance(SelectMusicDialog.OnMusicSelectListener listener) {
        OnlineMusicSelectFragment2 fragment = new OnlineMusicSelectFragment2();
        fragment.listener = listener;
        return fragment;
    }

    public static OnlineMusicSelectFragment2 getInstance(SelectMusicDialog.OnMusicSelectListener listener,
                                                         SelectMusicDialog.OnMusicSelectListener2 listener2) {
        OnlineMusicSelectFragment2 fragment = new OnlineMusicSelectFragment2();
        fragment.listener = listener;
        fragment.listener2 = listener2;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = MusicSelectorFragOnlineMusicSelect2Binding.inflate(inflater);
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
        // A response that arrives after detach or during removal builds nothing.
        if (isDetached() || isRemoving()) {
            return;
        }
        List<Pair<CharSequence, Fragment>> fragmentResults = new ArrayList<>();
        for (ResponseMusicTag responseMusicTag : musicTags) {
            fragmentResults.add(Pair.create(responseMusicTag.tagName,
                    MusicSelectListFragment2.getInstance(responseMusicTag.tag, listener, listener2)));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentResults);
        // A limit equal to the tag count keeps every page created; an empty list gives 0, which
        // ViewPager raises to 1.
        binding.viewPager.setOffscreenPageLimit(musicTags.size());
        binding.viewPager.setAdapter(fragmentAdapter);
        // Tabs exist only after this call, so the custom-view loop below has to run after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //设置tab
        for (int i = 0; i < musicTags.size(); i++) {
            XTabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            ResponseMusicTag responseMusicTag = musicTags.get(i);
            // A missing tab or a null tag entry is skipped, and that tab keeps its default view.
            if (tabAt == null || responseMusicTag == null) {
                continue;
            }
            // The tab's default content is replaced by the thumb view built in getTabView.
            tabAt.setCustomView(getTabView(responseMusicTag.thumb));
            // The pager starts on page 0, so only the first tab's item frame is marked selected to
            // match.
            if (i == 0 && tabAt.getCustomView() != null) {
                FrameLayout item = tabAt.getCustomView().findViewById(R.id.item);
                item.setSelected(true);
            }
        }
    }

    /**
     * Inflates the tag item layout with no parent, so its root layout params are not applied;
     * Glide.with(this) ties the image load to this fragment's lifecycle, so a load still running
     * is cancelled when the fragment is destroyed.
     */
    public View getTabView(String imageUrl) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.music_selector_item_web_music_tag_selector, null);
        ImageView iv_web_music_tag_selector = view.findViewById(R.id.iv_item_web_music_tag_selector);
        Glide.with(this)
                .load(imageUrl)
                .into(iv_web_music_tag_selector);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only listener is dropped here; the tab fragments keep the references they were given.
        listener = null;
    }
}
