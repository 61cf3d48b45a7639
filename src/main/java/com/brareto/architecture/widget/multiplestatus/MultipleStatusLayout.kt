/*
 * Switches which children are visible by status. The constructor reads each status's child id and
 * layout into two maps; views are then resolved lazily and cached in statusViews, and a layout is
 * inflated and added as a child only when its status is first shown. setStatus records the status
 * and sets each direct child VISIBLE or GONE; onFinishInflate applies the starting status once the
 * XML children exist.
 */
package com.brareto.architecture.widget.multiplestatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brareto.architecture.R

/**
 * Shows the child (or inflated layout) that the attributes name for the current status and hides
 * the others: status_xxxViewId names a child, status_xxxView a layout to inflate. Children named
 * by no status attribute are the content.
 */
class MultipleStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMultipleStatusView {

    private val statusIds = HashMap<IMultipleStatusView.Status, Int>()
    private val statusLayouts = HashMap<IMultipleStatusView.Status, Int>()
    private val statusViews = HashMap<IMultipleStatusView.Status, View>()
    /**
     * Starts as Content, so after inflation only the content is visible.
     */
    private var status = IMultipleStatusView.Status.Content

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusLayout, defStyleAttr, 0)
        fun read(status: IMultipleStatusView.Status, idAttr: Int, layoutAttr: Int) {
            a.getResourceId(idAttr, View.NO_ID).takeIf { it != View.NO_ID }?.let { statusIds[status] = it }
            if (layoutAttr >= 0) a.getResourceId(layoutAttr, 0).takeIf { it != 0 }?.let { statusLayouts[status] = it }
        }
        read(IMultipleStatusView.Status.Init, R.styleable.MultipleStatusLayout_status_initViewId, R.styleable.MultipleStatusLayout_status_initView)
        read(IMultipleStatusView.Status.Loading, R.styleable.MultipleStatusLayout_status_loadingViewId, R.styleable.MultipleStatusLayout_status_loadingView)
        read(IMultipleStatusView.Status.Empty, R.styleable.MultipleStatusLayout_status_emptyViewId, R.styleable.MultipleStatusLayout_status_emptyView)
        read(IMultipleStatusView.Status.Error, R.styleable.MultipleStatusLayout_status_errorViewId, R.styleable.MultipleStatusLayout_status_errorView)
        // Content has no layout attribute; -1 makes read skip the layout lookup.
        read(IMultipleStatusView.Status.Content, R.styleable.MultipleStatusLayout_status_contentViewId, -1)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStatus(status)
    }

    /**
     * Never inflates: it returns the cached view or finds the child with the attribute's id and
     * caches it, so a status given only as a layout is null here until it has been shown once.
     */
    private fun found(status: IMultipleStatusView.Status): View? =
        statusViews[status] ?: statusIds[status]?.let { findViewById<View>(it) }?.also { statusViews[status] = it }

    /**
     * A status with neither an id nor a layout gives null.
     */
    private fun viewOf(status: IMultipleStatusView.Status): View? = found(status)
        ?: statusLayouts[status]?.let { layout ->
            LayoutInflater.from(context).inflate(layout, this, false).also {
                addView(it)
                statusViews[status] = it
            }
        }

    override fun setStatus(status: IMultipleStatusView.Status) {
        this.status = status
        val shown = viewOf(status)
        val contentView = found(IMultipleStatusView.Status.Content)
        // Status views that are already known; their ids decide which children are not content.
        val statusChildren = IMultipleStatusView.Status.values().filter { it != IMultipleStatusView.Status.Content }.mapNotNull { found(it) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // With Loading, only the loading view is visible, and if Loading has no view then
            // every child is hidden. With Content and a content id, only that child shows; with no
            // content id, every child that is not a known status view shows.
            val visible = when {
                status != IMultipleStatusView.Status.Content -> child == shown
                contentView != null -> child == contentView
                else -> child !in statusChildren
            }
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
