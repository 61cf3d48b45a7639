package com.syrira.common.mvpmodule.mvp.view;

/**
 * Interface definition for a callback to
 * be invoked when view is initializing.
 *
 * <p>
 *     Example
 *     <pre>
 *         public interface HomeView extends BaseView {
 *              void initNavigationBar();
 *              void setVisibility(boolean isVisibility);
 *         }
 *     </pre>
 * </p>
 */
public interface BaseView {
}
