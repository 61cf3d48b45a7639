/*
 * Fetches a 200-item page of mask shapes and gives the callback the list, or an empty list if the
 * data is null.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.wallpaper.bean.MaskShapeBean
import com.brareto.wallpaper.net.WallpaperApi

suspend fun WallpaperApi.fetchWebMaskShape(
    pageNum: Int,
    callback: (ArrayList<MaskShapeBean>) -> Unit
) {
    val webDataBean = getShapeMaskResList(pageNum, 200)
    val newData = webDataBean.data
    callback.invoke(newData ?: arrayListOf())
}
