/*
 * Shows the menu items from the view model's menu list. Each item loads its icon and binds itself.
 * On tap it records a stat with its title and routes to its param, and does nothing when param is
 * null. Each row's width is recomputed from the screen width on every bind.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableArrayList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.architecture.extens.getDp
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainItemMenuBinding

class MenuAdapter(
    private val fragment: MakeFragment2,
    layoutRes: Int,
    data: ObservableArrayList<BannerBean>?,
) : BaseQuickAdapter<BannerBean, BaseDataBindingHolder<MainItemMenuBinding>>(
    layoutRes,
    data
) {
    init {
        addChildClickViewIds(R.id.more)
        bindList(fragment.makeViewModel.menu)
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemMenuBinding>,
        item: BannerBean,
    ) {
        holder.dataBinding?.run {
            // Clearing first drops a pending icon load on a reused row.
            Glide.with(context).clear(icon)
            Glide.with(context).load(item.cover_img).into(icon)
            lifecycleOwner = fragment.viewLifecycleOwner
            this.item = item
            root.onClick {
                item.param?.let { webUrl->
                    Stats.create(HomeStats::class.java).HomeFuncClick(item.title.toString())
                    Route.toTarget(webUrl)
                }
            }
            // Fit four and a half items across the screen width
            root.updateLayoutParams<ViewGroup.LayoutParams> {
                // If the screen is 1080 px wide and getDp(32) gives 96, the width is (1080 - 96) /
                // 4.5 = 218.67, truncated to 218.
                width = ((ScreenUtils.getAppScreenWidth() - getDp(32)) /4.5).toInt()
            }
        }

    }
}
