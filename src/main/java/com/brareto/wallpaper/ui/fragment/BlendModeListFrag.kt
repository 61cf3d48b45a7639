/*
 * Shows a horizontal list of blend modes, highlights the current one and reports taps to a
 * BlendModeDlg.OnBlendSelectListener. Create it through getInstance, which sets maskMixTypes,
 * curBlend and the listener as plain fields before bindView reads them. The arguments Bundle it
 * attaches stays empty.
 */
package com.brareto.wallpaper.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.BlendTypeAdapter
import com.brareto.wallpaper.databinding.WallpaperFrgEffectBlendBinding
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.utils.BlendBean

class BlendModeListFrag : LazyFragment<WallpaperFrgEffectBlendBinding>() {
    private var listener: BlendModeDlg.OnBlendSelectListener? = null
    /**
     * lateinit: bindView fails if getInstance has not set this list first.
     */
    private lateinit var maskMixTypes: java.util.ArrayList<BlendBean>
    private val mAdapter = BlendTypeAdapter()
    /**
     * Blend id highlighted at start. Taps move the adapter's highlight but never update this
     * field.
     */
    private var curBlend = 0

    fun setListener(listener: BlendModeDlg.OnBlendSelectListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_effect_blend
    }

    override fun bindView() {
        mAdapter.setList(maskMixTypes)
        mBinding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvContent.setAdapter(this.mAdapter)
        mAdapter.setCurType(curBlend)
        // Highlights by the tapped item's id, not its position, before notifying the listener.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val item: BlendBean = mAdapter.getItem(i)
            mAdapter.setCurType(item.id)
            listener?.onClickEffect(item.id)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            blendBeans: java.util.ArrayList<BlendBean>,
            curBlend: Int,
            listener: BlendModeDlg.OnBlendSelectListener
        ): BlendModeListFrag {
            val args = Bundle()
            val fragment =
                BlendModeListFrag()
            fragment.maskMixTypes = blendBeans
            fragment.curBlend = curBlend
            fragment.setListener(listener)
            fragment.setArguments(args)
            return fragment
        }
    }
}
