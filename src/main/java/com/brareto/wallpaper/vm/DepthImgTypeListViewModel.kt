/*
 * Supplies a paged list of depth effect types for the type number held in tag, exposed as
 * LiveData. Each page is built inside pagerDataOwner by calling getDepthList with the current tag,
 * page index and size. Page 1 also starts with a fixed free placeholder entry.
 */
package com.brareto.wallpaper.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.bean.DepthTypeBean
import com.brareto.wallpaper.net.suspendWallpaperApi

/**
 * DepthImgTypeListViewModel 深度特效类型列表
 */
class DepthImgTypeListViewModel : BaseViewModel() {
    /**
     * This is read again on each page load, so a change only affects pages loaded after it.
     */
    var tag = 0

    private val dataOwner: PagingOwner<DepthTypeBean> by pagerDataOwner { index, size ->
        // 第一项固定为“无”
        val mutableList = arrayListOf<DepthTypeBean>()
        if (index == 1) mutableList.add(DepthTypeBean("-1", "无", is_free = "1"))
        // If the response data is null, the first page holds only the placeholder item.
        suspendWallpaperApi {
            getDepthList(
                tag.toString(),
                index,
                size
            ).data?.let { resultBean -> mutableList.addAll(resultBean) }
        }
        mutableList
    }

    val resultPageData: LiveData<PagingData<DepthTypeBean>> = dataOwner.getLiveData()

}
