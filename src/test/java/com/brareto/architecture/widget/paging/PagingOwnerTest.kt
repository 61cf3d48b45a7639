/*
 * Drives the paging adapter with a stub ViewModel whose pager serves fixed page sizes, and records
 * every page number it is asked for. The adapter is attached to an owner that is always resumed,
 * with a status view that records each status it is given. Reading an item near the end triggers
 * the next load, and idleUntil runs the main looper between steps.
 */
package com.brareto.architecture.widget.paging

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import com.brareto.Waits
import com.brareto.architecture.widget.multiplestatus.IMultipleStatusView
import com.brareto.architecture.widget.multiplestatus.IMultipleStatusView.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class PagingOwnerTest {

    /**
     * Pages are numbered from 1, so page p has pageSizes[p - 1] items. With fail set, every load
     * throws before any item is made.
     */
    class PagesViewModel(private val pageSizes: List<Int>, private val fail: Boolean = false) : ViewModel() {
        val requested = mutableListOf<Int>()
        /**
         * Pages hold 10 items and the first load also asks for 10. Reading within 2 items of the
         * end requests the next page.
         */
        val dataOwner by pagerDataOwner(1, PagingConfig(10, prefetchDistance = 2, initialLoadSize = 10)) { page, size ->
            requested += page
            if (fail) throw IllegalStateException("offline")
            List(pageSizes[page - 1]) { "p$page-$it" }
        }
    }

    private val owner = object : LifecycleOwner {
        // Resumed at once, so the adapter's collection runs without any lifecycle driver.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private fun adapterOf(vm: PagesViewModel, statuses: MutableList<Status>) =
        object : PagingDataBindingAdapter2<String, ViewDataBinding>(owner, 0, diffItems { it }) {
            override fun onBind(holder: BindingViewHolder<ViewDataBinding>, position: Int, item: String?) {}
            fun read(position: Int) = getItem(position)
        }.apply {
            bindViews(null, object : IMultipleStatusView {
                override fun setStatus(status: Status) { statuses += status }
            })
            attachDataOwner(owner, vm.dataOwner)
        }

    /**
     * With fail false the wait simply ends after 2 s, which is 200 turns of 10 ms, and the
     * assertions that follow judge the state.
     */
    private fun idleUntil(done: () -> Boolean) = Waits.until("pages", 2, fail = false, pauseMs = 10, done = done)

    /** Reading towards the end loads the next page; a short page is the last one. */
    @Test
    fun adapterShowsThePagesTheOwnerLoads() {
        val vm = PagesViewModel(listOf(10, 10, 4))
        val statuses = mutableListOf<Status>()
        val adapter = adapterOf(vm, statuses)
        idleUntil { adapter.itemCount == 10 }
        // Index 9 is within the prefetch distance of the end at 10, so page 2 is requested.
        adapter.read(9)
        idleUntil { adapter.itemCount == 20 }
        adapter.read(19)
        // Page 3 holds only 4 items, fewer than the page size, so the total stops at 10 + 10 + 4 =
        // 24.
        idleUntil { adapter.itemCount == 24 }
        adapter.read(23)
        // Never holds, so the looper runs the full 2 s and page 4 has every chance to be
        // requested. The next check shows that it is not.
        idleUntil { false }
        assertEquals(listOf(1, 2, 3), vm.requested)
        assertEquals(24, adapter.itemCount)
        // Page 3 has 4 items numbered from 0, so its last is "p3-3".
        assertEquals("p3-3", adapter.snapshot().last())
        assertEquals(Status.Content, statuses.last())
    }

    /** The status view shows empty when the first page is empty and error when it fails. */
    @Test
    fun statusFollowsTheFirstLoad() {
        val empty = mutableListOf<Status>()
        val emptyVm = PagesViewModel(listOf(0))
        adapterOf(emptyVm, empty)
        // Also requires that a page was requested, so the Empty status is known to come from the
        // finished load.
        idleUntil { emptyVm.requested.isNotEmpty() && empty.lastOrNull() == Status.Empty }
        assertEquals(Status.Empty, empty.last())
        val failed = mutableListOf<Status>()
        val adapter = adapterOf(PagesViewModel(listOf(10), fail = true), failed)
        idleUntil { failed.lastOrNull() == Status.Error }
        assertEquals(Status.Error, failed.last())
        // A failed first load leaves the adapter with no items.
        assertEquals(0, adapter.itemCount)
    }
}
