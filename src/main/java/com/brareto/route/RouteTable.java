/*
 * Defines the route path strings that screens and modules are addressed by, each a slash-separated
 * group and page name such as "/app/cropImage". No two constants share a value. Several groups
 * hold more than one page, for example /app, /time3d, /videoEnhance and /timeline. The text, not
 * the constant name, identifies a target, so changing a value affects every place that registered
 * or opened the old path.
 */
package com.brareto.route;

//路由路径
public interface RouteTable {
    /**
     * Shares the /timeline group with REPLACE_MEDIA, and each ends in its own page name.
     */
    public static final String TIMELINE_ENTRANCE = "/timeline/timelineLauncher";
    public static final String PHOTO_SCENE = "/app/scene"; //人物场景图
    public static final String WEB_CUSTOMER = "/app/webCustomer";  //在线客服
    public static final String APP_GUIDE_HELP = "/app/guide_question";
    public static final String APP_ZONE_DETAIL = "/app/zoneDetail";
    public static final String APP_SHARE_WEB_VIEW = "/app/shareWebView"; //分享H5
    public static final String APP_IMG_PUBLISH = "/app/imgPublish"; //图片发布
    public static final String APP_VIDEO_PUBLISH = "/app/videoPublish"; //视频发布
    //主能力支撑层
    public static final String APP_MAIN_FUNC_PROVIDER = "/app/mainProvider";
    /**
     * Sits in the /app group with the other application pages listed around it, not in a group of
     * its own.
     */
    public static final String CROP_IMAGE = "/app/cropImage"; //裁剪图片
    public static final String APP_USER_VIP = "/app/userVip"; //用户会员信息
    public static final String ALL_CUT_ENTRANCE = "/all_cut/entrance"; //万能抠图
    public static final String SUDOKU_ENTRANCE = "/sudoku/entrance"; //九宫格抠图
    public static final String HAND_WRITE_ENTRANCE = "/handwrite/entrance"; //手写
    public static final String INSERTING_FRAME = "/inserting_frame/entrance"; //插帧
    public static final String GREEN_VIDEO_ENTRANCE = "/brareto_virtual_studio/entrance";//虚拟内容工厂 绿幕视频
    public static final String TIME3D_ENTRANCE = "/time3d/entrance";//Video3D
    /**
     * Shares the /time3d group with TIME3D_ENTRANCE but ends in application; the member page lives
     * in a separate /time3d_member group.
     */
    public static final String TIME3D_APPLICATION = "/time3d/application";
    public static final String TIME3D_MEMBER_ENTRANCE = "/time3d_member/entrance";//Video3D会员套餐
    public static final String AVEE = "/avee/avee"; //avee
    /**
     * This path and VIDEO_INSERT_FRAME share the /videoEnhance group; VIDEO_INSERT_FRAME is a
     * different path from INSERTING_FRAME's /inserting_frame/entrance.
     */
    public static final String VIDEO_SHARPNESS = "/videoEnhance/sharpnessEnhance";
    public static final String VIDEO_INSERT_FRAME = "/videoEnhance/insertFrame";
    public static final String AUDIO_WAVEFORM_ENTRANCE = "/audioWaveform/entrance";
    public static final String REPLACE_MEDIA = "/timeline/replaceMedia";
    public static final String AI_DRAW_CREATE_ALL_ENTRANCE = "/aiDrawCreateAll/entrance";
    public static final String TIMEREMAP_ENTRANCE = "/timeremap/entrance";//时间重映射
    public static final String AI_DRAW_ENTRANCE = "/ai_draw/entrance";
    public static final String AI_FACE_ENTRANCE = "/aiface/entrance";
    public static final String ABOUT_PROTOCOL = "/about/protocol"; //关于和注册登录页面协议
    public static final String VIP_202206 = "/vip/vip202206";
    public static final String CUT_VIDEO = "/app/cutVideo"; //剪辑视频
    public static final String EXTRACT_MUSIC = "/app/extract_music"; //提取音乐
    public static final String CHANGE_VIDEO_SPEED = "/changeVideoSpeed/entrance";//调整视频速度
    public static final String VIDEO_TEXT_EXTRACT = "/videoTextExtract/entrance";//视频文字提取
    public static final String CHANGE_VIDEO_VOICE = "/changeVideoVoice/entrance";   //变声
    public static final String AUDIO_VISUALIZATION = "/audio_visualization/entrance";//音频可视化
    public static final String ANIM_VIDEO_ENTRANCE = "/anim_video/entrance";//动漫视频
    public static final String ANIM_SCENE_ENTRANCE = "/anim_scene/entrance";//漫画场景
    public static final String ANIM_ROLE_ENTRANCE = "/anim_role/entrance";//动漫人物
    public static final String VIDEO_ANIME_ENTRANCE = "/video_anime/entrance";
    public static final String CHAT_VIDEO_ENTRANCE = "/chatVideo/entrance";
    public static final String TEXT_SPEECH_ENTRANCE = "/text_speech/entrance";
    //抖音、微信 引流视频
    public static final String WECHAT_MOMENTS_ENTRANCE = "/wechat_moments/entrance";//朋友圈视频
    public static final String RECORD_TEMPLATE_ENTRANCE = "/record_template/entrance";//拍摄模板
    public static final String LIVE_PUSH_ENTRANCE = "/live_push/entrance";//视频号直播
    public static final String FLOW_PIC_ENTRANCE = "/flow_pic/entrance";//视频图片流图
    public static final String DYNAMIC_PIC_ENTRANCE = "/dynamic_pic/entrance";//视频图片动态字幕
    /**
     * This path and VISUAL_DATA_ENTRANCE end in main rather than entrance, and MATTING_ALL_THING
     * further down ends in a capitalised Entrance, so a path cannot be rebuilt by appending
     * /entrance to its group.
     */
    public static final String SKY_CHANGE_ENTRANCE = "/sky_change/main";
    public static final String CAMERA_MATTING_ENTRANCE = "/camera_matting/entrance";//实时预览抠图
    public static final String DYNAMIC_WALLPAPER_ENTRANCE = "/dynamic_wallpaper/entrance";//动态壁纸
    public static final String PHANTOM_3D_ENTRANCE = "/phantom_3d/entrance";//简单虚拟可视化
    public static final String VISUAL_DATA_ENTRANCE = "/visual_data/main";//数据虚拟可视化入口
    public static final String AR_MUSIC_PLAYER = "/ar_music/entrance";//AR音符播放
    public static final String ALIBRETTO_ENTRANCE = "/libretto/entrance";//libretto

    //扩展功能库项目
    public static final String MATTING_ALL_THING = "/mattingAllThing/Entrance";

    /**
     * The only path in the /ssvideo group; it ends in homeDraft rather than entrance.
     */
    public static final String SS_VIDEO_HOME_DRAFT_FRAG = "/ssvideo/homeDraft";
    //AI队列
    public static final String AI_QUEUE_ENTRANCE = "/ai_queue/entrance";

    //登录
    public static final String LOGIN = "/login/login";
    //广告部分
    public static final String AD_ENTRANCE = "/advertise/entrance";
    //运动模糊
    public static final String MOTION_FUZZY = "/motion_fuzzy/entrance";
    //运动跟踪
    public static final String MOTION_TRACK = "/motion_track/entrance";
}
