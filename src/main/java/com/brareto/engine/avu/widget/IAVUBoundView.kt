/*
 * Contract for a view that can be redrawn and told to show or hide an element bound.
 */
package com.brareto.engine.avu.widget

interface IAVUBoundView {
    fun postInvalidate()
    fun updateBound(show: Boolean, bound: AVUEleBound)
}
