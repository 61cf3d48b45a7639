/*
 * Attaches its own DynamicParameterEffect to the given element when the object is built, and
 * detaches it in onDestroy. getEffectParams applies the default and sort values, forces isPlay to
 * "1", and keeps handles to the arrowList, xgrid, ygrid and gridPoints parameters. It then removes
 * debug and hidden parameters before passing the list on. setFlowPoints and the gridWidth and
 * gridHeight setters write through those handles. They only take effect after a parameter pass has
 * set the handles; before that, the handles are null and the writes do nothing.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.PointF
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.wallpaper.extens.transformPointsToString
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.applyDefaultParam
import com.brareto.wallpaper.inter.removeDebugParam
import com.brareto.wallpaper.inter.removeHideParam

@Deprecated("")
class WallpaperAnimEffectImpl437 constructor(
    effectId: Int,
    effectName: String?,
    guideId: String?,
    element: AVUElement<*, *>,
    avuProject: AVUProject,
    defaultParamValue: List<LinkedHashMap<String, String>>?,
    paramSortValue: List<LinkedHashMap<String, String>>?,
    previewImg: String?,
) : IWallpaperEffect {

    override val effectId: Int = effectId
    override var effectName: String? = effectName
    override var guideId: String? = guideId
    override var isSupportMask: Boolean = true
    override var maskPicFile: String? = null

    override val element: AVUElement<*, *> = element
    private val avuProject: AVUProject = avuProject
    override var extentMask: String? = null
    override var defaultParamValue: List<LinkedHashMap<String, String>>? = defaultParamValue
    override var paramSortValue: List<LinkedHashMap<String, String>>? = paramSortValue
    override val previewImg: String? = previewImg
    override var isVisible: Boolean = true
        set(value) {
            field = value
            // Every change to isVisible is copied to the effect. The initial true is stored
            // directly and does not go through this setter.
            effect.visible = field//同步效果可见性
        }

    /**
     * 效果
     */
    private val effect: DynamicParameterEffect = DynamicParameterEffect(effectId).apply {
        // The effect joins the element while this object is being constructed. onDestroy is its
        // only counterpart.
        element.addEffect(this)
    }

    override fun onDestroy() {
        element.removeEffect(effect)
    }

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        effect.doOnParamGenerated {
            it.applyDefaultParam(
                defaultParamValue,
                paramSortValue,
                sourceDir = sourceDir
            )
            // The handles are captured before the debug and hidden parameters are removed. A
            // parameter taken out of the list can still be written through its handle.
            it.forEach {
                when (it.name) {
                    "isPlay" -> {
                        // 播放状态
                        it.value = "1"
                    }
                    "arrowList" -> {
                        arrowListParam = it
                    }
                    "xgrid" -> {
                        gridWidthParam = it
                    }
                    "ygrid" -> {
                        gridHeightParam = it
                    }
                    "gridPoints" -> {
                        pointLocationsParam = it
                    }
                }
            }
            it.removeDebugParam()
            it.removeHideParam()
            block(it)
        }
    }

    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // This is the same filtered list, so hidden and debug parameters are not exposed here
        // either.
        getEffectParams(block)
    }

    /**
     * The scale falls back to 1 when there is no surface.
     */
    private fun getSurfaceScale() = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
    /**
     * Visible width is the viewport width times the scale. For example, 540 × 2 gives 1080. It is
     * 0 when there is no surface or viewport.
     */
    private fun getSurfaceVisibleWidth() =
        ((avuProject.coreRender.glSurface?.viewport?.width
            ?: 0) * getSurfaceScale())

    private fun getSurfaceVisibleHeight() =
        ((avuProject.coreRender.glSurface?.viewport?.height
            ?: 0) * getSurfaceScale())

    /**
     * 流动点阵
     */
    private var arrowListParam: AVUEffectParam? = null//箭头坐标
    private var gridWidthParam: AVUEffectParam? = null//网格宽度
    private var gridHeightParam: AVUEffectParam? = null//网格高度
    private var pointLocationsParam: AVUEffectParam? = null//点位置索引
    var dataCache: List<Pair<List<PointF>, List<Int>>>? = null
    /**
     * The setter also writes the value as text into xgrid. It does nothing while gridWidthParam is
     * null.
     */
    var gridWidth: Int = 0
        set(value) {
            field = value
            gridWidthParam?.value = field.toString()
        }
    var gridHeight: Int = 0
        set(value) {
            field = value
            gridHeightParam?.value = field.toString()
        }

    /**
     * Each pair is an arrow's points plus the grid indices it covers. Each index is kept for one
     * arrow only, and arrows and index groups are written so that they line up by position.
     */
    fun setFlowPoints(
        gridWidth: Int,
        gridHeight: Int,
        pairs: List<Pair<List<PointF>, List<Int>>>
    ) {
        this.gridHeight = gridHeight
        this.gridWidth = gridWidth
        val indexList: MutableList<Int> = mutableListOf()//已使用的索引
        val viewPointsList: MutableList<List<PointF>> = mutableListOf() //坐标集合
        val indexListFinal: MutableList<List<Int>> = mutableListOf() //索引集合
        //从后往前遍历，已出现过的索引跳过
        for (temp in pairs.indices.reversed()) {
            val pair0 = pairs[temp]
            val viewPoints = pair0.first
            val indexListTemp: MutableList<Int> = mutableListOf()
            pair0.second.forEach {
                if (!indexList.contains(it)) {
                    //不包含那么添加
                    indexListTemp.add(it)
                    // An index is marked as used even if its pair is later dropped by the size
                    // check below.
                    indexList.add(it)
                }
            }
            // A pair is kept only if it has exactly two points and at least one index not claimed
            // by a later pair.
            if (viewPoints.size == 2 && indexListTemp.isNotEmpty()) {
                viewPointsList.add(viewPoints)
                indexListFinal.add(indexListTemp)
            }
        }
        // Both lists are reversed together to restore the input order, so arrow i still matches
        // index group i.
        viewPointsList.reverse()
        indexListFinal.reverse()

        //设置坐标
        val viewPoints: MutableList<PointF> = mutableListOf()
        // Each arrow adds two points to the flat list, so n arrows store 2n points.
        viewPointsList.forEach {
            viewPoints.addAll(it)
        }
        val cachePathString: String = transformPointsToString(viewPoints) {
            // The points are converted to fractions of the visible surface size computed above.
            val pointX: Float = it.x / getSurfaceVisibleWidth()
            val pointY: Float = it.y / getSurfaceVisibleHeight()
            return@transformPointsToString PointF(pointX, pointY)
        }
        arrowListParam?.value = cachePathString

        //设置索引
        val indexListString: String = indexListFinal.joinToString(":") {
            it.joinToString(",") { temp ->
                temp.toString()
            }
        }
        pointLocationsParam?.value = indexListString
    }

}
