/*
 * Key names for the JSON extras of AV and AVTheme; each constant's string is the key actually
 * written into extrasStr, so changing a value leaves data already saved under the old key
 * unreadable through the constant.
 */
package com.android.anima.model;

public class AVExtra {
    public static final String KEY_TEXT_ANIMATE_TIME             = "key_txt_animate_time";/*[文字动画播放时长]*/

    public static final String KEY_TEXT_START_TIME               = "key_txt_start_time";/*[文字开始时间]*/

    /**
     * AV.getTotalTimeS reads this key whenever its own totalTimeS field is not positive.
     */
    public static final String KEY_TEXT_SCENE_TOTAL_TIME         = "key_txt_scene_total_time";//整个视频时长

    public static final String KEY_VERTICAL_RIGHT_TITLE          = "key_vertical_title";/*右侧标题*/
    public static final String KEY_VERTICAL_LEFT_CONTENT         = "key_vertical_content";
    public static final String KEY_VERTICAL_BOTTOM_DESC          = "key_vertical_desc";

    //背景黑场透明度
    public static final String KEY_AV_BG_BLACK_ALPHA             = "key_txt_scene_bg_alpha";
    //文字显示尺寸相关
    public static final String KEY_AV_TXT_MIN_SIZE               = "key_txt_min_txtsize";
    public static final String KEY_AV_TXT_MARGGIN_LEFT_RIGHT     = "key_txt_margin_left_right";
    public static final String KEY_AV_TXT_PRE_SCALE              = "key_txt_pre_scale";
    public static final String KEY_AV_TXT_IS_BOLD                = "key_txt_is_bold";
    public static final String KEY_AV_TXT_IS_AUTO_ADPATER        = "key_txt_is_auto_adapter";//文字是否自动适配
    //音乐音量
    public static final String KEY_AV_MUSIC_VOLUME               = "key_music_volume";
    //音乐淡出开关
    public static final String KEY_AV_MUSIC_FAD_OUT_SWITCH       = "key_musice_fad_out_switch";

    public static final String KEY_AV_BG_MUSIC_PATH              = "key_txt_bg_music_path";/*背景音乐路径*/
    public static final String KEY_AV_BG_MUSIC_POSITION          = "key_txt_bg_music_start_time";//背景音乐开始时间
    public static final String KEY_AV_BG_MUSIC_VOLUME            = "key_txt_bg_music_VOLUME";//背景音乐的音量大小

    public static final String KEY_SHOT_TXT_APPEAR_TYPE          = "key_shot_txt_appear_type";//镜头文字出现方式
    public static final String KEY_SHOT_TXT_APPEAR_TEMPLATE      = "key_shot_txt_appear_template";//镜头文字出现模板

    public static final String THEME_FONT_BORDER_COLOR           = "font_border_color";

}
