/*
 * Holds one gradient stop: its ARGB color and its position along the bar, from 0 to 1.
 */
package com.brareto.effectui.normalview.color_gradual_view;

import java.io.Serializable;

//每个色彩的信息
public class GradualColorInfo implements Serializable {

    public int color;
    public float position;


    public GradualColorInfo(int color, float position) {
        this.color = color;
        this.position = position;
    }
}
