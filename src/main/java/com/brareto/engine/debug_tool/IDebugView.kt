/*
 * Contract for a debug view that can be shown and hidden.
 */
package com.brareto.engine.debug_tool

interface IDebugView {
    fun show()
    fun hide()
}
