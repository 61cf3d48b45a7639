/*
 * Binds each ProductListBean to a data-bound row of the VIP list. Tapping a row stores that
 * product in the view model's selectItem, and the item layout also receives the view model and the
 * activity as lifecycle owner. Each row shows a monthly-equivalent price computed from the
 * product's price and day count.
 */
package com.brareto.wallpaper_app.account.ui

import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.account.databinding.AccountItemVipBinding
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean
import java.math.BigDecimal
import java.math.RoundingMode

internal class VipAdapter(
    private val activity: VipActivity,
    layoutId: Int,
    list: ObservableArrayList<ProductListBean>
) : BaseQuickAdapter<ProductListBean, BaseDataBindingHolder<AccountItemVipBinding>>(
    layoutId,
    list
) {
    init {
        // Hooks the adapter to the view model's observable list, the same instance given to the
        // base class.
        bindList(activity.vipViewModel.vipBeans)
    }

    override fun convert(holder: BaseDataBindingHolder<AccountItemVipBinding>, item: ProductListBean) {
        holder.dataBinding?.apply {
            this.item = item
            vm = activity.vipViewModel
            // Lets LiveData used in the item layout, such as selectItem, update the row while the
            // activity is alive.
            lifecycleOwner = activity
            root.onClick {
                activity.vipViewModel.selectItem.value = item
            }
            // Price per 30 days, rounded to two decimals
            val day = item.day_num ?: -1
            val price = item.price ?: 0.0
            // Example: price 68.0 and day_num 90 give 68 / 90 * 30 = 22.666..., rounded half-up to
            // 22.67. A missing price yields 0.00.
            val bigDecimal = BigDecimal(price / day * 30).setScale(2, RoundingMode.HALF_UP)
            tvDesc.text = "约${bigDecimal}元/月"
            // Applies the bindings at once so a recycled row shows the new item before it is laid
            // out.
            executePendingBindings()
        }
    }
}
