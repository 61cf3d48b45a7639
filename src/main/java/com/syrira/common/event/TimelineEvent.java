/*
 * Defines the int codes a TimelineEvent carries and, like TimeNotifyEvent, adds no behaviour
 * beyond a pass-through constructor. Every name it shares with TimeNotifyEvent has the same value,
 * so a code number alone does not tell which of the two types an event is; the instance's class
 * does. Its extra codes lie between 0x193 and 0x223. Together with the shared ones, they use each
 * literal from 0x200 to 0x209, 0x210 to 0x219 and 0x220 to 0x223 exactly once.
 */
package com.syrira.common.event;

/**
 * 业务事件管理类
 */
public class TimelineEvent extends BaseEvent {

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
     * 0x122 to 0x129 are 290 to 297. MSG_UPDATE below, at 0x121 (289), sits just above
     * MUSIC_UPLOAD_ERROR's 288.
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
     * Not final, so it is a plain mutable static field rather than a constant: its value is read
     * at run time, and it cannot be used as a switch case label. The STORY_COMPRESS codes above
     * are the same.
     */
    public static int MSG_UPDATE = 0x121;


    /**
     * 0x130 is 304; 298 to 303 fall between the hex blocks and are unused.
     */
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
     * Listed ahead of 0x140, so the list is not sorted by value.
     */
    public static final int MSG_CHANGE_VIDEO_SUBTITLE = 0x141;
    public static final int MSG_CANCEL_FLOATING = 0x140;
    public static final int MSG_CHANGE_SUBTITLE_ANIMATION_KTV = 0x142;
    public static final int MSG_CHANGE_SUBTITLE_ANIMATION_NOTES = 0x143;
    public static final int MSG_UPDATE_EMOJI_ITEM = 0x144;
    public static final int MSG_ADD_EMOJI_ITEM = 0x145;
    public static final int MSG_DELETE_EMOJI_ITEM = 0x146;
    public static final int MSG_GET_CUT_MUSIC = 0x147;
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

    public final static int MSG_CHANGE_VOLUME_ORIGINAL = 0x162;//改变原声音量

    /**
     * 0x161 (353) is one below MSG_CHANGE_VOLUME_ORIGINAL's 0x162, though it is listed after it.
     */
    public final static int MSG_CHANGE_MUSIC_EFFECT_PART_PLAY_THEME_TYPE = 
        0x161;//改变音乐数组中部分数组的value

    public final static int MSG_CHANGE_VOLUME_BACKGROUND = 0x163;//改变背景音乐音量
    public final static int MSG_CHANGE_MUSIC_INFO_3D = 0x164;//改变音乐3D数据

    public final static int MSG_CHANGE_THEME = 0x166;//改变主题
    public final static int MSG_CHANGE_DECORATE = 0x167;//改变花字\气泡\贴纸\装饰词\滤镜
    public final static int MSG_CHANGE_VIDEO_TXT_STYPE = 0x165;//文本样式
    /**
     * Here this is 0x200 (512), the same value TimeNotifyEvent uses for the same name.
     */
    public static final int MSG_SHOW_DECORATE = 0x200;//显示装饰

    public static final int MSG_CHANGE_PIC_BG = 0x168;//图片背景

    /**
     * Decimal 361 equals 0x169, the value between MSG_CHANGE_PIC_BG at 0x168 and
     * MSG_CHANGE_PARTICULAR_ALPHA at 0x170.
     */
    public static final int MSG_CHANGE_PARTICULAR = 361;//粒子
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
     * Here this is 0x201 (513), the same value TimeNotifyEvent uses for the same name.
     */
    public static final int MSG_CHANGE_OPENING_ANIMATION_APPLY_TO = 0x201;//开场动画,使用范围

    public static final int MSG_BOOK_MOVE_ANI = 0x181;//书籍的动画
    /**
     * A code distinct from MSG_CHANGE_VOLUME_ORIGINAL: 0x180 is 384, while 0x162 is 354.
     */
    public static final int MSG_CHANGE_VOLUME_ORIGINAL_2 = 0x180;//改变原声音量
    public static final int MSG_POST_TEXT_STYLE = 0x182;//发送文本样式

    public static final int MSG_CHANGE_BOOK_ENTER_ANI = 0x183;//改变书籍进入动画
    public static final int MSG_FINISH_LAST_CONTENT = 0x184;//结束最后的内容
    public static final int MSG_SET_AV_TEXT_STYLE = 0x185;//设置专辑 标题、专辑名字样式
    public static final int MSG_THE_PROGRESS = 0x186;//生成进度
    public static final int MSG_KADIAN_SUCESS = 0x187;//卡点修改东西
    public static final int MSG_SOUND_EFFECTS_SELECT = 0x188;//选中音效
    public static final int MSG_SOUND_EFFECTS_SUCESS = 0x189;//音效修改成功

