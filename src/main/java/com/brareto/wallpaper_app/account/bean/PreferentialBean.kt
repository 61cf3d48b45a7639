package com.brareto.wallpaper_app.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券实体
 */
@Parcelize
data class PreferentialBean(
    var uid: String = "",
    var code: String = "",
    var discount: String = "",
    var rand_from: String = "",
    var rand_to: String = "",
    var item_id: String = "",
    var item_title: String = "",
    var item_price: String = "") : Parcelable
