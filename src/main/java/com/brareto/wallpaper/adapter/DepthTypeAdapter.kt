/*
 * Lists depth image types in cells sized so about five and a half fit across the screen. Each cell
 * holds a capped square preview and a title strip tinted with the entry's main color. A faded mask
 * in that color shows only over the entry whose id equals curSelectId. setCurFilterId changes that
 * id and redraws every row.
 */
package com.brareto.wallpaper.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brareto.utils_standard.util.ObjectUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.FilterListBean

/**
 * desc   : 深度图类型列表
 */
class DepthTypeAdapter :
    BaseQuickAdapter<FilterListBean, BaseViewHolder>(R.layout.wallpaper_item_depth_img_type, null) {

    /**
     * "-1" is the starting value, so no mask shows before an id is set unless an entry's id is
     * itself "-1".
     */
    var curSelectId: String? = "-1"
    /**
     * Keeps the last accepted color across rows and is not reset per row. An entry whose
     * main_color lacks "#" or "0x" reuses the color of the row bound before it, starting with
     * black.
     */
    var color = "#000000"
    var itemCount = 5.5f

    override fun convert(helper: BaseViewHolder, item: FilterListBean) {
        val iv_pre = helper.getView<ImageView>(R.id.iv_pre)
        val tv_title = helper.getView<TextView>(R.id.tv_title)
        val iv_mask = helper.getView<ImageView>(R.id.iv_mask)
        val itemCon = helper.getView<LinearLayout>(R.id.item)

        // Example on a 1080 px screen at density 3: (1080 - 5.5 * 24) / 5.5 ≈ 172 px. That stays
        // under the 60 dp (180 px) cap, so the next step does not change it.
        var imgLen = (ScreenUtils.getScreenWidth().toFloat() - itemCount * SizeUtils.dp2px(8f)) / itemCount
        if (imgLen > SizeUtils.dp2px(60f)) {
            imgLen = SizeUtils.dp2px(60f).toFloat()
        }

        iv_pre.layoutParams.width = imgLen.toInt()
        iv_pre.layoutParams.height = imgLen.toInt()
        itemCon.layoutParams.width = (ScreenUtils.getScreenWidth().toFloat() / itemCount).toInt()

        if (!TextUtils.isEmpty(item.pre_img)) {
            Glide.with(context).load(item.pre_img).into(iv_pre)
        }

        tv_title.text = item.title

        if (ObjectUtils.isNotEmpty(item.main_color) && (item.main_color.contains("#") || item.main_color.contains(
                "0x"
            ))
        ) {
            // Turns a 0x prefix into # so Color.parseColor can read it; for example, "0xFF00FF00"
            // becomes "#ff00ff00".
            color = item.main_color.lowercase().replace("0x", "#")
        }
        val parseColor = Color.parseColor(color)
        tv_title.setBackgroundColor(parseColor)
        // 选中遮罩：主色，透明度降为 60%
        iv_mask.setBackgroundColor(
            Color.argb(
                (((parseColor shr 24) and 255) * 0.6F).toInt(), parseColor shr 16 and 255, parseColor shr 8 and 255, parseColor and 255
            )
        )
        iv_mask.visibility = if (curSelectId == item.id) View.VISIBLE else View.GONE
    }

    fun setCurFilterId(filterId: String?) {
        this.curSelectId = filterId
        this.notifyDataSetChanged()
    }

}
