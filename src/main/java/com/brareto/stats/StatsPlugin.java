package com.brareto.stats;

import android.app.Application;

/**
 * 行为统计插件
 */
public interface StatsPlugin {

    /**
     * 初始化SDK,这里是为了处理异常上报
     * <p>
     * 在代理类 proxy mustn't throw exception
     *
     * @param application application
     * @param channel     channel name
     */
    void preInit(Application application, String channel);

    /**
     * 初始化SDK完成才能上报数据。
     *
     * @param application application
     * @param channel     channel see {@link #preInit(Application, String)}
     * @param isDebug     is debug app
     */
    void init(Application application, String channel, boolean isDebug);

    /**
     * 设置sdk上报的uid
     *
     * @param uid 需要上报的uid
     */
    void setUserId(String uid);

    /**
     * 获取统计数据接口
     *
     * @return the stats event uploader
     */
    StatsEventUploader getStatsEventUploader();
}
