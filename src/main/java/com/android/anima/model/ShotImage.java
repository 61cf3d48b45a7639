/*
 * Models one shot, either a picture or a text transition depending on shotType, with its content
 * and original images, descriptions, role text style, filter type, time ratio and start and end
 * times. Free-form extras live in a single JSON string: putExtra and putExtras parse it, add
 * entries and serialize it back, while getExtra and getExtraJson parse it on each read. When no
 * positive start or end time is stored, the getters fall back to extras keys and cache what they
 * parse.
 */
package com.android.anima.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 镜头数据
 */
public class ShotImage implements Serializable {
    public static final int TYPE_SHOT_PIC = 0; //图片镜头
    public static final int TYPE_SHOT_TXT = 1; //文字转场镜头

    private int imageFilterType;
    private float timeRadio = 1;
    private boolean isAutoUpdateEndTime = false; // 是否自动更新终点时间
    private String extrasStr;

    private int shotType = TYPE_SHOT_PIC; //默认镜头为图片镜头

    public boolean isAutoUpdateEndTime() {
        return isAutoUpdateEndTime;
    }

    public void setAutoUpdateEndTime(boolean autoUpdateEndTime) {
        isAutoUpdateEndTime = autoUpdateEndTime;
    }

    /**
     * A value of 0 or below, e.g. after setTimeRadio(-2f), is overwritten with 1 and 1 is
     * returned.
     */
    public float getTimeRadio() {
        if(timeRadio <= 0) {
            return timeRadio = 1;
        }
        return timeRadio;
    }

    public void setTimeRadio(float timeRadio) {
        this.timeRadio = timeRadio;
    }

    //滤镜存储
    public int getImageFilterType() {
        return imageFilterType;
    }

    public void setImageFilterType(int imageFilterType) {
        this.imageFilterType = imageFilterType;
    }

    /**
     * 存放的图片对象。
     */
    private AlbumImage contentImage = new AlbumImage();
    /**
     * 原始图片数据
     */
    private AlbumImage originalImage = new AlbumImage();
    /**
     * 图片备注描述
     */
    private String photoDesc;

    /**
     * 角色描述
     */
    private String roleDesc;

    /**
     * 角色描述样式
     */
    private ShotRoleImageTextStyle roleImageTextStyle = new ShotRoleImageTextStyle();

    /**
     * -1 means not yet known; the getters treat any non-positive value the same way.
     */
    private float startTimeS = -1f;

    private float endTimeS = -1f;

    public float getStartTimeS() {
        // Missing or empty extras give 0, which is cached but still non-positive, so the extras
        // are parsed again on the next call.
        if(startTimeS <= 0) {
            startTimeS = convertFloatStr(getExtra("key_txt_start_time"));
        }
        return startTimeS;
    }

    public void setStartTimeS(float startTimeS) {
        this.startTimeS = startTimeS;
    }

    public float getEndTimeS() {
        if (endTimeS <= 0) {
            endTimeS = convertFloatStr(getExtra("key_txt_end_time"));
        }
        return endTimeS;
    }

    public void setEndTimeS(float endTimeS) {
        this.endTimeS = endTimeS;
    }

    public AlbumImage getContentImage() {
        return contentImage;
    }

    public void setContentImage(AlbumImage contentImage) {
        // contentImage must not be null, because its path is read before the field is assigned.
        FaceUtil.dectectAsyn(contentImage.getPath());
        this.contentImage = contentImage;
    }

    public AlbumImage getOriginalImage() {
        return originalImage;
    }

    public void setOriginalImage(AlbumImage originalImage) {
        this.originalImage = originalImage;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public ShotRoleImageTextStyle getRoleImageTextStyle() {
        return roleImageTextStyle;
    }

    public void setRoleImageTextStyle(ShotRoleImageTextStyle roleImageTextStyle) {
        this.roleImageTextStyle = roleImageTextStyle;
    }

    public int getShotType() {
        return shotType;
    }

    public void setShotType(int shotType) {
        this.shotType = shotType;
    }

    public boolean isTxtShot() {
        return shotType == TYPE_SHOT_TXT;
    }


    /**
     * Returns "" when no extras are stored, the key is absent or the JSON fails to parse.
     */
    public String getExtra(String key) {
        String value = "";
        try {
            if(!TextUtils.isEmpty(extrasStr)) {
                JSONObject json = new JSONObject(extrasStr);
                if (json.has(key)) {
                    value = json.getString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Keeps existing entries and overwrites a repeated key. If the stored string fails to parse,
     * the exception is caught and extrasStr stays unchanged.
     */
    public void putExtra(String key, String val) {
        try {
            JSONObject json;
            if(!TextUtils.isEmpty(extrasStr)) {
                json = new JSONObject(extrasStr);
            } else {
                json = new JSONObject();
            }

            json.put(key, val);
            extrasStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 参数按 key, value 成对传入
    public void putExtras(String... args) {
        try {
            JSONObject json;
            if(!TextUtils.isEmpty(extrasStr)) {
                json = new JSONObject(extrasStr);
            } else {
                json = new JSONObject();
            }

            // The body advances i once more, so the loop steps by two: ("a","1","b","2") stores
            // a=1 and b=2. Arguments must come in pairs; with an odd count args[i+1] is out of
            // range, the JSONException catch does not handle that, and nothing is saved.
            for(int i = 0; i < args.length; i++) {
                json.put(args[i], args[i+1]);
                i++;
            }

            extrasStr = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a freshly parsed object, so changes made to it do not reach extrasStr. Empty or
     * unparsable extras give an empty object.
     */
    public JSONObject getExtraJson() {
        if(!TextUtils.isEmpty(extrasStr)) {
            try {
                return new JSONObject(extrasStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new JSONObject();
    }

    /**
     * Null or empty input gives 0; any other text goes to Float.parseFloat, so "1.5" gives 1.5f
     * and non-numeric text throws NumberFormatException.
     */
    public static float convertFloatStr(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        return Float.parseFloat(s);
    }
}
