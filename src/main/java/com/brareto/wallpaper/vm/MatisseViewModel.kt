/*
 * Holds LiveData state for picture selection: selected item, launch mode, draft import, membership
 * and ad loading. It also fetches a draft file from a web address. downloadDraft reuses a file
 * already cached under the temp cache directory, and otherwise starts a download. On success it
 * passes the local path to the callback.
 */
package com.brareto.wallpaper.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brareto.middle.transmit.DownloadCallback
import com.brareto.middle.transmit.Downloader
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.utils.FileManager

class MatisseViewModel : BaseViewModel() {

    val selectItem = MutableLiveData(-1)
    val launchMode = MutableLiveData(SelectPicActivity.LAUNCH_MODE_CREATE)

    // 是否可以导入草稿
    val canImportDraft = MutableLiveData(true)

    /**
     * 是否是会员,默认否
     */
    val isVip = MutableLiveData(false)

    /**
     * 是否加载完广告
     */
    val adLoadFinish = MutableLiveData(false)

    // 下载草稿,这里是指网络地址
    fun downloadDraft(activity: FragmentActivity, url: String, call: (String) -> Unit) {
        // 校验地址
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            ToastUtils.showShort("地址不正确，请检查是否是http或https开头")
            return
        }
        // The cached path uses only the URL's file name, so different URLs that end in the same
        // name map to one path.
        val filePath = FileManager.tempCacheDir.absolutePath + "/${FileUtils.getFileName(url)}"
        LogUtils.w("downloadDraft->filePath:$filePath")
        // 判断文件是否存在
        if (FileUtils.isFileExists(filePath)) {
            // 文件存在
            call.invoke(filePath)
            return
        }
        val downloadRequest = DownloadRequest.downloadToFile(url, filePath)
        val build = Downloader.Builder(downloadRequest)
            .useStandardTemplate()
            .setDownloadCallback(object : DownloadCallback {
                override fun onSuccess(downloadRequests: List<DownloadRequest?>) {
                    // The path passed on is the one computed above, not anything taken from
                    // downloadRequests.
                    call.invoke(filePath)
                }

                override fun onProgress(progress: Int) {
                }

                // On failure or cancel, call is never invoked; the user only sees a toast.
                override fun onFail() {
                    ToastUtils.showShort("资源下载出错")
                }

                override fun onCancel() {
                    ToastUtils.showShort("资源下载取消")
                }
            })
            .build()
        build.startDownload(activity)
    }

}
