/*
 * Shows layers in a draggable list, with each layer's preview image. Effect layers also show how
 * many animation effects they hold, and other layers show an empty count. The layer equal to
 * selectLayer shows a selection background; setSelect changes that layer and redraws all rows.
 */
package com.brareto.wallpaper.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer

/**
 *    desc   : 图层列表
 */
class LayerAdapter : BaseQuickAdapter<ILayer, BaseViewHolder>
    (R.layout.wallpaper_item_layer, null), DraggableModule {

    var selectLayer: ILayer? = null

    override fun convert(holder: BaseViewHolder, item: ILayer) {
        // Uses equality on ILayer, so a null selectLayer highlights no row.
        holder.setVisible(
            R.id.bgSelect, selectLayer == item
        )
        Glide.with(context).load(item.previewImg).into(holder.getView<ImageView>(R.id.image))
        if (item is IEffectsLayer) {
            holder.setText(R.id.num, item.animEffects.size.toString())
        } else {
            holder.setText(R.id.num, "")
        }
    }

    fun setSelect(layer: ILayer?) {
        this.selectLayer = layer
        notifyDataSetChanged()
    }

}
