/*
 * Renders a text element's content and style into a bitmap, saves it to a file whose path is kept
 * in the element data, and tracks the combined scale of the element and its group ancestors so the
 * bitmap can be redrawn at a matching resolution. checkScaleChanged computes the current scale and
 * reports whether it moved at least 0.05 from the scale last drawn with. createTxtBitmap, reached
 * through getLocalTxtImgPath or refreshLocalTxtImgFile, adopts that current scale, measures the
 * text against the canvas width, and records the text-to-canvas ratio divided by the scale.
 */
package com.brareto.engine.avu.element.txtimg

import android.graphics.Bitmap
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.txtimg.style.ShotImageTextStyle
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.BitmapUtils
import com.brareto.engine.utils.TxtImgUtil
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * 描述：文字图片元素
 */
class AVUTxtImgElement(data: TxtEleData = TxtEleData()) :
    AVUElement<TxtEleData, TxtImgRender>(data) {

    /**
     * Each style property reads and writes elementData directly, so the values live in TxtEleData
     * and travel with its clone.
     */
    var content
        get() = elementData.content
        set(value) {
            elementData.content = value
        }

    var color
        get() = elementData.color
        set(value) {
            elementData.color = value
        }

    var size
        get() = elementData.size
        set(value) {
            elementData.size = value
        }

    var fontName
        get() = elementData.fontName
        set(value) {
            elementData.fontName = value
        }

    var typeface
        get() = elementData.typeface
        set(value) {
            elementData.typeface = value
        }

    var typeFaceFilePath
        get() = elementData.typeFaceFilePath
        set(value) {
            elementData.typeFaceFilePath = value
        }

    var isBold
        get() = elementData.isBold
        set(value) {
            elementData.isBold = value
        }

    var isItalic
        get() = elementData.isItalic
        set(value) {
            elementData.isItalic = value
        }

    var isUnderLine
        get() = elementData.isUnderLine
        set(value) {
            elementData.isUnderLine = value
        }

    var isDeleteLine
        get() = elementData.isDeleteLine
        set(value) {
            elementData.isDeleteLine = value
        }

    //文本图片
    internal var richBmp: Bitmap? = null

    /**
     * The render is built from this element alone; the coreRender argument is not passed on.
     */
    override fun createElementRender(coreRender: AVUCoreRender): TxtImgRender {
        return TxtImgRender(this)
    }

    /**
     * 获取在选中状态下文字放大缩放参数
     */
    private var mUsedTotalScale = 1.0f
    /**
     * mCurTotalScale holds the latest scale from checkScaleChanged, while mUsedTotalScale holds
     * the scale the current bitmap was drawn with; both start at 1.
     */
    private var mCurTotalScale = 1.0f

    fun getLocalTxtImgPath(): String {
        // A new bitmap is drawn only when no file exists at the recorded path; otherwise the old
        // file is reused even if the style changed, which is what refreshLocalTxtImgFile covers.
        if (!FileUtils.isFileExists(elementData.txtImgFilePath)) {
            richBmp = createTxtBitmap()
            elementData.txtImgFilePath = BitmapUtils.bitmap2Path(richBmp, true)
        }
        return elementData.txtImgFilePath
    }

    /**
     * Redraws unconditionally, replacing both richBmp and the recorded path.
     */
    internal fun refreshLocalTxtImgFile() {
        richBmp = createTxtBitmap()
        elementData.txtImgFilePath = BitmapUtils.bitmap2Path(richBmp, true)
    }

    private fun createTxtBitmap(): Bitmap? {
        val txtStyle = ShotImageTextStyle().apply {
            size = elementData.size
            color = elementData.color
            fontName = elementData.fontName
            typeface = elementData.typeface
            typeFaceFilePath = elementData.typeFaceFilePath
            isTxtStyleBold = elementData.isBold
            isTxtStyleItalics = elementData.isItalic
            isTxtStyleUnderline = elementData.isUnderLine
            isTxtStyleDeleteLine = elementData.isDeleteLine
        }
        //获取画面尺寸
        elementData.canvasWidth = coreRender?.glSurface?.viewport?.width ?: 1080
        elementData.canvasHeight = coreRender?.glSurface?.viewport?.height ?: 1920
        if (elementData.canvasWidth <= 0) {
            LogUtils.e("TxtImgElement canvasWidth error")
            elementData.canvasWidth = 1080
        }
        if (elementData.canvasHeight <= 0) {
            LogUtils.e("TxtImgElement canvasWidth error")
            elementData.canvasHeight = 1920
        }
        //生成图片
        var useTotalScale = getUseTotalScale()
        // The stored size is divided by 4 and then scaled: the default 800 at scale 1 draws at
        // 200, and at scale 3 it would be 600.
        var realFontSize = txtStyle.size / 4 * useTotalScale
        if (realFontSize > 400.0f) {
            //字号过大时限制为最大字号，并按此调整缩放因子
            useTotalScale = 4 * 400.0f / txtStyle.size
            realFontSize = 400.0f
        }
        txtStyle.size = realFontSize
        // Text is measured with the canvas width as its wrapping width.
        val txtInfo = TxtImgUtil.measureRichWords(
            txtStyle, elementData.content, txtStyle.align, elementData.canvasWidth.toFloat(), -1f, 0f
        )
        var txtImgHeight = txtInfo.totalHeight

        //宽 和 高 都不能为0
        if (txtImgHeight <= 0) txtImgHeight = 2
        else if (txtImgHeight % 2 != 0) txtImgHeight++
        var txtImgWidth = txtInfo.txtShowRectF.width().toInt()
        if (txtImgWidth <= 0) txtImgWidth = 10
        else if (txtImgWidth % 2 != 0) txtImgWidth++
        val txtWrapRatioWidth = txtImgWidth * 1.0f / elementData.canvasWidth
        val txtWrapRatioHeight = txtImgHeight * 1.0f / elementData.canvasHeight
        //记录文字图片相对画面的尺寸比例
        elementData.externTxtRatio = max(txtWrapRatioWidth, txtWrapRatioHeight) / useTotalScale

        val textBmp = TxtImgUtil.richTxtToBitmap(
            txtInfo, elementData.canvasWidth.toFloat(), txtImgWidth, txtImgHeight, txtStyle.verticalAlign
        )
        // When richTxtToBitmap returns null, a blank ARGB_8888 bitmap is returned, sized to the
        // canvas width and the text height.
        return if (textBmp == null) {
            return Bitmap.createBitmap(
                elementData.canvasWidth, txtImgHeight, Bitmap.Config.ARGB_8888
            )
        } else {
            textBmp
        }
    }

    /**
     * 获取用于文字刷新的缩放因子
     */
    private fun getUseTotalScale(): Float {
        // Marks the current scale as used, so later checkScaleChanged calls compare against the
        // scale of this drawing.
        mUsedTotalScale = mCurTotalScale
        return mUsedTotalScale
    }

    internal fun checkScaleChanged(): Boolean {
        //计算当前缩放因子
        mCurTotalScale = calAllParentEleScale(this, 1.0f)
        mCurTotalScale = if (mCurTotalScale < 0.01f) 0.01f else mCurTotalScale
        return abs(mUsedTotalScale - mCurTotalScale) >= 0.05f
    }

    /**
     * 计算所有父容器的缩放参数乘积
     */
    private fun calAllParentEleScale(txtImgEle: AVUElement<*, *>, subScale: Float): Float {
        // Multiplies in the mean of the absolute scaleX and scaleY, so 2 and -1 give 1.5; a mean
        // of zero is skipped. Then it climbs through group parents.
        var resultScale = subScale
        val scale = (abs(txtImgEle.elementData.eleScale.scaleX) + abs(txtImgEle.elementData.eleScale.scaleY)) / 2
        if (scale != 0.0f) {
            resultScale *= scale
        }
        val value = avuProject?.curElement?.value
        // Climbing stops when the parent is the project's current element, so that element's own
        // scale is left out.
        if (value == txtImgEle.parentContainer) {
            return resultScale
        }
        if (txtImgEle.parentContainer is AVUGroupElement) {
            resultScale = calAllParentEleScale(txtImgEle.parentContainer as AVUGroupElement, resultScale)
        }
        return resultScale
    }

    override fun onDetachEleRender(eleRender: TxtImgRender) {
        super.onDetachEleRender(eleRender)
        // The text bitmap is recycled after the base detach has run.
        richBmp?.recycle()
    }

    /**
     * 克隆文本图片元素
     */
    override fun clone(reCreateUUID: Boolean): AVUTxtImgElement {
        // The clone gets copied data plus the same used and current scales and the same richBmp
        // reference.
        val cloneElement = AVUTxtImgElement(
            elementData.clone(reCreateUUID) as TxtEleData
        )
        cloneElement.mUsedTotalScale = mUsedTotalScale
        cloneElement.mCurTotalScale = mCurTotalScale
        cloneElement.richBmp = richBmp
        return cloneElement
    }

}
