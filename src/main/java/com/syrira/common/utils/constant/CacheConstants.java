package com.syrira.common.utils.constant;

/**
 * All values are seconds; for example 2 * DAY is 172800.
 */
public interface CacheConstants {

    /**
     * 缓存时间（秒）
     * 1 分钟     --- 60 秒
     * 1 小时     --- 3600 秒
     * 1 天     --- 86400 秒
     */
    int MIN = 60;
    int HOUR = 60 * 60;
    int DAY = 60 * 60 * 24;
    int SEC = 1;

}
