/*
 * Describes one subtitle section with its frame span, its character index range and its text, plus
 * a duration helper and a field-by-field copy.
 */
package com.brareto.engine.avu.element.txtimg.style

import java.io.Serializable

/**
 * 单条字幕的参数；
 */
class ShotWordParams : Serializable {
    /**
     * 单位帧
     */
    var charStartFrame = 0
    var charEndFrame = 0

    /**
     * 子段落字符的起止index
     */
    var txtStartIndex = 0
    var txtEndIndex = 0

    /**
     * 子段落内容
     */
    var sectionTxt: String? = null

    fun getDuringFrame(): Int {
        // For example, start 10 and end 40 give 30; if end comes before start, the result is
        // negative.
        return charEndFrame - charStartFrame
    }

    fun cloneValue(params: ShotWordParams) {
        charEndFrame = params.charEndFrame
        charStartFrame = params.charStartFrame
        sectionTxt = params.sectionTxt
        txtStartIndex = params.txtStartIndex
        txtEndIndex = params.txtEndIndex
    }
}
