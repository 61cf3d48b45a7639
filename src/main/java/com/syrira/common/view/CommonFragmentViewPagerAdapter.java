/*
 * Feeds a pager with fragments kept as (title, fragment) pairs, where getItem and getPageTitle
 * read the second and first half of the pair at the same index. The constructor is private, so
 * instances come only from the nested Builder. The Builder installs the list, and addFragment
 * later appends to that list and asks the pager to refresh.
 */
package com.syrira.common.view;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Pair<String, Fragment>> mFragments;

    private CommonFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position).second;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).first;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * Appends to whichever list the Builder installed. For buildInPair that is the caller's own
     * list object, so the caller sees the new pair too.
     */
    public void addFragment(String title, Fragment item) {
        mFragments.add(Pair.create(title, item));
        notifyDataSetChanged();
    }

    public static class Builder {

        private CommonFragmentViewPagerAdapter adapter;

        /**
         * Each Builder wraps exactly one adapter, so calling a build method twice returns the same
         * instance with its list replaced.
         */
        public Builder(FragmentManager fm) {
            adapter = new CommonFragmentViewPagerAdapter(fm);
        }

        public CommonFragmentViewPagerAdapter buildInPair(List<Pair<String, Fragment>> pairs) {
            adapter.mFragments = pairs;
            return adapter;
        }

        public CommonFragmentViewPagerAdapter buildInFragments(List<? extends Fragment> fragments) {
            List<Pair<String, Fragment>> pairs = new ArrayList<>();
            for (Fragment item : fragments) {
                // Every page gets an empty title, so getPageTitle returns "" for fragments passed
                // this way.
                pairs.add(Pair.create("", item));
            }
            return buildInPair(pairs);
        }
    }
}
