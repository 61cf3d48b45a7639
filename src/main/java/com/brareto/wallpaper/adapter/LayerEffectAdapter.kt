/*
 * Binds each IWallpaperEffect in a drag-enabled list to a data-binding row, handing the item to
 * the binding as its bean.
 */
package com.brareto.wallpaper.adapter

import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperItemLayerEffectBinding
import com.brareto.wallpaper.inter.IWallpaperEffect

class LayerEffectAdapter(private val viewLifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<IWallpaperEffect, BaseDataBindingHolder<WallpaperItemLayerEffectBinding>>(
        R.layout.wallpaper_item_layer_effect
    ), DraggableModule {

    override fun convert(
        holder: BaseDataBindingHolder<WallpaperItemLayerEffectBinding>,
        item: IWallpaperEffect
    ) {
        // The binding is null when the row has no data-binding root, and then the row stays
        // unbound. Setting the lifecycle owner lets the binding observe LiveData while that owner
        // is active.
        holder.dataBinding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.bean = item
        }
    }
}
