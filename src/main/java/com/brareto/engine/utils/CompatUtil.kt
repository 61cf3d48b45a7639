/*
 * Sorts a CopyOnWriteArrayList in place by a selector; null results sort first, since
 * compareValues orders null before any value.
 */
package com.brareto.engine.utils

import android.os.Build
import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList

fun <T, R : Comparable<R>> CopyOnWriteArrayList<T>.compatSortBy(selector: (T) -> R?) {
    val comparator = Comparator<T> { a: T, b: T -> compareValues(selector(a), selector(b)) }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (this.size > 1) {
            this.sortWith(comparator)
        }
    } else {
        // API 26 以下先在副本上排序，再写回原列表
        val list = ArrayList(this)
        if (list.size > 1) {
            list.sortWith(comparator)
        }
        // Between clear and addAll, other threads can see an empty or partly filled list.
        this.clear()
        this.addAll(list)
    }
}
