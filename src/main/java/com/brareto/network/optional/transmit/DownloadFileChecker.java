package com.brareto.network.optional.transmit;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * description:下载文件检查器，用于将远端返回的信息和本地文件进行对比，
 * 判断本地文件可以继续追加下载还是需要从新下载
 */
public interface DownloadFileChecker {
    /**
     * 如果检查远端返回的状态码符合预期，则判断本地文件可以只需追加从文件尾部追加下载即可，
     * 通过拿到responseHeader来进行检查
     *
     * @param downloadUrl     请求的url
     * @param destFile        请求的目的文件，这里传递给检查器用于区别比较
     * @param responseHeaders 请求的响应头
     * @return true，可以在本地文件上直接追加;false, 不符合预期，需要从新下载
     */
    boolean check(String downloadUrl, File destFile, Map<String, List<String>> responseHeaders);
}
