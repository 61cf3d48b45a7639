/*
 * Defines the int codes a TimeNotifyEvent carries in its inherited code field and otherwise adds
 * nothing to BaseEvent, so all payload handling is inherited. Values mix decimal and hex literals
 * and are not listed in value order, so finding a free value means scanning every entry; for
 * example MUSIC_UPLOAD_ERROR is 288 and MSG_UPDATE is 0x121, which is 289.
 */
package com.syrira.common.event;

/**
 * Codes for this event type. Final constants are copied by the compiler into every class that
 * reads them, so changing a value means rebuilding those classes too. TimelineEvent has the same
 * names, with the same values, and more.
 */
public class TimeNotifyEvent extends BaseEvent {

    //用户关注改变
    public static final int FOLLOW_CHANGED = 256;

    //点赞
    public static final int LIKE = 257;

    //用户改变
    public static final int USER_CHANGED = 258;

    //草稿改变
    public static final int STORY_DRAFT_CHANGED = 259;

    //上传视频
    public static final int STORY_UPLOAD = 260;

    //tab切换
    public static final int SWITCH_TAB = 261;

    //故事删除
    public static final int STORY_DELETE = 262;

    //全局故事更新
    public static final int STORY_UPDATE = 263;

    //退出应用
    public static final int EXIT_APP = 0x108;

    //登录退出
    public static final int LOGIN_OUT = 0x97;
    //未登录
    public static final int UN_LOGIN = 0x98;
    //登录
    public static final int LOGIN = 0x99;

    //上传开始
    public static final int STORY_UPLOAD_START = 265;

    //图片或视频压缩中
    public static int STORY_COMPRESS_START = 275;
    //图片或视频压缩进度
    public static int STORY_COMPRESS_PROGRESS = 276;
    //图片或视频压缩完成
    public static int STORY_COMPRESS_COMPLETED = 277;
    //上传进行中
    public static final int STORY_UPLOAD_PROGRESS = 273;
    //上传完成
    public static final int STORY_UPLOAD_COMPLETED = 272;

    //上传失败
    public static final int STORY_UPLOAD_ERROR = 274;
    //上传音频
    public static final int MUSIC_UPLOAD = 278;
    //上传音频开始
    public static final int MUSIC_UPLOAD_START = 0x117;
    //上传音频完成
    public static final int MUSIC_UPLOAD_COMPLETED = 0x118;
    //音频上传进度
    public static final int MUSIC_UPLOAD_PROGRESS = 0x119;
    //上传失败
    public static final int MUSIC_UPLOAD_ERROR = 288;

    /**
     * 0x122 to 0x129 are 290 to 297; because the hex digits are counted like decimal ones, 298 to
     * 303 are skipped before the next block starts at 0x130 (304).
     */
    public static final int MSG_SELECT_CHANGE_VOICE = 0x122;
    public static final int MSG_VC_SELECT_SPEED = 0x123;
    public static final int MSG_VC_SELECT_PITCH = 0x124;
    public static final int MSG_SELECT_AUDIO = 0x125;
    public static final int MSG_SELECT_ROLE = 0x126;
    public static final int MSG_CHANGE_TXT_ANI = 0x127;
    public static final int MSG_CHANGE_THEME_TYPE = 0x128;
    public static final int MSG_NO_SELECT_AUDIO = 0x129;

    /**
     * Not final, so unlike the constants it is a plain static field: it is read at run time, can
     * be reassigned, and cannot be used as a switch case label. The three STORY_COMPRESS codes
     * above are the same.
     */
    public static int MSG_UPDATE = 0x121;


    public final static int MSG_MUSIC_PREPARED = 0x130;
    public final static int MSG_MUSIC_COMPLETE = 0x131;
    public static final int MSG_CHANGE_PIC = 0x132;
    public static final int MSG_CHANGE_VIDEO = 0x133;
    public static final int MSG_CHANGE_TRANSPARENCY = 0x134;
    public static final int MSG_CHANGE_SIZE = 0x135;
    public static final int MSG_CHANGE_VIDEO_BG = 0x136;
    public static final int MSG_CHANGE_PIC_ANIMATION = 0x137;
    public static final int MSG_CHANGE_MUSIC_3D = 0x138;
    public static final int MSG_GET_VERTICAL_TXT = 0x139;
    /**
     * Listed before MSG_CANCEL_FLOATING although 0x141 (321) is one above its 0x140 (320).
     */
    public static final int MSG_CHANGE_VIDEO_SUBTITLE = 0x141;
    public static final int MSG_CANCEL_FLOATING = 0x140;
    public static final int MSG_CHANGE_SUBTITLE_ANIMATION_KTV = 0x142;
    public static final int MSG_CHANGE_SUBTITLE_ANIMATION_NOTES = 0x143;
    public static final int MSG_UPDATE_EMOJI_ITEM = 0x144;
    public static final int MSG_ADD_EMOJI_ITEM = 0x145;
    public static final int MSG_DELETE_EMOJI_ITEM = 0x146;
    public static final int MSG_GET_CUT_MUSIC = 0x147;
    /**
     * 0x148 to 0x152 span 328 to 338: after 0x149 (329) the next value is 0x150 (336).
     */
    public final static int MSG_PLAY_VIDEO = 0x148;//播放视频
    public final static int MSG_SEL_NOTE_STYLE = 0x149;//笔记文本样式、气泡选取、
    public final static int MSG_SELECT_VIDEO = 0x150;//选择视频_特效相关
    public final static int MSG_CHANGE_MUSIC_EFFECT_THEME_TYPE = 0x151;//改变音乐主题
    public final static int MSG_CHANGE_VOLUME = 0x152;//改变混音整体音量

