/*
 * Lists the creation items of one tag as a page of the create home pager. Once resumed, it asks
 * the shared view model to load that tag's items and copies the view model's list into the
 * adapter. It then refreshes the whole list and hides the loading indicator, and tapping a row
 * opens the content screen for that item's name.
 */
package com.brareto.wallpaper_app.chat.ui.create.home

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.CreateItemBean
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentCreateHomeSubBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemHomeCreateBinding
import com.brareto.wallpaper_app.chat.ui.create.content.AiCreateContentActivity
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHomeViewModel
import com.brareto.wallpaper_app.common.ui.BaseFragment

class AiCreateHomeSubFragment(
    tag: Int = 0,
    private val viewModel: AiCreateHomeViewModel = AiCreateHomeViewModel()
) : BaseFragment<ChatFragmentCreateHomeSubBinding>() {

    // The tag is kept in the arguments, so a page the framework re-creates lists its own tag's items.
    init {
        arguments = bundleOf("tag" to tag)
    }

    /**
     * Lazy, so it is first created in initData; the adapter keeps its own copy of this tag's items
     * from the view model passed in.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<CreateItemBean, BaseDataBindingHolder<ChatItemHomeCreateBinding>>(
            R.layout.chat_item_home_create,
            mutableListOf<CreateItemBean>()
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<ChatItemHomeCreateBinding>,
                item: CreateItemBean
            ) {
                holder.dataBinding?.run {
                    lifecycleOwner = this@AiCreateHomeSubFragment
                    bean = item
                    // The click handler is set again on every bind with the item just bound, so a
                    // recycled row opens the item it now shows; items without a name open nothing.
                    root.onClick {
                        item.name?.run {
                            AiCreateContentActivity.start(this)
                        }
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_create_home_sub
    }

    override fun initView() {

    }

    override fun initData() {
        binding.rv.adapter = adapter
        lifecycleScope.launchWhenResumed {
            viewModel.getCreateItems(requireArguments().getInt("tag"))
            // Clearing first replaces the rows rather than appending to them, so a repeated load
            // never duplicates rows; the list is read only after the load call returns.
            adapter.data.clear()
            adapter.data.addAll(viewModel.list)
            // A full refresh is needed because the adapter's data list was changed directly.
            adapter.notifyDataSetChanged()
            binding.loading.hide()
        }
    }
}
