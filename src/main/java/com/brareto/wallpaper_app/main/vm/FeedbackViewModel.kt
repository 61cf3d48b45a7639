/*
 * Gathers user feedback and crash logs and sends them through the main API. Crash logs are zipped
 * from the crash directory, uploaded synchronously with a fetched upload token, deleted locally,
 * and their stored path is passed to logCollect. Feedback with log text writes that text to a
 * temporary .txt file, uploads it asynchronously, and calls logCollect when the upload finishes.
 * Feedback without a log goes straight to feedBack together with the email. content and email are
 * read only when submitFeedBack runs.
 */
package com.brareto.wallpaper_app.main.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.ZipUtils
import com.brareto.architecture.base.emptyEvent
import com.brareto.architecture.base.event
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.TimeUtils
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.net.mainApi
import com.brareto.wallpaper_app.main.net.suspendMainApi
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackViewModel : BaseViewModel() {
    val content = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    /**
     * 提交崩溃日志
     */
    fun submitCrashLog(call: (String) -> Unit) {
        mainApi {
            // getOrNull gives null when there are no crash files, no token or the upload fails,
            // and logCollect is then skipped.
            uploadCrashLog().getOrNull()?.also {
                logCollect(
                    content = "<错误日志>来自用户:${UserKVOwner.userInfo?.name}_${UserKVOwner.userInfo?.id}",
                    log = it
                )
            }
            // Runs even when nothing was uploaded, so the caller always gets the success text.
            call("提交成功")
        }
    }


    /**
     * 提交建议
     */
    fun submitFeedBack(log: String?) {
        if (TextUtils.isEmpty(content.value)) {
            MyToast.showToast("反馈内容不能为空")
            return
        }
        mainApi {
            // The upload callback runs outside this block, so its follow-up work is started again
            // in viewModelScope.
            if (!log.isNullOrEmpty())
                uploadLog(log) {
                    viewModelScope.launch {
                        // it is an empty string when the upload failed or no token came back, and
                        // logCollect still runs with it; email is not sent on this branch.
                        logCollect(content = content.value.toString(), log = it)
                        MyToast.showToast("提交成功")
                        closePageEvent.value = emptyEvent()
                    }
                }
            else {
                // toString on a null value gives the text "null", so an unset email is sent as
                // that word.
                feedBack("反馈", content.value.toString(), email.value.toString())
                MyToast.showToast("提交成功")
                closePageEvent.value = emptyEvent()
            }
        }
    }


    /**
     * 打包上传崩溃日志，成功时返回 prefix/key
     */
    private suspend fun uploadCrashLog(): Result<String?> = suspendMainApi {
        getUploadToken().data?.let {
            val crashPath = FileManager.getCrashDirPath()
            // listFiles returns null for a missing directory, which counts as zero files.
            val fileCount = File(crashPath).listFiles()?.size ?: 0
            LogUtils.w("crash文件数量：$fileCount")
            if (fileCount == 0) return@suspendMainApi null
            // Name has the form crash_<user id>_<yyyy-MM-dd-HH:mm:ss>.zip inside the temp cache
            // directory.
            val zipPath =
                "${FileManager.tempCacheDir}/crash_${UserKVOwner.userInfo?.id}_${
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd-HH:mm:ss")
                }.zip"
            ZipUtils.zipFile(crashPath, zipPath)

            // syncPut blocks until the upload ends, so it runs on the IO dispatcher.
            val info = withContext(Dispatchers.IO) {
                UploadManager().syncPut(zipPath, FileUtils.getFileName(zipPath), it.token,
                    UploadOptions(null, "application/zip", true, null) {
                        // Cancellation signal that returns false, so the upload is not cancelled
                        // from here.
                        false
                    }
                )
            }
            // The crash files and the zip are deleted whether or not the upload succeeded.
            FileUtils.deleteAllInDir(crashPath)
            FileUtils.delete(zipPath)
            if (info.isOK) {
                // With prefix "logs" and key "a.zip", the result is "logs/a.zip".
                val hash = info.response.getString("key")
                "${it.prefix}/$hash"
            } else null
        }
    }

    /**
     * 上传用户日志，成功时回调 prefix/key，失败时回调空串
     */
    private fun uploadLog(log: String, call: (String) -> Unit) {
        // Every exit path below sets loading back to false.
        loadingEvent.value = true.event()
        mainApi {
            getUploadToken().data?.also {
                val path = withContext(Dispatchers.IO) {
                    val name = "userLog_${System.currentTimeMillis()}"
                    val filePath = "${FileManager.tempCacheDir.absolutePath}/${name}"
                    if (FileUtils.isFileExists(filePath)) FileUtils.delete(filePath)
                    "$filePath.txt".apply {
                        FileUtils.createOrExistsFile(this)
                        FileIOUtils.writeFileFromString(this, log)
                    }
                }
                // The stored key is the user id, an underscore, then the file name, for example
                // "7_userLog_123.txt".
                UploadManager().put(
                    path,
                    "${UserKVOwner.userInfo?.id}_${FileUtils.getFileName(path)}",
                    it.token,
                    { _, info, obj ->
                        if (info.isOK) {
                            val hash = obj.getString("key")
                            call("${it.prefix}/$hash")
                            loadingEvent.value = false.event()
                        } else {
                            call("")
                            loadingEvent.value = false.event()
                        }
                    },
                    UploadOptions(null, "text/plain", true, null) {
                        false
                    }
                )
            } ?: run {
                // With no token, the caller gets an empty string, as it does when an upload fails.
                call("")
                loadingEvent.value = false.event()
            }
        }
    }
}
