/*
 * Defines the export module's contract as a ModuleProvider: opening the export screen, saving
 * files to the album with or without watermarks, adding watermarks, and reading video info.
 */
package com.brareto.wallpaper_app.common.provider.export

import androidx.fragment.app.FragmentActivity
import com.brareto.architecture.provider.ModuleProvider

/**
 * Callbacks default to no-op lambdas, so callers may omit them; only getVideoInfo returns its
 * result directly.
 */
interface ExportProvider : ModuleProvider {

    /**
     * 跳转到导出页面
     */
    fun toExportActivity(activity: FragmentActivity, filePath: String?, log: String?)

    /**
     * 保存到相册 需要告诉别人保存没有，没有水印
     */
    fun savaToAlbum(orgFilePath: String, call: (Int) -> Unit = {})

    /**
     *带水印图片
     */
    fun saveToAlbumHasWaterMark(
        resList: List<List<Int>>,
        orgFilePath: String,
        call: (Int) -> Unit = {},
    )

    /**
     *添加水印
     */
    fun addWatchMarks(resList: List<List<Int>>, orgFilePath: String, success: (String?) -> Unit ={})

    /**
     * 获取视频的信息
     */
    fun getVideoInfo(filePath: String?):MutableMap<String,String>

}
