/*
 * Forwards every upload call, with the same arguments and in list order, to each uploader in the
 * list it was given. Stats builds one from all plugins' uploaders when it creates a proxy. The
 * list is kept by reference, not copied, and with an empty list each call does nothing.
 */
package com.brareto.stats;

import java.util.List;
import java.util.Map;

/**
 * 将上报统一分发到所有注册的上传器
 */
public class StatsEventUploaderGroupProxy implements StatsEventUploader {
    private final List<StatsEventUploader> realList;

    public StatsEventUploaderGroupProxy(List<StatsEventUploader> realList) {
        this.realList = realList;
    }

    @Override
    public void uploadException(Throwable throwable) {
        // An exception from one uploader ends the loop, so the uploaders after it miss that event.
        for (StatsEventUploader uploader : realList) {
            uploader.uploadException(throwable);
        }
    }

    @Override
    public void uploadNoParam(String eventId) {
        for (StatsEventUploader uploader : realList) {
            uploader.uploadNoParam(eventId);
        }
    }

    @Override
    public void uploadSingleParam(String eventId, String param) {
        for (StatsEventUploader uploader : realList) {
            uploader.uploadSingleParam(eventId, param);
        }
    }

    @Override
    public void uploadMultiParam(String eventId, Map<String, Object> params) {
        for (StatsEventUploader uploader : realList) {
            uploader.uploadMultiParam(eventId, params);
        }
    }
}
