/*
 * Shows the draft list, with each row bound to the fragment's view model. Each row loads its cover
 * image and binds the item and the view model. In edit mode a tap toggles the draft's selection;
 * otherwise it opens the editor using the draft's spName.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.databinding.ObservableArrayList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.bean.DraftListBean
import com.brareto.wallpaper_app.main.databinding.MainItemDraftBinding

class DraftAdapter(
    private val fragment:MakeFragment2,
    layoutRes: Int,
    data: ObservableArrayList<DraftListBean>?,
) : BaseQuickAdapter<DraftListBean, BaseDataBindingHolder<MainItemDraftBinding>>(
    layoutRes,
    data
) {
    init {
        addChildClickViewIds(R.id.more)
        bindList(fragment.makeViewModel.draftList)
    }

    override fun convert(
        holder: BaseDataBindingHolder<MainItemDraftBinding>,
        item: DraftListBean,
    ) {
        holder.dataBinding?.apply {
            // Clearing first drops any pending load on a recycled cover view, so the row does not
            // show a previous draft's image.
            Glide.with(context).clear(cover)
            Glide.with(context).load(item.cover).into(cover)
            lifecycleOwner = fragment.viewLifecycleOwner
            this.item = item
            vm = fragment.makeViewModel
            more.onClick { fragment.onDraftItemMenuClick(item) }
            cvCoverRoot.onClick{
                // A null isEdit value counts as not editing.
                if (fragment.makeViewModel.isEdit.value == true) {
                    fragment.makeViewModel.addOrRemoveDraftToSelectedList(item)
                } else {
                    // A draft with a null spName opens nothing when tapped.
                    item.spName?.let { fragment.toEditActivity(it) }
                }
            }
        }
    }
}
