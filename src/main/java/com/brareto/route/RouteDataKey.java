/*
 * Collects the string keys that screens use to pass values through intents and route results, plus
 * integer codes that are the accepted values for some of those keys. Nothing here has behaviour:
 * each string is the key itself, so a sender and a receiver match only if both use the same text.
 * Changing a value breaks any code that still uses the old text. Interface fields are implicitly
 * public static final, so the written modifiers add nothing.
 */
package com.brareto.route;

/**
 * The type word in each name (INT, STRING, STR, BOOL, BOOLEAN, FLOAT, LIST, SER, ENUM) states what
 * kind of value the key is meant to carry; nothing in the interface enforces it.
 */
public interface RouteDataKey {
    /**
     * 请求码
     */
    public static final String ARG_INT_TYPE = "type";
    public static final String ARG_STRING_TYPE = "singleString";
    public static final String STR_USER_ID = "userId";

    /**
     * 选择图片
     */
    public static final String RES_STR_FILE_PATH = "resFilePath";
    /**
     * Boolean result key returned alongside resFilePath; a receiver reads both from the same
     * result.
     */
    public static final String RES_BOOLEAN_NEED_CROP = "needCrop";
    //文本转图片里的参数
    public static final String RES_STR_TEXT_SCENE_IMAGE_JSON = "textSceneImageJson";

    /**
     * AI队列对应的功能
     */
    public static final String RES_INT_AI_QUEUE_FUN_ID = "funcId";

    /**
     * AI队列对应多个视频地址
     */
    public static final String RES_LIST_STR_PATHS = "videoFinalPath";
    /**
     * 选择别的功能选择的路径  （时间轴：素材  可选择的类型 包含视频+图片）
     */
    public static final String ARG_STR_FILE_PATH = "filePath";

    /**
     * 时间轴入参
     */
    public static final String ARG_TEMPLATE_PATH = "templateFilePath";
    /**
     * Keys from here down are inputs read when a page is opened; the int ones hold the codes
     * defined at the bottom of this interface where such codes exist.
     */
    public static final String ARG_INT_TIMELINE_TYPE = "timelineType";
    public static final String ARG_INT_SIZE_TYPE = "sizeType";
    public static final String ARG_INT_SCREEN_SIZE = "screenSize";
    public static final String ARG_INT_DRAFT_ID = "draftId";
    public static final String ARG_INT_PROTOCOL_TYPE = "protocolType";//跳转到协议,关于的类型
    public static final String ARG_INT_BG_TYPE = "bgType";//背景类型
    public static final String ARG_STR_SIZE_ROTATE_TYPE = "sizeRotateType";//有些功能定义自己需要的比例
    public static final String ARG_STR_DRAFT_NAME = "timelineDraftSpName"; //草稿SP名
    public static final String ARG_BOOL_FREE_LOCAL_SAVE = "freeLocalSave";//VIP功能是否允许免费保存到本地
    public static final String ARG_INT_NEED_USER_LEVEL = "userLevel"; //页面跳转时使用
    public static final String ARG_STR_VIDEO_TYPE = "videoType";
    public static final String ARG_INT_DAY_COUNT = "dayCount";
    // 表情入参类型
    public static final String ARG_STR_ENTER_PARAM_TYPE = "enterParamType";
    //表情版本号
    public static final String ARG_STR_ENTER_VERSION_ID = "versionId";
    public static final String ARG_NEED_VIP_LEVEL = "needVipLevel";
    public static final String ARG_AE_ID = "aeId";
    /**
     * Float value of crop width over height, read with sizeType set to SIZE_TYPE_CUSTOM; its text
     * differs from the customRatio key read by the crop screen, so a value forwarded there has to
     * be put under that other key.
     */
    public static final String ARG_FLOAT_CROP_RATIO = "cropRatio";

