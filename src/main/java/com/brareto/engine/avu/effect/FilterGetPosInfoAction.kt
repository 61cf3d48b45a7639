/*
 * Builds GetPosInfoForGrid arguments as "x,y" with five decimals each, so the point (0.5, 1)
 * becomes "0.50000,1.00000".
 */
package com.brareto.engine.avu.effect

import android.graphics.PointF
import java.util.Locale

class FilterGetPosInfoAction(curPoint: PointF): ICallFilterFuncParams {
    override val funcActionName: String
        get() = "GetPosInfoForGrid"
    /**
     * Locale.US keeps the decimal point a dot, so the comma stays unambiguous as the separator.
     */
    override val args: String = "%.5f".format(Locale.US, curPoint.x)+","+"%.5f".format(Locale.US, curPoint.y)
}
