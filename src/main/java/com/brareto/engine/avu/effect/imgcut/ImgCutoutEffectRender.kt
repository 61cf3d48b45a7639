/*
 * Before each draw, points the element's sourcePath at the cutout image while the effect is
 * visible, or back at elementPicSource while it is hidden. It also sends any existing paint-mask
 * file to the native SDK as a brush background. Detaching restores elementPicSource, so the
 * element stops showing the cutout.
 */
package com.brareto.engine.avu.effect.imgcut

import com.brareto.engine.avu.bean.PaintStyleParam
import com.brareto.engine.avu.effect.AVUEffectRender
import com.brareto.engine.avu.effect.getAvuEle
import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.utils_standard.util.FileUtils
import com.valtara.time3d.render.GLSDKInterface

class ImgCutoutEffectRender(private val dpEffect: ImgCutoutEffect) : AVUEffectRender(dpEffect) {

    override fun onDrawBefore(arg: AVUCoreRender) {
        super.onDrawBefore(arg)
        val element = getAvuEle() ?: return
        // Nothing changes until the element's native core object exists, because the brush call
        // below needs its jniUid.
        if (!element.isAVUCoreEleCreated()) return
        if(dpEffect.visible){
            dpEffect.cutoutImgPath?.let {
                // The comparison means sourcePath is only assigned when the path actually differs,
                // not on every draw.
                if (it != dpEffect.elementData?.sourcePath){
                    dpEffect.elementData?.sourcePath = it
                }
            }
        }else{
            dpEffect.elementPicSource?.let {
                if (it != dpEffect.elementData?.sourcePath){
                    dpEffect.elementData?.sourcePath = it
                }
            }
        }

        // The mask goes in as the style's bgImg and is serialized to a string. It is sent with
        // this effect's native id on every draw while the file exists.
        if (FileUtils.isFileExists(dpEffect.paintMaskPath)){
            val paintStyleParam = PaintStyleParam()
            paintStyleParam.bgImg = dpEffect.paintMaskPath.toString()
            val styleJsonStr = paintStyleParam.toString()
            GLSDKInterface.setPaintBrush(element.jniUid, effectJniId.toInt(), 1, styleJsonStr)
        }


    }

    override fun onDetachElementRender(elementRender: AVUElementRender<*>) {
        super.onDetachElementRender(elementRender)
        dpEffect.elementPicSource?.let {
            dpEffect.elementData?.sourcePath = it
        }

    }

}
