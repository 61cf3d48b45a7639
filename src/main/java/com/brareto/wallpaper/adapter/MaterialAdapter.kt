/*
 * Shows a grid or list of material previews loaded with Glide from each bean's preview URL. A tap
 * on a row passes that MaterialBean to the listener set through setListener. Taps are dropped
 * while no listener is set.
 */
package com.brareto.wallpaper.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperItemParticleBinding
import com.brareto.wallpaper.extens.onClick

class MaterialAdapter :
    BaseQuickAdapter<MaterialBean, BaseDataBindingHolder<WallpaperItemParticleBinding>>(R.layout.wallpaper_item_particle) {

    /**
     * Stays null until setListener is called. Clicks before then do nothing because of the safe
     * call.
     */
    private var listener: AdapterListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<WallpaperItemParticleBinding>,
        item: MaterialBean
    ) {
        holder.dataBinding?.apply {
            Glide.with(context).load(item.pre_img_url).into(img)
            this.root.onClick {
                // The handler is set again on each bind, so a recycled row reports the item it now
                // shows.
                listener?.onClick(item)
            }
        }
    }


    interface AdapterListener {

        fun onClick(item: MaterialBean)

    }

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }
}
