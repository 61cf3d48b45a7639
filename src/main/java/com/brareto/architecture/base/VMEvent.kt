package com.brareto.architecture.base

/**
 * 只消费一次的事件，LiveData 重新分发给新观察者时不会再次触发
 */
open class VMEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content on the first read, null on every later read.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}

fun <T> event(src: T): VMEvent<T> = VMEvent(src)

@JvmName("toEvent")
fun <T> T.event(): VMEvent<T> = VMEvent(this)

fun emptyEvent(): VMEvent<Unit> = event(Unit)
