/*
 * Lazily parses a GetPosInfo result string as JSON and exposes a position index plus current and
 * initial points, each mapped through the caller's pointTransform. Null, empty or malformed input
 * leaves json null, so pos is -1 and both points are null.
 */
package com.brareto.engine.avu.effect

import android.graphics.PointF
import org.json.JSONObject

/**
 * pointTransform defaults to identity and is applied to each point once, when it is first read.
 */
class FilterGetPosInfoResult(private val _resultStr: String?, pointTransform: (PointF) -> PointF = {it}): ICallFilterFuncResult {
    override val resultStr: String?
        get() = _resultStr
    private val json: JSONObject? by lazy {
        if (_resultStr.isNullOrEmpty()) {
            null
        } else {
            try {
                JSONObject(_resultStr)
            } catch (e: Exception) {
                null
            }
        }
    }

    val pos: Int by lazy {
        // -1 only when json is null; a parsed object lacking "pos" yields 0.
        json?.optInt("pos") ?: -1
    }

    val cur: PointF? by lazy {
        json?.optJSONObject("cur")?.let {
            // A missing "X" or "Y" key inside the object becomes NaN rather than failing.
            pointTransform(PointF(it.optDouble("X").toFloat(), it.optDouble("Y").toFloat()))
        }

    }
    val init: PointF? by lazy {
        json?.optJSONObject("init")?.let {
            pointTransform(PointF(it.optDouble("X").toFloat(), it.optDouble("Y").toFloat()))
        }
    }

}
