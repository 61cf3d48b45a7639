/*
 * Presents blend modes as tabbed pages in a pager, one BlendModeListFrag per group in
 * BlendUtil.blendTypeList. Each page gets the current blend and the caller's listener, so a pick
 * can be reported through onClickEffect. bindView wires the cancel button and then builds the
 * pages. setListener must run before the view is bound, because pages are created only while a
 * listener is present.
 */
package com.brareto.wallpaper.ui.dialog

import android.util.Pair
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMixBinding
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.fragment.BlendModeListFrag
import com.brareto.wallpaper.utils.BlendUtil

class BlendModeDlg(
    private val curBlend: Int
) : BaseHeightDialog<WallpaperDlgSelectMixBinding>() {

    /**
     * If this is null when initData runs, every group is skipped and the pager stays empty.
     */
    private var listener: OnBlendSelectListener? = null

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_mix

    override fun bindView() {
        super.bindView()

        initView()
        initData()
    }

    private fun initView() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    fun setListener(listener: OnBlendSelectListener) {
        this.listener = listener
    }

    fun initData() {
        val blendTypeList = BlendUtil.blendTypeList

        var fragItem: ArrayList<Pair<String, androidx.fragment.app.Fragment>> = arrayListOf()
        blendTypeList.forEach { item ->
            listener?.apply {
                fragItem.add(
                    Pair(item.first, BlendModeListFrag.getInstance(item.second, curBlend, this))
                )
            }
        }

        binding.viewPager.adapter =
            FragmentAdapter(childFragmentManager, fragItem.toList())

        // Keeps up to five pages on each side of the current one alive rather than recreating them
        // on every swipe.
        binding.viewPager.offscreenPageLimit = 5

        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    interface OnBlendSelectListener {
        fun onClickEffect(blendType: Int)
    }
}
