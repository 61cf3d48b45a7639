/*
 * Parses a filter call's result string as JSON once, on first use, and reads a spectrum magnitude
 * and a wave index from it, with fallbacks when the string is null, empty or not valid JSON.
 */
package com.brareto.engine.avu.effect

import org.json.JSONObject

class FilterActionResult_GetSpectrumMagnitude(private val _resultStr: String?): ICallFilterFuncResult {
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

    val spectrumMagnitude: Float by lazy {
        // The 1f fallback applies only when json is null; a parsed object without the key gives
        // NaN from optDouble.
        json?.optDouble("spectrumMagnitude")?.toFloat() ?: 1f
    }

    val waveIndex: Int by lazy {
        json?.optInt("waveindex") ?: -1
    }
}