    public final static int MSG_CHANGE_AE_PIC = 0x153;//更改背景图片
    public final static int MSG_CHANGE_MUSIC_EFFECT_MASK_SHAPE_PATH = 0x154;//更改遮罩背景图片
    public final static int MSG_CHANGE_MUSIC_EFFECT_MASK_SHAPE_ID = 0x155;//更改遮罩shapeID
    public final static int MSG_CHANGE_MUSIC_EFFECT_MASK_ALPHA = 0x156;//更改遮罩透明度
    public final static int MSG_CHANGE_SUBTITLE_TYPE = 0x157;//改变字幕类型

    /**
     * 0x162 is 354; MSG_CHANGE_VOLUME_ORIGINAL_2 further down is a separate code, 0x180 (384),
     * with the same description.
     */
    public final static int MSG_CHANGE_VOLUME_ORIGINAL = 0x162;//改变原声音量

    public final static int MSG_CHANGE_MUSIC_EFFECT_PART_PLAY_THEME_TYPE = 
        0x161;//改变音乐数组中部分数组的value

    public final static int MSG_CHANGE_VOLUME_BACKGROUND = 0x163;//改变背景音乐音量
    public final static int MSG_CHANGE_MUSIC_INFO_3D = 0x164;//改变音乐3D数据

    public final static int MSG_CHANGE_THEME = 0x166;//改变主题
    public final static int MSG_CHANGE_DECORATE = 0x167;//改变花字\气泡\贴纸\装饰词\滤镜
    /**
     * 0x165 (357) is below MSG_CHANGE_THEME's 0x166 in value, though it is listed after it.
     */
    public final static int MSG_CHANGE_VIDEO_TXT_STYPE = 0x165;//文本样式
    /**
     * Here this is 0x200 (512), the same value TimelineEvent uses for the same name.
     */
    public static final int MSG_SHOW_DECORATE = 0x200;//显示装饰

    public static final int MSG_CHANGE_PIC_BG = 0x168;//图片背景

    /**
     * Written in decimal; 361 is 0x169, so it fills the value between MSG_CHANGE_PIC_BG (0x168)
     * and MSG_CHANGE_PARTICULAR_ALPHA (0x170, 368).
     */
    public static final int MSG_CHANGE_PARTICULAR = 361;//粒子
    /**
     * 0x173 (371) is listed ahead of 0x170 to 0x172.
     */
    public final static int MSG_CHANGE_TXT_GRADIENT = 0x173;//文本渐变色
    public static final int MSG_CHANGE_PARTICULAR_ALPHA = 0x170;//粒子透明度
    public final static int MSG_CHANGE_PARTICULAR_FILTER = 0x171;//粒子颜色滤镜
    public static final int MSG_SET_TEXT_STYLE = 0x172;//文本（章节名字、标题名字）
    public static final int MSG_CHANGE_COLOR_BG = 0x174;//改变背景色
    public static final int MSG_CHANGE_BLUR_BG = 0x175;//改变毛玻璃

    public static final int MSG_CHANG_PIC_VIDEO_AREA = 0x176;//改变视频范围图片
    public static final int MSG_CHANG_VIDEO_ORDER = 0x179;//改变视频字幕顺序

    public static final int MSG_DELETE_DRAFT = 0x178;//删除草稿
    public static final int MSG_CHANGE_DRAFT = 0x177;//改变草稿
    /**
     * 0x201 is 513, the next value after MSG_SHOW_DECORATE.
     */
    public static final int MSG_CHANGE_OPENING_ANIMATION_APPLY_TO = 0x201;//开场动画,使用范围

    public static final int MSG_BOOK_MOVE_ANI = 0x181;//书籍的动画
    public static final int MSG_CHANGE_VOLUME_ORIGINAL_2 = 0x180;//改变原声音量
    public static final int MSG_POST_TEXT_STYLE = 0x182;//发送文本样式

    public static final int MSG_CHANGE_BOOK_ENTER_ANI = 0x183;//改变书籍进入动画
    public static final int MSG_FINISH_LAST_CONTENT = 0x184;//结束最后的内容
    public static final int MSG_SET_AV_TEXT_STYLE = 0x185;//设置专辑 标题、专辑名字样式
    public static final int MSG_THE_PROGRESS = 0x186;//生成进度
    public static final int MSG_KADIAN_SUCESS = 0x187;//卡点修改东西
    public static final int MSG_SOUND_EFFECTS_SELECT = 0x188;//选中音效
    public static final int MSG_SOUND_EFFECTS_SUCESS = 0x189;//音效修改成功

    /**
     * 0x190 to 0x192 are 400 to 402.
     */
    public static final int MSG_SOUND_COMPLEX_SUCESS = 0x190;//混音缓存成功
    public static final int MSG_LINE_KADIAN = 0x191;//横线卡点
    public static final int MSG_WORD_KADIAN = 0x192;//字卡点

    /**
     * 0x196 is 406; 0x193 to 0x195 are not defined in this class.
     */
    public static final int MSG_SET_TAG_TEXT_STYLE = 0x196;//专辑标签

    /**
     * 0x214 is 532, the highest value in this class.
     */
    public static final int MSG_RESET_SHORT_VIDEO_DRAFT = 0x214;//重置短视频草稿状态


    /**
     * Passes the code to BaseEvent unchecked: any int is accepted, including values not defined
     * here, and setCode can replace it later.
     */
    public TimeNotifyEvent(int code) {
        super(code);
    }

}
