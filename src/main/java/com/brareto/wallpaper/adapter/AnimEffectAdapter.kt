/*
 * Binds each effect entry to a row, putting its title in the name text view and loading its
 * preview image URL into the image view through Glide.
 */
package com.brareto.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.EffectListBean

/**
 *    desc   : 动效素材列表
 */
class AnimEffectAdapter : BaseQuickAdapter<EffectListBean, BaseViewHolder>
    (R.layout.wallpaper_item_anim_effect, null) {
    override fun convert(holder: BaseViewHolder, item: EffectListBean) {
        holder.setText(R.id.name, item.title)
        Glide.with(context).load(item.pre_img_url).into(holder.getView<ImageView>(R.id.img))
    }
}
