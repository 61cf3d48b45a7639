/*
 * Fetches one course item by id and turns a course resource URL into files in the public Download
 * folder. download checks the storage permission, asking through a confirm dialog when it is
 * missing, and then doDownload hands the URL to downloadRes, which reuses a file already in the
 * temp cache or downloads it there. unZip extracts a .zip beside it or passes any other file
 * through, and copyToDownloadDir moves the result under Download/WallpaperResource. Only a
 * successful move runs the callback and a media scan of the moved files.
 */
package com.brareto.wallpaper_app.main.vm

import android.Manifest
import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.syrira.common.utils.util.GsonUtils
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
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.bean.SchoolListBean
import com.brareto.wallpaper_app.main.net.mainApi
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import java.util.Collections

class CourseDetailViewModel : BaseViewModel() {

    val resource = MutableLiveData<SchoolListBean>()
    val resourceUrl = MutableLiveData<String>()
    //课程名称
    val courseTitle = MutableLiveData<String>()
    //课程内容
    val courseContent = MutableLiveData<String>()

    fun loadCourseById(id: String, call: () -> Unit) {
        mainApi {
            // Only the first element of data is used; when data is null or empty, resource is left
            // unchanged and call is never invoked.
            val schoolList = getSchoolList(id, "", 1, 1).data?.getOrNull(0)
            schoolList?.let {
                resource.value = it
                LogUtils.w(GsonUtils.toJson(it))
                call()
            }
        }
    }

    fun download(activity: FragmentActivity, url: String?) {
        val rxPermissions = RxPermissions(activity)
        // This checks the current grant state only and shows no system prompt.
        val isGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (isGranted) {
            doDownload(activity, url)
        } else {
            // The system permission request is made only after the user taps the right button; the
            // left button just dismisses.
            ConfirmDialog()
                .setTitle("权限授予")
                .setContent("我们需要获得存储权限，用于将教学资源中的照片、视频解压到公共媒体目录。如您不允许，教学资源将无法存入公共媒体目录用于导入制作。")
                .setLeftClick("取消") { }
                .setRightClick("授权") {
                    RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { isGranted ->
                            if (isGranted) {
                                doDownload(activity, url)
                            } else {
                                MyToast.showToast("存储权限不足，将无法解压到公共文件夹")
                            }
                        }
                }
                .show(activity.supportFragmentManager, null)
        }
    }

    private fun doDownload(activity: FragmentActivity, url: String?) {
        // The output path given to the callback is not used here; the toast only reports
        // completion.
        downloadRes(activity, url) { path ->
            MyToast.showToast("资源解压完成，点击开始制作，即可使用下载的资源")
        }

    }

    private fun downloadRes(
        activity: Activity? = null, url: String?, call: (outputDir: String) -> Unit
    ) {


        // A null url does nothing and shows nothing, while a url without an http or https prefix
        // only shows a toast.
        url?.let {
            if (it.startsWith("http://") || it.startsWith("https://")) {
                // The cache file name comes from the URL alone, so repeated calls with the same
                // URL resolve to the same cache path.
                val filePath: String = FileManager.tempCacheDir.absolutePath + "/" + FileUtils.getFileName(it)
                LogUtils.w("downloadRes->filePath:${filePath}")
                // A cached file skips the network and goes straight to extraction.
                if (FileUtils.isFileExists(filePath)) {
                    unZip(filePath, call = call)
                } else {
                    // Falls back to the top activity when none was passed; if both are null, no
                    // download starts and no message is shown.
                    val activity = if (activity != null) {
                        activity
                    } else {
                        ActivityStack.getTopActivity()
                    }
                    if (activity != null){
                        val downloadRequest = DownloadRequest.downloadToFile(it, filePath)
                        Downloader.Builder(downloadRequest).useStandardTemplate().setDownloadCallback(object : DownloadCallback {

                            override fun onSuccess(requests: List<DownloadRequest>) {
                                // Extraction reads the same filePath that the request was told to
                                // write to.
                                unZip(filePath, call = call)
                            }

                            override fun onFail() {
                                ToastUtils.showShort("资源下载出错")
                            }

                            override fun onCancel() {
                                ToastUtils.showShort("资源下载取消")
                            }

                            // Progress updates are ignored in this callback.
                            override fun onProgress(progress: Int) {}

                        }).build().startDownload(activity)
                    }
                }
            } else ToastUtils.showShort("资源地址错误，请联系客服解决\n $url")
        }
    }


    private fun unZip(
        localPath: String, call: (outputDir: String) -> Unit
    ) {
        LogUtils.w("CourseDetailViewModel->unZip:$localPath")
        // Only names ending in ".zip" are extracted; any other file keeps its cache path and is
        // moved as it is.
        val path = if (localPath.endsWith(".zip")) {
            // For example, tempCacheDir/course1.zip extracts into tempCacheDir/course1.
            val outputDir =
                FileManager.tempCacheDir.absolutePath + "/" + FileUtils.getFileNameNoExtension(localPath)
            // An existing output folder skips extraction. Otherwise the archive is deleted after
            // the attempt; a failed unzip also deletes the partial folder and moves nothing.
            if (!FileUtils.isFileExists(outputDir)) {
                FileUtils.getSize(localPath)
                try {
                    // A damaged entry ends the unzip with null rather than an exception.
                    ZipUtils.unzipFile(localPath,outputDir) ?: throw IOException("解压失败")
                } catch (e: Exception) {
                    ToastUtils.showShort("资源包异常(${e.message})，请联系客服解决")
                    FileUtils.delete(outputDir)
                    FileUtils.delete(localPath)
                    return
                }
                FileUtils.delete(localPath)
            }
            // The folder path is returned even when extraction was skipped because the folder
            // already existed.
            outputDir
        } else {
            localPath
        }
        // The extension is dropped here too, so course1.zip goes to
        // Download/WallpaperResource/course1/ and clip.mp4 to Download/WallpaperResource/clip/.
        val outputDir =
            Environment.getExternalStorageDirectory().absolutePath + "/Download/WallpaperResource/" + FileUtils.getFileNameNoExtension(localPath)+"/"
        copyToDownloadDir(path, outputDir, call = call)
    }

    private fun copyToDownloadDir(dir: String, outputDir: String, call: (outputDir: String) -> Unit) {
        val result = FileUtils.move(dir, outputDir)
        // On failure only the log line below records the result, and neither the callback nor the
        // scan runs.
        if (result) {
            call(outputDir)
            sendScanMediaBroadcast(outputDir)
        }
        LogUtils.w("CourseDetailViewModel->moveToDownloadDir:(${result})->from:${dir}--->to:${outputDir}")
    }

    private fun sendScanMediaBroadcast(dir: String) {
        val topActivity = ActivityStack.getTopActivity()
        topActivity?.let {
            // walk descends into subfolders, and only regular files are passed to the scanner,
            // whose completion listener does nothing.
            val paths = File(dir).walk().filter { file -> file.isFile }.map { file -> file.absolutePath }.toList().toTypedArray()
            MediaScannerConnection.scanFile(topActivity, paths,null,{path,uri->})
        }
    }

    /**
     * Each call builds a new list holding the same seven colors in a random order.
     */
    fun randomColor(): ArrayList<String> {
        val colorLists = ArrayList<String>()
        colorLists.add("#C8E9FF")
        colorLists.add("#C5F0B9")
        colorLists.add("#FFDAC7")
        colorLists.add("#C0FAF4")
        colorLists.add("#FDC5DE")
        colorLists.add("#E7C9FF")
        colorLists.add("#FABEC6")

        Collections.shuffle(colorLists)
        return colorLists
    }
}
