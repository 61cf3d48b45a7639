/*
 * A debug page whose list rows each show a single text, the content of a PageItemData, which a
 * long press copies to the clipboard. The header, buttons and refresh come unchanged from
 * DebugPage; only the row adapter is replaced.
 */
package com.brareto.engine.debug_tool

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.engine.avu.R
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuItemRenderInfoLayoutBinding
import com.brareto.utils_standard.util.ClipboardUtils

class DebugPageSingleTextItem internal constructor(
    data: PageData,
    parentRootView: ViewGroup,
    lifecycleOwner: LifecycleOwner
) : DebugPage(data, parentRootView, lifecycleOwner) {

    /**
     * Rows are built from data.subItemData, so a refresh that updates that list shows on the next
     * rebind.
     */
    override fun initItemAdapter(): BaseQuickAdapter<*, *> {
        return object : BaseQuickAdapter<PageItemData, BaseDataBindingHolder<AvuEngineDebugMenuItemRenderInfoLayoutBinding>>(
            R.layout.avu_engine_debug_menu_item_render_info_layout,
            data.subItemData
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<AvuEngineDebugMenuItemRenderInfoLayoutBinding>,
                item: PageItemData
            ) {
                holder.dataBinding?.let {
                    // A null context shows an empty text.
                    it.tvItemContent.text = item.context ?: ""
                    // Returning true consumes the long press. A null context copies an empty text.
                    it.tvItemContent.setOnLongClickListener {
                        ClipboardUtils.copyText(item.context ?: "")
                        true
                    }
                }
            }
        }
    }
}
