/*
 * Fetches a resource package from an http or https address into a cache folder, unpacks it if it
 * is a zip, moves the result under the public Download/WallpaperResource folder and asks the media
 * scanner to index the moved files. download gates the flow on storage permission. downloadRes
 * picks the cache path and downloads only when that path is missing, then unZip and
 * copyToDownloadDir run in that order. The caller's callback gets the final path only after a
 * successful move.
 */
package com.brareto.wallpaper_app.main.vm

import android.Manifest
import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brareto.utils_standard.util.ZipUtils
import com.brareto.architecture.tools.ActivityStack
import com.brareto.middle.transmit.DownloadCallback
import com.brareto.middle.transmit.Downloader
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.MD5
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException

class SquareDetailViewModel : BaseViewModel() {
    val resType = MutableLiveData<Int>()

    /**
     * 下载素材
     * @param url 素材下载地址
     */
    fun download(activity: FragmentActivity, url: String?) {
        // With the permission already held the download starts at once; otherwise a dialog
        // explains the need before anything is requested.
        if (RxPermissions(activity).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadRes(activity, url) {
                MyToast.showToast("素材下载完成")
            }
        } else {
            ConfirmDialog().setTitle("权限授予")
                .setContent("我们需要获得存储权限，用于将照片、视频保存到公共媒体目录。" + "如您不允许，资源无法存入公共媒体目录用于导入制作。")
                .setLeftClick("取消") {
                }.setRightClick("授权") {
                    // Only the right button requests the permission; the left one has an empty
                    // action, so cancelling ends the flow with no download and no toast.
                    RxPermissions(activity)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { isGranted ->
                            if (isGranted) {
                                downloadRes(activity, url) {
                                    MyToast.showToast("素材下载完成")
                                }
                            } else {
                                MyToast.showToast("存储权限不足，将无法解压到公共媒体文件夹")
                            }
                        }
                }.show(activity.supportFragmentManager, null)
        }


    }

    /**
     * 下载资源包(资源下载到缓存文件夹)
     */
    fun downloadRes(activity: Activity? = null, url: String?, call: (dir: String) -> Unit) {
        url?.let {
            if (it.startsWith("http://") || it.startsWith("https://")) {
                val type = FileUtils.getFileExtension(url)
                val md5Name = MD5.getMD5(FileUtils.getFileNameNoExtension(url))
                val filePath = FileManager.tempCacheDir.absolutePath + "/${md5Name}" + ".$type"
                LogUtils.w("downloadRes->filePath:$filePath")
                // An existing cache file skips the network and goes straight to unpacking.
                if (FileUtils.isFileExists(filePath)) {
                    unZip(filePath, call)
                } else {
                    (activity ?: ActivityStack.getTopActivity())?.let {
                        val downloadRequest = DownloadRequest.downloadToFile(url, filePath)
                        Downloader.Builder(downloadRequest)
                            .useStandardTemplate()
                            .setDownloadCallback(object : DownloadCallback {

                                // Unpacking starts only after the download has reported success
                                // for filePath.
                                override fun onSuccess(requests: MutableList<DownloadRequest>?) {
                                    // 开始解压
                                    unZip(filePath, call)
                                }

                                override fun onFail() {
                                    ToastUtils.showShort("资源下载出错")
                                }

                                override fun onCancel() {
                                    ToastUtils.showShort("资源下载取消")
                                }

                                override fun onProgress(progress: Int) {
                                }

                            })
                            .build()
                            .startDownload(it)
                    }
                }
            } else {
                ToastUtils.showShort("资源地址错误，请联系客服解决\n $url")
            }
        }
    }

    private fun unZip(localPath: String, call: (dir: String) -> Unit) {
        LogUtils.w("SquareDetailViewModel->unZip:$localPath")
        // A non-zip file keeps dirPath as the file itself and is later moved as a single file.
        var dirPath = localPath
        if (dirPath.endsWith(".zip")) {
            // The unzip folder is named after the cache file without extension, so
            // tempCacheDir/<md5>.zip unpacks into tempCacheDir/<md5>.
            val zipDirPath = "${FileManager.tempCacheDir}/${FileUtils.getFileNameNoExtension(localPath)}"
            // An existing folder is reused without unzipping again.
            if (!FileUtils.isFileExists(zipDirPath)) {
                FileUtils.getSize(localPath)
                try {
                    // A damaged entry ends the unzip with null rather than an exception.
                    ZipUtils.unzipFile(localPath, zipDirPath) ?: throw IOException("解压失败")
                } catch (e: Exception) {
                    // After a failed unzip the archive and the partial folder are deleted, and
                    // nothing is moved.
                    ToastUtils.showShort("资源包异常(${e.message})，请联系客服解决")
                    FileUtils.delete(zipDirPath)
                    FileUtils.delete(localPath)
                    return
                }
                // The archive is deleted once its content is unpacked, leaving only the folder.
                FileUtils.delete(localPath)
            }
            dirPath = zipDirPath
        }
        copyToDownloadDir(
            dirPath,
            if (localPath.endsWith(".zip")) {
                // A zip lands as a folder named by its cache name with a trailing slash; any other
                // file keeps its cache name and extension.
                Environment.getExternalStorageDirectory().absolutePath + "/Download/WallpaperResource/" + FileUtils.getFileNameNoExtension(localPath) + "/"
            } else {
                Environment.getExternalStorageDirectory().absolutePath + "/Download/WallpaperResource/" + FileUtils.getFileName(localPath)
            }
        ) { dir ->
            call(dir)
        }
    }


    /**
     * 将缓存文件夹里面的资源文件移动到下载文件夹
     */
    private fun copyToDownloadDir(dir: String, outputDir: String, call: (dir: String) -> Unit) {
        val move = FileUtils.move(dir, outputDir)
        // The callback runs before the media scan, and both happen only when the move succeeds; a
        // failed move is only logged, so the caller gets no notice.
        if (move) {
            call(outputDir)
            sendScanMediaBroadcast(outputDir)
        }
        LogUtils.w("SquareDetailViewModel->copyToDownloadDir:($move)->from:$dir--->to:$outputDir")
    }

    private fun sendScanMediaBroadcast(dir: String) {
        // Scanning takes the top activity as its context; with none, the files stay moved but are
        // not indexed.
        ActivityStack.getTopActivity()?.let {
            // Every regular file under the path, found recursively, is passed to the scanner; a
            // single file path yields just itself.
            val paths = File(dir).walk().filter { file -> file.isFile }.map { file -> file.absolutePath }.toList().toTypedArray()
            MediaScannerConnection.scanFile(it, paths, null) { _, _ -> }
        }
    }
}
