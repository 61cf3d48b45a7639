/*
 * Supplies a fixed list of image adjustment entries to a paged list and holds the entry currently
 * chosen. Each entry pairs a resource_id, a title and a drawable. A loader lambda passed to
 * pagerDataOwner builds the entries, and the paged stream comes out as resultPageData.
 * currentEffect is set and observed from outside and does not feed back into the list.
 */
package com.brareto.wallpaper.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.bean.EffectListBean

class ColorEffectViewModel : BaseViewModel() {

    /**
     * Declared var, so assigning a new MutableLiveData here would leave existing observers
     * attached to the old instance. Setting its value keeps them connected. Until set, its value
     * reads null.
     */
    var currentEffect = MutableLiveData<EffectListBean>()

    /**
     * The loader ignores its arguments and returns the same 10 entries on every call. That is
     * fewer than the page size of 200 configured here.
     */
    private val dataOwner: PagingOwner<EffectListBean> by pagerDataOwner(
        this,
        startPage = 1,
        pagingConfig = PagingConfig(
            pageSize = 200,
            initialLoadSize = 200,
        ),
        dataLoader = { _, _ ->
            mutableListOf<EffectListBean>().apply {
                add(
                    EffectListBean(
                        resource_id = "102",
                        title = "曝光",
                        iconRes = R.drawable.wallpaper_icon_exposure ,
                    )
                )
                // This entry and the next both use resource_id "100". The entries with
                // wallpaper_icon_high_light and wallpaper_icon_shadows also share "143". So
                // resource_id alone does not tell every entry apart, while the title and icon
                // differ in each.
                add(
                    EffectListBean(
                        resource_id = "100",
                        title = "亮度",
                        iconRes = R.drawable.wallpaper_icon_brightness ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "100",
                        title = "对比度",
                        iconRes = R.drawable.wallpaper_icon_contrast ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "142",
                        title = "饱和度",
                        iconRes = R.drawable.wallpaper_icon_saturation_vibrance ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "315",
                        title = "锐化",
                        iconRes = R.drawable.wallpaper_icon_sharpen ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "154",
                        title = "HSL",
                        iconRes = R.drawable.wallpaper_icon_hsl ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "145",
                        title = "曲线",
                        iconRes = R.drawable.wallpaper_icon_color_line ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "143",
                        title = "高光",
                        iconRes = R.drawable.wallpaper_icon_high_light ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "143",
                        title = "阴影",
                        iconRes = R.drawable.wallpaper_icon_shadows ,
                    )
                )
                add(
                    EffectListBean(
                        resource_id = "138",
                        title = "色温",
                        iconRes = R.drawable.wallpaper_icon_color_temperature ,
                    )
                )
            }
        }
    )

    /**
     * Built from dataOwner during construction, so it must stay declared below the delegated
     * property.
     */
    val resultPageData: LiveData<PagingData<EffectListBean>> = dataOwner.liveData
}
