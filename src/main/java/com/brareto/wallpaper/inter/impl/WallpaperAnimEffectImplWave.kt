/*
 * Builds a layered wallpaper effect on one picture element that is added to the project and placed
 * in the parent group once its native id exists, then gets three dynamic-parameter effects stacked
 * on it. Each effect reports its parameters through doOnParamGenerated callbacks, where selected
 * defaults are overwritten. getEffectParams nests those callbacks so the merged, filtered list is
 * handed out only after all three have reported. The mask picture assigned through maskPicFile is
 * written into the mask effect's image parameter. onDestroy detaches the element from the parent
 * at once and from the project on the render thread.
 */
package com.brareto.wallpaper.inter.impl

import android.view.View
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.doOnJniIdCreated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.applyDefaultParam

/**
 * 一个动画会有很多个参数，动画代表效果
 */
@Deprecated("")
class WallpaperAnimEffectImplWave(
    override var effectName: String?,
    override var guideId: String?,
    private val avuProject: AVUProject,
    private val parentElement: AVUGroupElement,
    private val initializeIndex: Int?,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    override val previewImg: String?
) : IWallpaperEffect {
    private val waveEffectContainer: AVUPicElement
    private val waveEffect: DynamicParameterEffect
    private val swapEffect: DynamicParameterEffect


    /**
     * The setter mirrors the flag onto the picture element's data, so hiding the effect hides the
     * whole stack.
     */
    override var isVisible: Boolean = true
        set(value) {
            field = value
            element.elementData.isVisible = value
        }
    override var isSupportMask: Boolean = true
    override var maskPicFile: String? = null
        set(value) {
            field = value
            // A null assignment leaves the last mask image in the effect unchanged.
            value?.let { mask ->
                maskEffect.doOnParamGenerated { paramList ->
                    paramList.find {
                        it.name == "maskinputImg"
                    }?.apply {
                        // Keeps the same "path,2000" format that init writes for the blank mask,
                        // so a chosen mask replaces it in place.
                        this.value = "$mask,2000"
                    }
                }
            }

        }
    private val maskEffect: DynamicParameterEffect
    override val effectId: Int = -1

    override var extentMask: String? = null

    init {
        // 波浪
        waveEffectContainer = AVUPicElement().apply {
            // A blank 100x100 picture, scaled by 10 on each axis below, acts as the surface the
            // effects draw on.
            this.picFilePath = FileManager.createSizePic(100, 100)
            avuProject.addElement(this)
            this.elementData.eleScale = this.elementData.eleScale.apply {
                this.scaleX = 10f
                this.scaleY = 10f
            }
            // Stays hidden while effects are attached; it is made visible only after the third
            // effect is added.
            this.elementData.isVisible = false
            // Insertion into the parent group waits for the native id, since adding before it
            // exists has nothing to reference.
            doOnJniIdCreated {
                val element = this@apply

                val initializeIndex = initializeIndex
                // Null and -1 both mean no position, so the element is appended at the end; any
                // other index inserts at that slot.
                if (initializeIndex != null && initializeIndex != -1) {
                    parentElement.addElement(initializeIndex, element)
                } else {
                    parentElement.addElement(element)
                }
            }
        }
        waveEffect = DynamicParameterEffect(20048).apply {
            waveEffectContainer.addEffect(this)
        }
        swapEffect = DynamicParameterEffect(402).apply {
            doOnParamGenerated { paramList ->
                paramList.forEach { param ->
                    if (param.labelName == "偏移X" || param.labelName == "偏移Y") {
                        // Both offsets start at 7.0 with a range of 0 to 10.
                        param.value = "7.0"
                        param.min = 0f
                        param.max = 10f
                    }
                    if (param.labelName == "自中心") {
                        param.value = "1.0"
                    }
                    if (param.labelName == "反转") {
                        param.value = "0.0"
                    }
                }
            }
            waveEffectContainer.addEffect(this)
        }
        maskEffect = DynamicParameterEffect(1103).apply {
            // If the container is not a View, the mask falls back to 100x100.
            val avuProject = avuProject.avuContainerView as? View
            val width = avuProject?.width ?: 100
            val height = avuProject?.height ?: 100
            // A blank picture matching the view's size serves as the mask until maskPicFile
            // supplies one.
            val picFilePath = FileManager.createSizePic(width, height, 0)
            doOnParamGenerated { paramList ->
                paramList.forEach { param ->
                    when (param.name) {
                        "strength" -> {
                            param.labelName = "边缘柔化"
                        }

                        "maskinputImg" -> {
                            param.value = picFilePath + ",2000"
                        }

                        "isBgModel" -> {
                            param.value = "1"
                        }
                    }
                }
            }
            waveEffectContainer.addEffect(this)
            waveEffectContainer.elementData.isVisible = true
        }
    }

    override val sourceDir: String
        get() = super.sourceDir

    override fun updateParamValue(avuEffectParam: AVUEffectParam) {
        super.updateParamValue(avuEffectParam)
    }

    override val element: AVUElement<*, *>
        get() = waveEffectContainer

    override fun getEffectParams(f: (List<AVUEffectParam>) -> Unit) {
        val paramList = arrayListOf<AVUEffectParam>()
        // Each wait starts once the one before has added its list, as the effects' waits end in either order.
        swapEffect.doOnParamGenerated {
            paramList.addAll(it)
            waveEffect.doOnParamGenerated {
                paramList.addAll(it)
                maskEffect.doOnParamGenerated {
                    paramList.addAll(it)
                    paramList.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
                    // These parameters are set internally by init or maskPicFile, so they are kept
                    // out of the list shown to callers.
                    paramList.removeAll { avuEffectParam ->
                        avuEffectParam.labelName == "自中心"
                                || avuEffectParam.labelName == "反转"
                                || avuEffectParam.name == "fill"
                                || avuEffectParam.name == "isBgModel"
                                || avuEffectParam.name == "maskinputImg"
                    }
                    f.invoke(paramList)
                }
            }
        }
    }

    override fun getAllEffectParams(f: (List<AVUEffectParam>) -> Unit) {
        getEffectParams(f)
    }

    override fun onDestroy() {
        // Removal from the project is posted to the render thread, while removal from the parent
        // group happens immediately on the calling thread.
        parentElement.removeElement(element)
        avuProject.coreRender.post {
            avuProject.removeElement(element)
        }
    }
}
