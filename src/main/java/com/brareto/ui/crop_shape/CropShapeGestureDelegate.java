/*
 * Turns touch events into edits of a shared crop rectangle that must stay inside a limit
 * rectangle. The listener supplies that rectangle, which is changed in place, and is asked to
 * redraw after each move. Events are ignored until both the listener and the limit are set. A down
 * event picks the mode: a nearby corner gives a resize strategy, otherwise a press inside the
 * rectangle means dragging it whole. Each move applies the delta since the previous event, then
 * shifts the rectangle back inside the limit, and an up event clears the mode.
 */
package com.brareto.ui.crop_shape;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class CropShapeGestureDelegate {
    /**
     * Smallest width, in pixels, that a corner resize leaves. When a drag makes the width smaller,
     * the dragged corner is pushed back out by the shortfall on both axes.
     */
    public static final int MIN_LENGTH = 100;

    /**
     * Bounds the rectangle must stay inside. It is held by reference, so changes the owner makes
     * to it apply on the next event.
     */
    private Rect limitRect;
    private CropShapeGestureListener gestureListener;
    /**
     * Pointer position from the previous down or move event. Moves use the difference from it, so
     * each delta covers one step only.
     */
    private float lastX, lastY;

    /**
     * True while the current press began inside the rectangle and not at a corner. It is set on
     * down and cleared on up.
     */
    private boolean downInMaskRect;
    /**
     * Resize strategy for the corner pressed on down, or null when no corner was hit.
     */
    private EndPointInput endPointInput;

    public void onTouchEvent(MotionEvent event) {
        if (gestureListener == null) return;
        if (limitRect == null) return;
        RectF maskRect = gestureListener.getMaskRect();
        if (maskRect == null) {
            return;
        }
        // Only down, move and up are handled. Any other action leaves the current mode in place
        // until the next down resets it.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleDownAction(event.getX(), event.getY(), maskRect);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveAction(event.getX(), event.getY(), maskRect);
                break;
            case MotionEvent.ACTION_UP:
                downInMaskRect = false;
                endPointInput = null;
                break;
        }
    }


    private void handleDownAction(float x, float y, RectF maskRect) {
        lastX = x;
        lastY = y;
        // Corners are tested before the interior, so a press near a corner that is also inside the
        // rectangle resizes it instead of moving it.
        endPointInput = checkDownInEndPoint(lastX, lastY, maskRect);
        if (endPointInput == null) {
            downInMaskRect = checkDownInMaskRect(x, y, maskRect);
        } else {
            downInMaskRect = false;
        }
    }

    private void handleMoveAction(float x, float y, RectF maskRect) {
        float dx = x - lastX;
        float dy = y - lastY;
        if (downInMaskRect) {//整体位移
            maskRect.offset(dx, dy);
        } else if (endPointInput != null) {
            endPointInput.offset(dx, dy, maskRect);
        }
        // Clamping shifts the rectangle back instead of shrinking it, so its size is kept.
        // Example: with a limit left of 0, a rectangle from -20 to 180 becomes 0 to 200.
        if (maskRect.left < limitRect.left) {
            maskRect.right += limitRect.left - maskRect.left;
            maskRect.left = limitRect.left;
        }
        if (maskRect.top < limitRect.top) {
            maskRect.bottom += limitRect.top - maskRect.top;
            maskRect.top = limitRect.top;
        }
        if (maskRect.right > limitRect.right) {
            maskRect.left -= maskRect.right - limitRect.right;
            maskRect.right = limitRect.right;
        }
        if (maskRect.bottom > limitRect.bottom) {
            maskRect.top -= maskRect.bottom - limitRect.bottom;
            maskRect.bottom = limitRect.bottom;
        }
        // The redraw request comes after clamping, so the drawn rectangle is the corrected one.
        gestureListener.transform();
        lastX = x;
        lastY = y;
    }

    private EndPointInput checkDownInEndPoint(float x, float y, RectF maskRect) {
        double endA = Math.hypot(maskRect.left - x, maskRect.top - y);
        // A corner counts as pressed when the touch is within 55 pixels of it. Corners are tried
        // top-left, bottom-left, bottom-right, then top-right, and the first match wins, which
        // matters when the rectangle is small enough for the corner zones to overlap.
        double maxTouchRadius = 55;
        if (endA < maxTouchRadius) {
            // Top-left strategy: left and top both move by dx and dy is ignored, so width and
            // height change by the same amount and a square stays square.
            return (dx, dy, rect) -> {//左上
                // Growth that would make the width or height exceed the limit's is dropped for the
                // whole event. Example: width 300, limit width 320 and dx -30 give 330, so nothing
                // changes.
                if (rect.width() - dx > limitRect.width()) {
                    return;
                }
                if (rect.height() - dx > limitRect.height()) {
                    return;
                }
                rect.left += dx;
                rect.top += dx;
                // When the rectangle passes a limit edge, the other coordinate is moved back by
                // the same overshoot, so both sides still change equally.
                if (rect.left < limitRect.left) {
                    rect.top -= rect.left - limitRect.left;
                    rect.left = limitRect.left;
                }
                if (rect.top < limitRect.top) {
                    rect.left -= rect.top - limitRect.top;
                    rect.top = limitRect.top;
                }
                // Example: a width of 80 after the drag gives to = 20, so left and top move out by
                // 20 and the width returns to 100.
                if (rect.width() < MIN_LENGTH) {
                    float to = MIN_LENGTH - rect.width();
                    rect.left -= to;
                    rect.top -= to;
                }
            };
        }
        double endB = Math.hypot(maskRect.left - x, maskRect.bottom - y);
        if (endB < maxTouchRadius) {
            //左下
            return (dx, dy, rect) -> {
                // Bottom-left strategy: left moves by dx and bottom by -dx, so a negative dx grows
                // the rectangle left and down by the same amount.
                if (rect.width() - dx > limitRect.width()) {
                    return;
                }
                if (rect.height() - dx > limitRect.height()) {
                    return;
                }
                rect.left += dx;
                rect.bottom -= dx;
                if (rect.left < limitRect.left) {
                    rect.bottom += rect.left - limitRect.left;
                    rect.left = limitRect.left;
                }
                if (rect.bottom > limitRect.bottom) {
                    rect.left += rect.bottom - limitRect.bottom;
                    rect.bottom = limitRect.bottom;
                }
                if (rect.width() < MIN_LENGTH) {
                    float to = MIN_LENGTH - rect.width();
                    rect.left -= to;
                    rect.bottom += to;
                }
            };
        }
        double endC = Math.hypot(maskRect.right - x, maskRect.bottom - y);
        if (endC < maxTouchRadius) {
            //右下
            return (dx, dy, rect) -> {
                // Bottom-right strategy: right and bottom both move by dx. The size checks add dx
                // because a positive dx grows the rectangle.
                if (rect.width() + dx > limitRect.width()) {
                    return;
                }
                if (rect.height() + dx > limitRect.height()) {
                    return;
                }
                rect.right += dx;
                rect.bottom += dx;
                if (rect.right > limitRect.right) {
                    rect.bottom -= rect.right - limitRect.right;
                    rect.right = limitRect.right;
                }
                if (rect.bottom > limitRect.bottom) {
                    // An overshoot past the limit's bottom is taken back from the right edge by
                    // the same amount.
                    rect.right += limitRect.bottom - rect.bottom;
                    rect.bottom = limitRect.bottom;
                }
                if (rect.width() < MIN_LENGTH) {
                    float to = MIN_LENGTH - rect.width();
                    rect.right += to;
                    rect.bottom += to;
                }
            };
        }
        double endD = Math.hypot(maskRect.right - x, maskRect.top - y);
        if (endD < maxTouchRadius) {
            //右上
            return (dx, dy, rect) -> {
                // Top-right strategy: right moves by dx and top by -dx, so a positive dx grows the
                // rectangle up and to the right.
                if (rect.width() + dx > limitRect.width()) {
                    return;
                }
                if (rect.height() + dx > limitRect.height()) {
                    return;
                }
                rect.right += dx;
                rect.top -= dx;
                if (rect.right > limitRect.right) {
                    rect.top += rect.right - limitRect.right;
                    rect.right = limitRect.right;
                }
                if (rect.top < limitRect.top) {
                    rect.right -= limitRect.top - rect.top;
                    rect.top = limitRect.top;
                }
                if (rect.width() < MIN_LENGTH) {
                    float to = MIN_LENGTH - rect.width();
                    rect.right += to;
                    rect.top -= to;
                }
            };
        }
        // Null means no corner was hit; the caller then checks whether the press is inside the
        // rectangle.
        return null;
    }

    private boolean checkDownInMaskRect(float x, float y, RectF maskRect) {
        return maskRect.contains(x, y);
    }

    public void setGestureListener(CropShapeGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    public void setLimitRect(Rect rect) {
        limitRect = rect;
    }

    /**
     * Resize strategy for one corner. It takes the event delta and edits the given rectangle in
     * place, reading the delegate's current limit rectangle each time it runs.
     */
    public interface EndPointInput {
        void offset(float dx, float dy, RectF rect);
    }
}
