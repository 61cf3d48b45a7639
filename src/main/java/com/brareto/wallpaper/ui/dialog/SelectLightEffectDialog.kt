/*
 * Shows a dialog with a horizontal list of light effects fetched online and reports the tapped
 * effect to a listener set through setListener. bindView sets up the adapter, the list and the
 * close button, then starts the request, and the reply fills the adapter.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.AnimEffectAdapter
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectLightEffectBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class SelectLightEffectDialog : BaseHeightDialog<WallpaperDlgSelectLightEffectBinding>() {

    private var listener: OnEffectSelectListener? = null
    private var adapter: AnimEffectAdapter? = null

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_light_effect

    override fun bindView() {
        super.bindView()
        binding.cancel.onClick {
            dismiss()
        }
        adapter = AnimEffectAdapter()
        adapter?.setOnItemClickListener { _, _, position ->
            if (TimeCount.isQuickClick()) return@setOnItemClickListener
            listener?.onClickEffect(adapter!!.getItem(position))
        }
        binding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = adapter
        requestData()
    }

    private fun requestData() {
        wallpaperApi {
            val effectData = this.getLightEffectList().data
            // The fetched list replaces whatever the adapter held, and it is passed on even if it
            // is null.
            adapter?.setList(effectData)
        }
    }

    fun setListener(listener: OnEffectSelectListener) {
        this.listener = listener
    }

    /**
     * Because it is a fun interface, callers can pass a lambda to setListener.
     */
    fun interface OnEffectSelectListener {
        fun onClickEffect(item: EffectListBean?)
    }
}
