package com.brareto.wallpaper_app.common.provider.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 金币商品
 */
@Parcelize
data class CoinProductListBean(
    val amount: String? = "", // 实际应付金额
    val currency: String? = "", // 币种
    val desc: String? = "", // 产品描述
    val desc2: String? = "", // 产品描述2
    val id: String? = "", // 商品id
    val price: String? = "", // 单价
    val price_o: String? = "", // 原价
    val product_id: String? = "", // 产品id
    val product_id_google: String? = "", // google play后台配置的产品id
    val promotion_desc: String? = "", // 活动描述
    val title: String? = "", // 产品标题
    val type: String? = "" // 类型
) : Parcelable
