/*
 * Loads bound tags from the API one page at a time and builds one BoundListFragment per tag. Each
 * fragment shares this dialog's viewModel and listener. The pages list grows across the recursive
 * calls. When a page comes back with fewer items than requested, the whole list is shown in a
 * ViewPager with tabs.
 */
package com.brareto.wallpaper.ui.dialog.bound

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgBoundBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class BoundListDialog : BaseHeightDialog<WallpaperDlgBoundBinding>() {

    internal var listener: BoundListFragment.OnBoundSelectListener? = null

    internal val viewModel: BoundViewModel by viewModels()

    internal val pages = ArrayList<android.util.Pair<String, Fragment>>()

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_bound
    }

    fun setListener(listener: BoundListFragment.OnBoundSelectListener) {
        this.listener = listener
    }

    override fun bindView() {
        super.bindView()

        binding.cancel.onClick { dismiss() }

        binding.post.onClick { dismiss() }

        // Starts at page index 1, asking for 50 tags per page.
        getBoundTag(1, 50)
    }

    private fun getBoundTag(index: Int, size: Int) {
        wallpaperApi {
            val page = getBoundTag(index, size)
            // If data is null, the chain stops and the pager is never set up.
            page.data?.let { data ->
                for (bean in data) {
                    val f = BoundListFragment.getInstance(bean.id, viewModel, listener)
                    pages.add(android.util.Pair(bean.name, f))
                }
                // 获取完整数据
                if (data.size >= size) {
                    // The qualifier is needed because inside the wallpaperApi lambda the bare call
                    // resolves to the API's getBoundTag, as in the line above.
                    this@BoundListDialog.getBoundTag(index + 1, size)
                } else {
                    binding.viewPager.adapter = FragmentAdapter(childFragmentManager, pages)
                    binding.xtbTag.setupWithViewPager(binding.viewPager)
                    // Keeps every tag fragment alive once it is created.
                    binding.viewPager.offscreenPageLimit = pages.size
                }
            }
        }
    }
}
