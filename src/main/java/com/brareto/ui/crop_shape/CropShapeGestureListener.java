/*
 * Gives the gesture delegate the crop rectangle to edit and a way to request a redraw.
 */
package com.brareto.ui.crop_shape;

import android.graphics.RectF;

public interface CropShapeGestureListener {
    RectF getMaskRect();

    void transform();
}
