/*
 * A dialog that takes a url argument and keeps an HttpProxyCacheServer alive from the binding of
 * its views until they are destroyed. getInstance is the factory: it stores the url in the
 * arguments bundle under "url" and enables clickOut.
 */
package com.brareto.wallpaper.ui.dialog.guide

import android.os.Bundle

import com.danikula.videocache.HttpProxyCacheServer
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgGuidePreviewBinding
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class GuidePreviewDialog : BaseHeightDialog<WallpaperDlgGuidePreviewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_guide_preview
    }

    private val url: String? by stringArg()

    private var proxyServer: HttpProxyCacheServer? = null

    override fun bindView() {
        super.bindView()
        // Shutting down any earlier server first means that a repeated bindView leaves only one
        // server running.
        proxyServer?.shutdown()
        proxyServer = HttpProxyCacheServer(context)
    }

    override fun onDestroyView() {
        // Clearing the field after shutdown lets a later call here, or in bindView, skip the
        // server that is already stopped.
        proxyServer?.shutdown()
        proxyServer = null
        super.onDestroyView()
    }

    companion object {
        fun getInstance(url: String?): GuidePreviewDialog {
            return GuidePreviewDialog().apply {
                clickOut = true
                arguments = Bundle().also {
                    it.putString("url", url)
                }
                clickOut = true
            }
        }
    }

}
