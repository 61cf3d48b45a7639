/*
 * Holds one story record and its nested ExInfo as plain, mostly public string fields, and makes
 * both Serializable so a record can be passed around whole. A string flag reads as true only when
 * it equals "1", or "98" in the case of style_type, and the setters write "1" or "0" back. Counts
 * also stay strings: the count getters parse them with safeParseInt, so missing or malformed
 * values read as 0. The increase methods parse a count, add to it and write the sum back as a
 * string.
 */
package com.brareto.wallpaper_app.export.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Story -- Model
 */
public class Story implements Serializable {
    /**
     * A fixed serialVersionUID lets previously serialized instances keep loading after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 8335428086605545197L;
    public int screenSize;
    public String resourceModule;
    public String webShareUrl;//web端分享Url
    /**
     * Reachable only through getEnter_param and setEnter_param.
     */
    private String enter_param;

    /**
     * Read by isAEType, which is true only for "1". The class exposes no setter for this field.
     */
    private String type;
    public String ad_android;
    public String m_url;
    public String url_rtmp;
    public boolean isShowBlackVip = false;
    /**
     * Selection state, false by default, read and written through isSelected and setSelected.
     */
    private boolean isSelected = false;
    public String url;
    public String qq_group_img;
    public String dy_url;
    public String ks_url;

    public String draftVideoPath;//草稿路径

    public String size;
    /**
     * Read by isCanDownload, which treats only "1" as downloadable, so null or any other text
     * gives false.
     */
    public String isDownload;
    public String video_size;
    /**
     * story id
     */
    public String id;
    public String story_id;
    /**
     * 用户头像
     */
    public String user_image;
    public String is_public;
    public String mode_type;
    public String content;
    public String topic_name;

    public String tags;

    public String create_time;
    /**
     * 是否喜欢 1 喜欢
     */
    public String is_like;
    /**
     * 是否关注 1关注过
     */
    public String is_follow;
    /**
     * 演示图片
     */
    public String image1;
    public String image2;
    public String image3;
    public String resource_url;
    // 是否显示本地编辑
    public boolean showBackEdit = true;

    /**
     * Both cover fields carry the same comment, and no method in this class reads either of them.
     */
    public String fullCoverImage; //封面图片
    public String full_cover_image; //封面图片

    /**
     * getPlayCount parses this field rather than play_count further down, and an unparsable value
     * reads as 0.
     */
    public String playCount;
    /**
     * 评论条数
     */
    public String comment_count;
    /**
     * 点赞条数
     */
    public String like_count;
    /**
     * 分享次数
     */
    public String share_count;

    /**
     * Exposed through getEx_type and setEx_type as well as directly.
     */
    public String ex_type;

    public String title; // 标题
    public String play_count;
    public String location;

    public String style_type;//"98"，普通样式

    public String user_name;
    public String user_id;
    public String order_num;
    public String music_name; //音乐名字
    public String ts_id;
    public String material_id;
    public String music_author; //音乐作者名字

    /**
     * Nested details, also reachable through getEx_info and setEx_info. The field may be null, and
     * an ExInfo can itself nest another ExInfo.
     */
    public ExInfo ex_info;

    public String getEnter_param() {
        return enter_param;
    }

    public void setEnter_param(String enter_param) {
        this.enter_param = enter_param;
    }

