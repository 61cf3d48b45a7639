/*
 * Supplies a fixed palette of solid colors to a paged list and holds the color the user has
 * picked. A loader lambda passed to pagerDataOwner builds the palette, and resultPageData exposes
 * the resulting PagingData stream. currentBackgroundColor is a separate holder that other code
 * writes and observes. The two members share no state, so picking a color never changes the list.
 */
package com.brareto.wallpaper.vm

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brareto.architecture.widget.paging.PagingOwner
import com.brareto.architecture.widget.paging.pagerDataOwner
import com.brareto.wallpaper.base.BaseViewModel

class BackgroundViewModel : BaseViewModel() {
    /**
     * Starts with no value, so observers receive nothing and reads of value return null until some
     * caller sets a color int.
     */
    val currentBackgroundColor: MutableLiveData<Int> = MutableLiveData()

    /**
     * The loader ignores both of its arguments and builds a fresh list of the same 56 colors on
     * every call. That count is below the page size of 200 set here.
     */
    private val dataOwner: PagingOwner<Int> by pagerDataOwner(
        this,
        startPage = 1,
        pagingConfig = PagingConfig(
            pageSize = 200,
            initialLoadSize = 200,
        ),
        dataLoader = { _, _ ->
            mutableListOf<Int>().apply {
                // Color.parseColor turns each #RRGGBB string into an opaque ARGB int. For example,
                // "#ffffff" becomes 0xFFFFFFFF, which is -1 as an Int. A malformed string would
                // throw IllegalArgumentException while the page loads.
                add(Color.parseColor("#000000"))
                add(Color.parseColor("#ffffff"))
                add(Color.parseColor("#0A9A8B"))
                add(Color.parseColor("#0A9A55"))
                add(Color.parseColor("#47C187"))
                add(Color.parseColor("#6CFFBF"))
                add(Color.parseColor("#90FF79"))
                add(Color.parseColor("#4C4C4C"))
                add(Color.parseColor("#727070"))
                add(Color.parseColor("#AEADAD"))
                add(Color.parseColor("#CECECE"))
                add(Color.parseColor("#EA4552"))
                add(Color.parseColor("#FF6C6C"))
                add(Color.parseColor("#FF9B6C"))
                add(Color.parseColor("#F8E71C"))
                add(Color.parseColor("#FEFE34"))
                add(Color.parseColor("#A645EA"))
                add(Color.parseColor("#EA45CB"))
                add(Color.parseColor("#EA4598"))
                add(Color.parseColor("#FF79C6"))
                add(Color.parseColor("#FFACDC"))
                add(Color.parseColor("#41099A"))
                add(Color.parseColor("#0A719A"))
                add(Color.parseColor("#6C75FF"))
                add(Color.parseColor("#6CB7FF"))
                add(Color.parseColor("#79EFFF"))
                add(Color.parseColor("#0e1112"))
                add(Color.parseColor("#f7527b"))
                add(Color.parseColor("#9fb7c8"))
                add(Color.parseColor("#1b9ff8"))
                add(Color.parseColor("#5af9f8"))
                add(Color.parseColor("#32f32d"))
                add(Color.parseColor("#fff657"))
                add(Color.parseColor("#fd9426"))
                add(Color.parseColor("#b8860b"))
                add(Color.parseColor("#a52a2a"))
                add(Color.parseColor("#8e388e"))
                add(Color.parseColor("#8968cd"))
                add(Color.parseColor("#7fffd4"))
                add(Color.parseColor("#737373"))
                add(Color.parseColor("#3b3b3b"))
                add(Color.parseColor("#00ff00"))
                add(Color.parseColor("#68228b"))
                add(Color.parseColor("#ee2c2c"))
                add(Color.parseColor("#ff8c00"))
                add(Color.parseColor("#ff00ff"))
                add(Color.parseColor("#ffd700"))
                add(Color.parseColor("#262626"))
                add(Color.parseColor("#00ee00"))
                add(Color.parseColor("#fff8dc"))
                add(Color.parseColor("#ffdead"))
                add(Color.parseColor("#cdb5cd"))
                add(Color.parseColor("#43cd80"))
                add(Color.parseColor("#0d8d83"))
                add(Color.parseColor("#040001"))
                add(Color.parseColor("#6f0000"))
            }
        }
    )

    /**
     * Reads dataOwner while the object is being constructed, so this property must stay declared
     * after the delegate. If it were moved above, the delegate would not exist yet when this line
     * runs.
     */
    val resultPageData: LiveData<PagingData<Int>> = dataOwner.liveData
}
