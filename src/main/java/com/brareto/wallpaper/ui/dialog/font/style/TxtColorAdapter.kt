/*
 * Text-color list where slot 0 holds the current custom color and the remaining items are presets.
 * A circle border marks selectIndex. setNewDataFromString must fill the list before
 * changeSelectColor, changeColorAndRefresh or getCurColorVal run, because all three index data[0].
 */
package com.brareto.wallpaper.ui.dialog.font.style

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.florent37.shapeofview.shapes.CircleView
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R

/**
 *
 * <pre>
 *     desc   : 文字颜色适配器。
 * </pre>
 */
class TxtColorAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.wallpaper_item_font_txt_color) {

    /**
     * -1 means no border is shown.
     */
    private var selectIndex = -1
    var callback: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            selectIndex = position
            val color = getItem(position)
            // Tapping any item copies its color into slot 0, so getCurColorVal returns the last
            // tapped color while the border stays on the tapped position.
            changeSelectColor(color)
            callback?.invoke(color)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        // The divider is visible only on the first row.
        holder.setVisible(R.id.divider, holder.layoutPosition == 0)
        holder.setBackgroundColor(R.id.colorView, item)
        val circleView = holder.getView<CircleView>(R.id.circleView)
        if (selectIndex == holder.layoutPosition) {
            circleView.borderWidthPx = SizeUtils.dp2px(2f)
        } else {
            circleView.borderWidthPx = 0
        }

    }

    /**
     * 更新数据。
     *
     * @param dataList
     */
    fun setNewDataFromString(dataList: List<Int>, defaultColor: Int) {
        val newList = mutableListOf<Int>()
        newList.add(defaultColor)
        dataList.forEach {
            newList.add(it)
        }
        // addData appends to existing items, so defaultColor lands at index 0 only when the list
        // was empty.
        addData(newList)
        selectIndex = 0
    }

    /**
     * 选择颜色
     */
    fun changeSelectColor(color: Int) {
        data[0] = color
        notifyItemChanged(0)
    }

    fun changeColorAndRefresh(color: Int) {
        // Only the old and new rows are rebound instead of the whole list.
        data[0] = color
        val oldSelectIndex: Int = selectIndex
        selectIndex = 0
        if (oldSelectIndex != 0) {
            notifyItemChanged(oldSelectIndex)
        }
        notifyItemChanged(0)
    }

    /**
     * 获取自定义颜色。
     *
     * @return
     */
    fun getCurColorVal(): Int {
        return data[0]
    }

    /**
     * 根据颜色值设置选中。
     *
     * @param color
     */
    fun setSelectColor(color: Int) {
        // Every match is assigned, so with duplicates the last match wins; for example, a custom
        // color equal to the preset at index 3 selects 3. If nothing matches, the old selection
        // stays and nothing refreshes.
        data.forEachIndexed { i, item ->
            if (color == item) {
                selectIndex = i
                notifyDataSetChanged()
            }
        }
    }
}