    public static final int MSG_SOUND_COMPLEX_SUCESS = 0x190;//混音缓存成功
    public static final int MSG_LINE_KADIAN = 0x191;//横线卡点
    public static final int MSG_WORD_KADIAN = 0x192;//字卡点

    /**
     * 0x193 to 0x195 (403 to 405) are defined only in this class.
     */
    public static final int MSG_SCRIBE_PIC = 0x193;//手写 画笔粗细
    public static final int MSG_SCRIBE_HAND = 0x194;//飞手

    public static final int MSG_SCRIBE_BG = 0x195;//手写背景
    public static final int MSG_SET_TAG_TEXT_STYLE = 0x196;//专辑标签
    /**
     * 0x197 and 0x198 (407 and 408) are separate codes, though their descriptions match.
     */
    public static final int MSG_CHANGE_VIDEO_KEY_WORD = 0x197;//关键字
    public static final int MSG_CHANGE_VIDEO_KEY_WORD_IS_ONLY_KEY = 0x198;//关键字
    public static final int MSG_KADIAN_ANI_TO_KADIAN = 0x199;//卡点播放类型到字卡点

    /**
     * 0x214 (532) is shared with TimeNotifyEvent; 0x215 (533) below exists only here.
     */
    public static final int MSG_RESET_SHORT_VIDEO_DRAFT = 0x214;//重置短视频草稿状态
    public static final int MSG_RESET_STORY_DRAFT = 0x215;//重置故事草稿状态
    /**
     * 0x212 is 530, a different code from TIME_LINE_FINISH (0x220, 544) despite the similar name.
     */
    public static final int MSG_TIMELINE_FINISH = 0x212;//退出时间轴


    /**
     * 0x220 to 0x222 are 544 to 546.
     */
    public static final int CODE_CLOSE_TIMELINE = 0x222;// 关闭时间轴
    public static final int TIME_LINE_FINISH = 0x220;// 编辑页面销毁
    public static final int TIME_LINE_RE_ENTER = 0x221;// 编辑页面重进

    /**
     * 0x219 (537) is one below TIME_LINE_FINISH.
     */
    public static final int MSG_CUT_VIDEO_EDIT_FINISH = 0x219;//剪辑完成 返回

    /**
     * 0x213 is 531.
     */
    public static final int MSG_BUY_GOLD_COIN_SUCCESS =
            0x213;// 购买金币成功

    /**
     * 0x223 (547) is the highest value in the class, one above CODE_CLOSE_TIMELINE.
     */
    public static final int MSG_PREVIEW_AUDIO_FINISH = 0x223;//试听音乐结束

    /**
     * The zero after 0x does not make this octal; 0x0202 is hex 0x202, which is 514.
     */
    public static final int MSG_CHANGE_OPENING_ANIMATION_LOCAL = 0x0202;//开场动画,使用本地动画

    /**
     * 0x0211 is 529, and MSG_CHANGE_OPENING_ANIMATION_SPEED's 0x0210 is 528.
     */
    public static final int MSG_SEE_AD_FINISH = 0x0211;//观看视频完成

    public static final int MSG_CHANGE_OPENING_ANIMATION_SPEED = 0x0210;//开场,速度
    /**
     * 0x216 to 0x218 are 534 to 536.
     */
    public static final int MSG_CROP_VIDEO_COPY = 0x216;//截取画面 拷贝

    public static final int MSG_CROP_VIDEO_MUSIC = 0x217;//截取画面 音乐
    public static final int MSG_CROP_VIDEO_EXCHANGE = 0x218;//截取画面 交换位置

    /**
     * 0x207 to 0x209 are 519 to 521. The next literal used, 0x210, is 528, so 522 to 527 are
     * unused.
     */
    public static final int MSG_USE_WEB_SHORT_MUSIC = 0x207;//使用短视频音乐
    public static final int MSG_USE_VIDEO_MUSIC = 0x208;//使用视频音乐
    public static final int MSG_USE_LOACL_MUSIC = 0x209;//使用本地音乐

    /**
     * 0x0205 and 0x0206 are 517 and 518.
     */
    public static final int MSG_CROP_VIDEO = 0x0205;//截取画面 + 编辑
    public static final int MSG_CHANGE_COLORS_BORDER = 0x0206;//改变彩色边框

    /**
     * 0x0204 is 516, and MSG_SCRIBE_ITEM_ANIMA below is 0x0203, which is 515.
     */
    public static final int MSG_LOCAL_DECORATE = 0x0204;//本地装饰

    public static final int MSG_SCRIBE_ITEM_ANIMA = 0x0203;//手写动画

    /**
     * Passes the code to BaseEvent as given; nothing checks it against the constants above, and
     * setCode can change it afterwards.
     */
    public TimelineEvent(int code) {
        super(code);
    }

}
