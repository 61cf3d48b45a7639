/*
 * Callback that gets a color, whether a user caused the change, and whether it should be passed
 * on.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

public interface ColorObserver {

    void onColor(int color, boolean fromUser, boolean shouldPropagate);

}
