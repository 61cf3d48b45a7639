/*
 * Base banner adapter that inflates a CardView item holding an image view and a video view;
 * subclasses supply how each item of type T is bound.
 */
package com.brareto.wallpaper_app.main.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.brareto.wallpaper_app.main.R
import com.youth.banner.adapter.BannerAdapter

abstract class BannerImageAdapter<T>(mData: List<T>) :
    BannerAdapter<T, BannerImageHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val inflate: CardView = LayoutInflater.from(parent.context).inflate(R.layout.main_make_banner_item, null, false) as CardView
        // Inflating without a parent keeps no layout params from the XML root, so the item is set
        // to fill the pager here.
        inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerImageHolder(inflate)
    }
}
