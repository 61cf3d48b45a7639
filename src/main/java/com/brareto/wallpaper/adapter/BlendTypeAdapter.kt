/*
 * Shows blend modes in cells sized so about four and a half fit across the screen. The entry whose
 * id equals blendType gets the selected text color and a selected image state. setCurType changes
 * that id and redraws every row, so both the old and the new highlight update.
 */
package com.brareto.wallpaper.adapter

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.utils.BlendBean
import com.noober.background.view.BLImageView

/**
 * desc   : 图层合成方式列表
 */
class BlendTypeAdapter :
    BaseQuickAdapter<BlendBean, BaseViewHolder>(R.layout.wallpaper_item_blend, null) {

    //一行几个
    private var itemCol = 4.5f
    /**
     * Compared with each BlendBean id, so at start the entry with id 0 is drawn as selected.
     */
    private var blendType = 0

    override fun convert(holder: BaseViewHolder, item: BlendBean) {
        // Width example: on a 1080 px screen at density 3, 40 dp is 120 px, so (1080 - 120) / 4.5
        // ≈ 213 px per cell.
        holder.itemView.layoutParams.width =
            ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / itemCol).toInt()
        val preImg = holder.getView<BLImageView>(R.id.iv_pre_pic)
        Glide.with(context).load(item.icon).into(preImg)
        val name = holder.getView<TextView>(R.id.tv_label)
        name.text = item.name
        if (item.id == blendType) {
            name.setTextColor(context.resources.getColor(R.color.wallpaper_blend_select_color, null))
            preImg.isSelected = true
        } else {
            name.setTextColor(context.resources.getColor(R.color.wallpaper_blend_unSelect_color, null))

            preImg.isSelected = false
        }
    }

    fun setCurType(maskType: Int) {
        this.blendType = maskType
        notifyDataSetChanged()
    }

}
