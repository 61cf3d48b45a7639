/*
 * Describes an image-cutout effect with one non-GL parameter, "Cutout", whose default is the
 * SegmentCommonImage name. It also holds two image paths that ImgCutoutEffectRender swaps into the
 * element's sourcePath depending on visibility. createEffectRender pairs the effect with that
 * render, and copy builds a twin bound to another element's data.
 */
package com.brareto.engine.avu.effect.imgcut

import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.engine.ParamType
import java.util.UUID

class ImgCutoutEffect() : AVUEffect<ImgCutoutEffectRender>() {

    init {
        params = arrayListOf<AVUEffectParam>().apply {
            add(AVUEffectParam().apply {
                name = "Cutout"
                labelName = "抠图"
                labelNameEN = "抠图"
                defaultValStr = ActionSegment.SegmentCommonImage.name
                value = ""
                type = ParamType.ImgCutoutType
                isGLParam = false
            })
        }
    }
    /**
     * Path written into the element's sourcePath while the effect is visible; while it is null,
     * the visible branch leaves the source as it is.
     */
    var cutoutImgPath:String? = null
    var elementPicSource:String? = null

    override var effectType: Int = EffectType.IMG_CUT.id

    override fun createEffectRender(): ImgCutoutEffectRender {
        return ImgCutoutEffectRender(this)
    }

    override fun copy(reCreateUUID: Boolean, elementData: AVUElementData): AVUEffect<ImgCutoutEffectRender> {
        return ImgCutoutEffect().also {
            it.visible = visible
            it.elementData = elementData
            // Each param goes through param.copy() into a new list, so the copy never shares this
            // effect's list object.
            it.params = arrayListOf<AVUEffectParam>().also { arrayList ->
                params?.forEach { param -> arrayList.add(param.copy()) }
            }
            // The copy gets a new random uuid only when reCreateUUID is true.
            it.uuid = if (reCreateUUID) UUID.randomUUID().toString() else this.uuid
            it.paintMaskPath = this.paintMaskPath
            it.effectLabel = this.effectLabel
            it.cutoutImgPath = this.cutoutImgPath
            it.elementPicSource = this.elementPicSource
        }
    }
}
