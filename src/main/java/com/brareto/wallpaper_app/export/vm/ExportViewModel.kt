package com.brareto.wallpaper_app.export.vm

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.provider.export.ExportProvider
import com.brareto.wallpaper_app.common.provider.export.ShareProvider
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.export.EditorUtils
import com.brareto.wallpaper_app.export.R
import com.brareto.wallpaper_app.export.api.TaskCallback
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Backs the export screen: it saves the exported video to the album, shares it to Douyin or WeChat
 * (adding a watermark first when hasWaterMark is true), clears edit drafts, and loads feed ads
 * through BEProvider.
 */
class ExportViewModel : BaseViewModel() {

    val showSaveTip = MutableLiveData<Boolean>(false)
    /**
     * Path of the exported video. It is the source for every save and share. The save branches
     * dereference it with !!, while the share methods return early when it is null.
     */
    val preUrl = MutableLiveData<String>()
    /**
     * Chooses the branch in saveToAlbum and in both share methods. While it is null, none of them
     * does anything.
     */
    val hasWaterMark = MutableLiveData(false)
    val nonMemberSave = MutableLiveData(0)
    val hasLogo = MutableLiveData<Boolean>()


    /**
     * Watermark progress as a whole percent, e.g. a reported fraction of 0.42 becomes 42.
     */
    val taskProgress = MutableLiveData<Int>()
    /**
     * Set to 1 while a watermark task runs and back to 0 when it finishes or fails.
     */
    val taskState = MutableLiveData<Int>()

    /**
     * 原始导出视频增加水印后的视频
     */
    private var waterMaskVideo: String? = null
    /**
     * Watermarked copy cached by the share methods. saveToAlbum keeps its own copy in
     * waterMaskVideo, so a copy made for sharing is not reused for saving, and the reverse.
     */
    var hasWaterMarkVideoPath: String? = null;
    /**
     * Filled at most once by getVideoInfo and then returned as is.
     */
    private var videoInfo: MutableMap<String, String>? = null

    /**
     * Both providers are looked up lazily, on first use.
     */
    private val editorProvider by ModuleProviderLazy(ExportProvider::class.java)
    private val shareProvider by ModuleProviderLazy(ShareProvider::class.java)

    /**
     * Saves either the original or a watermarked copy to the album. The EditorUtils callback
     * passes 1 on success: only then is call invoked, and any other value shows a failure toast.
     */
    fun saveToAlbum(call: () -> Unit) {
        viewModelScope.launch() {
            when (hasWaterMark.value) {
                true -> {
                    // Reuses the earlier watermarked file only if it still exists on disk;
                    // otherwise the watermark is rendered again.
                    if (!waterMaskVideo.isNullOrEmpty() && FileUtils.isFileExists(waterMaskVideo)) {
                        //已经添加过水印的文件, 直接保存到相册中
                        EditorUtils.saveToAlbum(waterMaskVideo!!) {
                            if (it == 1) {
                                call()
                            } else {
                                ToastUtils.showShort("保存失败")
                            }
                        }
                    } else {
                        //没有存在过加水印的视频
                        taskState.value = 1
                        // Renders the watermark onto preUrl and reports progress through
                        // taskProgress and taskState.
                        EditorUtils.addWaterMark(
                            getVideoMarks(),
                            preUrl.value!!,
                            object : TaskCallback {

                                override fun onProgress(f: Float) {
                                    taskProgress.value = (f * 100).toInt()
                                }

                                override fun onFailed(s: String?) {
                                    taskState.value = 0
                                }

                                override fun onFinished(videoPath: String?) {
                                    taskState.value = 0
                                    // A null result resets taskState but saves nothing and shows
                                    // no message.
                                    videoPath?.let {
                                        EditorUtils.saveToAlbum(
                                            videoPath,
                                            call = {
                                                if (it == 1) {
                                                    // The path is cached only after the save succeeds,
                                                    // so a failed save leads to a new render next time.
                                                    waterMaskVideo = videoPath
                                                    call()
                                                } else {
                                                    ToastUtils.showShort("保存失败")
                                                }
                                            })
                                    }

                                }

                            })
                    }
                }
                false -> {
                    // Without a watermark the original file is saved directly, and the failure
                    // toast includes the returned code.
                    EditorUtils.saveToAlbum(preUrl.value!!, call = {
                        if (it == 1) {
                            call()
                        } else {
                            ToastUtils.showShort("保存失败:${it}")
                        }
                    })
                }
                null -> {}
            }
        }
    }

    /**
     * Shares to Douyin. A cached watermarked path is used as is; otherwise one is rendered first
     * and then cached in hasWaterMarkVideoPath.
     */
    fun shareToDouyin(activity: Activity) {
        val path = preUrl.value ?: return
        when (hasWaterMark.value) {
            true -> {
                // The cached path is passed to share without checking that the file still exists.
                hasWaterMarkVideoPath?.let {
                    shareProvider.share2DouYin(activity, it, null)
                } ?: run {
                    taskState.value = 1
                    val list = getVideoMarks()
                    EditorUtils.addWaterMark(list, path, object : TaskCallback {

                        override fun onProgress(f: Float) {
                            taskProgress.value = (f * 100).toInt()
                        }

                        override fun onFailed(s: String?) {
                            taskState.value = 0
                        }

                        override fun onFinished(videoPath: String?) {
                            taskState.value = 0
                            // A null render result shows a "file not found" toast instead of
                            // sharing.
                            videoPath?.let {
                                hasWaterMarkVideoPath = videoPath
                                shareProvider.share2DouYin(activity, videoPath, null)
                            } ?: MyToast.showToast("文件不存在")
                        }

                    })
                }

            }
            false -> {
                shareProvider.share2DouYin(activity, path, null)
            }
            null -> {}
        }
    }

