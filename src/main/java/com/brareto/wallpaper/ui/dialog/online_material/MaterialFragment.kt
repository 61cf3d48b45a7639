/*
 * Shows one tag's online materials as a paged four-column grid. getInstance puts the tag into the
 * fragment arguments under "tagId" and keeps the select listener only as a field. bindView then
 * passes that tag to MaterialListViewModel and attaches MaterialPageAdapter, which observes the
 * view model's paged LiveData. The shared MaterialViewModel should be set through
 * setParentViewModel before rows bind, because the adapter reads it on every bind and every click.
 */
package com.brareto.wallpaper.ui.dialog.online_material

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.wallpaper.extens.intArg
import com.brareto.architecture.widget.paging.bindViews
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgMaterialBindingImpl
import com.brareto.wallpaper.ui.fragment.LazyFragment

class MaterialFragment : LazyFragment<WallpaperFrgMaterialBindingImpl>() {

    companion object {
        fun getInstance(
            tag: Int,
            listener: SelectMaterialDialog.OnMaterialSelectListener?
        ): MaterialFragment {
            val fragment = MaterialFragment()
            val bundle = Bundle()
            bundle.putInt("tagId", tag)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_material
    }

    private val listViewModel by viewModels<MaterialListViewModel>()
    private val tagId: Int? by intArg()

    var listener: SelectMaterialDialog.OnMaterialSelectListener? = null

    @JvmField
    var parentViewModel: MaterialViewModel? = null

    fun setParentViewModel(viewModel: MaterialViewModel) {
        parentViewModel = viewModel
    }

    override fun bindView() {
        // Without a tag argument the grid gets no layout manager or adapter, so nothing is shown.
        tagId?.let {
            // The tag is set before pageAdapter is first touched, because its lazy creation hooks
            // up the paged data that queries with this tag.
            listViewModel.tag = it
            pageAdapter.bindViews(mBinding.refresh, mBinding.msLayout)
            mBinding.rvMaterialList.layoutManager = GridLayoutManager(context, 4)
            mBinding.rvMaterialList.adapter = pageAdapter
        }
    }

    /**
     * Items are diffed by id, with a null id mapped to "", so all id-less items share one key.
     */
    private val pageAdapter by lazy {
        MaterialPageAdapter(
            this, R.layout.wallpaper_item_material,
            diffItems { item -> item.id ?: "" },
            listViewModel.resultPageData
        )
    }
}
