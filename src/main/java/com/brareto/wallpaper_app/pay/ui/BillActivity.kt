/*
 * Shows the user's bills as a paged list. The adapter pulls BillItemBean pages from the view
 * model's resultPageData. bindViews ties its loading state to the refresh layout and the
 * multi-state layout. initData then attaches the adapter to the RecyclerView and wires the back
 * button, while initView only sets the title.
 */
package com.brareto.wallpaper_app.pay.ui

import com.brareto.architecture.extens.onClick
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.bean.BillItemBean
import com.brareto.wallpaper_app.pay.databinding.PayActivityBillBinding
import com.brareto.wallpaper_app.pay.databinding.PayItemBillBinding
import com.brareto.wallpaper_app.pay.vm.WalletViewModel

/**
 * 我的账单
 */
class BillActivity : BaseActivity<PayActivityBillBinding>() {

    val viewModel = WalletViewModel()

    private val pageAdapter by lazy {
        object : PagingDataBindingAdapter<BillItemBean, PayItemBillBinding>(
            this, R.layout.pay_item_bill, diffItems { it.item_id ?: "" }, viewModel.resultPageData
        ) {
            override fun onBind(holder: BindingViewHolder<PayItemBillBinding>, position: Int, item: BillItemBean?) {
                // Gives the row binding a lifecycle owner so that LiveData it observes can update
                // the row.
                holder.binding.lifecycleOwner = this@BillActivity
                holder.binding.item = item
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.pay_activity_bill

    override fun initView() {
        binding.titleBar.info = TitleBarInfo("我的账单")
    }

    override fun initData() {
        // The adapter is lazy, so it is first built at this call.
        pageAdapter.bindViews(binding.refresh, binding.msLayout)
        binding.rv.adapter = pageAdapter
        binding.titleBar.headerButtonLeft.onClick {
              finish()
        }

    }

}
