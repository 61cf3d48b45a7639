/*
 * Binds each banner entry to an item layout, loads its cover image with Glide and exposes the
 * entry to the layout; the list it shows comes from the activity's vipViewModel.banners.
 */
package com.brareto.wallpaper_app.account.ui

import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.wallpaper_app.GlideApp
import com.brareto.wallpaper_app.account.databinding.AccountItemPrivilegeBinding
import com.brareto.wallpaper_app.common.provider.main.BannerBean

class BannerAdapter(
    private val activity: VipActivity2,
    layoutResId: Int,
    data: ObservableArrayList<BannerBean>?
) : BaseQuickAdapter<BannerBean, BaseDataBindingHolder<AccountItemPrivilegeBinding>>(
    layoutResId,
    data
) {

    init {
        bindList(activity.vipViewModel.banners)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AccountItemPrivilegeBinding>,
        item: BannerBean
    ) {
        holder.dataBinding?.let {
            // Clearing first cancels any load still pending for a recycled view, so a previous
            // banner's image cannot land on this one.
            GlideApp.with(context).clear(it.ivIcon)
            GlideApp.with(context).load(item.cover_img).into(it.ivIcon)
            it.lifecycleOwner = activity
            it.bean = item
        }
    }
}
