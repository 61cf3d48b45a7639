/*
 * Callback that hands over the path of a chosen background element.
 */
package com.brareto.route.service.callback;

public interface BackgroundSelectListener {
    /**
     * 背景素材被选择后的回调
     *
     * @param backgroundElementPath 背景素材path
     */
    void onBackgroundSelected(String backgroundElementPath);
}
