/*
 * Shows the view model's paged colour items in a three-column grid. Tapping an item reads the
 * checked aspect-ratio button, opens WallpaperActivity with that ratio string and the colour, then
 * finishes the host activity. The adapter is lazy and is first touched in bindView, which the base
 * class runs on the first resume after inflation, so mBinding is ready by then.
 */
package com.brareto.wallpaper.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.databinding.WallpaperFrgCanvasBinding
import com.brareto.wallpaper.databinding.WallpaperItemCanvasColorBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.vm.BackgroundViewModel

class SelectCanvasFragment : LazyFragment<WallpaperFrgCanvasBinding>() {
    private val viewModel: BackgroundViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_canvas
    }

    override fun bindView() {
        mBinding.rvColor.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvColor.adapter = pageAdapter
    }


    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<Int, WallpaperItemCanvasColorBinding>(
            this, R.layout.wallpaper_item_canvas_color, diffItems { it }, viewModel.resultPageData
        ) {
            override fun onBind(
                holder: BindingViewHolder<out WallpaperItemCanvasColorBinding>,
                position: Int,
                item: Int?
            ) {
                holder.binding.apply {
                    vm = viewModel
                    lifecycleOwner = this@SelectCanvasFragment
                    // vm and lifecycleOwner are set before the null check, so a null item still
                    // gets them, but its bean and click listener stay as any earlier binding of
                    // this holder left them.
                    if (item == null) {
                        return
                    }
                    bean = item

                    root.onClick {
                        createCanvas(item)
                    }
                }
            }

        }
    }

    private fun createCanvas(color: Int) {
        // The ratio is read when an item is tapped, not when it is bound, so a later change of
        // radio selection still counts. If no listed button is checked, the else branch shows a
        // short toast asking the user to pick a ratio.
        when (mBinding.ratioGroup.checkedRadioButtonId) {
            R.id.ratio916 -> {
                toWallpaperActivity("9:16", color)
            }
            R.id.ratio169 -> toWallpaperActivity("16:9", color)
            R.id.ratio11 -> toWallpaperActivity("1:1", color)
            R.id.ratio43 -> toWallpaperActivity("4:3", color)
            R.id.ratio34 -> toWallpaperActivity("3:4", color)
            R.id.ratio67 -> toWallpaperActivity("6:7", color)
            else -> ToastUtils.showShort("请选择一个比例")
        }
    }

    private fun toWallpaperActivity(ratio: String, color: Int) {
        // activity!! throws if the fragment is not attached. start runs before finish, so the new
        // screen is launched before this one closes.
        activity!!.apply {
            WallpaperActivity.start(this, null, null, color, defaultRadio = ratio)
            finish()
        }
    }
}
