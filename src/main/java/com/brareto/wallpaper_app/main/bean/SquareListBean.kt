package com.brareto.wallpaper_app.main.bean

import android.os.Parcelable
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A square item of sg/vmList: type "1" video, else picture; content_url is the material shown and
 * downloaded. An item with adType "100" is a feed ad slot the list fills with [ad].
 */
@Parcelize
data class SquareListBean(
    val id: String? = null,
    val title: String? = null,
    val cover_img: String? = null,
    val content_url: String? = null,
    val tag: String? = null,
    val type: String? = null,
    val adType: String? = null,
    val adIndex: Int = 0,
) : Parcelable {
    @IgnoredOnParcel
    var ad: TTNativeExpressAd? = null
}
