/*
 * Replaces a colour's alpha while keeping its red, green and blue.
 */
package com.brareto.wallpaper.utils;

import android.graphics.Color;

public class ColorHelper {

    /**
     * 改变颜色的透明度
     *
     * @param alpha 0~100 的百分比
     */
    public static int changeAlpha(int color, int alpha) {
        // An alpha of 50 gives 12750 / 100f = 127.5, which rounds to 128.
        return Color.argb(Math.round(255 * alpha / 100f), Color.red(color), Color.green(color), Color.blue(color));
    }
}
