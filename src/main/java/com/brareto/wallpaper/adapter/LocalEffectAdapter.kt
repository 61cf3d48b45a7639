/*
 * Shows each string as one line of white text in the platform's single-line list item.
 */
package com.brareto.wallpaper.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LocalEffectAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
        // Forces white text in place of the platform layout's default text color.
        holder.setTextColor(android.R.id.text1, Color.WHITE)
    }
}
