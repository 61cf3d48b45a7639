/*
 * Bundles several steps into one. Undo runs them last to first so that later changes are reversed
 * first, and redo replays them in their original order.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.step.BaseStep

/**
 * 组合
 */
class MultiStep(vararg steps: BaseStep) : BaseStep() {
    private val mSteps = steps

    override fun undo(call: (ILayer?) -> Unit) {
        for (i in mSteps.size - 1 downTo 0) {
            mSteps[i].undo(call)
        }
    }

    override fun redo(call: (ILayer?) -> Unit) {
        for (s in mSteps) {
            s.redo(call)
        }
    }

    override fun remark() {

    }
}
