/*
 * Supplies paged bound lists for one tag from the wallpaper API as LiveData for the list adapter.
 * setTag has to run before loading starts, because each page request reads tag at load time.
 */
package com.brareto.wallpaper.ui.dialog.bound

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.net.suspendWallpaperApi
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean

class BoundListViewModel : BaseViewModel() {
    private var tag: Int = 0
    /**
     * Each load fetches page index with size items for the current tag; a null data field gives an
     * empty page.
     */
    private val dataOwner: PagingOwner<BoundBean> by pagerDataOwner { index, size ->
        arrayListOf<BoundBean>().apply {
            suspendWallpaperApi {
                getBoundList(tag.toString(), index, size).data?.forEach { add(it) }
            }
        }
    }
    val resultPageData: LiveData<PagingData<BoundBean>> = dataOwner.liveData

    fun setTag(mTag: Int) {
        tag = mTag
    }
}
