package com.brareto.wallpaper.base

import kotlin.Unit

/***
 * Used for events that do not need to be triggered repeatedly
 */
open class VMEvent<out T>(private val content: T?) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; later calls, such as LiveData re-delivery to a
        // new observer, get null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T? = content
}

/**
 * emptyEvent carries Unit, so its content is non-null and still reaches EventObserver callbacks.
 */
fun <T> event(src: T?): VMEvent<T> = VMEvent(src)
fun emptyEvent(): VMEvent<Unit> = event(Unit)
