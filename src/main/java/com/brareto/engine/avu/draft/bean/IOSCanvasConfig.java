/*
 * Canvas settings for a draft; resolution starts at 1080 and canvasType at 0.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

public class IOSCanvasConfig implements Serializable {
    public int canvasType = 0;
    public int resolution = 1080;
    public int canvasColor;
    public int canvasWidth;
    public int canvasHeight;
    public String dirPath;
    public String coverImgPath;
}
