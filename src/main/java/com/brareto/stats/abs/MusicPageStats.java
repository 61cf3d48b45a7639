package com.brareto.stats.abs;

import com.brareto.stats.anno.NoParamEvent;

/**
 * 音乐选择页的点击统计
 */
public interface MusicPageStats {

    /**
     * 推荐 tab
     */
    @NoParamEvent("music_tag_recommend_ck")
    void clickTagRecommend();

    /**
     * 视频提取 tab
     */
    @NoParamEvent("music_tag_video_ck")
    void clickTagVideo();

    /**
     * 本地 tab
     */
    @NoParamEvent("music_tag_local_ck")
    void clickTagLocal();

    /**
     * 从视频导入
     */
    @NoParamEvent("music_video_import_ck")
    void clickVideoImport();

    /**
     * 本地音乐：从微信/QQ添加
     */
    @NoParamEvent("music_local_wechat_qq_ck")
    void clickAddMusicLocalWechatQQ();

    /**
     * 本地音乐：试听
     */
    @NoParamEvent("music_local_listen_ck")
    void clickAddMusicLocalListen();

    /**
     * 本地音乐：使用
     */
    @NoParamEvent("music_local_use_ck")
    void clickAddMusicLocalUse();
}
