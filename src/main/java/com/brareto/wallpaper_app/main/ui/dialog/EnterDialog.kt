/*
 * Shows a centered dialog for an EnterDialogData placed in its arguments by create. It loads the
 * cover image with Glide. Tapping the image logs a stats event and routes to the data's target
 * when one is set, then closes the dialog.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.onClickNoAnim
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.extens.parcelableArg
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.main.EnterDialogData
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.databinding.MainDialogEnterBinding

class EnterDialog : BaseDialogFragment<MainDialogEnterBinding>() {
    private val data by parcelableArg<EnterDialogData>()

    override fun getLayoutId() = com.brareto.wallpaper_app.main.R.layout.main_dialog_enter

    override fun getStyle() = com.brareto.wallpaper_app.common.R.style.MSDialogStyle

    override fun resize(size: IntArray) {
        super.resize(size)
        // The width is 80 percent of the screen, so a 1080-pixel-wide screen gives 864.
        size[0] = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        size[1] = WRAP_CONTENT
        size[2] = Gravity.CENTER
    }

    override fun initView() {
        // The delegated property is copied into a local so the null check below lets it be used as
        // non-null.
        val data = data
        // Without data there is nothing to show, so the dialog closes at once.
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.ivClose.onClick { dismissAllowingStateLoss() }
        Glide.with(binding.ivPic)
            .load(data.cover_img)
            .into(binding.ivPic)
        binding.ivPic.onClickNoAnim {
            // When param is null, no stats event is sent and nothing is routed, but the dialog
            // still closes.
            data.param?.let {
                Stats.create(HomeStats::class.java).HomeBannerClick(data.title.toString())
                Route.toTarget(it)
            }
            dismiss()
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * The data goes into the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun create(data: EnterDialogData) = EnterDialog().apply {
            arguments = bundleOf(
                "data" to data
            )
        }
    }
}
