/*
 * Builds and manages a mirror layer for a wallpaper: a picture element that carries three dynamic
 * parameter effects, of types 1100, 421 and 1103. The layer either adopts a given picture element
 * and picks out its effects by type, or creates a new element in a coroutine on the project's
 * lifecycle scope. That coroutine makes the picture off the main thread, inserts the element, adds
 * the effects one by one and sets their params. The mask file property writes into the mask
 * effect's "maskinputImg" param. Parameter requests wait for that setup, and onDestroy detaches
 * the element.
 */
package com.brareto.wallpaper.inter.impl

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.inter.IWallpaperEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperAnimEffectImplMirror(
    private val imgWidth:Int,
    private val imgHeight:Int,
    override val effectId: Int,
    override var effectName: String?,
    override var guideId: String?,
    internal val avuProject: AVUProject,
    internal val parentElement: AVUGroupElement,
    internal val initializeIndex: Int?,
    override var defaultParamValue: List<java.util.LinkedHashMap<String, String>>?,
    override var paramSortValue: List<java.util.LinkedHashMap<String, String>>?,
    override val previewImg: String?,
    defaultPicEle: AVUPicElement? = null,
    override var isSupportMask: Boolean
) : IWallpaperEffect {

    /**
     * Setting a path writes it, with the suffix, into the mask effect's "maskinputImg" param once
     * that effect's params exist; setting null only clears the field. While maskEffect is still
     * null, as for a new mirror before setup assigns it, nothing is written.
     */
    override var maskPicFile: String? = null
        set(value) {
            field = value
            value?.apply {
                maskEffect?.doOnParamGenerated {
                    it.find { it.name == "maskinputImg" }?.apply {
                        // the mask input path is stored with a ",2000" suffix
                        this.value = "$value,2000"
                    }
                }
            }
        }
    override val element: AVUElement<*, *>
        get() = picEle
    override var extentMask: String? = null
    private val picEle: AVUPicElement
    internal var maskEffect: DynamicParameterEffect? = null
    internal var adjustEffect: DynamicParameterEffect? = null
    internal var mirrorEffect: DynamicParameterEffect? = null
    // The setup of a new mirror (null for one restored from its element), which assigns the effects.
    private var setupJob: Job? = null
    override var isVisible: Boolean = true
        set(value) {
            field = value
            // Visibility is copied into the element's data as well as kept in this field.
            element.elementData.isVisible = value
        }

    init {
        // A restored element's effects are matched by effectType and any other type is ignored, so
        // a type that is not present leaves its property null.
        if (defaultPicEle != null) {
            picEle = defaultPicEle
            picEle.elementData.effects.forEach {
                if (it is DynamicParameterEffect) {
                    when (it.effectType) {
                        421 -> {
                            mirrorEffect = it
                        }
                        1100 -> {
                            adjustEffect = it
                        }
                        1103 -> {
                            maskEffect = it
                            // The stored path is read back without its suffix, and the setter then
                            // writes it back with the suffix once, so "a.png,2000" becomes
                            // maskPicFile "a.png" and the param stays "a.png,2000".
                            maskEffect?.doOnParamGenerated {
                                it.find { it.name == "maskinputImg" }?.apply {
                                    this@WallpaperAnimEffectImplMirror.maskPicFile =
                                        this.value.replace(",2000", "")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            picEle = AVUPicElement()
            // The setup runs on the lifecycle owner's scope, so it is cancelled if that owner is
            // destroyed first.
            setupJob = avuProject.lifecycleOwner.lifecycleScope.launch {
                picEle.elementData.name = "镜像"
                picEle.picFilePath = withContext(Dispatchers.IO) {
                    createPic(0)
                }
                avuProject.addElement(picEle)
                // With an index of null or -1 the element is appended to the parent; any other
                // index inserts it at that position.
                if (initializeIndex == null || initializeIndex == -1) {
                    parentElement.addElement(picEle)
                } else {
                    parentElement.addElement(initializeIndex, picEle)
                }
                // Each effect is awaited before the next one is added, so its params exist before
                // they are set; the effects go in as 1100, 421, then 1103.
                adjustEffect = DynamicParameterEffect(1100)
                picEle.addEffect(adjustEffect!!)
                adjustEffect?.waitEffectCreated()
                mirrorEffect = DynamicParameterEffect(421)
                picEle.addEffect(mirrorEffect!!)
                mirrorEffect?.waitEffectCreated()
                // Only "type" and "txt_modetype" are changed on the mirror effect, and its other
                // params keep their generated values.
                mirrorEffect?.apply {
                    this.params?.forEach {
                        when (it.name) {
                            "type" -> {
                                it.value = "1"
                            }
                            "txt_modetype" -> {
                                it.value = "2"
                            }
                        }
                    }
                }
                maskEffect = DynamicParameterEffect(1103)
                picEle.addEffect(maskEffect!!)
                maskEffect?.waitEffectCreated()
                // The mask picture takes the container view's size, and falls back to 100 by 100
                // when the container is not a View.
                val maskPicPath = withContext(Dispatchers.IO) {
                    val view = (avuProject.avuContainerView as? View)
                    FileManager.createSizePic(view?.width ?: 100, view?.height ?: 100, 0)
                }
                maskEffect?.apply {
                    this.params?.forEach {
                        when (it.name) {
                            "maskinputImg" -> {
                                it.value = maskPicPath + "," + "2000"
                            }
                            "isBgModel" -> {
                                it.value = "1"
                            }
                            "strength" -> {
                                it.labelName = "边缘柔化"
                            }
                        }
                    }
                }
                // The picture made with color 0 is replaced by one made with color -1 only after
                // all effects are configured, and then the element is shown.
                picEle.picFilePath = withContext(Dispatchers.IO) {
                    createPic(-1)
                }
                picEle.elementData.isVisible = true
            }
        }
    }

    internal fun createPic(color: Int): String {
        // The size comes from the constructor's imgWidth and imgHeight, whichever color is given.
        return FileManager.createSizePic(imgWidth, imgHeight, color)
    }

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // The list holds every mirror param, followed only by the mask's "strength" and "iter". If
        // mirrorEffect or maskEffect is null, the block is never called.
        avuProject.lifecycleOwner.lifecycleScope.launch {
            // A new mirror's effects are assigned by its setup; its params are asked for once it has run.
            setupJob?.join()
            val currParams = ArrayList<AVUEffectParam>()
            // The mask's wait starts once the mirror's params are in, as the two waits end in either order.
            mirrorEffect?.doOnParamGenerated {
                currParams.addAll(it)
                maskEffect?.doOnParamGenerated {
                    it.forEach {
                        when (it.name) {
                            "strength" -> {
                                it.labelName = "边缘柔化"
                                currParams.add(it)
                            }
                            "iter" -> {
                                currParams.add(it)
                            }
                        }
                    }
                    block.invoke(currParams)
                }
            }
        }
    }

    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // Both requests return the same list.
        getEffectParams(block)
    }

    override fun onDestroy() {
        // The element leaves its parent at once, and leaves the project later on the render thread
        // through coreRender.
        parentElement.removeElement(element)
        avuProject.coreRender.post { avuProject.removeElement(element) }
    }
}
