package com.syrira.common.mvpmodule.impl;

import android.view.View;

/**
 * Base view interface definition
 */
public interface BaseViewImpl {
    /**
     * Init Layout Widget
     */
    void initView();

    /**
     * Init data and set into view
     */
    void initData();

    /**
     * Init View click event
     */
    void initClickListener(View view);
}
