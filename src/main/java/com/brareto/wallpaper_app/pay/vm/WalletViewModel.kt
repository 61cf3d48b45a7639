/*
 * Holds wallet screen state: a coin count as text and a paged bill history. The pager lambda
 * fetches one page of bills per call and copies each entry into a new BillItemBean, and its pager
 * is exposed as LiveData. getWalletInfo fetches the coin balance on its own, so the two parts
 * share no state and can be called in any order.
 */
package com.brareto.wallpaper_app.pay.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper_app.pay.api.payApi
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.bean.BillItemBean

class WalletViewModel : BaseViewModel() {
    // 金币数量
    val coinAmount = MutableLiveData<String>()
    /**
     * Each call starts from a fresh list for one page, so if the response data is null the page
     * comes back empty rather than failing.
     */
    private val billDataOwner: PagingOwner<BillItemBean> by pagerDataOwner { page, size ->
        val newDataList = mutableListOf<BillItemBean>()
        suspendPayApi {
            getBillHistory("1", page, size).data?.forEach {
                newDataList.add(
                    BillItemBean(
                        item_id = it.item_id,
                        item_title = it.item_title,
                        item_amount = it.item_amount,
                        pay_amount = it.pay_amount,
                        expire_time = it.expire_time,
                        pre_img_url = it.pre_img_url,
                        create_time = it.create_time
                    )
                )
            }
        }
        newDataList
    }
    // 将PagingData映射成为LiveData输出
    val resultPageData: LiveData<PagingData<BillItemBean>> = billDataOwner.liveData

    /**
     * 获取钱包数据
     */
    fun getWalletInfo() {
        payApi {
            val accountCoinInfo = getAccountCoinInfo()
            accountCoinInfo.data?.let {
                it.amount?.let { amount ->
                    try {
                        // Going through Float first accepts decimal text and truncates toward
                        // zero, e.g. "12.7" becomes 12 and shows "12"; non-numeric text such as
                        // "abc" throws and lands in the toast below.
                        coinAmount.value = amount.toFloat().toInt().toString()
                    } catch (e: Exception) {
                        ToastUtils.showShort("金币数据异常:${amount}")
                    }

                }
            }
        }
    }
}
