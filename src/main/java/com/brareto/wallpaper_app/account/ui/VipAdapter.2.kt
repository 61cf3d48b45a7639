/*
 * Binds each product to a card sized to the screen width. Tapping a card writes it to
 * vipViewModel.selectItem, which the activity observes to reset the agreement flag when the pay
 * type changes.
 */
package com.brareto.wallpaper_app.account.ui

import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.architecture.extens.getDp
import com.brareto.wallpaper_app.account.databinding.AccountItemVip2Binding
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean

class VipAdapter(
    private val activity:VipActivity2,
    layoutResId: Int,
    data: ObservableArrayList<ProductListBean>?
) : BaseQuickAdapter<ProductListBean, BaseDataBindingHolder<AccountItemVip2Binding>>(
    layoutResId,
    data
) {

    init {
        bindList(activity.vipViewModel.vipBeans)
    }

    override fun convert(holder: BaseDataBindingHolder<AccountItemVip2Binding>, item: ProductListBean) {
        holder.dataBinding?.let {
            it.item = item
            it.vm = activity.vipViewModel
            it.lifecycleOwner = activity
            it.root.onClick { activity.vipViewModel.selectItem.value = item }
            // Show about 2.8 items across the screen
            it.root.updateLayoutParams {
                // For example, a 1080 px screen gives 385.7, and if getDp(12) returns 36 the card
                // is 349 px wide after truncation.
                width = (ScreenUtils.getScreenWidth() / 2.8 - getDp(12)).toInt()
            }
            // Applies the bindings now rather than on the next frame, so a recycled card does not
            // briefly show its previous product.
            it.executePendingBindings()
        }
    }
}
