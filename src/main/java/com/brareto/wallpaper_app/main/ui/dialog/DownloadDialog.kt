/*
 * Shows a download progress dialog with an animated WebP loading image. Its layout is data-bound
 * to a DownloadViewModel, so setTitle and setProgress only write LiveData and the bound views pick
 * up the change.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import androidx.fragment.app.viewModels

import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogDownloadBinding

class DownloadDialog : BaseDialogFragment<MainDialogDownloadBinding>() {
    private val viewModel: DownloadViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.main_dialog_download

    override fun initView() {
        // Hands the view model to the layout's data binding, which observes its title and progress
        // LiveData.
        binding.model = viewModel
        val loader = ResourceStreamLoader(context, com.brareto.wallpaper.R.drawable.ui_loading)
        val drawable = WebPDrawable(loader)
        binding.imLoading.setImageDrawable(drawable)
    }

    override fun initData() {

    }

    fun setTitle(title:String)
    {
        // Writing a LiveData value this way must happen on the main thread.
        viewModel.title.value = title
    }

    fun setProgress(progress: Int) {
        LogUtils.w("下载草稿中:$progress")
        // Only 0 to 100 is shown, so 42 becomes "42%" while -1 or 101 is ignored and the previous
        // text stays.
        if(progress >= 0 && progress < 101)
            viewModel.progress.value = "$progress%"
    }

}
