/*
 * Wraps a looping noise video element with two dynamic parameter effects so it can serve as an
 * animated wallpaper effect. If an existing video element is passed in, the init block restores
 * the type 402 and 1103 effects from it. Otherwise it launches a coroutine that reads the video,
 * scales it to cover the wallpaper image, inserts it into parentElement, and attaches and
 * configures both effects. getEffectParams waits until either path has assigned both effects, then
 * merges their generated params. onDestroy removes the element from the parent group and, on the
 * render thread, from the project.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.FileManager
import com.brareto.engine.utils.VideoUtils
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.applyDefaultParam
import com.brareto.wallpaper.utils.FfmpegTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 *  壁纸-水波纹
 */
class WallpaperAnimEffectImplWater constructor(
    val imgWidth: Int,
    val imgHeight: Int,
    val noisePath: String,
    override var effectName: String?,
    override var guideId: String?,
    val avuProject: AVUProject,
    val parentElement: AVUGroupElement,
    val initializeIndex: Int?,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    override val previewImg: String?,
    defaultNoiseVideoEle: AVUVideoElement? = null,
    override var isSupportMask: Boolean,
) : IWallpaperEffect {

    override var extentMask: String? = null

    /**
     * Setting a non-null path writes it, with the ",2000" suffix, into the mask effect's
     * "maskinputImg" param once params exist. Setting null only clears the field. Before
     * maskEffect is assigned, the safe call makes this a no-op.
     */
    override var maskPicFile: String? = null
        set(value) {
            field = value
            if (value != null) {
                maskEffect?.doOnParamGenerated {
                    val maskParam = it.find {
                        it.name == "maskinputImg"
                    }
                    maskParam?.value = "$value,2000"
                }
            }
        }

    /**
     * Matches the 402 branch used when restoring, so an effect created here is recognised again
     * when the element is reused.
     */
    override val effectId = 402

    private val noiseVideoEle: AVUVideoElement

    /**
     * Both paths of init assign noiseVideoEle, so the getter always returns a non-null element. In
     * the new-element path, that element is not yet configured or added when init returns.
     */
    override val element: AVUElement<*, *> get() = noiseVideoEle

    internal var maskEffect: DynamicParameterEffect? = null

    internal var swapEffect: DynamicParameterEffect? = null

    /**
     * Keeps the defaulted param list from being written back into swapEffect more than once, even
     * if getEffectParams runs repeatedly.
     */
    private var defaultHandSet = false

    /**
     * Volatile because it is written in the setup coroutine and polled by getEffectParams on
     * Dispatchers.IO.
     */
    @Volatile
    private var setupFailed = false
        
    init {
        // The restore path reuses the effects already stored on the element instead of creating
        // new ones. Effects of any other type are ignored.
        if (defaultNoiseVideoEle != null) {
            noiseVideoEle = defaultNoiseVideoEle
            defaultNoiseVideoEle.elementData.effects.forEach { effect ->
                if (effect is DynamicParameterEffect) {
                    when (effect.effectType) {
                        402 -> {
                            swapEffect = effect
                            effectName = effect.effectLabel
                        }

                        1103 -> {
                            maskEffect = effect
                            // Strips the ",2000" suffix so maskPicFile holds the plain path. The
                            // maskPicFile setter then writes the same value back with the suffix.
                            maskEffect?.doOnParamGenerated {
                                val maskParam = it.find {
                                    it.name == "maskinputImg"
                                }
                                maskParam?.run {
                                    maskPicFile = value.replace(",2000", "")
                                }
                            }
                        }
                    }
                }
            }

        } else {
            val videoEle = AVUVideoElement()
            // All setup below is asynchronous, so init returns before the element is sized, added
            // or given effects. It stops early if the video cannot be read.
            avuProject.lifecycleOwner.lifecycleScope.launch {
                videoEle.elementData.name = "水波纹"
                val videoInfo = withContext(Dispatchers.IO) {
                    VideoUtils.getVideoInfo(noisePath)
                }
                if (!videoInfo.isSuccess) {
                    setupFailed = true
                    return@launch
                }
                videoEle.sourcePath = noisePath
                videoEle.thumbnail = withContext(Dispatchers.IO) {
                    FfmpegTool.getVideoFrameWithFfmpegInCurThread(noisePath)
                }
                videoEle.rotation = videoInfo.rotation
                videoEle.videoWidth = videoInfo.width
                videoEle.videoHeight = videoInfo.height
                videoEle.volume = 1f
                videoEle.isLoop = true
                videoEle.durationMs = (videoInfo.durationS * 1000).toLong()

                // Keeps the element hidden while it is added and scaled. It is shown again only
                // after both effects are configured.
                isVisible = false
                // 添加到根节点
                avuProject.addElement(videoEle)


                // 1.适配屏幕
                val eleScale: AVUElementScale = videoEle.elementData.eleScale
                // Falls back to 100 when the container is not a View, so the ratios below never
                // divide by zero.
                val parentWidth = (avuProject.avuContainerView as? View)?.width ?: 100
                val parentHeight = (avuProject.avuContainerView as? View)?.height ?: 100
                val containerWHRatio = parentWidth / parentHeight.toFloat()
                val videoRatio = videoEle.videoWidth / videoEle.videoHeight.toFloat()

                // Fits the video inside the container. Example: a 1080x1920 container (0.5625) and
                // a 1920x1080 video (1.78) take the else branch, giving width 1080 and height
                // 1080*1080/1920 = 607 in integer math.
                val baseVideoWidth = if (containerWHRatio > videoRatio) {
                    parentHeight * videoEle.videoWidth / videoEle.videoHeight
                } else {
                    parentWidth
                }
                val baseVideoHeight = baseVideoWidth * videoEle.videoHeight / videoEle.videoWidth

                //  2.宽 或者高小于壁纸后适配
                val picWHRatio = imgWidth / imgHeight.toFloat()
                // Fits the wallpaper image inside the container the same way. Example: a 1000x2000
                // image (0.5) in the same container gives width 1920*1000/2000 = 960 and height
                // 1920.
                val initScaleWidth = if (containerWHRatio > picWHRatio) {
                    parentHeight * imgWidth.toFloat() / imgHeight
                } else {
                    parentWidth.toFloat()
                }
                val initScaleHeight = imgHeight * initScaleWidth / imgWidth
                val initScaleX = initScaleWidth / baseVideoWidth
                val initScaleY = initScaleHeight / baseVideoHeight
                // Uses the larger scale so the video covers the image's fitted box in both
                // directions. Example: max(960/1080 = 0.89, 1920/607 = 3.16) = 3.16 on both axes,
                // which keeps the video's aspect ratio.
                val initScale = initScaleX.coerceAtLeast(initScaleY)
                eleScale.scaleX = initScale
                eleScale.scaleY = initScale
                videoEle.elementData.eleScale = eleScale

                // 添加
                if (initializeIndex != null && initializeIndex != -1) {
                    // -1 and null both mean append to the end of the group.
                    parentElement.addElement(initializeIndex, videoEle)
                } else {
                    parentElement.addElement(videoEle)
                }

                swapEffect = DynamicParameterEffect(effectId)
                effectName?.let {
                    swapEffect?.effectLabel = it
                }
                videoEle.addEffect(swapEffect!!)
                // The params list exists only after the effect is created, so the "偏移Y" default is
                // applied after this wait.
                swapEffect?.waitEffectCreated()
                swapEffect?.params?.find { it.labelName == "偏移Y" }?.value = "50.0"

                maskEffect = DynamicParameterEffect(1103)
                videoEle.addEffect(maskEffect!!)
                maskEffect?.waitEffectCreated()

                // Creates a transparent picture the size of the container as the initial mask. It
                // is created off the main thread.
                val filePath = withContext(Dispatchers.IO) {
                    val parentWidth = (avuProject.avuContainerView as? View)?.width ?: 100
                    val parentHeight = (avuProject.avuContainerView as? View)?.height ?: 100
                    FileManager.createSizePic(parentWidth, parentHeight, Color.TRANSPARENT)
                }
                maskEffect?.params?.forEach {
                    when (it.name) {
                        "maskinputImg" -> it.value = "$filePath,2000"
                        "isBgModel" -> it.value = "1"
                        "strength" -> {
                            it.labelName = "边缘柔化"
                        }
                    }
                }
                // Setting this true both records visibility and, through the setter below, shows
                // the element.
                isVisible = true
            }
            noiseVideoEle = videoEle
        }
    }

    override var isVisible: Boolean = true
        set(value) {
            field = value
            // Writes straight to the element's data, so the flag and the rendered state stay in
            // step.
            element.elementData.isVisible = value
        }

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Yields until setup or restore has assigned both effects, or setup has given up.
            while (swapEffect == null) {
                // Only the swap wait checks setupFailed. The mask wait below relies on the swap
                // effect and mask effect being assigned together.
                if (setupFailed) return@launch
                yield()
            }
            while (maskEffect == null) {
                yield()
            }

            val result = arrayListOf<AVUEffectParam>()
            swapEffect?.doOnParamGenerated {
                // Applies the stored defaults and ordering to the swap effect's params before they
                // are handed out.
                it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
                if (!defaultHandSet) {
                    swapEffect?.params = it
                    defaultHandSet = true
                }
                result += it

                // Nested so the mask params are appended only after the swap params are in result.
                // block is called once both are present.
                maskEffect?.doOnParamGenerated {
                    // 3.蒙版特效
                    result += it
                    // Hides the mask's internal inputs from the caller. These are the fill, the
                    // background flag and the mask image path, which is set through maskPicFile.
                    result.removeAll {
                        it.name == "fill" || it.name == "isBgModel" || it.name == "maskinputImg"
                    }
                    block(result)
                }
            }

        }
    }

    /**
     * Returns the same list as getEffectParams, since no params are kept back here.
     */
    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        getEffectParams(block)
    }


    override fun onDestroy() {
        parentElement.removeElement(element)
        // The project-level removal is posted to the render thread, while the group removal
        // happens right away on the caller's thread.
        avuProject.coreRender.post {
            avuProject.removeElement(element)
        }
    }
}
