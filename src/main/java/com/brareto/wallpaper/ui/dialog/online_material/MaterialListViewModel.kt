/*
 * Loads one tag's materials page by page. The loader sends the tag as a string with the page and
 * size, and returns the response data or an empty list when data is null.
 */
package com.brareto.wallpaper.ui.dialog.online_material

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.net.suspendWallpaperApi

class MaterialListViewModel : BaseViewModel() {
    /**
     * Each load reads this at call time, so it must be set before the first page is requested.
     */
    var tag: Int = 0

    private val dataOwner by pagerDataOwner { page, size ->
        val result = arrayListOf<MaterialBean>()
        suspendWallpaperApi {
            getMaterialList(tag.toString(), page, size).data?.let {
                result.addAll(it)
            }
        }
        result
    }

    val resultPageData: LiveData<PagingData<MaterialBean>> = dataOwner.liveData

}
