/*
 * Runs one AI image task from start to finish. It gets an upload token, uploads the local image
 * with the Qiniu SDK, and submits the stored image's URL as an AI task. It then polls the task
 * result every two seconds and downloads the first result image to a temporary PNG. startAITask
 * starts the chain, and each step calls the next one from its own callback. The loading dialog
 * stays up through every step and is dismissed on success or on any failure, and failed is invoked
 * on each failure. The polling coroutine is kept in requestJob, which is cancelled when polling
 * fails or when the download begins.
 */
package com.brareto.wallpaper.aitask

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.LoadingDialogHolder
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.TimeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.bean.UploadTokenBean
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.OssUtils
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AITaskController(
    private val context: Context,
    private val lifecycleOwn: LifecycleOwner,
    private val success: (String) -> Unit,
    val failed: () -> Unit
) {
    /**
     * Shown once in startAITask and dismissed on every success or failure path below, so a step
     * that ends without dismissing would leave the dialog on screen.
     */
    val loading = LoadingDialogHolder(context, lifecycleOwn)

    val failStr = "生成失败，请稍后重试"

    /**
     * AIAction and AIText are the values sent to aiTaskSubmit; startAITask does not change them.
     */
    var AIAction: String = "AI_CONTROLNET_DETECT"
    var AIText: String = "depth"


    /**
     * leftTime and message are overwritten from the first result entry on each poll, for observers
     * to show progress.
     */
    var leftTime = MutableLiveData<Long>()
    var message = MutableLiveData<String>()


    //开始业务调用逻辑  图片路径、模型类型
    fun startAITask(imagePath: String, action: String) {
        loading.showProgressDialog(false)
        wallpaperApi(
            onError = {
                failed.invoke()
                loading.dismissProgressDialog()
            }
        ) {
            // A token response with null data is treated as failure, the same as a request error.
            getUploadToken().data?.let {
                uploadImg(it, imagePath, action)
            } ?: run {
                failed.invoke()
                loading.dismissProgressDialog()
            }
        }
    }

    //七牛上传 获取AI任务地址catpath
    private fun uploadImg(
        uploadToken: UploadTokenBean,
        imgPath: String,
        actionName: String
    ) {
        // Look up the registered provider, creating and caching it on first use
        val provider = synchronized(ProviderManager) {
            // Uses the cached provider if there is one. Otherwise it builds one from the
            // registered class, inits it with the application context and caches it. The lock on
            // ProviderManager stops two callers from creating it at once. Any exception while
            // creating it gives null, which then throws NullPointerException.
            var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (providerClass != null) {
                    found = try {
                        val instance = providerClass.newInstance() as WallpaperAppProvider
                        instance.init(application.applicationContext)
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            found
        } ?: throw NullPointerException(
            "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
        )

        // A null user info puts the text "null" into the file key, because Kotlin string
        // concatenation writes null that way.
        val userId = provider.getUserInfo()?.id

        // The key is the current millis, then a random number from 1000 to 9999 (Math.random()*9+1
        // is in [1,10), times 1000, truncated), then "_", the user id, and the image's extension.
        // For example, millis M, random 4821, user 42 and a.jpg give "M4821_42.jpg".
        val fileKey = System.currentTimeMillis().toString() + (((Math.random() * 9 + 1) * 1000).toInt()
            .toString() + "_" + userId + "." + FileUtils.getFileExtension(imgPath))

        val uploadManager = UploadManager()
        uploadManager.run {
            put(
                imgPath,
                fileKey,
                uploadToken.token,
                { _, info, response ->
                    if (info.isOK) {
                        // The key returned by storage is appended to the token's prefix to form
                        // the image URL that the task needs.
                        val jReturn = response.getString("key")
                        subAiTask(uploadToken.prefix + jReturn)

                    } else {
                        failed()
                        loading.dismissProgressDialog()
                    }
                },
                UploadOptions(
                    null,
                    null, true,
                    null
                ) { false })
        }


    }

    //提交AI任务
    private fun subAiTask(imageRul: String) {
        wallpaperApi(
            onError = {
                failed.invoke()
                loading.dismissProgressDialog()
            }
        ) {
            // The submission fails if the response data is null or the taskId is empty; otherwise
            // polling starts with that id.
            val data = aiTaskSubmit(AIAction, AIText, imageRul).data
            data?.let {
                if (it.taskId.isNotEmpty()) {
                    requestTask(it.taskId)
                } else {
                    failed.invoke()
                    ToastUtils.showShort(failStr)
                    loading.dismissProgressDialog()
                }
            }
            if (data == null){
                failed.invoke()
                ToastUtils.showShort(failStr)
                loading.dismissProgressDialog()
            }
        }
    }


    var requestJob: Job? = null
    /**
     * 循环多请求结果
     */
    private fun requestTask(id: String) {
        // launchWhenCreated runs the loop only while the lifecycle is at least CREATED, and
        // lifecycleScope cancels it on destroy. Otherwise the loop ends only through
        // requestJob.cancel().
        requestJob = lifecycleOwn.lifecycleScope.launchWhenCreated {
            while (true) {
                startSuspendRequest(id)
                delay(2000)
            }
        }
    }

    /**
     * Each call makes one poll and reads only the first entry of the result list.
     */
    suspend fun startSuspendRequest(taskId: String) {
        wallpaperApi(
            onError = {
                failed.invoke()
                requestJob?.cancel()
                loading.dismissProgressDialog()
            }
        ) {
            val data = aiTaskResult(taskId).data
            data?.let {
                message.value = it[0].taskHandleMessage
                leftTime.value = it[0].waitTime
                // Stores the inverse of the similarity: 30 becomes 70, and null becomes 100.
                it[0].referSimilarity = 100 - (it[0].referSimilarity ?: 0)
                // Status 0, or any value not listed here, matches no action, so polling goes on.
                // Status 1 downloads only if successImgUrl is non-null.
                when(it[0].taskHandleStatus){
                    1 -> {
                        //成功
                        it[0].successImgUrl?.let { urls ->
                            downloadCropImg(urls[0])
                        }
                    }
                    -1 -> {
                        failed.invoke()
                        requestJob?.cancel()
                        ToastUtils.showShort(failStr)
                        loading.dismissProgressDialog()
                    }
                    0 -> {
                        //处理中
                    }
                }

            }
            if (data == null){
                failed.invoke()
                requestJob?.cancel()
                ToastUtils.showShort(failStr)
                loading.dismissProgressDialog()
            }
        }
    }



    /**
     * 下载图片地址
     */
    fun downloadCropImg(completeImageURL: String) {
        // Polling is cancelled first, so no later poll can report again while the download runs.
        requestJob?.cancel()
        // The file is named after the current time string in the temp cache dir, and this path is
        // what success receives.
        val localCutFilePath = File(FileManager.tempCacheDir, TimeUtils.getNowString() + ".png").absolutePath
        OssUtils.downloadFileByUrl(context,
            completeImageURL,
            localCutFilePath,
            object : OssUtils.OnDownListener {
                override fun onDownloadSuccess() {
                    //处理结果
                    success.invoke(localCutFilePath)
                    loading.dismissProgressDialog()
                }

                override fun onDownloadFail(msg: String) {
                    failed.invoke()
                    loading.dismissProgressDialog()
                }

            })

    }
}
