/*
 * Backs a school screen with two paged feeds exposed as LiveData: tags, and school entries
 * filtered by the selected tag. It also offers a one-shot tag fetch and a shuffled colour palette.
 * The list loader reads tag whenever a page loads, so setTag should run before the pages it should
 * filter.
 */
package com.brareto.wallpaper_app.main.vm

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.bean.SchoolListBean
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.net.mainApi
import com.brareto.wallpaper_app.main.net.suspendMainApi

class HomeSchoolViewModel : BaseViewModel() {
    //当前选中的标签
    private var tag: Int = 0

    //接口返回的标签list
    private val tagDataOwner: PagingOwner<TagBean> by pagerDataOwner { index, size ->
        val pageData = arrayListOf<TagBean>()

        // A null data field leaves pageData empty, so an empty page is returned.
        suspendMainApi { api ->
            api.getSchoolTagList(index, size).data?.forEach { pageData.add(it) }
        }

        pageData
    }

    //根据标签tag显示的数据源
    val dataOwner: PagingOwner<SchoolListBean> by pagerDataOwner { index, size ->
        val pageData = arrayListOf<SchoolListBean>()
        suspendMainApi { api ->
            api.getSchoolList("", tag.toString(), index, size).data?.forEach { pageData.add(it) }
        }

        pageData
    }

    val resultTagData: LiveData<PagingData<TagBean>> = tagDataOwner.liveData

    val resultPageData: LiveData<PagingData<SchoolListBean>> = dataOwner.liveData

    fun setTag(mTag: Int) {
        // Only stores the value; this method does not itself reload the list.
        tag = mTag
    }

    /**
     * @param call 请求结果的回调
     * */
    fun getTagData(call: (ArrayList<TagBean>) -> Unit = {}) {
        // Requests page 1 with 60 items; call is skipped when data is null.
        mainApi { api ->
            api.getSchoolTagList(1, 60).data?.let { call(it) }
        }
    }

    //返回一个随机顺序的数组
    fun randomColor(): ArrayList<String> {
        val tempColorArray: ArrayList<String> = arrayListOf(
            "#C8E9FF", "#C5F0B9", "#FFDAC7",
            "#C0FAF4", "#FDC5DE", "#E7C9FF", "#FABEC6"
        )
        // A new list is built on every call and shuffled in place, so each caller gets the seven
        // colours in a fresh order.
        tempColorArray.shuffle()
        return tempColorArray
    }
}
