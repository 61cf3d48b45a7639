/*
 * Adds to PagingDataBindingAdapter2 a LiveData page source that is fixed at construction and
 * observed at once.
 */
package com.brareto.architecture.widget.paging

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil

/**
 * PagingDataBindingAdapter2 that shows the pages of the given LiveData from the start.
 */
abstract class PagingDataBindingAdapter<T : Any, B : ViewDataBinding>(
    lifecycleOwner: LifecycleOwner,
    layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    pageData: LiveData<PagingData<T>>
) : PagingDataBindingAdapter2<T, B>(lifecycleOwner, layoutId, diffCallback) {

    init {
        // Each PagingData the LiveData delivers while the owner is started replaces the shown
        // pages; submitData follows the owner's lifecycle.
        pageData.observe(lifecycleOwner) { submitData(lifecycleOwner.lifecycle, it) }
    }
}