    // 启动视频制作，进入时间轴
    public static final String ARG_LIST_PAR_URLS = "urls";
    public static final String ARG_LONG_MAX_MS = "maxMs";
    public static final String ARG_LONG_MAX_LENGTH_MS = "maxMsLength";
    public static final String ARG_BOOL_IS_SHORT_VIDEO = "isShortVideo";
    public static final String ARG_BOOL_BACK_RESULT = "backResult";
    /**
     * 时间轴出参
     */
    public static final String ARG_SER_TIMELINE_MEDIA = "timelineMedia";
    /**
     * Carries a JSON string describing the items to replace, so the sender and the receiver must
     * agree on its structure.
     */
    public static final String ARG_STR_REPLACE_LIST_JSON = "replaceItemListJson";//素材替换传入集合结构
    public static final String AIDRAW_MODE1_WEIGHT = "mode1Weight";
    public static final String AIDRAW_MODE2_WEIGHT = "mode2Weight";
    public static final String ARG_INT_REPLACE = "replaceType";
    //是否是发布视频需求会员套餐
    public static final String ARG_IS_PUBLISH_NEED_VIP = "isPublishNeedVip";
    //入口来源
    public static final int FROM_PLAY_METHOD = 1;
    /**
     * FROM_PLAY_METHOD, FROM_DRAFT_BOX and FROM_PROJECT_START take 1, 2 and 3; no key in this
     * interface names them as its values.
     */
    public static final int FROM_DRAFT_BOX = 2;
    public static final int FROM_PROJECT_START = 3;

    public static final String STR_MODULE_NAME = "moduleName";
    public static final String STR_FUNCTION_NAME = "functionName";
    public static final String STR_CHANNEL = "channel";
    public static final String STR_MAKE_TYPE = "makeType";
    public static final String STR_ID = "id";

    public static final String ARG_MAIN_PROVIDER_ACT_PARAM = "mainProviderParam";
    public static final String ARG_STR_SHARE_URL = "webUrl";
    public static final String ARG_STR_IMAGE_COVER = "imageCover";
    public static final String ARG_ENUM_PAY_TYPE = "payType";
    public static final String ARG_FLOAT_PRICE = "price";

    /**
     * 会员是否低于黑珍珠会员
     */
    public static final String ARG_IS_SHOW_BLACK_VIP = "isShowBlackVip";

    /**
     * 是否开启草稿功能
     */
    public static final String ARG_ENABLE_SAVE_DRAFT = "enableSaveDraft";

    //聊天视频草稿路径
    public static final String CHAT_VIDEO_STR_DRAFT_PATH = "draftPATH";


    /**
     * timelineType对应枚举
     */
    public static final int TIMELINE_TYPE_VIDEO_MAKE = 1;
    /**
     * Values 1 to 6 for the timelineType key, from TIMELINE_TYPE_VIDEO_MAKE at 1 to
     * TIMELINE_TYPE_QR at 6.
     */
    public static final int TIMELINE_TYPE_DRAFT = 2;
    public static final int TIMELINE_TYPE_STORY_VIDEO = 3;
    public static final int TIMELINE_TYPE_FX_VIDEO = 4;
    public static final int TIMELINE_TYPE_SINGLE = 5;
    public static final int TIMELINE_TYPE_QR = 6;

    /**
     * Values 0 to 5 for the sizeType key, starting with 9:16 at 0; only SIZE_TYPE_CUSTOM needs the
     * extra cropRatio float.
     */
    public static final int SIZE_TYPE_9_16 = 0;
    public static final int SIZE_TYPE_16_9 = 1;
    public static final int SIZE_TYPE_1_1 = 2;
    public static final int SIZE_TYPE_4_3 = 3;
    public static final int SIZE_TYPE_3_4 = 4;
    public static final int SIZE_TYPE_CUSTOM = 5; // 自定义长宽比，cropRatio:float 裁剪区域长宽比

    //协议跳转/关于 类型
    public static final int PROTOCOL_TYPE_PROTOCOL = 1;         //用户协议
    /**
     * Values 1 to 4 for the protocolType key, with PROTOCOL_TYPE_PROTOCOL at 1.
     */
    public static final int PROTOCOL_TYPE_ABOUT = 2;            //关于
    public static final int PROTOCOL_TYPE_PRIVACY = 3;          //隐私政策
    public static final int PROTOCOL_TYPE_VIP = 4;              //VIP协议

    //抠图背景类型
    public static final int BG_TYPE_WHITE = 1;                    //白色背景
    /**
     * Values 1 to 4 for the bgType key, with BG_TYPE_WHITE at 1.
     */
    public static final int BG_TYPE_BLACK = 2;                    //黑色背景
    public static final int BG_TYPE_MASK = 3;                     //蒙版
    public static final int BG_TYPE_TRANSPARENT = 4;                //透明背景

}
