/*
 * Lists the effect materials for one tag and keeps the selected one in a view model shared with
 * the parent fragment. Tapping a new material notifies the OnEffectMaterialListener and posts its
 * resource_id to curEffectId. The observer registered in initView then passes that id to the
 * adapter. Tapping the selected item again opens editing or re-selects it, depending on
 * is_material.
 */
package com.brareto.wallpaper.ui.fragment

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.EffectMaterialAdapter
import com.brareto.wallpaper.databinding.WallpaperFrgEffectMaterialBinding
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog.EffectMaterialDialogViewModel
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog.OnEffectMaterialListener

class EffectMaterialFragment : LazyFragment<WallpaperFrgEffectMaterialBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_effect_material
    }

    private val tagId by stringArg()

    private var adapter: EffectMaterialAdapter? = null
    private var listener: OnEffectMaterialListener? = null
    fun setListener(listener: OnEffectMaterialListener?) {
        this.listener = listener
    }

    override fun bindView() {
        initView()
    }

    private fun initView() {
        // This observer is registered before the adapter is created, and the safe call skips any
        // value that arrives while adapter is still null.
        viewModel.curEffectId.observe(this, Observer {
            adapter?.setEffectId(it)
        })
        adapter = EffectMaterialAdapter()
        if (adapter != null) {
            adapter!!.setOnItemClickListener { adapter, view, i ->
                if (TimeCount.isQuickClick()) {
                    return@setOnItemClickListener
                }
                // Compares resource ids, not positions: a tap counts as a new choice only when its
                // id differs from the adapter's selected id.
                if (this.adapter!!.getSelectId() != this.adapter!!.getItem(i).resource_id) {
                    if (listener != null) {
                        listener!!.onSelect(this.adapter!!.getItem(i))
                    }
                    // postValue dispatches later on the main thread, so the listener sees the
                    // choice before the adapter's highlight changes.
                    viewModel.curEffectId.postValue(this.adapter!!.getItem(i).resource_id)
                } else {
                    // When the item is re-tapped, "0" leads to onClickEdit, and any other value
                    // sends onSelect again.
                    if (this.adapter!!.getItem(i).is_material == "0") {
                        if (listener != null) {
                            listener!!.onClickEdit()
                        }
                    } else {
                        if (listener != null) {
                            listener!!.onSelect(this.adapter!!.getItem(i))
                        }
                    }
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
            val result = getEffectMaterialList(tagId ?: "")
            adapter?.setList(result.data)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            tag: String,
            listener: OnEffectMaterialListener?
        ): EffectMaterialFragment {
            val args = Bundle()
            args.putString("tagId", tag)
            val fragment =
                EffectMaterialFragment()
            fragment.setArguments(args)
            fragment.setListener(listener)
            return fragment
        }
    }

    /**
     * Uses the parent fragment's store and factory, so every child that uses this store shares one
     * EffectMaterialDialogViewModel. requireParentFragment runs on first access and throws if this
     * fragment is not nested.
     */
    private val viewModelDelegate = createViewModelLazy(
        EffectMaterialDialogViewModel::class,
        { requireParentFragment().viewModelStore }, // 指定 ViewModelStore
        { requireParentFragment().defaultViewModelProviderFactory } // 指定 ViewModelProvider.Factory
    )
    private val viewModel by viewModelDelegate
}
