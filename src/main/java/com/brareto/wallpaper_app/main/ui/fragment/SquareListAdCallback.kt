/*
 * Stores a loaded native express ad on its list item, then passes the item and holder to the
 * fragment's addAd.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.wallpaper_app.main.bean.SquareListBean
import com.brareto.wallpaper_app.main.databinding.MainItemCaseBinding

/**
 * 广告加载后的回调方法 添加广告（说明：负责将返回的广告设置到数据后添加到列表项）
 */
internal class SquareListAdCallback(
    private val item: SquareListBean,
    private val fragment: SquareListFragment,
    holder: BindingViewHolder<out MainItemCaseBinding>
) : (TTNativeExpressAd?) -> Unit {
    /**
     * The unchecked cast drops the out projection so the holder fits addAd.
     */
    private val holder = holder as BindingViewHolder<MainItemCaseBinding>
    override fun invoke(ad: TTNativeExpressAd?) {
        // A null ad changes nothing and skips addAd.
        ad?.let {
            item.ad = it
            fragment.addAd(item, holder)
        }
    }
}
