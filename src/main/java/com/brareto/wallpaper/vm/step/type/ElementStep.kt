/*
 * Undo step for element operations, with a nested Type enum distinguishing an add from a remove.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.step.BaseStep

/**
 * 操作步骤
 * */
class ElementStep : BaseStep() {

    enum class Type {
        Add,
        Remove
    }

    override fun remark() {

    }

    override fun undo(call: (ILayer?) -> Unit) {

    }


    override fun redo(call: (ILayer?) -> Unit) {

    }
}
