/*
 * Shows preset colors as rounded swatches and outlines the single selected position with a white,
 * shadowed stroke. A tapped color is reported through callback.
 */
package com.brareto.wallpaper.ui.dialog.font.style

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.effectui.normalview.RectColorView
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R

/**
 *
 * <pre>
 *     desc   : 预置颜色适配器。
 * </pre>
 */
class PresetColorAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.wallpaper_item_font_preset_color) {

    /**
     * -1 means nothing is outlined; replacing the list does not reset it.
     */
    private var selectPos = -1
    var callback: ((Int) -> Unit)? = null

    init {
        //条目点击事件
        setOnItemClickListener { adapter, view, position ->
            selectPos = position
            val color = getItem(position)
            callback?.invoke(color)
            // A full refresh is used so the previously selected swatch loses its stroke.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val view = holder.getView<RectColorView>(R.id.color_view)
        view.setCornerRadius(SizeUtils.dp2px(2f))
        view.setSelectStrokeColor(Color.WHITE)
        view.setSelectStrokeWidth(4)
        view.setSelectStrokeShadow(
            SizeUtils.dp2px(4f).toFloat(), 0f,
            SizeUtils.dp2px(2f).toFloat(),
            Color.parseColor("#80000000")
        )
        view.setColor(item, selectPos == holder.layoutPosition)
    }
}
