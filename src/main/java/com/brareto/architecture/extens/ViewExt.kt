package com.brareto.architecture.extens

import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.brareto.utils_standard.util.BarUtils

/**
 * Click with a short press-down scale of the view.
 */
fun View.onClick(call: (View) -> Unit) {
    setOnClickListener {
        it.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            it.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        call(it)
    }
}

fun View.onClickNoAnim(call: (View) -> Unit) {
    setOnClickListener { call(it) }
}

/**
 * Makes the view as tall as the status bar, for pages that draw behind it.
 */
fun View.useStatusBarHeight() {
    val params = layoutParams ?: return
    params.height = BarUtils.getStatusBarHeight()
    layoutParams = params
}

/**
 * Keeps the adapter in step with the list: each change of the list is passed on as the matching
 * notify call.
 */
fun <T> RecyclerView.Adapter<*>.bindList(list: ObservableList<T>) {
    val adapter = this
    list.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = adapter.notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeChanged(start, count)

        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeInserted(start, count)

        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) =
            adapter.notifyDataSetChanged()

        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) =
            adapter.notifyItemRangeRemoved(start, count)
    })
}

@JvmName("bindListTo")
fun <T> bindList(adapter: RecyclerView.Adapter<*>, list: ObservableList<T>) = adapter.bindList(list)

/**
 * The dp value in pixels, as Int.dp, for callers that write it as a call.
 */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("dpOfReceiver")
fun Int.getDp(): Int = dp
