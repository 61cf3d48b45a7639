/*
 * Defines per-frame drawing hooks, before, main and after, each taking a context of type T.
 */
package com.brareto.engine.base.render

/**
 * 元素绘制器
 */
interface IDrawable<T> {
    fun onDrawFrame(arg: T)

    fun onDrawBefore(arg: T)

    fun onDrawAfter(arg: T)
}
