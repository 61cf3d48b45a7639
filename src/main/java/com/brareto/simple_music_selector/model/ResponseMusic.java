/*
 * Music entry read from JSON through Gson, with the snake_case keys mapped onto camelCase fields
 * by @SerializedName. The id, title, duration and localFilePath fields use their own names as
 * keys.
 */
package com.brareto.simple_music_selector.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseMusic implements Serializable {
    public String id;//ID
    public String title;//标题
    public String localFilePath;
    @SerializedName("user_id")
    public String userId;//用户ID
    @SerializedName("user_name")
    public String userName;//用户名称
    @SerializedName("user_image")
    public String userImage;//用户图片
    @SerializedName("artist_name")
    public String artistName;//演唱者
    @SerializedName("url_pic")
    public String urlPic;//封面
    @SerializedName("url_music")
    public String urlMusic;//源文件
    @SerializedName("url_video")
    public String urlVideo;//预览视频
    @SerializedName("url_video_pic")
    public String urlVideoPic;//预览图
    @SerializedName("url_lrc")
    public String urlLrc;//歌词文件
    public String duration;//时长
    /**
     * Parses the duration string and returns 0 when it is null, empty, non-numeric, a decimal such
     * as "12.5", or outside int range.
     */
    public int getDuration() {
        int time = 0;
        try {
            time = Integer.parseInt(duration);
        } catch (NumberFormatException ignored) {
        }
        return time;
    }
}
