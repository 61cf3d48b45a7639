/*
 * Carries preCheck's result to startTask: the status that decides between error, overwrite and
 * append, the exception behind a request error, and the server-reported total length.
 */
package com.brareto.network.optional.transmit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description:下载前预检查
 */
public class DownloadPreCheck {

    /**
     * Source-retention marker for status values; it has no members and is discarded after
     * compilation.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreCheckStatus {
    }

    /**
     * 文件检查策略（本地文件）
     */
    public static final int CHECK_LOCAL = 1;
    /**
     * 文件检查策略（远端文件）
     */
    public static final int CHECK_REMOTE = 2;
    /**
     * 文件检查状态，请求错误
     */
    public static final int STATUS_REQUEST_ERROR = 1;
    /**
     * 文件检查状态（不匹配）
     */
    public static final int STATUS_FILE_UNMATCHED = 2;
    /**
     * 文件检查状态，文件匹配
     */
    public static final int STATUS_FILE_MATCH = 3;

    /**
     * 检查状态
     */
    public @PreCheckStatus
    int status;
    /**
     * 异常信息,若出错
     */
    public Exception exception;
    /**
     * 预估总长度，服务器返回的文件总长度
     */
    public long totalLength;
}
