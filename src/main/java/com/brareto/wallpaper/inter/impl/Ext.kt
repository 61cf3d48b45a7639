/*
 * Deep-copies point lists by creating a new PointF for each point, so edits to a copy never reach
 * the originals.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.PointF

fun ArrayList<ArrayList<PointF>>.copyPoints(): ArrayList<ArrayList<PointF>> {
    val arrayList = arrayListOf<ArrayList<PointF>>()
    forEach { list ->
        arrayList.add(list.copy())
    }
    return arrayList
}

// 复制图形点集合
fun ArrayList<PointF>.copy(): ArrayList<PointF> {
    val arrayList = arrayListOf<PointF>()
    forEach { pointF ->
        arrayList.add(PointF(pointF.x, pointF.y))
    }
    return arrayList
}
