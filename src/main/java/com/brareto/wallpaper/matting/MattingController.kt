/*
 * Cuts out an image in stages: it fetches temporary OSS credentials from the wallpaper API,
 * uploads the local image under cut_out_everything/, asks the API to cut out the uploaded image
 * with the given action, and downloads the resulting PNG to the temp cache directory. Each stage
 * starts the next one from its own success callback, so the calls always run in that order. One
 * loading dialog is shown at the start and dismissed in each terminal branch shown, on failure
 * after calling failed and on success after passing the local file path to success.
 */
package com.brareto.wallpaper.matting

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.LoadingDialogHolder
import com.brareto.utils_standard.util.TimeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.bean.OssBean
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.OssUtils
import java.io.File

/**
 * success receives the absolute path of the downloaded cut-out PNG, and failed takes no details
 * about which stage failed.
 */
class MattingController(
    private val context: Context,
    private val lifecycleOwn: LifecycleOwner,
    private val success: (resultCutImgPath: String) -> Unit,
    private val failed: () -> Unit
) {
    /**
     * This single dialog instance is shared by every asynchronous stage, so whichever branch ends
     * the flow must dismiss it.
     */
    private val loading = LoadingDialogHolder(context, lifecycleOwn)

    /**
     * 开始扣图
     * @param imagePath 文件路径
     * @param action 扣图命令
     */
    fun startMatting(imagePath: String, action: String) {
        loading.showProgressDialog(false)

        wallpaperApi(onError = {
            failed.invoke()
            loading.dismissProgressDialog()
        }) {
            // When the token response carries no data, the flow stops here before any upload is
            // attempted.
            val ossBean = this.getOssToken().data
            if (ossBean != null) {
                uploadImg(ossBean, imagePath, action)
            } else {
                failed.invoke()
                loading.dismissProgressDialog()
            }
        }

    }

    private fun uploadImg(ossBean: OssBean, imgPath: String, actionName: String) {
        // A new OssUtils is built for each upload from the temporary credentials just fetched.
        val ossUtils = OssUtils(
            context,
            ossBean.accessKeyId,
            ossBean.accessKeySecret,
            ossBean.endpoint,
            ossBean.securityToken
        )
        // 从 ProviderManager 获取 WallpaperAppProvider，未注册实例时按注册的类创建并初始化
        var provider: WallpaperAppProvider? = null
        // Locking on ProviderManager keeps concurrent callers from creating two provider
        // instances. The instance is stored only after init() succeeds, so a failed init is retried.
        synchronized(ProviderManager) {
            provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (providerClass != null) {
                    try {
                        val instance = providerClass.newInstance() as WallpaperAppProvider
                        provider = instance
                        instance.init(application.applicationContext)
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        provider = null
                    }
                }
            }
        }
        // This throws instead of continuing when no provider was registered or creating or
        // initialising it failed.
        val appProvider = provider
            ?: throw NullPointerException(
                "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
            )
        // A missing user leaves userId null, and string concatenation then writes the text "null"
        // into the object name.
        val userId = appProvider.getUserInfo()?.id
        // The random part is a 4-digit number from 1000 to 9999. For example, millis 1234567890123
        // and random 0.5 give (0.5*9+1)*1000 = 5500, so with user id 42 the name becomes
        // "12345678901235500_42".
        val timeStr = System.currentTimeMillis().toString() +
                ((Math.random() * 9 + 1) * 1000).toInt() +
                "_" + userId
        // timeStr is passed on to cropImg, which rebuilds the public URL of this same object key
        // from it.
        ossUtils.uploadFile(ossBean.bucketName,
            "cut_out_everything/$timeStr", imgPath, object : OssUtils.OnUploadListener {
                // Upload progress is ignored, and only success or failure moves the flow forward.
                override fun onUploadSuccess(path: String) { cropImg(ossBean, timeStr, actionName, imgPath) }
                override fun onUploadFail(s: String) {
                    failed.invoke()
                    loading.dismissProgressDialog()
                }
                override fun onUploadProgress(
                    putObjectRequest: PutObjectRequest,
                    currentSize: Long,
                    totalSize: Long
                ) {}
            })
    }

    /**
     * name must be the same timeStr used as the upload key, or the built URL will not point at the
     * uploaded file.
     */
    private fun cropImg(ossBean: OssBean, name: String, cropAction: String, oriImgPath: String) {
        // 裁剪图片
        val substring = ossBean.endpoint.substring(7) // 去http://头
        var cropPath = ossBean.endpoint.substring(7)
        val completeImageURL = "http://" + ossBean.bucketName + "." + substring + "/cut_out_everything/" + name

        wallpaperApi(onError = {
            failed.invoke()
            loading.dismissProgressDialog()
        }) {
            val everythingCropPicture = everythingCropPicture(
                cropAction,
                imageURL = completeImageURL
            ).data
            if (everythingCropPicture != null) {
                // A top-level imageURL in the result is preferred, and the first element's image
                // is used only when it is absent.
                if (everythingCropPicture.data != null && everythingCropPicture.data.imageURL != null) {
                    val imageURL = everythingCropPicture.data.imageURL
                    // 下载文件到本地缓存路径
                    downloadCropImg(imageURL, oriImgPath)
                } else {
                    // If there is neither an image URL nor a non-empty elements list, the user
                    // sees a toast in addition to the failed callback.
                    if (everythingCropPicture.data != null && everythingCropPicture.data.elements != null && everythingCropPicture.data.elements.size > 0) {
                        val elementImgUrl = everythingCropPicture.data.elements[0].imageURL
                        // 下载文件到本地缓存路径
                        downloadCropImg(elementImgUrl, oriImgPath)
                    } else {
                        failed.invoke()
                        ToastUtils.showShort("抠图失败，换种方式抠图试试吧")
                        loading.dismissProgressDialog()
                    }
                }
            } else {
                failed.invoke()
                loading.dismissProgressDialog()
            }
        }

    }

    private fun downloadCropImg(completeImageURL: String, originalImgPath: String) {
        // The cached file is named after the current time string, and its path is fixed before the
        // download so the success callback can report it.
        val localCutFilePath = File(FileManager.tempCacheDir, TimeUtils.getNowString() + ".png").absolutePath
        OssUtils.downloadFileByUrl(context, completeImageURL,
            localCutFilePath, object : OssUtils.OnDownListener {
                override fun onDownloadSuccess() {
                    // success runs before the dialog is dismissed, so the callback sees the dialog
                    // still showing.
                    success.invoke(localCutFilePath)
                    loading.dismissProgressDialog()
                }

                override fun onDownloadFail(s: String) {
                    failed.invoke()
                    loading.dismissProgressDialog()
                }
            })
    }
}
