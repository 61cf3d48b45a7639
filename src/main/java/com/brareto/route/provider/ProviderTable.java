/*
 * Router path constants; as interface fields they are implicitly public static final. Each value
 * is a path string in the form ARouter build(path) takes, as ModuleAppInitUtils.initModule does
 * with its argument. A path must match the path declared at registration exactly, including
 * spelling and case, or the lookup finds nothing and initModule returns null. ARouter takes the
 * first segment as the group name, so paths sharing a first segment load together.
 */
package com.brareto.route.provider;

/**
 * 描述: 存放服务路径，声明在这里
 */
public interface ProviderTable {
    /**登陆模块*/
    String MAIN_FROM_LOGIN = "/main/login";
    /**用户模块*/
    String USER_DATA = "/user/user_data/provider";
    /**数据存储*/
    String DATA_STORAGE_KV = "/dataStorage/kv";
    /**全局配置*/
    String ENVIRONMENT = "/global/environment";
    /**点云算法*/
    String PHANTOM_3D_MAIN = "/main_provider/Phantom_3d";
    /**视频增强*/
    String MAIN_FROM_VIDEO_ENHANCE = "/app/videoEnhance";
    /**文稿朗读*/
    String TEXT_SPEECH_MAIN = "/main_provider/TextSpeech";

    String PERMISSION = "/permission/provider";

    String AVEE = "/app/avee";

    /**
     * The two sudoku paths start with different first segments, so they fall into different router
     * groups.
     */
    String SUDOKU_SUDOKU_TO_MAIN = "/main_provider/sudokuToMain";

    String SUDOKU_MAIN_TO_SUDOKU = "/sudoku_provider/sudokuToSudoku";

    /**
     * This first segment differs from "/main_provider", so these paths form their own router
     * group; changing the spelling here alone would break the lookup.
     */
    String ALLCUT_ALLCUT_TO_MAIN = "/mian_provider/AllCutToMain";

    String ALIBRETTO_AUDIO = "/mian_provider/AlibrettoToMain";

    String AI_FACE_MAIN = "/mian_provider/AiFace";

    String AICOMMON_AICOMMON_TO_MAIN = "/main_provider/AiCommonToMain";

    /**
     * Pairs with AICOMMON_AICOMMON_TO_MAIN above but uses a different first segment, so the two
     * sit in separate groups.
     */
    String AICOMMON_MAIN_TO_AICOMMON = "/AiCommon_provider/MainToAiCommon";
    /**主工程与视频动画组件*/
    String MAIN_FROM_VIDEO_ANIM = "/main_provider/mainFromVideoAnim";
    /**主工程与ssVideo组件*/
    String SSVIDEO_MAIN_APP = "/ssvideo_app/main_provider";

    String TIME_REMAP = "/main_provider/timeRemap";
    String TIME3D = "/time3d/provider";

    String MAIN_FROM_CHAT_VIDEO = "/main_provider/chatVideo";

    /**
     * 一键生成视频
     */
    String  ANIM_ROLE = "/anim_role/provider";

    /*
     主工程到新流程图片的跳转 */
    String  MAIN_FROM_NEW_FLOW_PIC = "/main_provider/mainFromNewFlowPic";

    /*
     视频分轨
     */
    String  MAIN_FROM_VIDEO_EXTRACT = "/main/mainFromVideoExtract";

    /*
     抠像编辑SDK
     */
    String   CAMERA_MATTING ="/main_provider/cameraMatting";

    /**
     * 波形
     */
    String   MAIN_FROM_WAVE_FORM = "/main_provider/waveForm";

    /*
     从主工程发起会员下单
     */
    String MAIN_FROM_VIP = "/app/to_main";

    /**
     * 从主工程发起会员预览页面，结果会带回来
     */
    String VIP_FROM_MAIN = "/vip/from_main";

    /**
     * 万物透底图
     */
    String MAIN_FROM_MATTING_ALL_THINGS = "/app/mattingAllThings/toMain";


    /**
     * Shares the "/main" first segment with MAIN_FROM_LOGIN and MAIN_FROM_VIDEO_EXTRACT, so all
     * three resolve in the same group.
     */
    String MAIN_EXCEPTION_EVENT = "/main/exceptionHandle";

    String MAIN_FROM_AI_REPLACEMENT = "/app/aiReplacementEnhance";

    /**
     * AI手写
     */
    String MAIN_FROM_HAND_WRITE = "/main_provider/handwrite";

    /**
     * 描述：子插件和主工程共享草稿能力
     */
    String DRAFT = "/data/draft";

    String MAIN_TRANSLATE = "/main_provider/translate";

    /**
     * 组件化中组件的能力，允许子组件以外的工程和子组件交互的能力
     */
    String COMPONENT = "/data/component";

    String RECORD_TEMPLATE = "/main_provider/recordTemplate";

}