    /**
     * Builds the mark list that addWaterMark takes: a single inner list holding 1 and the export
     * watermark drawable resource id.
     */
    private fun getVideoMarks(): MutableList<MutableList<Int>> {
        val list = mutableListOf<MutableList<Int>>()
        list.add(arrayListOf(1, R.drawable.export_water_mark))
        return list
    }

    /**
     * Asks the provider only when the cached map is null and filePath names an existing regular
     * file. After the first success, later calls return the same map whatever path they are given;
     * before that, the result is null.
     */
    fun getVideoInfo(filePath: String?): MutableMap<String, String>? {
        if (FileUtils.isFileExists(filePath) && FileUtils.isFile(filePath) && videoInfo == null) {
            videoInfo = editorProvider.getVideoInfo(filePath)
        }
        return videoInfo
    }

    /**
     * Same flow as shareToDouyin, but sends to a WeChat friend with a Context and shares the
     * hasWaterMarkVideoPath cache with it.
     */
    fun shareToWechatFriend(context: Context) {
        val path = preUrl.value ?: return
        when (hasWaterMark.value) {
            true -> {
                hasWaterMarkVideoPath?.let {
                    shareProvider.shareWechatFriend(context, it)
                } ?: run {
                    taskState.value = 1
                    EditorUtils.addWaterMark(getVideoMarks(), path, object : TaskCallback {
                        override fun onProgress(p0: Float) {
                            taskProgress.value = (p0 * 100).toInt()
                        }

                        override fun onFailed(p0: String?) {
                            taskState.value = 0
                        }

                        override fun onFinished(videoPath: String?) {
                            taskState.value = 0
                            videoPath?.let {
                                hasWaterMarkVideoPath = videoPath
                                shareProvider.shareWechatFriend(context, videoPath)
                            } ?: MyToast.showToast("文件不存在")
                        }
                    })
                }
            }
            false -> {
                shareProvider.shareWechatFriend(context, path)
            }
            null -> {}
        }
    }

    /**
     * 清除草稿
     */
    fun clearAutoSaveDraft(call: () -> Unit) {
        // Clears the edit cache on the IO dispatcher, then launches on a new MainScope so call
        // runs on the main thread after the clearing is done.
        viewModelScope.launch(Dispatchers.IO) {
            FileManager.clearAllEditCache()
            MainScope().launch {
                call()
            }
        }
    }

    /**
     * Every loaded ad is kept here so destroyAds can release it. The copy-on-write list lets load
     * callbacks add ads while destroyAds iterates.
     */
    private val feedAds = CopyOnWriteArrayList<TTNativeExpressAd>()
    /**
     * Only stored and returned; nothing here loads or destroys it.
     */
    private var saveFeedAd: TTNativeExpressAd? = null

    fun getSaveFeedAd(): TTNativeExpressAd? {
        return saveFeedAd
    }

    fun setSaveFeedAd(ad: TTNativeExpressAd?) {
        saveFeedAd = ad
    }

    /**
     * Loads one express feed ad. call gets (1, ad) once it renders and (0, null) when the user
     * picks a dislike option.
     */
    fun loadFeedAd(
        activity: Activity,
        code: String,
        width: Int,
        height: Int,
        call: (Int, TTNativeExpressAd?) -> Unit
    ) {
        // 从ProviderManager中取BEProvider, 没有则创建并初始化
        var provider: BEProvider? = null
        // Locks on ProviderManager so two callers cannot both create and register a BEProvider.
        synchronized(ProviderManager) {
            provider = ProviderManager.providers[BEProvider::class.java] as? BEProvider
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[BEProvider::class.java]
                if (providerClass != null) {
                    provider = try {
                        val instance = providerClass.newInstance() as BEProvider
                        // The instance is registered before init runs. If init throws, the generic
                        // catch removes it again; the two reflection exceptions come from
                        // newInstance, before anything is registered.
                        ProviderManager.providers[BEProvider::class.java] = instance
                        instance.init(application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(BEProvider::class.java)
                        null
                    }
                }
            }
        }
        // When no provider is available, nothing is loaded and call is never invoked.
        provider?.loadFeed(
            code,
            width,
            height
        ) { it ->
            if (it != null) {
                // The ad is tracked as soon as it arrives, before rendering, so destroyAds also
                // covers ads that never render.
                feedAds.add(it)
                it.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                    }

                    override fun onCancel() {
                    }

                    // Reports (0, null) so the caller can remove the ad after a dislike choice.
                    override fun onSelected(p0: Int, s: String?, p2: Boolean) {
                        call.invoke(0, null)
                    }

                })
                it.setExpressInteractionListener(object :
                    TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(p0: View?, p1: Int) {}

                    override fun onAdShow(p0: View?, p1: Int) {
                    }
                    // A render failure is only logged, so call is not invoked for that ad.
                    override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                        LogUtils.w("onRenderFail:$p1")
                    }

                    override fun onRenderSuccess(p0: View?, p1: Float, p2: Float) {
                        // Hands the rendered ad to the caller with state 1.
                        call.invoke(1, it)
                    }

                })
            }
        }
    }


    /**
     * Destroys every tracked ad, and runCatching keeps one failing destroy from stopping the rest.
     * The list itself is not cleared.
     */
    fun destroyAds() {
        feedAds.forEach {
            kotlin.runCatching {
                it.destroy()
            }
        }
    }


}
