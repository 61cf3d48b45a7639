/*
 * Lists guide categories with a title and an icon. The row at curIndex gets the selected state on
 * both its title and its background. Assigning curIndex redraws every row, and each row keeps its
 * position in its item view tag.
 */
package com.brareto.wallpaper.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.GuideResponse
import com.noober.background.view.BLLinearLayout

/**
 *    desc   : 引导类型
 */
class GuideDirAdapter : BaseQuickAdapter<GuideResponse, BaseViewHolder>
    (R.layout.wallpaper_item_guide_dir, null) {

    /**
     * A value outside the list, such as -1, leaves no row selected.
     */
    var curIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GuideResponse) {
        val llBg = holder.getView<BLLinearLayout>(R.id.ll_bg)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        if (holder.absoluteAdapterPosition == curIndex) {
            tvTitle.isSelected = true
            llBg.isSelected = true
        } else {
            tvTitle.isSelected = false
            llBg.isSelected = false
        }
        holder.setText(R.id.tv_title, item.title)
        Glide.with(context).load(item.pre_img).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.itemView.tag = holder.absoluteAdapterPosition
    }
}
