/*
 * Serves a fixed list of title and fragment pairs to a ViewPager. Position n returns the fragment
 * and title of the pair at index n. The list is kept by reference and never copied.
 */
package com.brareto.ui.adapter;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private final List<? extends Pair<? extends CharSequence, Fragment>> pairs;

    public FragmentAdapter(FragmentManager manager, List<? extends Pair<? extends CharSequence, Fragment>> pairs) {
        // With this behavior only the fragment on screen reaches the resumed state, and the pages
        // beside it stop at started.
        super(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pairs = pairs;
    }

    @Override
    public Fragment getItem(int position) {
        return pairs.get(position).second;
    }

    @Override
    public int getCount() {
        return pairs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pairs.get(position).first;
    }
}
