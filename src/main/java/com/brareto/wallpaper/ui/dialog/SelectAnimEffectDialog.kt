/*
 * Dialog that lists animation effects in tabs, with one page per tag fetched through wallpaperApi.
 * bindView wires the layer-manager and cancel buttons, then calls requestData to build the pager.
 * Each page fragment is handed the listener held at that moment, so setListener has to be called
 * before the view is bound.
 */
package com.brareto.wallpaper.ui.dialog

import android.util.Pair
import androidx.fragment.app.Fragment
import com.brareto.ui.adapter.FragmentAdapter
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectAnimBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.fragment.EffectAnimFragment

class SelectAnimEffectDialog(private val layer: ILayer? = null) : BaseHeightDialog<WallpaperDlgSelectAnimBinding>() {
    override fun getLayoutId(): Int =
            R.layout.wallpaper_dlg_select_anim
    /**
     * Passed on to every EffectAnimFragment, and also told when the effect-count label is tapped.
     */
    private var listener: OnEffectSelectListener? = null
    private var pages = ArrayList<Pair<String, Fragment>>()

    fun setListener(listener: OnEffectSelectListener) {
        this.listener = listener
    }

    override fun bindView() {
        super.bindView()
        // The layer is bound only when it is an EffectsLayerImpl. Null or any other ILayer leaves
        // binding.layer unset.
        if (null != layer && layer is EffectsLayerImpl) {
            binding.layer = layer
        }
        // The dialog is dismissed before the listener opens the layer manager.
        binding.tvEffectCount.onClick {
            dismiss()
            listener?.onClickLayerManager()
        }

        binding.cancel.onClick {
            dismiss()
        }
        requestData()
    }

    private fun requestData() {
        wallpaperApi {
            // Null data leaves the pager without an adapter. An empty list gives an adapter with
            // no pages.
            getEffectAnimTagList().data?.let {
                it.forEach {
                    // Each tag's numeric id is passed as a string, together with the current
                    // listener.
                    pages.add(Pair(it.name, EffectAnimFragment.getInstance(it.id.toString(), listener)))
                }
                binding.viewPager.adapter = FragmentAdapter(childFragmentManager, pages)
                binding.xtbTag.setupWithViewPager(binding.viewPager)
                // A limit equal to the tag count keeps every tag page alive while the user
                // switches tabs.
                binding.viewPager.offscreenPageLimit = it.size
            }
        }
    }

    interface OnEffectSelectListener {
        /**
         * 添加特效素材
         */
        fun onClickEffect(item: EffectListBean)

        /**
         * 跳转图层管理
         */
        fun onClickLayerManager()
    }
}
