/*
 * Maps a subtitle popup style from JSON with Gson, each field bound to a key by its
 * @SerializedName annotation. Renaming a Java field leaves its JSON key unchanged.
 */
package com.android.anima.model;

import com.google.gson.annotations.SerializedName;

/**
 * 字幕弹窗样式
 */
public class SubtitlesStyleInfo {

    //本地json为true
    @SerializedName("isNoneStyle")
    public boolean isNoneStyle;

    @SerializedName("backImage")
    public String backImage;

    @SerializedName("androidBackImage")
    public String androidBackImage;

    //0描述1气泡
    @SerializedName("type")
    public int type;

    //拉托类型 0表示不拉托，1逆时针拽绳子，2逆时针提绳子，3顺时针拽绳子，4顺时针提绳子
    @SerializedName("pullType")
    public int pullType;


    /**
     * The text offset pairs are plain floats, 0 when their JSON key is missing.
     */
    @SerializedName("textOffsetX")
    public float textOffsetX;

    @SerializedName("textOffsetY")
    public float textOffsetY;

    @SerializedName("textOffsetBRX")
    public float textOffsetBRX;

    @SerializedName("textOffsetBRY")
    public float textOffsetBRY;

    /**
     * The pull offsets are also floats that default to 0 when absent from the JSON.
     */
    @SerializedName("pullupOffsetX1")
    public float pullupOffsetX1;

    @SerializedName("pullupOffsetY1")
    public float pullupOffsetY1;

    @SerializedName("pullupOffsetX2")
    public float pullupOffsetX2;

    @SerializedName("pullupOffsetY2")
    public float pullupOffsetY2;
}
