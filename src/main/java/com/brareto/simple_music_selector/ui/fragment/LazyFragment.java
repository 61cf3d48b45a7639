/*
 * Base fragment that runs the subclass's lazyInit once per instance, on its first onResume rather
 * than when the view is built.
 */
package com.brareto.simple_music_selector.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * 进行懒加载
 */
public abstract class LazyFragment extends Fragment {

    private boolean firstResume;

    protected abstract void lazyInit();

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            firstResume = true;
            lazyInit();
        }
    }

}
