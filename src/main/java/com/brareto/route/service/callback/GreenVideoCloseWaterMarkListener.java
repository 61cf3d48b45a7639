/*
 * Callback reporting whether the watermark should be shown.
 */
package com.brareto.route.service.callback;

public interface GreenVideoCloseWaterMarkListener {
    void onShowWaterMark(boolean showWaterMark);
}
