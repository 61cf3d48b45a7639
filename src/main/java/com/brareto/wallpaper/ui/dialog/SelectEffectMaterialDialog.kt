/*
 * Shows a dialog whose tabs come from the effect-material tag list returned by wallpaperApi, with
 * one EffectMaterialFragment per tag. Each fragment gets the listener held when the pages are
 * built, so setListener must be called before bindView runs. The cancel and post buttons both
 * close the dialog, and the overridden dismiss then tells the listener which one was used.
 */
package com.brareto.wallpaper.ui.dialog

import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectEffectMateriaBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.fragment.EffectMaterialFragment

class SelectEffectMaterialDialog : BaseHeightDialog<WallpaperDlgSelectEffectMateriaBinding>(){

    class EffectMaterialDialogViewModel : BaseViewModel(){
        var curEffectId = MutableLiveData("")
    }

    private val viewModel by viewModels<EffectMaterialDialogViewModel>()

    private var pages = arrayListOf<Pair<String, Fragment>>()

    private var listener : OnEffectMaterialListener? = null

    fun setListener(listener: OnEffectMaterialListener?){
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.wallpaper_dlg_select_effect_materia

    /**
     * Starts false, so any dismiss that does not come from the post button reports false.
     */
    private var clickPost = false
    override fun bindView() {
        super.bindView()
        binding.cancel.onClick {
            clickPost = false
            dismiss()
        }

        binding.post.onClick {
            clickPost = true
            dismiss()
        }

        getMaterialTag()
    }

    private fun getMaterialTag() {
        wallpaperApi {
            // If data is null, the pager gets no adapter. Otherwise each tag becomes one page,
            // titled by its name and given its id as a string.
            getEffectMaterialTagList().data?.let { data ->
                data.forEach {
                    pages.add(Pair(it.name, EffectMaterialFragment.getInstance(it.id.toString(),listener)))
                }

                binding.viewPager.setAdapter(FragmentAdapter(childFragmentManager, pages))
                binding.xtbTag.setupWithViewPager(binding.viewPager)
                // Matching the tag count keeps every page alive. For example, five tags keep all
                // five fragments.
                binding.viewPager.offscreenPageLimit = data.size
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        listener?.clickPost(clickPost)
    }

    interface OnEffectMaterialListener{
        fun onSelect(item: EffectListBean)
        fun clickPost(post: Boolean)
        fun onClickEdit()
    }
}