    /**
     * TextUtils.equals accepts null, so a missing style_type just yields false.
     */
    public boolean isNormalStyle() {
        if (TextUtils.equals("98", style_type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Putting the constant on the left avoids a NullPointerException when type is null.
     */
    public boolean isAEType() {
        if ("1".equals(type)) {
            return true;
        }
        return false;
    }

    public boolean isCanDownload() {
        if ("1".equals(isDownload)) {
            return true;
        }
        return false;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    /**
     * 是否喜欢
     */
    public boolean isLike() {

        // Null or any value other than "1" reads as not liked.
        if ("1".equals(is_like)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否喜欢
     */
    public void setLike(boolean is_like) {
        // Writes the same "1"/"0" form that isLike reads, so a set followed by a get returns the
        // same boolean.
        if (is_like) {
            this.is_like = "1";
        } else {
            this.is_like = "0";
        }
    }

    public boolean isFollow() {

        if ("1".equals(is_follow)) {
            return true;
        }
        return false;
    }

    public void setFollow(boolean follow) {
        // Stores "1" or "0", the same form that isFollow compares against.
        is_follow = follow ? "1" : "0";
    }

    /**
     * 增加点赞条数
     */
    public void increaseLikeCount(int num) {
        // A missing or malformed like_count counts as 0, so null plus 1 becomes "1" and "12" plus
        // 1 becomes "13". num may be negative to lower the count, and the int sum wraps past
        // Integer.MAX_VALUE.
        int like = getLikeCount();
        like += num;
        like_count = Integer.toString(like);
    }

    /**
     * 增加评论条数
     */
    public void increaseCommentCount(int count) {
        // Applies the same parse, add and store steps as increaseLikeCount, but to comment_count.
        int Comment = getCommentCount();
        Comment += count;
        comment_count = Integer.toString(Comment);
    }

    public int getCommentCount() {
        return safeParseInt(comment_count);
    }

    /**
     * 获取喜欢数字 默认是0
     */
    public int getLikeCount() {
        return safeParseInt(like_count);
    }

    /**
     * 视频播放次数
     */
    public int getPlayCount() {
        return safeParseInt(playCount);
    }

    public int getShareCount() {
        return safeParseInt(share_count);
    }

    public ExInfo getEx_info() {
        return ex_info;
    }

    public void setEx_info(ExInfo ex_info) {
        this.ex_info = ex_info;
    }

    public String getEx_type() {
        return ex_type;
    }

    public void setEx_type(String ex_type) {
        this.ex_type = ex_type;
    }

    /**
     * Returns 0 for null, for non-numeric text and for numbers outside the int range, because
     * Integer.parseInt throws NumberFormatException for the last two. For example, "42" gives 42
     * but " 42" gives 0.
     */
    private int safeParseInt(String str) {
        if (str == null) return 0;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * ExInfo is a non-static inner class. Each instance therefore holds a reference to an
     * enclosing Story and must be created through one, and serializing an ExInfo also writes that
     * Story.
     */
    public class ExInfo implements Serializable {

        public String desc;
        public String pre_img;
        public String pre_img_url; //封面
        public String pre_video_url; //预览地址
        public String android_vcode;
        public String font_data;
        public String ios_vcode;
        public String rule_desc;
        public String is_show_android;
        public String is_show_ios;
        public String is_free_use;
        public String is_kt;
        public String id;
        public String name; //标题名字
        public String title;
        public String type;
        public String duration;
        public String category_id;
        public String small_cover;
        public String source_url;
        public String pre_img_w;
        public String pre_img_h;
        public String user_id;
        public String user_name;  //贡献者上传的名字
        public String user_image;  //贡献者头像
        /**
         * These flags are real booleans that default to false, unlike the string flags elsewhere
         * in this model.
         */
        public boolean is_need_pay;
        public boolean is_paid;
        public boolean is_favorite;//是否收藏
        public String ex_id;
        public String coin_amount;
        public String day_num;
        public String ae_count;

        public String tag_name;
        /**
         * Lets an ExInfo hold another of its own type, and nothing here limits how deep that chain
         * goes.
         */
        public ExInfo ex_info;

        public String is_ad;
        public String tag;

        /**
         * The accessors below only read and write the matching public fields, so direct field
         * access and these methods see the same values.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public void setRule_desc(String rule_desc) {
            this.rule_desc = rule_desc;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getAndroid_vcode() {
            return android_vcode;
        }

        public void setAndroid_vcode(String android_vcode) {
            this.android_vcode = android_vcode;
        }

        public String getIos_vcode() {
            return ios_vcode;
        }

        public void setIos_vcode(String ios_vcode) {
            this.ios_vcode = ios_vcode;
        }

        public String getFont_data() {
            return font_data;
        }

        public void setFont_data(String font_data) {
            this.font_data = font_data;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPre_video_url() {
            return pre_video_url;
        }

        public void setPre_video_url(String pre_video_url) {
            this.pre_video_url = pre_video_url;
        }

        public String getPre_img_url() {
            return pre_img_url;
        }

        public void setPre_img_url(String pre_img_url) {
            this.pre_img_url = pre_img_url;
        }

        public String getPre_img_w() {
            return pre_img_w;
        }

        public void setPre_img_w(String pre_img_w) {
            this.pre_img_w = pre_img_w;
        }

        public String getPre_img_h() {
            return pre_img_h;
        }

        public void setPre_img_h(String pre_img_h) {
            this.pre_img_h = pre_img_h;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getIs_show_android() {
            return is_show_android;
        }

        public void setIs_show_android(String is_show_android) {
            this.is_show_android = is_show_android;
        }

        public String getIs_show_ios() {
            return is_show_ios;
        }

        public void setIs_show_ios(String is_show_ios) {
            this.is_show_ios = is_show_ios;
        }

        public String getIs_free_use() {
            return is_free_use;
        }

        public void setIs_free_use(String is_free_use) {
            this.is_free_use = is_free_use;
        }

        public String getIs_kt() {
            return is_kt;
        }

        public void setIs_kt(String is_kt) {
            this.is_kt = is_kt;
        }

        public String getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(String is_ad) {
            this.is_ad = is_ad;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEx_id() {
            return ex_id;
        }

        public void setEx_id(String ex_id) {
            this.ex_id = ex_id;
        }

        public String getCoin_amount() {
            return coin_amount;
        }

        public void setCoin_amount(String coin_amount) {
            this.coin_amount = coin_amount;
        }

        public String getDay_num() {
            return day_num;
        }

        public void setDay_num(String day_num) {
            this.day_num = day_num;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        /**
         * Returns the nested ExInfo, which may be null.
         */
        public ExInfo getEx_info() {
            return ex_info;
        }

        public void setEx_info(ExInfo ex_info) {
            this.ex_info = ex_info;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        /**
         * Getters for the boolean fields add an is prefix on top of the field's own is_ name,
         * which gives names such as isIs_need_pay.
         */
        public boolean isIs_need_pay() {
            return is_need_pay;
        }

        public void setIs_need_pay(boolean is_need_pay) {
            this.is_need_pay = is_need_pay;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPre_img() {
            return pre_img;
        }

        public void setPre_img(String pre_img) {
            this.pre_img = pre_img;
        }

        public String getSmall_cover() {
            return small_cover;
        }

        public void setSmall_cover(String small_cover) {
            this.small_cover = small_cover;
        }

        /**
         * ae_count is kept as a string, and nothing in this class parses it.
         */
        public String getAe_count() {
            return ae_count;
        }

        public void setAe_count(String ae_count) {
            this.ae_count = ae_count;
        }


    }

}
