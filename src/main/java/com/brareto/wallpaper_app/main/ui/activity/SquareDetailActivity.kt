/*
 * Shows one square item, received as a parcelable argument, either as a playing video or as an
 * image, and lets the user download it through the view model. initView records a click stat,
 * binds the view model and bean to the layout, then picks the display path from the URL's
 * extension and stores the choice in viewModel.resType. The player view is paused in onPause and
 * released in onDestroy only while it is visible.
 */
package com.brareto.wallpaper_app.main.ui.activity

import android.graphics.Color
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.useStatusBarHeight
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.BarUtils
import com.brareto.wallpaper_app.GlideApp
import com.brareto.wallpaper.extens.startPlay
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.SquareListBean
import com.brareto.wallpaper_app.main.databinding.MainActivityCaseDetailBinding
import com.brareto.wallpaper_app.main.vm.SquareDetailViewModel

class SquareDetailActivity: BaseActivity<MainActivityCaseDetailBinding>() {

    /**
     * Can be null; every use is null-safe, so with no argument nothing is loaded and the stats
     * fall back to tag "-1".
     */
    private val squareItem: SquareListBean? by parcelableArg()

    private val viewModel: SquareDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.main_activity_case_detail
    }

    override fun onBaseInit() {
        // Status bar styling is applied before super.onBaseInit runs.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, false)
        super.onBaseInit()
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)

        // Only a type of exactly "1" selects the first label; any other value, or a null item,
        // selects the second.
        val type = if (squareItem?.type == "1") "视频" else "图片"
        Stats.create(HomeStats::class.java).squareItemClick(type, squareItem?.tag ?: "-1")

        binding.model = viewModel
        binding.bean = squareItem
        binding.vStatusBar.useStatusBarHeight()
        binding.headerButtonLeft.onClick {
            finish()
        }

        binding.downloadBtn.onClick {
            viewModel.download(this, squareItem?.content_url)
        }
        // The download stat is recorded here at setup whenever a URL exists, not when the button
        // is tapped.
        squareItem?.content_url?.let {
            Stats.create(HomeStats::class.java).squareItemDownload(type, squareItem?.tag ?: "-1")
            // For example "a.mp4" gives resType 1 and starts the player, while "a.jpg" gives
            // resType 0 and loads the image with Glide.
            if (it.endsWith(".mp4")) {
                viewModel.resType.value = 1
                binding.playerView.startPlay(it)
            } else {
                viewModel.resType.value = 0
                GlideApp.with(this).load(it).into(binding.imageView)
            }
            // Makes the let block evaluate to Unit instead of the if/else value.
            Unit
        }
    }

    override fun initData() {

    }

    override fun onPause() {
        // A hidden player view means the image path was taken, so there is nothing to pause.
        binding.playerView.takeIf {
            it.isVisible
        }?.player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.playerView.takeIf {
            it.isVisible
        }?.player?.release()
        super.onDestroy()
    }
}
