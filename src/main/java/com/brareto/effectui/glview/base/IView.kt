/*
 * Reports a checked state and takes optional move-gesture callbacks that default to no-ops.
 */
package com.brareto.effectui.glview.base

import android.view.MotionEvent

interface IView {
    fun isChecked(): Boolean
    fun moveStart(event: MotionEvent){}
    fun move(event: MotionEvent) {}
    fun moveEnd(event: MotionEvent) {}
}
