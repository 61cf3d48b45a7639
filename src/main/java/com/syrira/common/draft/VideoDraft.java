/*
 * Describes one saved video draft as a plain bean with getters and setters. DraftUtils stores a
 * list of these as Gson JSON, so every field, the selection flag included, goes to storage and
 * back.
 */
package com.syrira.common.draft;

import java.io.Serializable;

/**
 * 草稿箱实体
 *
 */
@Deprecated
public class VideoDraft implements Serializable {
    private String name;//草稿箱名称
    private String time;//草稿箱生成时间
    private String coverImgPath;//封面
    private float durationS;//时长
    private Type type;//模板类型
    /**
     * DraftUtils uses this value as the folder name under files/draft and as the name of the
     * shared_prefs xml, and delDraft matches entries on it.
     */
    private String spName;//对应的SP
    private String usedFont;//总共使用过的字体
    private String shareUrl;//草稿入口
    private boolean canShare = false;//是否支持分享，默认不支持
    private boolean isSelected = false;//草稿箱详情列表内容选择状态

    /**
     * Gson uses this constructor when reading, so canShare and isSelected start false before
     * stored values are applied.
     */
    public VideoDraft() {

    }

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
     * Gson stores constants by name, so renaming one breaks parsing of saved drafts; descriptions
     * are not unique, as the first two constants share one.
     */
    public enum Type {
        VIDEO_TXT_VIDEO_BG_PIC("文字视频"),
        VIDEO_TXT_VIDEO_BG_VIDEO("文字视频"),
        VIDEO_STORY("故事视频"),
        VIDEO_JOIN("拼接视频"),
        VIDEO_ADD_SUBTITLE("视频加字幕"),
        VIDEO_3D("3d环绕音效"),
        VIDEO_EMOIJ("表情视频"), VIDEO_VERTICAL_TXT("竖字视频"),
        VIDEO_3D_PK("溶图k歌"),
        VIDEO_PARTICULAR("粒子特效"),
        VIDEO_BOOK("自定义书单"),
        VIDEO_SCRIBE("手绘视频"),
        VIDEO_PAGING("图文分页"), TIME_LINE("视频剪辑"),
        VIDEO_HAND_WRITE("写字视频"),
        TIME_3D("3D魔秀"),
        VIDEO_ANIM_VIDEO("动画视频"),
        VIDEO_WECHAT_MESSAGE("聊天视频"),
        VIDEO_WECHAT_MOMENTS("朋友圈"),
        VIDEO_WALLPAPER("壁纸");

        Type(String typeDesc) {
            this.type_desc = typeDesc;
        }

        /**
         * This field is public and not final, so any caller can change a constant's description
         * for the whole process.
         */
        public String type_desc;
    }
}
