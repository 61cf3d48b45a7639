/*
 * Shows one page of a debug menu inside a parent container. On first use the page layout is
 * inflated, appended to the parent and bound to the lifecycle owner, then filled from PageData
 * with a list adapter and header buttons. Pages stack as children of the parent: back removes this
 * page and close removes all of them. Refresh spins the button, runs the registered suspend
 * callback and rebinds everything. Subclasses change only the list rows, through initItemAdapter.
 */
package com.brareto.engine.debug_tool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.engine.avu.R
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuItemLayoutBinding
import com.brareto.engine.avu.databinding.AvuEngineDebugMenuLayoutBinding
import com.brareto.engine.extens.dp
import kotlinx.coroutines.launch

open class DebugPage (
    protected val data: PageData,
    protected val parentRootView: ViewGroup,
    protected val lifecycleOwner: LifecycleOwner
) {
    /**
     * These are the caller's handlers. They can be set before or after show, because the adapter
     * and the buttons read them only at click time.
     */
    private var onAddBtnClickListener: ((View) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onItemLongClickListener: ((Int) -> Unit)? = null
    /**
     * notifyUpdate runs this suspend callback before the page is rebound. When it is null, a
     * refresh only rebinds.
     */
    private var onRefresh: (suspend () -> Unit)? = null

    /**
     * Inflating also adds the view to the parent, so the first access to rootView or mBinding
     * pushes this page onto the stack.
     */
    internal val rootView: View by lazy {
        LayoutInflater.from(parentRootView.context)
            .inflate(R.layout.avu_engine_debug_menu_layout, parentRootView, false)
            .also {
                parentRootView.addView(it)
            }
    }

    /**
     * Binds the inflated root and gives the binding this page's lifecycle owner. The !! throws if
     * the layout has no data binding.
     */
    internal val mBinding: AvuEngineDebugMenuLayoutBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(rootView)!!.run {
            this as AvuEngineDebugMenuLayoutBinding
            lifecycleOwner = this@DebugPage.lifecycleOwner
            this
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: (Int) -> Unit) {
        onItemLongClickListener = listener
    }

    fun setOnAddBtnClickListener(listener: (View) -> Unit) {
        onAddBtnClickListener = listener
    }

    fun show() {
        bindData()
    }

    fun setOnRefresh(call: suspend () -> Unit) {
        onRefresh = call
    }

    private fun bindData() {
        // bindData runs again after each refresh, so a new adapter over data.subItemData replaces the
        // old one and its listeners are set again.
        mBinding.rvContent.adapter = initItemAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(position)
            }
            it.setOnItemLongClickListener { _, _, position ->
                onItemLongClickListener?.invoke(position)
                true
            }
        }

        data.title?.let {
            mBinding.tvTitle.text = it
        }

        // Back shows only when another view shares the parent. For example, childCount is 2 when
        // this page sits above a first page.
        mBinding.vBackBtn.visibility = if (parentRootView.childCount > 1) View.VISIBLE else View.GONE
        mBinding.vAddBtn.visibility = if (data.showAdd) View.VISIBLE else View.GONE
        mBinding.vCloseBtn.visibility = View.VISIBLE
        mBinding.vRefreshBtn.visibility = if (data.showRefreshBtn) View.VISIBLE else View.GONE

        mBinding.vCloseBtn.setOnClickListener { parentRootView.removeAllViews() }
        mBinding.vAddBtn.setOnClickListener { onAddBtnClickListener?.invoke(it) }
        mBinding.vBackBtn.setOnClickListener { parentRootView.removeView(rootView) }
        mBinding.vRefreshBtn.setOnClickListener {
            notifyUpdate()
        }

        mBinding.tvTitle.setOnClickListener {
            // Tapping the title toggles between a 46dp strip and full height. Any height up to
            // 100dp counts as collapsed.
            val h = if (parentRootView.height <= 100.dp) ViewGroup.LayoutParams.MATCH_PARENT else 46.dp
            parentRootView.updateLayoutParams {
                height = h
            }
        }
    }

    /**
     * The rotation is reset to 0 when the animation ends, so each refresh spins a full turn again.
     */
    fun notifyUpdate() {
        mBinding.vRefreshBtn.animate()
            .rotation(360f)
            .withEndAction {
                mBinding.vRefreshBtn.rotation = 0f
            }
            .start()
        // The callback finishes before bindData runs, so the new adapter sees the updated
        // data.subItemData. The coroutine is cancelled along with the owner's lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            onRefresh?.invoke()
            bindData()
        }
    }

    /**
     * Default rows show the title, subtitle, content and count, using empty text for null values.
     * The next arrow shows only when showNextBtn is set.
     */
    protected open fun initItemAdapter(): BaseQuickAdapter<*, *> {
        return object : BaseQuickAdapter<PageItemData, BaseDataBindingHolder<AvuEngineDebugMenuItemLayoutBinding>>(
            R.layout.avu_engine_debug_menu_item_layout,
            data.subItemData
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<AvuEngineDebugMenuItemLayoutBinding>,
                item: PageItemData
            ) {
                holder.dataBinding?.let {
                    it.tvItemTitle.text = item.title
                    it.tvItemSubTitle.text = item.subTitle ?: ""
                    it.tvItemContent.text = item.context ?: ""
                    it.tvCount.text = item.count?:""
                    it.ivNext.visibility = if (item.showNextBtn) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun close() {
    }
}
