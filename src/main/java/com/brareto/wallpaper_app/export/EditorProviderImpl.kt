/*
 * Implements ExportProvider by forwarding to EditorUtils and FfmpegTools and by opening
 * ExportActivity. Watermark-and-save runs in two stages. First, addWatchMarks renders the marks
 * into a new video and passes back its path. Then saveToAlbum copies that video into the media
 * store and reports 1 or 0 through the same callback.
 */
package com.brareto.wallpaper_app.export

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper.extens.toActivity
import com.brareto.wallpaper_app.common.provider.export.ExportProvider
import com.brareto.wallpaper_app.export.ui.ExportActivity
import com.brareto.wallpaper_app.export.utils.FfmpegTools

class EditorProviderImpl : ExportProvider {

    override fun savaToAlbum(orgFilePath: String, call: (Int) -> Unit) {
        EditorUtils.saveToAlbum(orgFilePath, call)
    }

    override fun saveToAlbumHasWaterMark(
        resList: List<List<Int>>,
        orgFilePath: String,
        call: (Int) -> Unit
    ) {
        addWatchMarks(resList, orgFilePath) {
            if (it != null) {
                EditorUtils.saveToAlbum(it, call)
            } else {
                // A null path means the watermark render failed, so the album copy is skipped and
                // the caller gets 0.
                call(0)
            }
        }
    }

    override fun addWatchMarks(
        resList: List<List<Int>>,
        orgFilePath: String,
        success: (String?) -> Unit
    ) {
        EditorUtils.addWaterMark(resList, orgFilePath, success)
    }

    override fun getVideoInfo(filePath: String?): MutableMap<String, String> {
        // Only height and width are copied out, as decimal strings under those two keys.
        val videoInfo = FfmpegTools.getVideoInfo(ActivityStack.topActivity, filePath)
        val info = mutableMapOf<String, String>()
        info["height"] = videoInfo.height.toString()
        info["width"] = videoInfo.width.toString()
        return info
    }

    override fun toExportActivity(
        activity: FragmentActivity,
        filePath: String?,
        log: String?
    ) {
        // A null or empty path shows a short toast and starts nothing.
        if (filePath.isNullOrEmpty()) {
            ToastUtils.showShort("视频导出失败")
            return
        }
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("log", log)
        activity.toActivity(
            ExportActivity::class.java,
            bundle
        )
    }

}
