/*
 * Works like the CardView banner adapter but inflates a FrameLayout item from
 * main_make_banner_item2, producing holders that also carry a clickView.
 */
package com.brareto.wallpaper_app.main.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brareto.wallpaper_app.main.R
import com.youth.banner.adapter.BannerAdapter

abstract class BannerImageAdapter2<T>(mData: List<T>) :
    BannerAdapter<T, BannerImageHolder2>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder2 {
        val inflate: FrameLayout = LayoutInflater.from(parent.context).inflate(R.layout.main_make_banner_item2, null, false) as FrameLayout
        // This is set explicitly because inflating with a null parent drops the root's XML layout
        // params.
        inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerImageHolder2(inflate)
    }
}
