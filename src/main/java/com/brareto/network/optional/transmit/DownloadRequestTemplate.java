/*
 * Applies a standard preset to an existing request: interval 140, an ETag checker followed by an
 * MD5 checker, and append support turned on.
 */
package com.brareto.network.optional.transmit;

/**
 * 常用的下载模板配置
 */
public class DownloadRequestTemplate {

    private DownloadRequestTemplate(){}

    public static void configStandardTemplate(DownloadRequest downloadRequest){
        downloadRequest.setProgressCallbackInterval(140L);
        // Checkers go after any the request already has, in ETag-then-MD5 order.
        downloadRequest.addFileChecker(new ETagFileFileChecker());
        downloadRequest.addFileChecker(new FileMd5FileChecker());
        downloadRequest.setSupportAppend(true);
    }
}
