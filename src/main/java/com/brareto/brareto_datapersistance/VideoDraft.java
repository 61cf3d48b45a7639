/*
 * Describes one saved video draft in the draft list: its name, creation time, cover, length, kind,
 * share state and selection. DraftUtils stores lists of these through Gson, which uses the field
 * names as JSON keys. Renaming a field therefore makes older stored drafts load with that field at
 * its default. The class also implements Serializable for Java serialization.
 */
package com.brareto.brareto_datapersistance;

import java.io.Serializable;

public class VideoDraft implements Serializable {

    private String name;
    private String time;
    private String coverImgPath;
    private float durationS;    //秒
    /**
     * Gson stores the enum constant's name, not its description. If a constant is renamed, drafts
     * saved under the old name read this field as null.
     */
    private Type type;
    private String spName;//草稿标识，同时也是SP存储名
    private String usedFont;//使用的字体
    private String shareUrl;//分享链接
    /**
     * These flags are not transient, so a selection made in the list is written into the stored
     * JSON whenever the list is saved.
     */
    private boolean canShare = false;//是否能共享
    private boolean isSelected = false;//是否选择

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCoverImgPath() {
        return coverImgPath;
    }

    public void setCoverImgPath(String coverImgPath) {
        this.coverImgPath = coverImgPath;
    }

    public float getDurationS() {
        return durationS;
    }

    public void setDurationS(float durationS) {
        this.durationS = durationS;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getUsedFont() {
        return usedFont;
    }

    public void setUsedFont(String usedFont) {
        this.usedFont = usedFont;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Each kind of draft carries a display description. The first two constants share the same
     * description, so the description alone cannot tell them apart.
     */
    public enum Type {
        VIDEO_TXT_VIDEO_BG_PIC("文字视频"),
        VIDEO_TXT_VIDEO_BG_VIDEO("文字视频"),
        VIDEO_STORY("故事视频"),
        VIDEO_JOIN("拼接视频"),
        VIDEO_ADD_SUBTITLE("视频加字幕"),
        VIDEO_3D("3d环绕音效"),
        VIDEO_EMOIJ("表情视频"),
        VIDEO_VERTICAL_TXT("竖字视频"),
        VIDEO_3D_PK("溶图k歌"),
        VIDEO_PARTICULAR("粒子特效"),
        VIDEO_BOOK("自定义书单"),
        VIDEO_SCRIBE("手绘视频"),
        VIDEO_PAGING("图文分页"),
        TIME_LINE("视频剪辑"),
        VIDEO_HAND_WRITE("写字视频"),
        TIME_3D("3D魔秀"),
        VIDEO_ANIM_VIDEO("动画视频"),
        VIDEO_WECHAT_MESSAGE("聊天视频"),
        VIDEO_WECHAT_MOMENTS("朋友圈"),
        VIDEO_WALLPAPER("壁纸");

        /**
         * This field is public and not final, so any caller can change a constant's description
         * for the whole process.
         */
        public String type_desc;//类型描述

        Type(String type_desc) {
            this.type_desc = type_desc;
        }
    }


}
