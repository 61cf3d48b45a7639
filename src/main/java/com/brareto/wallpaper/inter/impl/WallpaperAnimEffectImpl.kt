/*
 * Wraps one wallpaper effect around its own picture element, which is inserted into a parent group
 * and carries three dynamic effects: a fixed-id one, the one given by effectId, and a mask effect.
 * A mask image assigned to maskPicFile goes to the element's source path and, once that effect's
 * parameters exist, to the mask effect's input parameter. getEffectParams collects the user-facing
 * parameters of the main effect plus two mask parameters. It hands them to a callback only after
 * both effects have generated their parameters. onDestroy detaches the element from the parent and
 * then from the project via the render thread.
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
import com.brareto.wallpaper.inter.removeDebugParam
import com.brareto.wallpaper.inter.removeHideParam

@Deprecated("")
open class WallpaperAnimEffectImpl(
    override val effectId: Int,
    override var effectName: String?,
    override var guideId: String?,
    protected val avuProject: AVUProject,
    protected val parentElement: AVUGroupElement,
    protected val initializeIndex: Int?,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    override val previewImg: String?,
    override var isSupportMask: Boolean
) : IWallpaperEffect {

    override var extentMask: String? = null
    override var maskPicFile: String? = null
        set(value) {
            field = value
            // A null assignment is stored, but it leaves the element path and the mask input as
            // they were.
            if (value != null) {
                maskEle.elementData.sourcePath = value
                maskEffect.doOnParamGenerated {
                    // If no parameter named maskinputImg exists, the assignment changes nothing on
                    // the mask effect.
                    val alphaInputParam = it.find { param ->
                        param.name == "maskinputImg"
                    }
                    alphaInputParam?.value = "$value,2000"
                }
            }

        }
    private val maskEle: AVUPicElement
    private val adjustEffect: DynamicParameterEffect
    protected val effect: DynamicParameterEffect

    private val maskEffect: DynamicParameterEffect

    init {
        maskEle = AVUPicElement()
        // If the container is not a View, the blank picture is 100 by 100. A View that has not
        // been laid out gives its current width and height, which may be 0.
        val containerView = (avuProject.avuContainerView as? View)
        val picWidth = containerView?.width ?: 100
        val picHeight = containerView?.height ?: 100
        maskEle.picFilePath = FileManager.createSizePic(picWidth, picHeight, 0)

        avuProject.addElement(maskEle)
        // Insertion into the parent waits until the element has a native id. Both -1 and null use
        // the index-free addElement; any other value inserts at that index.
        maskEle.doOnJniIdCreated {
            if (initializeIndex == -1 || initializeIndex == null) {
                parentElement.addElement(maskEle)
            } else {
                parentElement.addElement(initializeIndex, maskEle)
            }
        }
        // The three effects attach to the mask element in this order: the 1100 effect, the
        // effectId effect, then the 1103 mask effect.
        adjustEffect = DynamicParameterEffect(1100)
        maskEle.addEffect(adjustEffect)

        effect = DynamicParameterEffect(effectId)
        maskEle.addEffect(effect)

        maskEffect = DynamicParameterEffect(1103)
        maskEle.addEffect(maskEffect)

    }

    override val element: AVUElement<*, *>
        get() = maskEle

    override var isVisible = true
        set(value) {
            field = value
            // The backing field only records the state; the element data is what the element
            // itself carries.
            element.elementData.isVisible = value
        }

    override fun onDestroy() {
        // Removal from the parent group happens immediately, while removal from the project is
        // posted to coreRender rather than done on the calling thread.
        parentElement.removeElement(element)
        avuProject.coreRender.post {
            avuProject.removeElement(element)
        }
    }

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // list is filled across two nested callbacks, and block receives it only after both have
        // run.
        val list = ArrayList<AVUEffectParam>()
        adjustEffect.doOnParamGenerated {

        }
        effect.doOnParamGenerated {
            // Default values and sort order are applied first, then debug and hidden parameters
            // are dropped, and only the remaining main-effect parameters are added.
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            it.removeDebugParam()
            it.removeHideParam()
            list.addAll(it)
            // From the mask effect only "strength" (relabelled) and "iter" are exposed. block is
            // invoked only from this callback, after these are appended; it is asked for once the
            // effect's own parameters are in, as the two effects' waits end in either order.
            maskEffect.doOnParamGenerated {
                for (param in it) {
                    if (param.name == "strength") {
                        param.labelName = "边缘柔化"
                        list.add(param)
                    } else if (param.name == "iter") {
                        list.add(param)
                    }
                }
                block(list)
            }
        }
    }

    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // Gives the same result as getEffectParams; no further parameters are added.
        getEffectParams(block)
    }

}
