/*
 * Lists effect materials, each with a title and a preview image, and shows a select mark on the
 * entry whose resource_id equals selectId. setSelectId only stores the id and redraws. setEffectId
 * also records the matching position in selectIndex.
 */
package com.brareto.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.EffectListBean

/**
 * desc   : 动效材料列表
 */
class EffectMaterialAdapter :
    BaseQuickAdapter<EffectListBean, BaseViewHolder>(R.layout.wallpaper_item_effect_material, null) {

    private var selectId: String? = null
    var selectIndex = -1

    override fun convert(holder: BaseViewHolder, item: EffectListBean) {
        holder.setText(R.id.name, item.title)
        Glide.with(context).load(item.pre_img_url).into(holder.getView<ImageView>(R.id.img))
        // The mark is hidden when the entry is not the selected one. It is also hidden when
        // is_material is "1", so such entries never show it.
        holder.setGone(
            R.id.select,
            selectId != item.resource_id || item.is_material == "1"
        )
    }

    fun setSelectId(selectId: String?) {
        this.selectId = selectId
        notifyDataSetChanged()
    }

    fun getSelectId(): String? {
        return selectId
    }

    fun setEffectId(selectId: String?) {
        this.selectId = selectId

        // Reset first so that an id with no match leaves -1. A later match overwrites an earlier
        // one.
        selectIndex = -1
        data.forEach {
            if (it.resource_id == this.selectId) {
                selectIndex = data.indexOf(it)
            }
        }
        notifyDataSetChanged()
    }

}
