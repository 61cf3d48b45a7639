/*
 * Lists one tag's filters horizontally and, on a tap, downloads the filter's resource and passes
 * the filter id and local file path to a listener. Filters are fetched through wallpaperApi by the
 * tag's id and put into FilterAdapter, which also tracks the highlighted filter id. That id
 * follows both taps in this list and the filterId of a view model shared through the parent
 * fragment.
 */
package com.brareto.wallpaper.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brareto.middle.transmit.DownloadCallback
import com.brareto.middle.transmit.Downloader
import com.brareto.middle.transmit.SimpleDownloadCallback
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.FilterAdapter
import com.brareto.wallpaper.bean.FilterTagListBean
import com.brareto.wallpaper.databinding.WallpaperItemFilterBinding
import com.brareto.wallpaper.extens.parcelableArg
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.SelectFilterDialog
import com.brareto.wallpaper.utils.FileManager
import java.io.File

class FilterItemFragment : LazyFragment<WallpaperItemFilterBinding>() {

    /**
     * Null when no tag was passed; fetchData then loads nothing and the list stays empty.
     */
    private val tag: FilterTagListBean? by parcelableArg()

    private var listener: SelectFilterDialog.OnFilterListener? = null

    internal var mFilterAdapter: FilterAdapter? = null
    /**
     * Scoped to the parent fragment, so every FilterItemFragment under the same parent observes
     * one FilterViewModel.
     */
    private val viewModel: SelectFilterDialog.FilterViewModel by viewModels({ requireParentFragment() })

    /**
     * override
     */
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_item_filter
    }

    override fun bindView() {
        // initView has to run first, since fetchData and the observer both write to
        // mFilterAdapter.
        initView()
        fetchData()
        viewModel.filterId.observe(this) { t -> mFilterAdapter?.setCurFilterId(t) }
    }

    /**
     * private Function
     */

    private fun initView() {
        mFilterAdapter = FilterAdapter()
        mBinding.rvContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvContent.adapter = mFilterAdapter

        // A tap highlights the item in this list at once, without going through the shared view
        // model, and then starts its download.
        mFilterAdapter?.setOnItemClickListener { _, _, position ->
            val curFilterId = this.mFilterAdapter?.data?.get(position)?.id
            this.mFilterAdapter?.setCurFilterId(curFilterId)
            download(position)
        }
    }

    private fun fetchData() {
        this.tag?.run {
            wallpaperApi {
                this.getFilterList(this@run.id).data?.let { data ->
                    if (data.isNotEmpty()) {
                        mFilterAdapter?.setList(data)
                    }
                }
            }
        }
    }

    private fun download(position: Int) {
        // Items whose resource_url is null or empty are skipped, so there is no download and no
        // listener call.
        mFilterAdapter?.data?.get(position)?.takeIf {
            !TextUtils.isEmpty(it.resource_url)
        }?.run {
            downloadAsset(this.resource_url, object : SimpleDownloadCallback() {
                override fun onSuccess(list: List<DownloadRequest>) {
                    val downloadFilePath: File? = list[0].downloadFile
                    this@FilterItemFragment.listener?.onFilterChange(this@run.id, downloadFilePath?.absolutePath)
                }
            })
        }
    }

    private fun downloadAsset(url: String?, downloadCallback: DownloadCallback) {
        val request = DownloadRequest.downloadToDir(url, FileManager.externalFilterModuleDir.absolutePath)
        Downloader.Builder(request)
                .useStandardTemplate()
                .setDownloadCallback(downloadCallback)
                .build()
                .startDownload(context)
    }

    companion object {
        @JvmStatic
        fun getInstance(tag: FilterTagListBean, listener: SelectFilterDialog.OnFilterListener?): FilterItemFragment {
            return FilterItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("tag", tag)
                }
                this.listener = listener
            }
        }
    }
}
