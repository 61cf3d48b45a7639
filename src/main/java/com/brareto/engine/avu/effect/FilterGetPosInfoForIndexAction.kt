/*
 * Calls GetPosInfoForIndex, passing the index as a plain decimal string.
 */
package com.brareto.engine.avu.effect

class FilterGetPosInfoForIndexAction(index: Int): ICallFilterFuncParams {
    override val funcActionName: String
        get() = "GetPosInfoForIndex"
    override val args: String = "$index"
}
