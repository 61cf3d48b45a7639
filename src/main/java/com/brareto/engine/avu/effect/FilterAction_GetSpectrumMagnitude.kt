/*
 * Names the GetSpectrumMagnitude filter function and passes its argument string through unchanged,
 * which is empty by default.
 */
package com.brareto.engine.avu.effect

/**
 * 获取频谱Spectrum Magnitude
 */
class FilterAction_GetSpectrumMagnitude(private val _args: String = ""): ICallFilterFuncParams {
    override val funcActionName: String
        get() = "GetSpectrumMagnitude"
    override val args: String
        get() = _args
}
