/*
 * Adjusts the base animated effect's parameters and hides some of them from the caller. It also
 * lets screen points be written into the arrowList parameter. A hook on effect runs as the
 * parameters are generated: it sets the speed range, forces blendMode and isPlay to "1", and keeps
 * a handle to arrowList. setArrowPointList later writes through that handle.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Path
import android.graphics.PointF
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.wallpaper.extens.transformPointsToString

@Deprecated("")
class WallpaperAnimEffectImpl434 constructor(
    effectId: Int,
    effectName: String?,
    guideId: String?,
    avuProject: AVUProject,
    parentElement: AVUGroupElement,
    initializeIndex: Int?,
    defaultParamValue: List<LinkedHashMap<String, String>>?,
    paramSortValue: List<LinkedHashMap<String, String>>?,
    previewImg: String?,
) : WallpaperAnimEffectImpl(
    effectId,
    effectName,
    guideId,
    avuProject,
    parentElement,
    initializeIndex,
    defaultParamValue,
    paramSortValue,
    previewImg,
    true
) {
    override var extentMask: String? = null

    var cachePaths: List<Path>? = null

    private var arrowListParam: AVUEffectParam? = null

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // This hook is registered before super.getEffectParams is called, so its edits and the
        // arrowList handle come from the same generation pass as the list passed to block.
        effect.doOnParamGenerated {
            it.forEach { item ->
                when (item.name) {
                    "speed" -> {
                        // The speed slider is limited to the range 0 to 4.
                        item.max = 4f
                        item.min = 0f
                    }
                    "arrowList" -> {
                        // The handle is kept even though arrowList is removed from the shown list.
                        // Until this hook has run, arrowListParam is null and setArrowPointList
                        // changes nothing.
                        arrowListParam = item
                    }
                    "blendMode" -> {
                        item.value = "1"
                    }
                    "isPlay" -> {
                        item.value = "1"
                    }
                }
            }
        }
        super.getEffectParams {
            // anchorPoints, blendMode, isPlay and arrowList are dropped from the shown list. The
            // forced blendMode and isPlay values are set again here, after the defaults are applied.
            val tempListParam: MutableList<AVUEffectParam> = buildList {
                it.forEach { item ->
                    when (item.name) {
                        "blendMode", "isPlay" -> {
                            // 这些参数不展示
                            item.value = "1"
                        }
                        "anchorPoints", "arrowList" -> {
                            // 这些参数不展示
                        }
                        else -> {
                            add(item)
                        }
                    }
                }
            }.toMutableList()

            // Only parameters that reached the else branch are passed to the caller.
            block(tempListParam)
        }
    }

    /**
     * Divides each point by the given width and height, giving fractions of the area. For example,
     * (540, 960) on a 1080×1920 area becomes (0.5, 0.5). transformPointsToString then turns the
     * points into the stored string value.
     */
    fun setArrowPointList(points: List<PointF>, width: Int, height: Int) {
        val cachePathString: String = transformPointsToString(points) {
            val pointX: Float = it.x / width
            val pointY: Float = it.y / height
            return@transformPointsToString PointF(pointX, pointY)
        }
        arrowListParam?.value = cachePathString
    }

}
