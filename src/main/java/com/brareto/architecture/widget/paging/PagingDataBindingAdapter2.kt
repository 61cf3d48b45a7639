package com.brareto.architecture.widget.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.brareto.architecture.widget.multiplestatus.IMultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Paged list whose rows inflate layoutId through data binding; rows are filled by onBind. The
 * pages come from the PagingOwner given to attachDataOwner.
 */
abstract class PagingDataBindingAdapter2<T : Any, B : ViewDataBinding>(
    lifecycleOwner: LifecycleOwner,
    private val layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, BindingViewHolder<B>>(diffCallback) {

    private var onItemClickListener: ((holder: BindingViewHolder<B>, position: Int, item: T?) -> Unit)? = null

    abstract fun onBind(holder: BindingViewHolder<B>, position: Int, item: T?)

    fun setOnItemClickListener(listener: (holder: BindingViewHolder<B>, position: Int, item: T?) -> Unit) {
        onItemClickListener = listener
    }

    fun attachDataOwner(owner: LifecycleOwner, dataOwner: PagingOwner<T>) {
        dataOwner.liveData.observe(owner) { submitData(owner.lifecycle, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        val item = getItem(position)
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener(holder, holder.bindingAdapterPosition, item) }
        }
        onBind(holder, position, item)
        holder.binding.executePendingBindings()
    }
}

@JvmName("attachDataOwnerTo")
fun <T : Any> attachDataOwner(adapter: PagingDataBindingAdapter2<T, *>, owner: LifecycleOwner, dataOwner: PagingOwner<T>) =
    adapter.attachDataOwner(owner, dataOwner)

/**
 * Items are the same when the first key matches; their contents are the same when every key
 * matches, or, with a single key, when the items are equal.
 */
fun <T : Any> diffItems(vararg keys: (T) -> Any?): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = keys[0](oldItem) == keys[0](newItem)

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) =
        if (keys.size > 1) keys.all { it(oldItem) == it(newItem) } else oldItem == newItem
}

/**
 * Pull to refresh reloads the list; the refresh ends and the status view shows loading, empty,
 * error or the content as the first page loads.
 */
fun PagingDataAdapter<*, *>.bindViews(refreshLayout: SmartRefreshLayout? = null, statusView: IMultipleStatusView? = null) {
    refreshLayout?.setEnableLoadMore(false)
    refreshLayout?.setOnRefreshListener { refresh() }
    addLoadStateListener { states ->
        when (states.refresh) {
            is LoadState.Loading -> if (itemCount == 0) statusView?.setStatus(IMultipleStatusView.Status.Loading)
            is LoadState.NotLoading -> {
                refreshLayout?.finishRefresh()
                statusView?.setStatus(if (itemCount == 0) IMultipleStatusView.Status.Empty else IMultipleStatusView.Status.Content)
            }
            is LoadState.Error -> {
                refreshLayout?.finishRefresh()
                statusView?.setStatus(if (itemCount == 0) IMultipleStatusView.Status.Error else IMultipleStatusView.Status.Content)
            }
        }
    }
}

@JvmName("bindViewsOf")
fun bindViews(adapter: PagingDataAdapter<*, *>, refreshLayout: SmartRefreshLayout? = null, statusView: IMultipleStatusView? = null) =
    adapter.bindViews(refreshLayout, statusView)
