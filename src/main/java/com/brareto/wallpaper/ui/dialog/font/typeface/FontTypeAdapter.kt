/*
 * Shows FontType entries in a single-layout list. Each row loads its pre_img into the preview
 * through Glide with 15-pixel rounded corners, shows the selector only when select is set, and
 * shows font_name. setSelect leaves exactly one row selected. selectP can only be written inside
 * this class and remembers the last position passed to setSelect.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.wallpaper.R
import android.view.View

class FontTypeAdapter : BaseQuickAdapter<FontType, BaseViewHolder>(
    R.layout.wallpaper_item_font_type, null
) {
    var selectP = -1
        private set

    override fun convert(helper: BaseViewHolder, item: FontType) {
        val cardView: ImageView = helper.getView(R.id.font_preview)
        Glide.with(context)
            .load(item.pre_img)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(15)
                )
            )
            .into(cardView)
        if (item.select) {
            helper.getView<View>(R.id.font_selector).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.font_selector).visibility = View.INVISIBLE
        }
        helper.setText(R.id.font_name, item.font_name)
    }

    fun setSelect(postion: Int) {
        var lastPosition = -1
        // Clears every selected flag and keeps the position of the last one found, so that row can
        // be redrawn without its selector; an index outside data throws at data[postion].
        for (fontType in data) {
            if (fontType.select) {
                lastPosition = getItemPosition(fontType)
                fontType.select = false
            }
        }
        selectP = postion
        data[postion].select = !data[postion].select
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        notifyItemChanged(postion)
    }
}
