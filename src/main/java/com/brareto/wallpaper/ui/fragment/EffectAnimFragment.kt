/*
 * Loads the animation effects for one tag, shows them in a horizontal list and passes the tapped
 * effect to a SelectAnimEffectDialog.OnEffectSelectListener. getInstance puts the tag into the
 * arguments under "tagId" and sets the listener as a field. bindView builds the adapter and click
 * handler, attaches them to the RecyclerView, then requests the list and hands the result to the
 * adapter.
 */
package com.brareto.wallpaper.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.AnimEffectAdapter
import com.brareto.wallpaper.databinding.WallpaperFrgEffectAnimBinding
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectDialog

class EffectAnimFragment : LazyFragment<WallpaperFrgEffectAnimBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_effect_anim
    }

    /**
     * Nullable, so requestData has to supply a fallback when it is absent.
     */
    private val tagId by stringArg()
    private var listener: SelectAnimEffectDialog.OnEffectSelectListener? = null
    fun setListener(listener: SelectAnimEffectDialog.OnEffectSelectListener?) {
        this.listener = listener
    }

    private var adapter: AnimEffectAdapter? = null

    override fun bindView() {
        adapter = AnimEffectAdapter()
        if (adapter != null) {
            // The lambda's own adapter parameter shadows this field, so the body reaches the field
            // through this.adapter.
            adapter!!.setOnItemClickListener { adapter, view, i ->
                if (TimeCount.isQuickClick()) {
                    return@setOnItemClickListener
                }
                if (listener != null) {
                    listener!!.onClickEffect(
                        this.adapter!!.getItem(i)
                    )
                }
            }
        }
        mBinding.rv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rv.setAdapter(adapter)
        requestData()
    }

    private fun requestData() {
        wallpaperApi {
            // A missing tag is sent as an empty string rather than stopping the request.
            val result = getEffectAnimList(tagId ?: "")
            adapter?.setList(result.data)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            tag: String,
            listener: SelectAnimEffectDialog.OnEffectSelectListener?
        ): EffectAnimFragment {
            val args = Bundle()
            args.putString("tagId", tag)
            val fragment = EffectAnimFragment()
            fragment.setArguments(args)
            fragment.setListener(listener)
            return fragment
        }
    }
}
