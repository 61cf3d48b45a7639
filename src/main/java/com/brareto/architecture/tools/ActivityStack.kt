package com.brareto.architecture.tools

import com.brareto.architecture.base.LibActivity

/**
 * The LibActivity pages in creation order; each one adds itself in onCreate and leaves in
 * onDestroy, so the last one is the page on top.
 */
object ActivityStack {

    private val activities = mutableListOf<LibActivity<*>>()

    val topActivity: LibActivity<*>?
        get() = synchronized(activities) { activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull() }

    @JvmName("topActivityOrNull")
    fun getTopActivity(): LibActivity<*>? = topActivity

    fun push(activity: LibActivity<*>) {
        synchronized(activities) { activities.add(activity) }
    }

    fun remove(activity: LibActivity<*>) {
        synchronized(activities) { activities.remove(activity) }
    }
}
