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

/**
 * Holds the fixed list of color adjustment tools and the tool currently selected.
 */
class ColorEffectViewModel : BaseViewModel() {

    /**
     * Holds no value until a tool is selected.
     */
    var currentEffect = MutableLiveData<EffectListBean>()

    /**
     * The loader ignores both of its arguments and returns the same ten tools for any page
     * requested. A page size of 200 covers them in one load. Items are emitted in the order they
     * are added below.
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
                // effectType is not unique here: "100" is shared by brightness and contrast, and
                // "143" by highlight and shadows. Code that picks a tool by type alone cannot tell
                // either pair apart; effectName and effectPowerName differ within each pair.
                add(
                    EffectListBean(
                        effectType = "102",
                        effectName = "曝光",
                        effectIcon = R.drawable.wallpaper_icon_exposure ,
                        effectPowerName = "",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                // Same effectType as the contrast entry that follows.
                add(
                    EffectListBean(
                        effectType = "100",
                        effectName = "亮度",
                        effectPowerName = "亮度",
                        effectIcon = R.drawable.wallpaper_icon_brightness ,
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "100",
                        effectName = "对比度",
                        effectIcon = R.drawable.wallpaper_icon_contrast ,
                        effectPowerName = "对比度",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "142",
                        effectName = "饱和度",
                        effectIcon = R.drawable.wallpaper_icon_saturation_vibrance ,
                        effectPowerName = "",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "315",
                        effectName = "锐化",
                        effectIcon = R.drawable.wallpaper_icon_sharpen ,
                        effectPowerName = "强度",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "154",
                        effectName = "HSL",
                        effectIcon = R.drawable.wallpaper_icon_hsl ,
                        effectPowerName = "",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "145",
                        effectName = "曲线",
                        effectIcon = R.drawable.wallpaper_icon_color_line ,
                        effectPowerName = "",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                // Same effectType as the shadows entry that follows.
                add(
                    EffectListBean(
                        effectType = "143",
                        effectName = "高光",
                        effectIcon = R.drawable.wallpaper_icon_high_light ,
                        effectPowerName = "亮光",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "143",
                        effectName = "阴影",
                        effectIcon =R.drawable.wallpaper_icon_shadows ,
                        effectPowerName = "阴影",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
                add(
                    EffectListBean(
                        effectType = "138",
                        effectName = "色温",
                        effectIcon = R.drawable.wallpaper_icon_color_temperature ,
                        effectPowerName = "温度",
                        beautyActive = "0",
                        dtInit = "1"
                    )
                )
            }
        }
    )

    /**
     * Must stay below dataOwner: properties initialize top to bottom, and the delegate has to
     * exist before this read.
     */
    val resultPageData: LiveData<PagingData<EffectListBean>> = dataOwner.liveData
}
