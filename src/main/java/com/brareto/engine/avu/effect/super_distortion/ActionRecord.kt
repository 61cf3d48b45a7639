/*
 * Keeps a linear undo/redo history of edits to point groups, and only stores the actions: callers
 * apply or revert them. Each recording method first drops every entry after currentStep, then
 * appends the new action and points currentStep at it. back hands the caller the action at
 * currentStep and then steps down. redo steps up and then hands over that action. After every
 * change, the registered callback receives whether undo and redo are possible.
 */
package com.brareto.engine.avu.effect.super_distortion

import android.graphics.PointF
import android.os.Bundle
import com.brareto.utils_standard.util.LogUtils

/**
 * 操作记录
 *
 */
class ActionRecord {

    private val recordList = ArrayList<Action>()
    /**
     * Index of the last applied action. -1 means none, so canBack is currentStep >= 0 and canRedo
     * is currentStep < size - 1.
     */
    private var currentStep = -1
    private var onCanRedoBackStateCallback: ((canBack: Boolean, canRedo: Boolean) -> Unit)? = null

    fun reset() {
        currentStep = -1
        recordList.clear()
        callRedoBackState()
    }

    private fun removeRecordAfter(index: Int) {
        // Removes the entries after index, which discards the redo branch. For example, size 5 and
        // index 2 give count 2, so entries 3 and 4 go. Index -1 gives count 5 and empties the
        // list.
        val count = recordList.size - 1 - index
        for (i in 0 until count) {
            recordList.removeLast()
        }
    }

    fun scaleAndRotation(scale: Float, angle: Float) {
        removeRecordAfter(currentStep)
        val bundle = Bundle()
        bundle.putFloat(KeyScale, scale)
        bundle.putFloat(KeyRotation, angle)
        // Scale and angle travel in the bundle under KeyScale and KeyRotation. The group index is
        // 0 and the point list is empty.
        recordList.add(Action(0, ActionType.ScaleAndRotation, ArrayList(), bundle))
        currentStep = recordList.size - 1
        callRedoBackState()
        LogUtils.w("addPoint")
    }

    fun addPoint(groupIndex: Int, pointF: PointF) {
        removeRecordAfter(currentStep)
        recordList.add(Action(groupIndex, ActionType.AddPoint, arrayListOf(pointF)))
        currentStep = recordList.size - 1
        callRedoBackState()
        LogUtils.w("addPoint")
    }

    fun removePoint(groupIndex: Int, pointF: PointF) {
        removeRecordAfter(currentStep)
        recordList.add(Action(groupIndex, ActionType.RemovePoint, arrayListOf(pointF)))
        currentStep = recordList.size - 1
        callRedoBackState()
    }

    fun clearGroup(groupIndex: Int, points: ArrayList<PointF>) {
        removeRecordAfter(currentStep)
        // The list passed in is stored as it is, without a copy, so later changes to it by the
        // caller also change this record.
        recordList.add(Action(groupIndex, ActionType.ClearGroup, points))
        currentStep = recordList.size - 1
        callRedoBackState()
        LogUtils.w("clearGroup")
    }

    fun deleteGroup(groupIndex: Int, points: ArrayList<PointF>) {
        removeRecordAfter(currentStep)
        recordList.add(Action(groupIndex, ActionType.DeleteGroup, points))
        currentStep = recordList.size - 1
        callRedoBackState()
        LogUtils.w("deleteGroup")
    }

    fun createGroup(groupIndex: Int) {
        removeRecordAfter(currentStep)
        recordList.add(Action(groupIndex, ActionType.CreateGroup, ArrayList()))
        currentStep = recordList.size - 1
        callRedoBackState()
        LogUtils.w("deleteGroup")
    }

    fun redo(call: (Action) -> Unit) {
        // Works only when an entry exists past currentStep. It advances first, so the callback
        // gets the action to reapply.
        if (currentStep < recordList.size - 1) {
            currentStep++
            LogUtils.w("重做->第${currentStep}步")
            val action = recordList[currentStep]
            call.invoke(action)
            callRedoBackState()
        }
    }

    fun back(call: (Action) -> Unit) {
        if (currentStep >= 0) {
            LogUtils.w("回退->第${currentStep}步")
            // Takes the action to undo before decrementing, so the state callback afterwards
            // already reflects the new position.
            val action = recordList[currentStep]
            currentStep--
            call.invoke(action)
            callRedoBackState()
        }
    }

    fun setOnCanRedoBackStateCallback(callback: (canBack: Boolean, canRedo: Boolean) -> Unit) {
        onCanRedoBackStateCallback = callback
        // Reports the state at once, so the UI is correct before any edit happens.
        callback.invoke(currentStep >= 0, currentStep < recordList.size - 1)
    }

    private fun callRedoBackState() {
        onCanRedoBackStateCallback?.invoke(currentStep >= 0, currentStep < recordList.size - 1)
    }

    fun getRedoBackState(call: (canBack: Boolean, canRedo: Boolean) -> Unit) {
        call.invoke(currentStep >= 0, currentStep < recordList.size - 1)
    }

    /**
     * A recorded edit. The bundle is set only for ScaleAndRotation.
     */
    class Action(
        val groupIndex: Int,
        val actionType: ActionType,
        val points: ArrayList<PointF>,
        val bundle: Bundle? = null,
    )

    companion object {
        const val KeyScale = "scale"
        const val KeyRotation = "rotation"
    }

    enum class ActionType {
        AddPoint,
        RemovePoint,
        ClearGroup,
        DeleteGroup,
        CreateGroup,
        ScaleAndRotation,
        Offset
    }
}
