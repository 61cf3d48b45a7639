/*
 * Shows the fonts of one group as a selectable list and fetches a font file when an entry is
 * tapped. bindView loads the group's fonts into FontTypeAdapter, and a tap marks the row selected
 * and passes the font to downloadFont. downloadFont writes the file to the font's local path and,
 * on success, hands its path, file name and font name to the callback.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brareto.middle.transmit.Downloader
import com.brareto.middle.transmit.SimpleDownloadCallback
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgFontStyleBinding
import com.brareto.wallpaper.ui.fragment.LazyFragment

import java.io.File

/**
 * With the default tagId of GROUP_MINE, getSupportFontTypes returns an empty list, so no rows
 * appear unless a font group is passed in.
 */
class TypeFaceListFragment(
    private val tagId: Int = GroupFontType.GROUP_MINE,
    val callback: (
        localPath: String,
        fileName: String,
        fontName: String
    ) -> Unit = { _, _, _ -> }
) : LazyFragment<WallpaperFrgFontStyleBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_font_style
    }

    override fun bindView() {
        val listAdapter = FontTypeAdapter()
        mBinding.rvContent.adapter = listAdapter
        val fontTypes: MutableList<FontType> = GroupFontType.getSupportFontTypes(tagId)
        listAdapter.setList(fontTypes)
        // Every tap starts a new download, including a repeated tap on the same row.
        listAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            listAdapter.setSelect(position)
            downloadFont(listAdapter.getItem(position))
        }
    }

    private fun downloadFont(fontType: FontType) {
        // The parent folder of localFilePath is created first so that the download has a directory
        // to write into.
        FileUtils.createOrExistsDir(File(fontType.localFilePath).parentFile)
        val request: DownloadRequest = DownloadRequest.downloadToFile(
            fontType.font_library_url,
            fontType.localFilePath
        )
        val downloader = Downloader.Builder(
            request
        ).useStandardTemplate().setDownloadCallback(object : SimpleDownloadCallback() {
            override fun onSuccess(failedRequests: List<DownloadRequest?>) {
                callback(fontType.localFilePath, fontType.localFileName, fontType.font_name)
            }
        }).build()
        downloader.startDownload(context)
    }
}
