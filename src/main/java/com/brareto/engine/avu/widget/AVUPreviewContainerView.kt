/*
 * Hosts a project's preview: when a project is set, it builds a surface- or texture-backed render
 * view chosen by the project's config and keeps an element-bound overlay child on top. An observer
 * on the project's current element redraws the container and overlay whenever the selection
 * changes. It is registered when a project is set or the view attaches, and removed when the
 * project is replaced or the view detaches. Touches either drag the current element, shifting its
 * offset in GL units, or, on a tap, hit-test elements from the last index down to toggle or clear
 * the selection.
 */
package com.brareto.engine.avu.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.RenderViewType
import com.brareto.engine.base.render.GLSurface
import kotlin.math.abs

class AVUPreviewContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IAVUContainerView {

    override var mAVUProject: AVUProject? = null
        set(value) {
            val oldAVUProject = field
            // Unhooks the old project's observer first, so a replaced project no longer triggers
            // redraws here.
            oldAVUProject?.curElement?.removeObserver(curElementChangeObserver)
            field = value
            // The previous render view is unbound before anything else. On a null project the
            // setter stops at the next line, leaving that render view in place but unbound.
            renderView?.mAVUProject = null
            value ?: return

            val viewType = value.config.viewType
            renderView = if (viewType == RenderViewType.SurfaceView) {
                AVURenderViewBySurfaceView(this).apply {
                    mAVUProject = value
                }
            } else {
                AVURenderViewByTextureView(this).apply {
                    mAVUProject = value
                }
            }

            value.curElement.observeForever(curElementChangeObserver)
            mEleBoundView.mAVUProject = value
            // Back-reference so the project can reach this container.
            value.avuContainerView = this@AVUPreviewContainerView
        }

    override var renderView: IAVUPreviewRenderView? = null

    override var targetPreviewWidth: Int? = null
        set(value) {
            field = value
            // Only forwards to the render view that exists at the moment of assignment.
            renderView?.targetPreviewWidth = value
        }

    private val curElementChangeObserver = Observer<AVUElement<*, *>> {
        invalidate()
        mEleBoundView.invalidate()
    }

    // Reuses the last bound view already among the children, otherwise adds a new one
    val mEleBoundView by lazy {
        children.lastOrNull { it is AVUEleBoundView } as? AVUEleBoundView ?: AVUEleBoundView(context).run {
            this@AVUPreviewContainerView.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            this
        }
    }

    /**
     * System touch slop in pixels, read lazily because it needs the context.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }
    private var isMoveX = false
    private var isMoveY = false
    var enableDragEvent = false
    var enableCheckEvent = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    override val view: View
        get() = this

    override val glSurface: GLSurface<*>
        get() = renderView?.glSurface!!

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        renderView?.onParentLayout(changed, left, top, right, bottom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mAVUProject?.curElement?.observeForever(curElementChangeObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAVUProject?.curElement?.removeObserver(curElementChangeObserver)
    }

    override fun updateBound(show: Boolean, bound: AVUEleBound) {
        mEleBoundView.updateBound(show, bound)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = downX
                lastY = downY
                isMoveY = false
                isMoveX = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Each axis latches on its own once the distance from the down point reaches the
                // slop. For example, with slop 8 and down x 100, a move to x 108 sets isMoveX.
                if (!isMoveX && abs(event.x - downX) >= touchSlop) {
                    isMoveX = true
                }

                if (!isMoveY && abs(event.y - downY) >= touchSlop) {
                    isMoveY = true
                }

                // The flags above are updated even when dragging is off, so a later UP after a
                // real move is still not treated as a tap.
                if (!enableDragEvent) {
                    return true
                }

                if (!isMoveX && !isMoveY) {
                    return true
                }

                // Deltas are measured from the previous move, not from the down point. Because
                // lastX/lastY stay at the down point until slop is passed, the first drag step
                // includes the whole slop distance.
                val scrollX = event.x - lastX
                val scrollY = event.y - lastY

                lastX = event.x
                lastY = event.y

                val curElement = mAVUProject?.curElement ?: return true
                val ele = curElement.value ?: return true

                val offset = ele.elementData.eleOffset
                // Pixels become GL units by dividing by surfaceScale and then by glUnitPixel,
                // which falls back to 1 without a core render. Y is negated because view y grows
                // downward. For example, scrollX 20, scale 2 and glUnitPixel 5 gives 2 units.
                offset.offsetX += (scrollX / glSurface.surfaceScale) / (mAVUProject?.coreRender?.glUnitPixel ?: 1f)
                offset.offsetY += (-scrollY / glSurface.surfaceScale) / (mAVUProject?.coreRender?.glUnitPixel ?: 1f)

                ele.elementData.eleOffset = offset
            }
            MotionEvent.ACTION_CANCEL -> return true
            MotionEvent.ACTION_UP -> {
                // A gesture that passed the slop on either axis is a drag, not a tap.
                if (isMoveX || isMoveY) {
                    return true
                }

                val elements = mAVUProject?.getElements() ?: return true

                if (!enableCheckEvent) {
                    return true
                }

                var isSelectedElement = false
                //优先选择top层的元素
                for (i in (elements.size - 1) downTo 0) {
                    // Puts the tap into render-view coordinates, the same space as each element's
                    // boundPoint rectangle.
                    val glPoint = convertViewPoint2GLPoint(PointF(event.x, event.y))
                    val ele = elements.getOrNull(i) ?: continue
                    if (!ele.elementData.isPreviewSelectable) continue
                    if (ele.elementData.boundPoint.toRectF().contains(glPoint.x, glPoint.y)) {
                        isSelectedElement = true
                        if (mAVUProject?.curElement?.value == ele) {
                            mAVUProject?.curElement?.value = null
                        } else {
                            mAVUProject?.curElement?.value = ele
                        }
                        break
                    }
                }

                if (!isSelectedElement) {
                    mAVUProject?.curElement?.value = null
                }
            }
        }

        return true
    }

    /**
     * Adds the render view's position inside this container. For example, a render view at x 50
     * maps a GL x of 10 to a view x of 60, and convertViewPoint2GLPoint reverses this.
     */
    fun convertGLPoint2ViewPoint(pointF: PointF): PointF {
        return PointF().apply {
            x = pointF.x + (renderView?.view?.x ?: 0f)
            y = pointF.y + (renderView?.view?.y ?: 0f)
        }
    }

    fun convertViewPoint2GLPoint(pointF: PointF): PointF {
        return PointF().apply {
            x = pointF.x - (renderView?.view?.x ?: 0f)
            y = pointF.y - (renderView?.view?.y ?: 0f)
        }
    }
}
