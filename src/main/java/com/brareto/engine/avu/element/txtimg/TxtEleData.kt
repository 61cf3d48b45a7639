/*
 * Holds a text element's content, style and last canvas size as notifyValue-delegated properties,
 * plus two plain fields: the text-to-canvas ratio and the path of the rendered text image. clone
 * copies every one of them onto a new instance and then lets the base class copy its own fields.
 */
package com.brareto.engine.avu.element.txtimg

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.base.element.notifyValue

class TxtEleData : AVUElementData() {
    override var elementType: Int = EleType.TEXT_IMG.id
    override var name: String = EleType.TEXT_IMG.eleName
    /**
     * Canvas size is overwritten from the viewport each time the text bitmap is drawn; these
     * defaults match that drawing fallback.
     */
    var canvasWidth by notifyValue(1080)
    var canvasHeight by notifyValue(1920)
    var content by notifyValue("")
    var color by notifyValue("#FFFFFF")
    /**
     * Size is stored at four times the drawn font size; the element divides it by 4 before
     * scaling, so 800 draws at 200 at scale 1.
     */
    var size by notifyValue(800f)
    var fontName by notifyValue("苹方-常规")
    var typeface by notifyValue("苹方-常规.ttc")
    var typeFaceFilePath by notifyValue("")
    var isBold by notifyValue(defaultValue = false)
    var isItalic by notifyValue(defaultValue = false)
    var isUnderLine by notifyValue(defaultValue = false)
    var isDeleteLine by notifyValue(defaultValue = false)

    /**
     * 文字图片相对画面的尺寸比例
     */
    var externTxtRatio = 0.2f

    /**
     * 文本图片文件路径，用于渲染文本
     */
    var txtImgFilePath = ""

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val data = TxtEleData().apply {
            canvasWidth = this@TxtEleData.canvasWidth
            canvasHeight = this@TxtEleData.canvasHeight
            content = this@TxtEleData.content
            color = this@TxtEleData.color
            size = this@TxtEleData.size
            fontName = this@TxtEleData.fontName
            typeface = this@TxtEleData.typeface
            typeFaceFilePath = this@TxtEleData.typeFaceFilePath
            isBold = this@TxtEleData.isBold
            isItalic = this@TxtEleData.isItalic
            isUnderLine = this@TxtEleData.isUnderLine
            isDeleteLine = this@TxtEleData.isDeleteLine
            externTxtRatio = this@TxtEleData.externTxtRatio
            // The image path is copied as is, so the clone and the source name the same file until
            // one of them redraws.
            txtImgFilePath = this@TxtEleData.txtImgFilePath
        }
        // The base copy runs after the text fields and receives reCreateUUID.
        super.copyTo(data, reCreateUUID)
        return data
    }
}
