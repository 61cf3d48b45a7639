/*
 * Dialog for picking a background color with a live preview. Taps in the horizontal list apply the
 * color to the engine right away, and dismiss then either reverts it or keeps it.
 * initBackgroundColor holds the color to restore. The post button first overwrites it with the
 * engine's current color, so the revert in dismiss sets the same color again.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectBackgroundBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.vm.BackgroundViewModel
import com.brareto.wallpaper.vm.WallpaperEngineViewModel

class SelectBackgroundDialog(var engineViewModel: WallpaperEngineViewModel) : BaseHeightDialog<WallpaperDlgSelectBackgroundBinding>() {
    override fun getLayoutId(): Int =
            R.layout.wallpaper_dlg_select_background
    internal val viewModel by viewModels<BackgroundViewModel>()
    /**
     * Captured when the dialog object is built, before bindView runs. It is the engine color at
     * construction time.
     */
    private var initBackgroundColor = engineViewModel.backgroundColor
    /**
     * Lazy, so viewModel and its paging data are first touched in bindView, once the fragment is
     * attached.
     */
    private val pageAdapter: BackgroundPageAdapter by lazy {
        BackgroundPageAdapter(
            this,
            R.layout.wallpaper_item_background,
            diffItems { it },
            viewModel.resultPageData
        )
    }

    override fun bindView() {
        super.bindView()
        binding.rvColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvColor.adapter = pageAdapter
        // Starts the view model's selection at the engine's current color.
        viewModel.currentBackgroundColor.value = engineViewModel.backgroundColor
        binding.cancel.onClick {
            dismiss()
        }
        binding.post.onClick {
            initBackgroundColor = engineViewModel.backgroundColor
            dismiss()
        }
    }

    // Restores the color the dialog started with unless it was confirmed via post
    override fun dismiss() {
        // Runs for cancel, post and any other dismiss path.
        engineViewModel.changeBackgroundColor(initBackgroundColor)
        super.dismiss()
    }
}
