/*
 * Draws each product as a data-bound card in VipActivity3's list. Every card shares the activity's
 * VipViewModel, and a tap stores that card's item in selectItem, which the card layout can read
 * through its vm variable.
 */
package com.brareto.wallpaper_app.account.ui

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper_app.account.databinding.AccountItemVipBinding
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean

class VipAdapter(
    private val activity: VipActivity3,
    layoutId: Int,
    list: ObservableArrayList<ProductListBean>
) : BaseQuickAdapter<ProductListBean, BaseDataBindingHolder<AccountItemVipBinding>>(
    layoutId,
    list
) {

    init {
        bindList (this, activity.vipViewModel.vipBeans)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AccountItemVipBinding>,
        item: ProductListBean
    ) {
        holder.dataBinding?.let {
            it.item = item
            it.vm = activity.vipViewModel
            it.lifecycleOwner = activity
            it.root.onClick { _ ->
                activity.vipViewModel.selectItem.value = item
            }
            it.root.updateLayoutParams<ViewGroup.LayoutParams> {
                // Each card is screen width / 2.8 minus 12 dp; on a 1080 px screen at density 3
                // that is 385.7 - 36 = 349 px.
                width = (ScreenUtils.getScreenWidth() / 2.8 - 12.dp).toInt()
            }
            // price per day, truncated to two decimals
            val day = (item.itselfPrice?.toFloatOrNull() ?: 0f) / (item.day_num ?: 30)
            // Example: price "68" with no day_num divides by 30, giving 2.2667, then 226.67
            // becomes 226 and then 2.26. A missing or unparsable price gives 0.0.
            val per = ((day * 100).toInt() / 100F).toString()
            it.tvDesc.text = per
            it.tvOriPrice.apply {
                // The OR adds strike-through and keeps the paint flags already set.
                paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            }
            // New values apply at once, so a recycled holder does not show the previous item for a
            // frame.
            it.executePendingBindings()
        }
    }
}
