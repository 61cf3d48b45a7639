/*
 * Puts a Paging Pager over a page-number source, so a view model only supplies a suspend loader.
 * Its LiveData is cached in the view model's scope, so a page that observes it again gets the
 * pages already loaded rather than a new first load. The pagerDataOwner helpers put off creating
 * it until first use.
 */
package com.brareto.architecture.widget.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData

/**
 * Pages of T loaded by dataLoader(page, size), page numbers counting up from startPage. A page
 * shorter than the size asked for is the last one.
 */
class PagingOwner<T : Any>(
    viewModel: ViewModel,
    private val startPage: Int,
    pagingConfig: PagingConfig,
    private val dataLoader: suspend (page: Int, size: Int) -> List<T>
) {

    val liveData: LiveData<PagingData<T>> =
        Pager(pagingConfig, startPage) { PageSource() }.liveData.cachedIn(viewModel.viewModelScope)

    @JvmName("liveData")
    fun getLiveData(): LiveData<PagingData<T>> = liveData

    private inner class PageSource : PagingSource<Int, T>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            // The key is null on the first load, so loading starts at startPage.
            val page = params.key ?: startPage
            return try {
                val items = dataLoader(page, params.loadSize)
                // With startPage 1 and loadSize 20, page 1 with 20 items gives previous null and
                // next 2; page 3 with 7 items gives previous 2 and next null.
                LoadResult.Page(
                    items,
                    if (page == startPage) null else page - 1,
                    if (items.size < params.loadSize) null else page + 1
                )
            } catch (e: Exception) {
                // The failure becomes an Error load state, which bindViews shows as the error
                // status when the list is empty.
                LoadResult.Error(e)
            }
        }

        /**
         * With no refresh key, a refresh starts again from startPage.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }
}

/**
 * Lazy, so the Pager and its cached LiveData are made when the owner is first read.
 */
fun <T : Any> ViewModel.pagerDataOwner(
    startPage: Int = 1,
    pagingConfig: PagingConfig = PagingConfig(20, initialLoadSize = 20),
    dataLoader: suspend (page: Int, size: Int) -> List<T>
): Lazy<PagingOwner<T>> = lazy { PagingOwner(this, startPage, pagingConfig, dataLoader) }

@JvmName("pagerDataOwnerOf")
fun <T : Any> pagerDataOwner(
    viewModel: ViewModel,
    startPage: Int = 1,
    pagingConfig: PagingConfig = PagingConfig(20, initialLoadSize = 20),
    dataLoader: suspend (page: Int, size: Int) -> List<T>
): Lazy<PagingOwner<T>> = viewModel.pagerDataOwner(startPage, pagingConfig, dataLoader)
