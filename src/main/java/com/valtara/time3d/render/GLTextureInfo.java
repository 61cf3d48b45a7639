/*
 * Describes one texture layer: its file path, type, strength, UV offset and scale, rotation, flip
 * flag and coordinate mode, an enable flag, and an int id that links it to native state.
 */
package com.valtara.time3d.render;

import java.io.Serializable;

public class GLTextureInfo implements Serializable, Cloneable {


    public String filePath;
    public int type;

    public float strength = 1;      //纹理的强度
    public float uOffset = 0;       //横向偏移值
    public float vOffset = 0;       //纵向偏移值
    public boolean reverse = false;  //是否翻转
    public int coordinatesMode = 3;;//纹理坐标系（uv 模式）
    public float rotate;//纹理的旋转角度
    public float scaleX = 1;
    public float scaleY = 1;
    public int relateJniId;//关联JNI ID


    @Deprecated
    public int color = 0xFFFFFFFF;   //纹理的颜色
    public boolean enable;
}
