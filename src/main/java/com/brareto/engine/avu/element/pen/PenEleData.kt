/*
 * Holds a pen element's state on top of the shared element data: base points, point keyframes, a
 * close-path flag and a GL refresh flag. Its border starts switched on, white, with width 2f.
 * clone builds a fresh instance, copies these fields, then lets copyTo copy the base-class fields.
 */
package com.brareto.engine.avu.element.pen

import android.graphics.Color
import com.brareto.engine.avu.bean.PenPointList
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.brareto.engine.base.element.notifyValue
import java.util.concurrent.CopyOnWriteArrayList

class PenEleData : AVUElementData() {
    init {
        borderSwitch = true
        borderWidth = 2f
        borderColor = Color.WHITE
    }

    override var elementType: Int = EleType.PEN.id
    override var name: String = EleType.PEN.eleName
    var closePath: Boolean by notifyValue(defaultValue = false)
    /**
     * A copy-on-write list means each forEach in AVUPenElement walks a snapshot of the keyframes.
     */
    var penPointKeyFrames: CopyOnWriteArrayList<AVUKeyFrame> =
        CopyOnWriteArrayList()

    var penPoints: PenPointList = PenPointList()

    var penNeedGLRefresh: Boolean by notifyValue(false, true)

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val eleData = PenEleData()
        eleData.closePath = closePath
        this.penPointKeyFrames.forEach {
            eleData.penPointKeyFrames.add(it.copy())
        }
        // Round-tripping through the string form gives the clone its own point list rather than
        // sharing this one.
        eleData.penPoints = PenPointList.createByString(this.penPoints.toString())
        eleData.penNeedGLRefresh = this.penNeedGLRefresh
        // Runs after the pen fields are copied and passes reCreateUUID on to the base-class copy.
        super.copyTo(eleData, reCreateUUID)
        return eleData
    }
}
