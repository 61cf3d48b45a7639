package com.syrira.common.mvpmodule.impl;

/**
 * Interface definition for a callback to
 * be invoked when presenter and Model is initializing.
 */
public interface PresenterCallBack {
    /**
     * Optional hook; the default does nothing, so implementers may leave it out.
     */
    default void initialPresenter() {
    }
}
