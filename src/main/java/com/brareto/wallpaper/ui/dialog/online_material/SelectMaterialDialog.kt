/*
 * Loads material tags page by page and shows one MaterialFragment per tag in a tabbed pager inside
 * this dialog. bindView wires both buttons to dismiss and starts loading at page 1 with 50 tags
 * per page. Each fragment gets the dialog's shared MaterialViewModel and the listener, so the
 * listener must be set before binding.
 */
package com.brareto.wallpaper.ui.dialog.online_material

import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMaterialBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class SelectMaterialDialog : BaseHeightDialog<WallpaperDlgSelectMaterialBinding>() {
    /**
     * Read when fragments are created in getMaterialTag; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnMaterialSelectListener
    private var clickPost = false
    private val viewModel: MaterialViewModel by viewModels()
    var pages = arrayListOf<Pair<String, Fragment>>()
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_material
    }

    override fun bindView() {
        super.bindView()
        binding.cancel.onClick {
            dismiss()
        }
        binding.post.onClick {
            dismiss()
        }
        getMaterialTag(1, 50)
    }

    /**
     * Loads tag pages one after another; a full page triggers the next one,
     * a shorter page ends loading and sets up the pager.
     */
    fun getMaterialTag(index:Int,size:Int) {
        wallpaperApi {
            // When data is null nothing is added and the pager is never set up.
            getMaterialTagList(index, size).data?.let {
                it.forEach {item->
                    MaterialFragment.getInstance(item.id,listener).apply {
                        setParentViewModel(viewModel)
                    }.also {
                        pages.add(Pair(item.name, it))
                    }
                }
                // For example, 50 tags on page 1 requests page 2, and 12 tags there stop loading
                // with 62 pages.
                if (it.size>=size){
                    getMaterialTag(index+1,size)
                }else{
                    binding.viewPager.adapter = FragmentAdapter(
                        childFragmentManager, pages
                    )
                    binding.xtbTag.setupWithViewPager(binding.viewPager)
                    // Keeps every tag fragment alive instead of recreating it on swipe.
                    binding.viewPager.offscreenPageLimit = pages.size
                }
            }
        }
    }

    interface OnMaterialSelectListener {
        fun checkVip():Boolean
        fun onClickMaterial(item: MaterialBean)

    }
}
