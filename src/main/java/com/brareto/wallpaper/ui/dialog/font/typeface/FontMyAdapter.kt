/*
 * Binds FontInfo rows to one of two layouts, chosen by item type, and keeps a single row selected.
 * convert fills only TYPE_NORMAL rows: it sets the preview typeface from the local file, shows or
 * hides the selector and sets the name. Add rows keep their static layout. setSelect clears the
 * old selection, toggles the tapped row, and refreshes both rows.
 */
package com.brareto.wallpaper.ui.dialog.font.typeface

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.engine.avu.element.txtimg.style.TxtSpiltHelper
import com.brareto.wallpaper.R

class FontMyAdapter : BaseMultiItemQuickAdapter<FontInfo, BaseViewHolder>(null) {

    init {
        addItemType(FontInfo.TYPE_NORMAL, R.layout.wallpaper_item_my_font_type)
        addItemType(FontInfo.TYPE_ADD, R.layout.wallpaper_item_my_font_add)
    }

    var selectP = -1

    override fun convert(holder: BaseViewHolder, item: FontInfo) {
        if (holder.itemViewType == FontInfo.TYPE_NORMAL){
            holder.getView<TextView>(R.id.font_preview).typeface =
                TxtSpiltHelper.getFontType(item.localFilePath)
            if (item.select) {
                holder.getView<View>(R.id.font_selector).visibility =
                    View.VISIBLE
            } else {
                holder.getView<View>(R.id.font_selector).visibility =
                    View.INVISIBLE
            }
            holder.setText(R.id.font_name, item.font_name)
        }

    }

    fun setSelect(postion: Int) {
        var lastPosition = -1
        for (fontType in data) {
            if (fontType.select) {
                lastPosition = getItemPosition(fontType)
                fontType.select = false
            }
        }
        selectP = postion
        // The old flag has already been cleared, so this always sets select to true, even when the
        // same row is tapped again; postion must be a valid index into data.
        data[postion].select = !data[postion].select
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        notifyItemChanged(postion)
    }
}
