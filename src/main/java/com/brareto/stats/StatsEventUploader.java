package com.brareto.stats;

import java.util.Map;

/**
 * 真正上传统计数据的接口
 */
public interface StatsEventUploader {

    /**
     * 上传异常
     *
     * @param throwable the throwable
     */
    void uploadException(Throwable throwable);

    /**
     * 上传无参事件
     *
     * @param eventId the event id
     */
    void uploadNoParam(String eventId);

    /**
     * 上传单参事件
     * 每个事件可以传递一个参数
     *
     * @param eventId the event id
     * @param param   the param
     */
    void uploadSingleParam(String eventId, String param);

    /**
     * 上传多参数事件
     * 这里需要统计需要携带多个参数的
     *
     * @param eventId the event id
     * @param params  the params
     */
    void uploadMultiParam(String eventId, Map<String, Object> params);
}
