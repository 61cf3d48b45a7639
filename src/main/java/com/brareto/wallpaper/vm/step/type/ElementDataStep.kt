/*
 * Undoable change to one element's data: the caller supplies the data from before the edit, remark
 * snapshots the data after it, and undo or redo write the matching snapshot back into the element
 * field by field.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.OffsetKeyFrame
import com.brareto.engine.avu.element.RotationKeyFrame
import com.brareto.engine.avu.element.ScaleKeyFrame
import com.brareto.engine.avu.keyframe.FloatKeyFrame
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.step.BaseStep
import com.brareto.wallpaper.vm.step.tools.ElementDataTool

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 操作步骤
 * */
class ElementDataStep(
    val element: AVUElement<*, *>,
    var oldElementData: AVUElementData,
    var newElementData: AVUElementData? = null
) : BaseStep() {
    override fun remark() {
        newElementData = ElementDataTool.saveElementData(element)
    }

    override fun undo(call: (ILayer?) -> Unit) {
        val cacheData = oldElementData
        LogUtils.w("撤回elementData")
        setElementData(cacheData)
    }

    /**
     * 重做
     * */
    override fun redo(call: (ILayer?) -> Unit) {
        // Skipped when remark has not run, since newElementData is still null then.
        newElementData?.let {
            LogUtils.w("重做elementData")
            setElementData(it)
        }
    }

    /**
     * Writes into the existing elementData object instead of replacing it, so anything holding
     * that object sees the change; scale, rotation, offset and every keyframe are copied so later
     * edits to the element cannot alter the stored snapshot, keeping undo and redo repeatable.
     */
    private fun setElementData(it: AVUElementData) {
        element.elementData.eleScale = it.eleScale.copy()
        element.elementData.eleRotation = it.eleRotation.copy()
        element.elementData.eleOffset = it.eleOffset.copy()
        element.elementData.alpha = it.alpha
        element.elementData.sourcePath = it.sourcePath
        // Each keyframe list is rebuilt as a new CopyOnWriteArrayList; an empty snapshot list
        // leaves the element with no keyframes of that kind.
        element.elementData.offsetKeyFrames = CopyOnWriteArrayList<OffsetKeyFrame>().apply {
            it.offsetKeyFrames.forEach { i ->
                add(i.copy())
            }
        }
        element.elementData.scaleKeyFrames = CopyOnWriteArrayList<ScaleKeyFrame>().apply {
            it.scaleKeyFrames.forEach { i ->
                add(i.copy())
            }
        }
        element.elementData.rotationKeyFrames =
            CopyOnWriteArrayList<RotationKeyFrame>().apply {
                it.rotationKeyFrames.forEach { i ->
                    add(i.copy())
                }
            }
        element.elementData.alphaKeyFrames = CopyOnWriteArrayList<FloatKeyFrame>().apply {
            it.alphaKeyFrames.forEach { i ->
                add(i.copy())
            }
        }
    }
}
