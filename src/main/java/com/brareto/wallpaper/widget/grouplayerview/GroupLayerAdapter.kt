/*
 * Drives the layer list of the group layer panel: each row binds an ILayer, loads its preview with
 * Glide and shows different controls depending on the current mode. Setting mode switches
 * drag-reordering and rebinds every row. In merging mode a row shows only a check box that toggles
 * the layer's isCheck. In normal or in-group mode it shows a visibility toggle and an edit-group
 * button that reports to the registered OnGroupEvent listener. The helper functions take a layer
 * and return display values.
 */
package com.brareto.wallpaper.widget.grouplayerview

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperItemGroupLayerBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

class GroupLayerAdapter(
    private val viewLifecycleOwner: LifecycleOwner
) :
    BaseQuickAdapter<ILayer, BaseDataBindingHolder<WallpaperItemGroupLayerBinding>>(
        R.layout.wallpaper_item_group_layer
    ),
    DraggableModule {

    /**
     * The setter turns dragging off only in ModeMerging and rebinds all rows, so convert applies
     * the new mode's control visibility to every visible row.
     */
    var mode = 0
        set(value) {
            field = value
            draggableModule.isDragEnabled = value != GroupLayerViewModel.ModeMerging
            notifyDataSetChanged()
        }


    /**
     * Holds the layer last passed to setSelect; the adapter itself never reads it.
     */
    val selectLayer = MutableLiveData<ILayer?>()

    private var listener: OnGroupEvent? = null

    override fun convert(
        holder: BaseDataBindingHolder<WallpaperItemGroupLayerBinding>,
        item: ILayer
    ) {
        // If the holder has no binding, nothing in the row is updated.
        holder.dataBinding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.model = this
            // The image source is chosen in this order: previewImg, then the element's sourcePath,
            // otherwise no image.
            if (item.previewImg.isNullOrEmpty()) {
                //没有预览图时加载素材原图
                if (item.groupElement.elementData.sourcePath.isNotEmpty()) {
                    Glide.with(context)
                        .load(item.groupElement.elementData.sourcePath)
                        .into(holder.getView(R.id.image))
                } else {
                    // Clearing stops a recycled row from keeping the previous item's image.
                    Glide.with(context).clear(holder.getView<ImageView>(R.id.image))
                }
            } else {
                Glide.with(context)
                    .load(item.previewImg)
                    .into(holder.getView(R.id.image))
            }

            it.layer = item
            // A mode outside the three constants matches no branch, so the row keeps the
            // visibility and click handlers from its last bind.
            when (mode) {
                GroupLayerViewModel.ModeMerging -> {
                    holder.setVisible(R.id.btnIsVisible, false)
                    holder.setVisible(R.id.num, false)
                    holder.setVisible(R.id.check, true)
                    holder.setVisible(R.id.btnEditGroup, false)
                    it.check.onClick {
                        // A null isCheck value makes the tap do nothing; otherwise the value is
                        // flipped, e.g. false becomes true.
                        item.isCheck.value?.let { checked ->
                            item.isCheck.setValue(!checked)
                        }
                    }
                }
                GroupLayerViewModel.ModeInGroup, GroupLayerViewModel.ModeNormal -> {
                    commonActionWhenGroup(holder, item)
                    it.btnEditGroup.onClick {
                        listener?.onEnterGroup(item)
                    }
                }
            }
        }
    }

    /**
     * Shows the visibility button and count, hides the check box, and sets the eye icon from the
     * element's current isVisible flag.
     */
    private fun commonActionWhenGroup(holder: BaseViewHolder, item: ILayer) {
        holder.setVisible(R.id.btnIsVisible, true)
        holder.setVisible(R.id.num, true)
        holder.setVisible(R.id.check, false)
        val view = holder.getView<ImageView>(R.id.btnIsVisible)
        if (item.groupElement.elementData.isVisible) {
            view.setImageResource(R.drawable.wallpaper_group_layer_icon_visible)
        } else {
            view.setImageResource(R.drawable.wallpaper_group_layer_icon_gone)
        }
        // The click flips isVisible on the element data and redraws only this icon, without
        // notifying the adapter.
        holder.getView<View>(R.id.btnIsVisible).onClick {
            item.groupElement.elementData.isVisible = !item.groupElement.elementData.isVisible
            if (item.groupElement.elementData.isVisible) {
                view.setImageResource(R.drawable.wallpaper_group_layer_icon_visible)
            } else {
                view.setImageResource(R.drawable.wallpaper_group_layer_icon_gone)
            }
        }
    }


    /**
     * Returns the effect count as text, e.g. "3" for three animEffects, or an empty string for any
     * layer that is not an EffectsLayerImpl.
     */
    fun effectCount(layer: ILayer): String {
        if (layer is EffectsLayerImpl) {
            return "${layer.animEffects.size}"
        }
        return ""
    }

    fun isMergeGroup(layer: ILayer): Boolean {
        if (layer is EffectsLayerImpl) {
            return layer.isGroup
        }
        return false
    }

    fun canMerge(layer: ILayer): Boolean {
        return layer is EffectsLayerImpl
    }

    /**
     * A null isCheck value and layers that are not EffectsLayerImpl both count as unchecked.
     */
    fun isCheck(layer: ILayer): Boolean {
        if (layer is EffectsLayerImpl) {
            return layer.isCheck.value ?: false
        }
        return false
    }

    interface OnGroupEvent {
        fun onEnterGroup(group: ILayer)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setGroupEventListener(groupEvent: OnGroupEvent) {
        this.listener = groupEvent
    }

    fun setSelect(layer: ILayer?) {
        selectLayer.value = layer

    }


}
