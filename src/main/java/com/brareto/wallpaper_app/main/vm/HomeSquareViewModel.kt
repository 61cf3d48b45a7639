/*
 * Supplies the square screen's tag lists and a paged feed of square items. The feed calls the list
 * API with the current tag value and inserts ad placeholder items between real items when feed ads
 * are enabled. Call setTag before a page loads so that the request uses the chosen tag. getTagData
 * builds its list locally, while getSubTagData fetches its list through mainApi.
 */
package com.brareto.wallpaper_app.main.vm

import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.bean.SquareListBean
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.main.net.mainApi
import com.brareto.wallpaper_app.main.net.suspendMainApi

class HomeSquareViewModel : BaseViewModel() {

    /**
     * Builds two fixed tags and hands them to the callback at once, with no network call; the
     * default callback does nothing.
     */
    fun getTagData(call: (arr: ArrayList<TagBean>) -> Unit = {}) {
        val arr = arrayListOf<TagBean>()
        arr.add(TagBean(tag= "1",name = "视频"))
        arr.add(TagBean(tag= "2",name = "图片"))
        call(arr)
    }

    private var subTag = 0

    fun setSubTag(mSubTag: Int) {
        subTag = mSubTag
    }

    /**
     * Requests the first page, at most 60 entries, of tags for the given id; the callback runs
     * only when the response data is non-null.
     */
    fun getSubTagData(id: String, call: (arr: ArrayList<TagBean>) -> Unit = {}) {
        mainApi {
            it.getVmTagList(id, 1, 60).data?.let(call)
        }
    }

    /**
     * Running ad number that continues across pages and is reset only when page 1 loads, so a
     * refresh starts numbering from 1 again.
     */
    private var adIndex = 0

    private var tag = 0

    fun setTag(mTag: Int) {
        tag = mTag
    }

    /**
     * Each page yields real items with ads mixed in; if the response data is null the page is an
     * empty list.
     */
    val dataOwner: PagingOwner<SquareListBean> by pagerDataOwner { page, limit ->
        val arr: ArrayList<SquareListBean> = arrayListOf()
       suspendMainApi {
           // Reset happens inside the request block, before any ad of the new first page is
           // numbered.
           if (page == 1) adIndex = 0
           val data = it.getVmList(tag,page,limit).data
           // The count restarts on every page, so ad positions are counted within a page. With 20
           // items and ads enabled, ads go before items 7 and 14, giving 22 entries with ids
           // "100007" and "100015" (the list size at insert time plus 100000).
           var count = 0
           data?.forEach { listBean->
               // every 7th item (except the first) is preceded by a feed ad placeholder
               if (CommonKVOwner.hasFeedAd() && count != 0 && count % 7 == 0) {
                   arr.add(
                       SquareListBean(
                           id = "${arr.size + 100000}",
                           adType = 100.toString(),
                           adIndex = ++ adIndex
                       )
                   )
               }
               count ++
               arr.add(listBean)
           }
       }
        arr
    }

}
