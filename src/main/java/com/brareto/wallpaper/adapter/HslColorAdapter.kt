/*
 * Lists HSL color swatches in cells about one eighth and a half of the screen width, never
 * narrower than minWidth. Each swatch is a white rounded drawable outlined in the entry's
 * mainColor. The row at curSelectColorIndex gets a thicker outline. Changing that index does not
 * itself redraw any rows.
 */
package com.brareto.wallpaper.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.HslColorBean
import com.noober.background.drawable.DrawableCreator

/**
 * desc   : HSL 颜色列表
 */
class HslColorAdapter : BaseQuickAdapter<HslColorBean, BaseViewHolder>
    (R.layout.wallpaper_item_hsl_color, null) {

    var curSelectColorIndex = 0

    var itemCount = 8.5f
    var minWidth = SizeUtils.dp2px(30f)

    override fun convert(holder: BaseViewHolder, item: HslColorBean) {
        val img = holder.getView<ImageView>(R.id.img)
        val itemCon = holder.getView<LinearLayout>(R.id.item)
        // On a 480 px screen at density 2, 480 / 8.5 ≈ 56 px, which is below minWidth (60 px), so
        // the cell is raised to 60 px.
        var imgLen = (ScreenUtils.getScreenWidth().toFloat() / itemCount).toInt()
        val imgLimitLen = if (imgLen < minWidth) {
            minWidth
        } else {
            imgLen
        }

        itemCon.layoutParams.width = imgLimitLen
        // Both drawables share the same radius and fill. Only the stroke differs: 6 dp on the
        // selected row and 2 dp everywhere else.
        img.background = if (holder.absoluteAdapterPosition == curSelectColorIndex) {
            DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(20f).toFloat())
                .setSolidColor(Color.WHITE)
                .setStrokeColor(item.mainColor)
                .setStrokeWidth(SizeUtils.dp2px(6f))
                .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(20f).toFloat())
                .setSolidColor(Color.WHITE)
                .setStrokeColor(item.mainColor)
                .setStrokeWidth(SizeUtils.dp2px(2f))
                .build()
        }

    }
}
