/*
 * Serializable theme record holding background colors, icon paths, default text sizes and colors,
 * font and background-music settings, plus a JSON extras string. Apart from plain accessors, its
 * only logic is the extras store, which behaves like the one in AV: each call parses extrasStr
 * into a fresh JSONObject and writes serialized text back. That text is the single piece of state
 * the extras methods share, so they can be called in any order.
 */
package com.android.anima.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are Strings or ints, so Java serialization of a theme, including its extras text,
 * needs no custom handling.
 */
public class AVTheme implements Serializable, ThemeConstant {
    private int     index;                              // 索引
    private String  bgColorValue;                       // 背景颜色值
    private String  bgGradientColor1;                   // 背景渐变色1
    private String  bgGradientColor2;                   // 背景渐变色2
    private String  coverIconPath;                      // 视频封面图片路径
    private String  secondIconPath;                     // 第二图标路径
    private String  AVThemeRule;                        // 主题规则
    private String  titleName;
    private int defaultTextTitleSize;/*默认标题字号大小*/
    private String defaultTextTitleColor;/*默认标题字号颜色*/
    private int defaultTextPhotoDescSize;/*默认文字字号大小*/
    private String defaultTextPhotoDescColor;/*默认文字字号颜色*/
    /************** 音乐相关字段 *************/
    private String  musicName;                          // 背景音乐名称
    private String  musicAuthor;                        // 作者
    private String  musicFilePath;                      // 音乐路径
    private int     musicPlayPosition;                  // 音乐播放进度开始值

    private String textFontName;//字体名称
    private String AVThemeStyle;                        // 视频划分大类style
    /**
     * Kept as a String, not a boolean; this class attaches no meaning to its values and only
     * stores and returns them.
     */
    private String isEnableSetting;/*设置开关*/
    /**
     * Whole extras map as JSON text; null or empty means no extras have been set.
     */
    private String extrasStr;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getAVThemeStyle() {
        return AVThemeStyle;
    }

    public void setAVThemeStyle(String AVThemeStyle) {
        this.AVThemeStyle = AVThemeStyle;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    public int getDefaultTextTitleSize() {
        return defaultTextTitleSize;
    }

    public void setDefaultTextTitleSize(int defaultTextTitleSize) {
        this.defaultTextTitleSize = defaultTextTitleSize;
    }

    public String getDefaultTextTitleColor() {
        return defaultTextTitleColor;
    }

    public void setDefaultTextTitleColor(String defaultTextTitleColor) {
        this.defaultTextTitleColor = defaultTextTitleColor;
    }

    public int getDefaultTextPhotoDescSize() {
        return defaultTextPhotoDescSize;
    }

    public void setDefaultTextPhotoDescSize(int defaultTextPhotoDescSize) {
        this.defaultTextPhotoDescSize = defaultTextPhotoDescSize;
    }

    public String getDefaultTextPhotoDescColor() {
        return defaultTextPhotoDescColor;
    }

    public void setDefaultTextPhotoDescColor(String defaultTextPhotoDescColor) {
        this.defaultTextPhotoDescColor = defaultTextPhotoDescColor;
    }

    public String getBgColorValue() {
        return bgColorValue;
    }

    public void setBgColorValue(String bgColorValue) {
        this.bgColorValue = bgColorValue;
    }

    public String getBgGradientColor1() {
        return bgGradientColor1;
    }

    public void setBgGradientColor1(String bgGradientColor1) {
        this.bgGradientColor1 = bgGradientColor1;
    }

    public String getBgGradientColor2() {
        return bgGradientColor2;
    }

    public void setBgGradientColor2(String bgGradientColor2) {
        this.bgGradientColor2 = bgGradientColor2;
    }

    public String getCoverIconPath() {
        return coverIconPath;
    }

    public void setCoverIconPath(String coverIconPath) {
        this.coverIconPath = coverIconPath;
    }

    public String getSecondIconPath() {
        return secondIconPath;
    }

    public void setSecondIconPath(String secondIconPath) {
        this.secondIconPath = secondIconPath;
    }

    public String getAVThemeRule() {
        return AVThemeRule;
    }

    public void setAVThemeRule(String AVThemeRule) {
        this.AVThemeRule = AVThemeRule;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicAuthor() {
        return musicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
    }

    public String getMusicFilePath() {
        return musicFilePath;
    }

    public void setMusicFilePath(String musicFilePath) {
        this.musicFilePath = musicFilePath;
    }

    public int getMusicPlayPosition() {
        return musicPlayPosition;
    }

    public void setMusicPlayPosition(int musicPlayPosition) {
        this.musicPlayPosition = musicPlayPosition;
    }

    public String getIsEnableSetting() {
        return isEnableSetting;
    }

    public void setIsEnableSetting(String isEnableSetting) {
        this.isEnableSetting = isEnableSetting;
    }

    /**
     * Gives "" for a missing key, empty extras or malformed JSON, printing the JSONException in
     * the last case; a caller cannot tell these apart from a stored empty string.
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
     * Each call reparses the full text, sets the key, replacing any old value, and reserializes;
     * on malformed extrasStr the exception is printed and nothing is written.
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
     * Arguments are read in pairs as key then value, e.g. putExtras(k1, v1, k2, v2); all pairs go
     * in with one parse and one serialization, and a key appearing twice keeps its last value.
     */
    public void putExtras(String... keyValues) {
        try {
            JSONObject json = null;
            if (!TextUtils.isEmpty(extrasStr)) {
                json = new JSONObject(extrasStr);
            } else {
                json = new JSONObject();
            }
            // Steps by two so even positions are keys and the position after each is its value.
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
            extrasStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The returned object is parsed anew from the text, so changing it leaves extrasStr untouched;
     * empty or malformed extras give an empty object.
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
