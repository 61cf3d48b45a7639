/*
 * Lays out mask shapes in a row whose slot width and thumbnail size come from the screen width
 * divided by itemCount. A row counts as selected when its preview file name matches
 * selectMaskName. Row clicks, and edit clicks on the selected row, are passed to a listener set
 * with setListener. Changes to itemCount, selectMaskName or enableEdit only show in rows bound
 * after the change.
 */
package com.brareto.wallpaper.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.MaskShapeBean
import com.brareto.wallpaper.databinding.WallpaperItemMaskShapeBinding
import com.brareto.wallpaper.extens.onClick

class MaskShapeAdapter :
    BaseQuickAdapter<MaskShapeBean, BaseDataBindingHolder<WallpaperItemMaskShapeBinding>>(R.layout.wallpaper_item_mask_shape) {

    var enableEdit = false
    private var listener: AdapterListener? = null

    /**
     * A Float, so a fractional count such as 4.5 leaves a partly visible slot at the edge.
     */
    private var itemCount: Float = 6f

    var selectMaskName: String = ""

    fun getVisibleItemCount(): Float {
        return itemCount
    }

    fun setItemCount(itemCount: Float) {
        this.itemCount = itemCount
    }

    override fun convert(holder: BaseDataBindingHolder<WallpaperItemMaskShapeBinding>, item: MaskShapeBean) {
        holder.dataBinding?.apply {
            if (item.pre_img_url.isNullOrEmpty()) {
                // A null or empty preview URL shows the built-in "none" mask drawable.
                Glide.with(context).load(R.drawable.wallpaper_matting_mask_type_none).into(ivImg)
            } else {
                Glide.with(context).load(item.pre_img_url).into(ivImg)
            }
            // The listener is read when the click happens, so setListener can be called after rows
            // are bound.
            root.onClick {
                listener?.onClick(item)
            }
            //自适应显示item
            val itemView = this.item
            // screen width split into itemCount slots minus 8dp each, capped at 70dp
            val imageSize =
                ((ScreenUtils.getScreenWidth() - (itemCount * SizeUtils.dp2px(8f)) ) / itemCount).let {
                    // For example, a 1080px screen, 6 items and 8dp = 24px gives (1080 - 144) / 6
                    // = 156px, which is under the 70dp (210px) cap.
                    if (it > SizeUtils.dp2px(70f)) SizeUtils.dp2px(70f).toFloat() else it
                }.toInt()

            ivImg.layoutParams.width = imageSize
            ivImg.layoutParams.height = imageSize

            // The slot gets the full screen width divided by itemCount, for example 1080 / 6 =
            // 180px, so the 8dp share of each slot is left around the image.
            itemView.layoutParams.width = (ScreenUtils.getScreenWidth() / itemCount).toInt()

            // Only file names are compared, so two URLs with different paths but the same file
            // name both count as selected.
            this.item.isSelected = FileUtils.getFileName(selectMaskName) == FileUtils.getFileName(item.pre_img_url)
            if (enableEdit) {
                // When enableEdit is false, tvEdit keeps whatever visibility the layout gives it.
                this.tvEdit.visibility = if (this.item.isSelected) View.VISIBLE else View.GONE
                this.tvEdit.onClick {
                    listener?.editShape(item)
                }
            }
        }
    }

    interface AdapterListener {
        fun onClick(item: MaskShapeBean)
        fun editShape(item: MaskShapeBean)
    }

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }
}
