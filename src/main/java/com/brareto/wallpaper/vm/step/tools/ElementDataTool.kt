/*
 * Returns a clone of an element's current data, which steps keep as a snapshot to restore later.
 */
package com.brareto.wallpaper.vm.step.tools

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData

object ElementDataTool {
    fun saveElementData(element: AVUElement<*, *>): AVUElementData {
        return element.elementData.clone(false) as AVUElementData
    }
}
