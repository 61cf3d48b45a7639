/*
 * Keeps the wallpaper editor's UI state in LiveData fields and passes editing actions on to the
 * engine and step view models reached through ViewModelManager. Selecting a layer goes through
 * setLayer, which recomputes the button flags, the picture-remove support flag and the fix state,
 * then bumps refreshTime. Adding online material first resolves a cache file named by the URL's
 * MD5 and downloads it if it is missing. addOnlineMaterialLayer then swaps the current layer for a
 * new engine layer and records both changes as one undo step. Guide preferences and ads go through
 * a WallpaperAppProvider that is resolved lazily from ProviderManager.
 */
package com.brareto.wallpaper.vm

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Debug
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.base.event
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.MD5
import com.brareto.wallpaper.utils.ffmpeg.FfmpegTools
import com.brareto.wallpaper.utils.ffmpeg.MovieGeneratorProgressCallback
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep
import com.brareto.wallpaper.vm.step.type.LayerStep
import com.brareto.wallpaper.vm.step.type.MultiStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * UI和画布联动逻辑
 */
class WallpaperMainViewModel : BaseViewModel() {
    /**
     * 添加音频到视频，使用ffmpeg合成
     */
    fun addAudioByFfmpeg(
        audioPath: String?,
        videoPath: String,
        destPath: String,
        callback: MovieGeneratorProgressCallback
    ) {
        // The top activity from ActivityStack is used as the context; progress and completion are
        // reported only through callback.
        FfmpegTools.addLoopAudio2Video(ActivityStack.topActivity, audioPath, videoPath, destPath, callback);
    }

    var isFirst = true
    var changeResLayer: EffectsLayerImpl? = null

    /**
     * Keyed by the enum's name, and values are only ever set to true.
     */
    private val trailMap = HashMap<String, Boolean>()

    fun setTrail(type: RewardVipDialog.TYPE) {
        trailMap[type.name] = true
    }

    /**
     * Returns true once setTrail has been called for that type on this instance, and null
     * otherwise, never false.
     */
    fun checkTrail(type: RewardVipDialog.TYPE): Boolean? {
        return trailMap[type.name]
    }

