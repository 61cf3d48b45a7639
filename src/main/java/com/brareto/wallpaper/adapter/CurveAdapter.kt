/*
 * Lists interpolation curves, each showing its name and an icon. The entry equal to curve loads
 * its selected icon, and every other entry loads its normal icon.
 */
package com.brareto.wallpaper.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.widget.timeline.impl.KeyFrameInterpolator

/**
 *    desc   : 曲线插值类型列表
 */
class CurveAdapter :
    BaseQuickAdapter<KeyFrameInterpolator, BaseViewHolder>(R.layout.wallpaper_item_curve_adapter, null) {

    /**
     * Starts as LINEAR, so that entry stays highlighted until setCurCurve picks another.
     */
    var curve = KeyFrameInterpolator.LINEAR

    override fun convert(helper: BaseViewHolder, item: KeyFrameInterpolator) {
        val iv_pre = helper.getView<ImageView>(R.id.iv_pre)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        if (curve == item) {
            Glide.with(context).load(item.selectedIcon).into(iv_pre)
        } else {
            Glide.with(context).load(item.normalIcon).into(iv_pre)
        }
        tv_name.text = item.interpolatorName
    }

    /**
     * Stores the curve and redraws all rows, so the previous and the new highlight both refresh.
     */
    fun setCurCurve(curCurve: KeyFrameInterpolator) {
        this.curve = curCurve
        this.notifyDataSetChanged()
    }

}
