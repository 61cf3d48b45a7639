/*
 * Shows a dialog of tabbed depth-type pages loaded from the wallpaper API and tells an
 * OnConfigListener whether the user confirmed. bindView wires the buttons, seeds the shared view
 * model with the current effect's type, then starts paging tags. Each tag becomes a
 * DepthTypeItemFragment that gets createDepthEffect, the listener and this dialog's view model.
 * bindView reads the listener and hands it to the fragments, so setListener must be called before
 * the view is bound.
 */
package com.brareto.wallpaper.ui.dialog.depth

import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectDepthImgTypeBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.vm.DepthImgTypeViewModel

class SelectDepthTypeDialog(val createDepthEffect: MutableLiveData<Boolean> = MutableLiveData()) :
    BaseHeightDialog<WallpaperDlgSelectDepthImgTypeBinding>() {

    interface OnConfigListener{
        fun onClickPost(post: Boolean)
        fun getDepthEffect(): DepthEffect?

        fun checkVip(): Boolean
        fun createEffect()
        fun delEffect()
    }

    private var listener: OnConfigListener? = null

    fun setListener(listener: OnConfigListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_depth_img_type

    internal val viewModel: DepthImgTypeViewModel by viewModels()

    private var pages = ArrayList<Pair<String, Fragment>>()

    override fun bindView() {
        super.bindView()
        binding.cancel.onClick {
            listener?.onClickPost(false)
            dismiss()
        }
        binding.post.onClick {
            listener?.onClickPost(true)
            dismiss()
        }

        // The type is kept as an integer string: "3.0" becomes 3.0f, then 3, then "3". With no
        // listener or typeParam, the view model is left unset.
        listener?.getDepthEffect()?.typeParam?.let {param->
            viewModel.currentDepthImgType.value =  param.value.toFloat().toInt().toString()
        }
        getDepthTypeTag(1, 100)
    }

    // Loads tags page by page; a short page ends paging and sets up the tabs
    private fun getDepthTypeTag(page: Int, limit: Int) {
        wallpaperApi {
            getDepthTagList(page, limit).data?.also { depthTagBeans ->
                depthTagBeans.forEach { bean ->
                    val fragment =
                        DepthTypeItemFragment.getInstance(bean, createDepthEffect, listener)
                    fragment.setParentViewModel(viewModel)
                    pages.add(Pair(bean.name, fragment))
                }
                // With limit 100, a full page of 100 tags fetches page 2, while a page of 40 ends
                // paging. Tabs appear only after the last page arrives.
                if (depthTagBeans.size >= limit)
                    getDepthTypeTag(page + 1, limit)
                else {
                    binding.viewPager.adapter = FragmentAdapter(childFragmentManager, pages)
                    binding.xtbType.setupWithViewPager(binding.viewPager)
                    // Setting the offscreen limit to the page count keeps every tag fragment alive
                    // while the user swipes between tabs.
                    binding.viewPager.offscreenPageLimit = pages.size
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