    /**
     * 页面可见时每2秒输出一次显存与总内存占用
     */
    fun checkRam(activity: WallpaperActivity) {
        // The loop runs on the IO dispatcher inside a launchWhenResumed block bound to the
        // activity's lifecycle, so it stops when that lifecycle is destroyed.
        activity.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                delay(2000)
                while (true) {
                    val info = Debug.MemoryInfo()
                    Debug.getMemoryInfo(info)
                    val memoryStats = info.memoryStats
                    // memoryStats reports kilobytes as strings, so dividing by 1024 gives MB; for
                    // example 204800 is logged as 200MB. A missing key counts as 0.
                    val graphics = memoryStats["summary.graphics"]?.toInt() ?: 0
                    val totalPss = memoryStats["summary.total-pss"]?.toInt() ?: 0
                    LogUtils.e("已使用显存：${graphics / 1024}MB,总内存使用:${totalPss / 1024}MB")
                    delay(2000)
                }
            }
        }
    }

    var isVip = MutableLiveData(false)
    var curAnimEffect: IWallpaperEffect? = null
    var isCreatingEffect: Boolean = false
    var curBoundLayer: EffectsLayerImpl? = null
    var curLayer: MutableLiveData<ILayer> = MutableLiveData()
    val isSupportPicRemove = MutableLiveData(false)
    /**
     * Holds the -1, 0 or 1 result of getLayerPicFixState.
     */
    val picFixState = MutableLiveData(-1)

    var oldBackgroundColor: Int = Color.parseColor("#000000")

    var isMaterialSelect = MutableLiveData(false)
    var isTextSelect = MutableLiveData(false)
    var isShapeSelect = MutableLiveData(false)

    var showLayer = MutableLiveData(false)
    var showLayerEffect = MutableLiveData(false)
    var showLightLayer = MutableLiveData(false)

    /**
     * The list comes from getEffectAnimList inside wallpaperApi, and only its first entry is
     * passed on. result gets null when data is null or empty.
     */
    fun getEffectById(effectId: String, result: (EffectListBean?) -> Unit) {
        wallpaperApi {
            val apiStr = getEffectAnimList(id = effectId).data
            result(apiStr?.getOrNull(0))
        }

    }

    fun getParticleEffect(result: (EffectListBean?) -> Unit) {
        wallpaperApi {
            val apiStr = getEffectAnimList(id = "77").data
            result(apiStr?.getOrNull(0))
        }

    }

    fun getParticleRes(result: (ArrayList<MaterialBean>?) -> Unit) {
        wallpaperApi {
            val apiStr = getParticleResList(1, 200).data
            result(apiStr)
        }
    }

    /**
     * Effect ids whose guide is not shown. getEffectNeverShowGuide replaces the list and
     * setEffectNeverShowGuide appends to it.
     */
    var neverShowGuideEffects = ArrayList<String>()

    val isLoading = MutableLiveData(true)

    /**
     * Milliseconds, used as the ValueAnimator duration in valueAnimation.
     */
    private var animationDuration: Long = 200

    /**
     * True only when the current layer is an EffectsLayerImpl whose content element is a picture
     * element or an APNG element.
     */
    fun checkIsSupportPicRemove(): Boolean {
        val layer = curLayer.value
        if (layer == null || layer !is EffectsLayerImpl) {
            return false
        } else {
            if (layer.getContentAvuElement() == null) {
                return false
            }

            return layer.getContentAvuElement() is AVUPicElement || layer.getContentAvuElement() is AVUAPNGElement
        }
    }

    /**
     * 获取WallpaperAppProvider实现，未注册实例时按类创建并初始化
     */
    private fun wallpaperAppProvider(): WallpaperAppProvider {
        // Locking on ProviderManager keeps two callers from both creating and registering an
        // instance at the same time.
        val provider = synchronized(ProviderManager) {
            var impl = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (impl == null) {
                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (clazz != null) {
                    impl = try {
                        val instance = clazz.newInstance() as WallpaperAppProvider
                        // The instance is registered before init runs. If init throws, the generic
                        // catch below removes it again, so a half-initialised provider is not
                        // kept.
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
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
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                        null
                    }
                }
            }
            impl
        }
        // Throws when no class is registered for WallpaperAppProvider or when creating it failed.
        return provider ?: throw NullPointerException(
            "not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider"
        )
    }

    fun setEffectNeverShowGuide(activity: Activity, id: String?) {
        if (id == null)
            return
        // Appended without a duplicate check, so calling again with the same id stores it twice.
        neverShowGuideEffects.add(id)
        val effects = arrayListOf<String>()
        // Joins the ids with commas and no trailing separator, so ["a","b"] becomes "a,b".
        // getEffectNeverShowGuide splits on this same separator.
        neverShowGuideEffects.forEachIndexed { index, s ->
            effects.add(s)
            if (neverShowGuideEffects.size - 1 != index) {
                effects.add(",")
            }
        }
        val effectsStr = StringBuilder()
        effects.forEach {
            effectsStr.append(it)
        }

        wallpaperAppProvider().toBundleAction(
            activity, bundleOf(
                "action" to "setEffectGuide",
                "effects" to "$effectsStr",
            )
        ) {
            LogUtils.w("setEffectNeverShowGuide:${it.getString("effects")}")
        }
    }

    /**
     * Loads the stored string through the provider and replaces neverShowGuideEffects with its
     * comma-separated parts. A null string leaves the list unchanged, and an empty string yields
     * one empty entry.
     */
    fun getEffectNeverShowGuide(activity: Activity) {

        wallpaperAppProvider().toBundleAction(
            activity, bundleOf(
                "action" to "getEffectGuide",
            )
        ) {
            val effects = it.getString("effects")
            LogUtils.w("getEffectNeverShowGuide:$effects")
            effects?.let { i ->
                val split = i.split(",")
                neverShowGuideEffects.clear()
                neverShowGuideEffects.addAll(split)
            }
        }
    }

    /**
     * Returns -1 when there is no EffectsLayerImpl, no image cut or no cutout path, 1 when the cut
     * is visible, and 0 otherwise.
     */
    fun getLayerPicFixState(): Int {
        val layer = curLayer.value
        if (layer == null || layer !is EffectsLayerImpl) {
            return -1
        } else {
            val imgCut = layer.getImgCut() ?: return -1
            if (imgCut.cutoutImgPath == null) {
                return -1
            }

            return if (imgCut.visible) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Layers that are not EffectsLayerImpl are ignored without notice; the toast is shown only
     * when an EffectsLayerImpl has no content element.
     */
    fun setLayerSourcePath(path: String) {
        val layer = curLayer.value
        if (layer != null && layer is EffectsLayerImpl) {
            if (layer.getContentAvuElement() != null) {
                // The snapshot must be taken before the path changes so that ElementDataStep can
                // restore the old element data on undo.
                val oldData = ElementDataTool.saveElementData(layer.getContentAvuElement()!!)
                layer.previewImg = path
                layer.getContentAvuElement()!!.elementData.sourcePath = path
                ViewModelManager.stepViewModel?.remark(
                    ElementDataStep(
                        layer.getContentAvuElement()!!,
                        oldData
                    )
                )
                // The image cut is pointed at the new path as well, so the cut and the element
                // source stay in agreement.
                layer.getImgCut()?.let {
                    it.cutoutImgPath = path
                    it.elementPicSource = path
                }
            } else {
                ToastUtils.showShort("更新失败，未发现图片节点")
            }
        }
    }

    val isScalePreview = MutableLiveData(false)
    val showBoundEditBtn = MutableLiveData(false)
    val showBoundDeleteBtn = MutableLiveData(false)

    /**
     * 图层刷新时间戳
     */
    val refreshTime = MutableLiveData(0L)

    /**
     * 是否进入编辑核心
     */
    val editStatus = MutableLiveData(0)

    /**
     * 是否处于裁剪状态
     */
    val editCropStatus = MutableLiveData(0)

    /**
     * 是否处于关键帧编辑模式
     */
    val keyframeEditStatus = MutableLiveData(0)

    /**
     * debug模式
     */
    val debugMode = MutableLiveData(false)

    /**
     * 显示蒙版选项菜单
     */
    val showMaskMenu = MutableLiveData(false)

    /**
     * 编辑当前素材透明度
     */
    val editMaterialAlpha = MutableLiveData(false)

    var filter = ""
    var filterStrength = 0.8f

    var filterStrengthSeekBarValList = HashMap<String, Int>()

    /**
     * These originals are written by backupOriginalData and read back by recoveryOriginalData, so
     * the two calls must apply to the same current layer.
     */
    var originAvuPreviewHeight = 0
    var originPreviewHeight = 0
    var originalOffset = PointF()
    var originalScale: Float = 1f
    var originalRotation: Float = 0f

    var tips = HashMap<IWallpaperEffect, String?>()
    var showTip = MutableLiveData(false)
    var tip = MutableLiveData("")
    var tipId = MutableLiveData(0)
    var showCurLayer = ObservableField(false)

    var createDepthEffect = MutableLiveData(false)

    fun backupOriginalData() {
        curLayer.value?.let {
            // Saves the group element's offset, X scale and Z angle, then resets them to 0, 1 and
            // 0. Each object is assigned back to elementData after it is mutated.
            val offset = it.groupElement.elementData.eleOffset
            originalOffset.x = offset.offsetX
            originalOffset.y = offset.offsetY

            offset.offsetX = 0f
            offset.offsetY = 0f
            it.groupElement.elementData.eleOffset = offset

            val scale = it.groupElement.elementData.eleScale
            // Only scaleX is saved, and recoveryOriginalData applies it to both axes.
            originalScale = scale.scaleX

            scale.scaleX = 1f
            scale.scaleY = 1f
            it.groupElement.elementData.eleScale = scale

            val rotation = it.groupElement.elementData.eleRotation
            originalRotation = rotation.angleZ

            rotation.angleZ = 0f
            it.groupElement.elementData.eleRotation = rotation
        }
    }

    /**
     * 组合类型图层不能添加ID为127的特效
     */
    fun canAddEffect(effectId: Int): Boolean {
        // A null layer, or one that is not an EffectsLayerImpl, always allows the effect.
        val layer = curLayer.value
        if (layer != null && layer is EffectsLayerImpl) {
            if (layer.sourceType == SourceType.GROUP && effectId == 127) {
                return false
            }
        }
        return true
    }

    fun setLayer(layer: ILayer?) {
        // The two button flags are derived from the argument. A null layer hides the edit button
        // and shows the delete button.
        showBoundEditBtn.value = layer is EffectsLayerImpl &&
                layer.isGroup &&
                layer.groupType == 1
        showBoundDeleteBtn.value =
            !(layer is EffectsLayerImpl && layer.isBoundChildLayer)
        editMaterialAlpha.value = false
        // curLayer must be set before the next two calls, because both read curLayer.value.
        curLayer.value = layer
        isSupportPicRemove.value = checkIsSupportPicRemove()
        picFixState.value = getLayerPicFixState()

        refreshLayers()
    }

    fun setEffect(effect: IWallpaperEffect?) {
        curAnimEffect = effect
    }

    fun refreshLayers() {
        // The current time serves only as a fresh value, so observers fire on every call.
        refreshTime.value = System.currentTimeMillis()
    }

    fun addOnlineLayer(
        resourceUrl: String?,
        failed: (String) -> Unit = {},
        call: (ILayer, w: Int, h: Int) -> Unit = { _, _, _ -> }
    ) {
        if (resourceUrl == null || resourceUrl.isEmpty()) {
            failed.invoke("资源为空")
            return
        }

        val md5 = MD5.getMD5(resourceUrl)
        val suffix = FileUtils.getFileExtension(resourceUrl)
        val saveFile = FileManager.getOnlineResCachePath() + md5 + "." + suffix
        if (FileUtils.isFileExists(saveFile)) {
            addOnlineMaterialLayer(saveFile, call)
        } else {
            if (resourceUrl.isEmpty()) {
                failed("资源地址为空，请联系客服解决")
                return
            }
            // Only http and https URLs are downloaded.
            if (!resourceUrl.startsWith("http://") && !resourceUrl.startsWith("https://")) {
                failed("资源地址错误，请联系客服解决\n $resourceUrl")
                return
            }
            // Shows the loading state; onProgress then replaces it with text and onError clears
            // it.
            loadingEvent.value = event(true)
            val request = DownloadRequest.downloadToFile(resourceUrl, saveFile)
            LogUtils.w("下载素材->url:${resourceUrl},filePath:$saveFile")
            request.setCallback(object :
                TransmitCallback {
                override fun onProgress(transmittedBytes: Long, totalBytes: Long) {
                    // The ratio is scaled by 1000, truncated, then divided by 10, which gives the
                    // percentage with one decimal. For example, 512 of 1024 bytes shows as 50.0.
                    loadingEvent.value = event(
                        "下载中:${(((transmittedBytes * 1.0f / totalBytes) * 1000).toInt()) / 10f}%"
                    )
                }

                override fun onSuccess(request: DownloadRequest?) {
                    // addOnlineMaterialLayer posts the loading event again and clears it when it
                    // is done.
                    addOnlineMaterialLayer(saveFile, call)
                }

                override fun onError(exception: java.lang.Exception?) {
                    this@WallpaperMainViewModel.loadingEvent.value = event(false)
                    failed("资源下载出错:" + exception?.message)
                }
            })
            DownloadManager.getInstance().startDownload(request)
        }
    }

    fun addOnlineMaterialLayer(
        filePath: String,
        call: (ILayer, w: Int, h: Int) -> Unit = { _, _, _ -> }
    ) {
        loadingEvent.value = event(true)

        viewModelScope.launch {
            // The extension is lowercased with Locale.ROOT, so "PNG" and "png" map alike; any
            // unlisted extension becomes OTHER_MATERIAL.
            var sourceType = when (FileUtils.getFileExtension(filePath).lowercase(Locale.ROOT)) {
                "png" -> {
                    SourceType.PNG_A_PNG
                }
                "gif" -> {
                    SourceType.GIF
                }
                "webp" -> {
                    SourceType.WEBP_A_WEBP
                }
                else -> {
                    SourceType.OTHER_MATERIAL
                }
            }

            // The current layer is captured before removeLayer so that its removal can be recorded
            // together with the new layer's addition.
            val curLayerTemp = curLayer.value
            val removeStep = if (curLayerTemp != null) {
                LayerStep(curLayerTemp, LayerStep.Type.Remove)
            } else {
                null
            }

            removeLayer()

            // The file is decoded on the IO dispatcher only to read its size, and the bitmap is
            // recycled right after.
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(filePath)
            }
            // On a failed decode the loading state is cleared and no layer is created, although
            // removeLayer has already run by this point.
            if (bitmap == null) {
                loadingEvent.value = event(false)
                return@launch
            }
            val bw = bitmap.width
            val bh = bitmap.height
            bitmap.recycle()
            delay(100)

            ViewModelManager.engineViewModel
                ?.createEffectsLayer(bw, bh, filePath, sourceType, {
                    // With no previous layer, only an Add step is recorded. Otherwise a MultiStep
                    // holds the Remove and the Add, so that they undo as one action.
                    if (removeStep == null) {
                        ViewModelManager.stepViewModel?.remark(
                            LayerStep(
                                it,
                                LayerStep.Type.Add
                            )
                        )
                    } else {
                        val addStep = LayerStep(it, LayerStep.Type.Add)
                        ViewModelManager.stepViewModel?.remark(MultiStep(removeStep, addStep))
                    }
                    setLayer(it)
                    // call receives the decoded bitmap's width and height, not the layer's size.
                    call(it, bw, bh)
                })

            // Cleared once createEffectsLayer returns, whether or not its callback has run yet.
            loadingEvent.value = event(false)
        }
    }

    /**
     * 移除当前选中的图层
     */
    fun removeLayer() {
        // Does nothing without a current layer, and does not clear curLayer itself.
        val layer = curLayer.value ?: return
        ViewModelManager.engineViewModel?.removeLayer(layer)
    }

    fun recoveryOriginalData() {
        curLayer.value?.let {
            val offset = it.groupElement.elementData.eleOffset
            offset.offsetX = originalOffset.x
            offset.offsetY = originalOffset.y
            it.groupElement.elementData.eleOffset = offset

            val scale = it.groupElement.elementData.eleScale
            scale.scaleX = originalScale
            scale.scaleY = originalScale
            it.groupElement.elementData.eleScale = scale

            val rotation = it.groupElement.elementData.eleRotation
            rotation.angleZ = originalRotation
            it.groupElement.elementData.eleRotation = rotation
        }
    }

    /**
     * Each frame's animatedValue is cast to Float and passed to call. The duration is
     * animationDuration.
     */
    private fun valueAnimation(
        startValue: Float,
        endValue: Float,
        call: (Float) -> Unit = {}
    ) {
        val anim = ValueAnimator()
        anim.setObjectValues(startValue, endValue)
        anim.duration = animationDuration
        anim.addUpdateListener {
            call(it.animatedValue as Float)
        }
        anim.start()
    }

    var animMoveY = 0f

    fun clearCache() {
        FileManager.clearAllEditCache()
    }

    fun loadFeedAd(activity: Activity, view: ViewGroup) {
        val adWidth = 250.getDp()
        // Keeps a 345 by 194 aspect ratio, so a width of 345 gives a height of 194.
        val adHeight = (194 * adWidth) / 345
        wallpaperAppProvider().loadAd(
            2, activity,
            view, adWidth, adHeight, { code ->
                if (code != 100) {
                    view.visibility = View.GONE
                }
            })
    }

    fun isStaticImage(filePath: String): Boolean {
        // With inJustDecodeBounds set, only the dimensions are read. outWidth and outHeight stay
        // at -1 when BitmapFactory cannot read the file, so the result is false then.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth != -1 && options.outHeight != -1
    }

    /**
     * 判断点是否在矩形区域内
     */
    fun isPointInRect(
        x: Float,
        y: Float,
        mLBPoint: PointF,
        mLTPoint: PointF,
        mRTPoint: PointF,
        mRBPoint: PointF
    ): Boolean {
        // Each term is the cross product of one edge, taken in the order LB, LT, RT, RB, with the
        // point relative to that edge's start. The point is inside when all four terms share a
        // sign, whatever the winding direction, and a point on an edge gives 0 and so returns
        // false. For the unit square LB(0,0), LT(0,1), RT(1,1), RB(1,0) and the point (0.5,0.5),
        // all four terms are -0.5, so the method returns true.
        val mA = (mLTPoint.x - mLBPoint.x) * (y - mLBPoint.y) - (mLTPoint.y - mLBPoint.y) * (x - mLBPoint.x)
        val mB = (mRTPoint.x - mLTPoint.x) * (y - mLTPoint.y) - (mRTPoint.y - mLTPoint.y) * (x - mLTPoint.x)
        val mC = (mRBPoint.x - mRTPoint.x) * (y - mRTPoint.y) - (mRBPoint.y - mRTPoint.y) * (x - mRTPoint.x)
        val mD = (mLBPoint.x - mRBPoint.x) * (y - mRBPoint.y) - (mLBPoint.y - mRBPoint.y) * (x - mRBPoint.x)
        return (mA > 0 && mB > 0 && mC > 0 && mD > 0) || (mA < 0 && mB < 0 && mC < 0 && mD < 0)
    }


}
