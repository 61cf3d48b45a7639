/*
 * Holds one video project: shots, theme, export settings, text styles, cover, mute and title
 * flags, a total play time, and a free-form extras map kept as JSON text in extrasStr. Each extras
 * call parses that text into a fresh JSONObject and, for writes, serializes it back, so extrasStr
 * is the only state those methods share and they need no call order. The time counter style and
 * the total time are typed views built on getExtra and putExtra.
 */
package com.android.anima.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频数据，扩展字段以 json 字符串形式存储在 extrasStr 中
 */
public class AV implements Serializable {
    /*【背景图片】路径*/
    private String               bgImgPath;
    /**
     * Starts as an empty list, but setShotImages replaces the reference as given, and the getter
     * returns the live list rather than a copy.
     */
    private List<ShotImage> shotImages = new ArrayList<>();
    private AVTheme         theme;
    /***********导出的视频大小***********/
    private int             screenSize;
    private int             resolution;/*决定导出分辨率*/

    /************************文字样式列表***********************/
    private List<ShotImageTextStyle> shotImageTextStyleList = new ArrayList<>();

    /************************定义当前整个视频播放的时长***********************/
    private float totalTimeS = 0;

    /**************************是否隐藏标题镜头****************************/
    private boolean isRemoveTitle;

    /**********************************当前视频封面****************************/
    private String customVideoCoverPath;
    /*
     * 扩展字段，json 字符串
     */
    private String extrasStr;

    private boolean isMute;/*是否静音*/

    public String getBgImgPath() {
        return bgImgPath;
    }

    public void setBgImgPath(String bgImgPath) {
        this.bgImgPath = bgImgPath;
    }

    /**
     * An absent key, empty extras or unparsable extras all yield "", which this turns into null
     * instead of calling Gson.
     */
    public ShotImageCustStyle getTimeCounterStyle() {
        String json = getExtra("key_video_time");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, ShotImageCustStyle.class);
        }
        return null;
    }

    /**
     * A null style is stored as an empty string rather than removed, so getTimeCounterStyle reads
     * it back as null.
     */
    public void setTimeCounterStyle(ShotImageCustStyle style) {
        if (style == null) {
            putExtra("key_video_time", "");
        } else {
            String json = new Gson().toJson(style);
            putExtra("key_video_time", json);
        }
    }

    /**
     * While the field is zero or negative, the KEY_TEXT_SCENE_TOTAL_TIME extra is converted and
     * cached in the field, so a positive value from setTotalTimeS takes precedence and the extra
     * is not read again once a positive value is cached.
     */
    public float getTotalTimeS() {
        if (totalTimeS <= 0) {
            String timestr = getExtra(AVExtra.KEY_TEXT_SCENE_TOTAL_TIME);
            totalTimeS = ShotImage.convertFloatStr(timestr);
        }
        return totalTimeS;
    }

    public void setTotalTimeS(float totalTimeS) {
        this.totalTimeS = totalTimeS;
    }

    public List<ShotImage> getShotImages() {
        return shotImages;
    }

    public void setShotImages(List<ShotImage> shotImages) {
        this.shotImages = shotImages;
    }

    public AVTheme getTheme() {
        return theme;
    }

    public void setTheme(AVTheme theme) {
        this.theme = theme;
    }

    public int getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(int size) {
        this.screenSize = size;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public List<ShotImageTextStyle> getShotImageTextStyleList() {
        return shotImageTextStyleList;
    }

    public void setShotImageTextStyleList(List<ShotImageTextStyle> shotImageTextStyleList) {
        this.shotImageTextStyleList = shotImageTextStyleList;
    }

    /**
     * Reads the same field as isRemoveTitle, which setRemoveTitle writes.
     */
    public boolean isHideTitleShot() {
        // 是否隐藏标题镜头
        return isRemoveTitle;
    }

    public void setRemoveTitle(boolean removeTitle) {
        isRemoveTitle = removeTitle;
    }

    public boolean isRemoveTitle() {
        return isRemoveTitle;
    }

    public String getCustomVideoCoverPath() {
        return customVideoCoverPath;
    }

    public void setCustomVideoCoverPath(String customVideoCoverPath) {
        this.customVideoCoverPath = customVideoCoverPath;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * Requires at least one shot; the first shot's photo description serves as the title.
     */
    public String getTitleDesc() {
        return getShotImages().get(0).getPhotoDesc();
    }

    /**
     * Returns "" for a missing key, empty extras or malformed JSON, only printing the
     * JSONException.
     */
    public String getExtra(String key) {
        String result = "";
        try {
            if (!TextUtils.isEmpty(extrasStr)) {
                JSONObject json = new JSONObject(extrasStr);
                if (json.has(key)) {
                    result = json.getString(key);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reparses the whole text, adds or overwrites the key, then reserializes; if extrasStr is
     * malformed nothing is written.
     */
    public void putExtra(String key, String value) {
        try {
            JSONObject json = null;
            if (!TextUtils.isEmpty(extrasStr)) {
                json = new JSONObject(extrasStr);
            } else {
                json = new JSONObject();
            }
            json.put(key, value);
            extrasStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments alternate key and value, e.g. putExtras("a", "1", "b", "2") stores both with one
     * parse and one serialization; a key repeated later wins.
     */
    public void putExtras(String... keyValues) {
        try {
            JSONObject json = null;
            if (!TextUtils.isEmpty(extrasStr)) {
                json = new JSONObject(extrasStr);
            } else {
                json = new JSONObject();
            }
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
            extrasStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a newly parsed object, or an empty one for empty or malformed extras; edits to it do
     * not reach extrasStr unless written back through putExtra.
     */
    public JSONObject getExtraJson() {
        if (!TextUtils.isEmpty(extrasStr)) {
            try {
                return new JSONObject(extrasStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
