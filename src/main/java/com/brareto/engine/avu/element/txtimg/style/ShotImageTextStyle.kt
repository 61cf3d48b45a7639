/*
 * Holds one serializable text style: size, color, font, border, texture, alignment, spacing and
 * shadow settings. Optional per-character lists hold nested styles of the same type. Bulk setters
 * write a value to this object and then into every entry of the Chinese and English per-character
 * lists, so one call restyles all characters. Cloning has two depths: the one-argument cloneValue
 * copies only the flat fields, and the overload with isClonePrivate also rebuilds the lists as new
 * objects. The companion converts between integer percentages from the UI and spacing values.
 */
package com.brareto.engine.avu.element.txtimg.style

import android.graphics.Color
import android.text.TextUtils
import java.io.Serializable

/**
 * 图片转文字信息
 */
class ShotImageTextStyle @JvmOverloads constructor(
    var size: Float = DEFAULT_SIZE.toFloat(), //标准字号
    var color: String = DEFAULT_COLOR,
    var fontName: String = DEFAULT_FONTNAME,     //中文字体相关，其中一个生效
    var typeface: String = DEFAULT_TYPEFACE     //中文字体相关，其中一个生效
) : Serializable {
    //文字相关
    var isEnableEnglish = false //是否有英文
    /**
     * The one-argument cloneValue always sets this to false; only cloneValue with isClonePrivate =
     * true copies it from the source.
     */
    var isHasOneWordEdit = false //针对 andrdio 是否每个字的相关信息有改动
    var typeFaceFilePath : String? = null //字体文件路径
    var typeFaceUrl : String? = null
    var englishTxt: String? = null     //英文本文
    var photoDesc: String? = null        //拍照文本选择词
    /**
     * Null is treated as empty by every loop here (orEmpty or a null check). Entries are full
     * styles, but the one-argument cloneValue never copies their own nested lists.
     */
    var wordStyles //每一个字都有相关配置
            : MutableList<ShotImageTextStyle>? = null
    var englishWordStyles //英文每一个字的配置
            : MutableList<ShotImageTextStyle>? = null
    var shotWordParams //拍照每个字的配置
            : MutableList<ShotWordParams>? = null

    //文字颜色相关
    var txtBgColor //文字背景色
            : String? = null
    var isTxtStyleBold //是否加粗
            = false
    var isTxtStyleItalics //是否斜体
            = false
    var isTxtStyleUnderline //是否设置下划线
            = false
    var isTxtStyleDeleteLine //是否设置删除线
            = false

    //文字纹理
    var borderType //边框类型，"0"表示无
            : String? = null
    var borderColor //描边颜色
            : String? = null

    var isLocalGradient //是否本地渐变
            = false
    /**
     * This is private and can only be written through setLocalArrStyles or cloneValue with
     * isClonePrivate. Its entries carry only the fields that cloneSimpleStyle copies.
     */
    private var localArrStyles //本地渐变样式列表
            : ArrayList<ShotImageTextStyle>? = null

    var shaderPath //纹理图片地址
            : String? = null
    var shaderType //纹理类型
            : String? = null
    /**
     * A new object starts at 6f, but resetAll sets 0f. A reset style therefore has no border,
     * while a freshly built one has a 6f border width.
     */
    var borderWidth //描边宽度
            = 6f
    var borderShaderImg //描边纹理路径
            : String? = null

    //对齐方式
    var align //横向对齐
            : String? = null
    var verticalAlign //竖向对齐
            : String? = null
    var lineSpaceAdd //行距偏高
            = 0f
    var lineSpaceMult //行距倍数
            = 0f
    var lineSpaceInCnAndEn //行内中英文间距
            = 0f
    var letterSpace //字距
            = 0f

    //阴影相关
    var shadowAlpha //阴影透明度
            = 1.0f
    var shadowType: String? = null
    var shadowColor //阴影颜色
            : String? = null
    var shadowRadius //阴影半径
            = 0f
    var shadowDx //阴影偏移
            = 0f
    var shadowDy //阴影偏移
            = 0f

    //十六进制与渐变
    var gradientItemJson //渐变颜色列表
            : String? = null

    var type: String? = null

    var moveParam //移动相关参数
            : MoveParam? = null
    var keySize = 0f
    var normalSize = 0f
    var isKeyWord //是否为关键词
            = false

    /**
     * 恢复初始状态
     */
    fun resetAll() {
        // Only size, color, border, texture and font fields are reset. Shadow, alignment, spacing,
        // bold and italic flags and typeface keep their values. Border strings become "" rather
        // than null, which the border checks below treat the same as null through
        // TextUtils.isEmpty. With borderWidth at 0, both isHasBorderColor and isHasBorderShader
        // return false.
        size = DEFAULT_SIZE.toFloat()
        color = DEFAULT_COLOR
        borderColor = ""
        borderShaderImg = ""
        borderType = ""
        shaderPath = null
        shaderType = null
        fontName = DEFAULT_FONTNAME
        typeFaceFilePath = ""
        typeFaceUrl = ""
        borderWidth = 0f //默认0，表示无描边
        for (wordStyle in wordStyles.orEmpty()) {
            wordStyle.size = DEFAULT_SIZE.toFloat()
            wordStyle.color = DEFAULT_COLOR
            wordStyle.borderColor = ""
            wordStyle.borderShaderImg = ""
            wordStyle.borderType = ""
            wordStyle.shaderPath = null
            wordStyle.shaderType = null
            wordStyle.fontName = DEFAULT_FONTNAME
            wordStyle.typeFaceFilePath = ""
            wordStyle.typeFaceUrl = ""
            wordStyle.borderWidth = 0f //默认0，表示无描边
        }
        for (englishWordStyle in englishWordStyles.orEmpty()) { //英文的也一起重置了
            englishWordStyle.size = DEFAULT_SIZE.toFloat()
            englishWordStyle.color = DEFAULT_COLOR
            englishWordStyle.borderColor = ""
            englishWordStyle.borderShaderImg = ""
            englishWordStyle.borderType = ""
            englishWordStyle.shaderPath = null
            englishWordStyle.shaderType = null
            englishWordStyle.fontName = DEFAULT_FONTNAME
            englishWordStyle.typeFaceFilePath = ""
            englishWordStyle.typeFaceUrl = ""
            englishWordStyle.borderWidth = 0f //默认0，表示无描边
        }
    }

    /**
     *设置
     * 子元素有复杂属性，设置样式时，直接设置要修改的属性
     */
    fun setAll(
        txtColor: String,
        borderColor: String,
        borderWidth: String,
        fontName: String,
        fontFilePath: String,
        shadowType: String,
        shadowColor: String,
        shadowAlpha: Float,
        shadowDx: Float,
        shadowDy: Float,
        shadowRadius: Float
    ) {
        // setStyle only writes and never reads the target, so applying it to this object first and
        // then to each character gives the same result in any order.
        setStyle(
            this,
            txtColor,
            borderColor,
            borderWidth,
            fontName,
            fontFilePath,
            shadowType,
            shadowColor,
            shadowAlpha,
            shadowDx,
            shadowDy,
            shadowRadius
        )
        //每个字单独修改设置
        for (wordStyle in wordStyles.orEmpty()) {
            setStyle(
                wordStyle,
                txtColor,
                borderColor,
                borderWidth,
                fontName,
                fontFilePath,
                shadowType,
                shadowColor,
                shadowAlpha,
                shadowDx,
                shadowDy,
                shadowRadius
            )
        }
        //英文也单独修改设置
        for (englishWordStyle in englishWordStyles.orEmpty()) {
            setStyle(
                englishWordStyle,
                txtColor,
                borderColor,
                borderWidth,
                fontName,
                fontFilePath,
                shadowType,
                shadowColor,
                shadowAlpha,
                shadowDx,
                shadowDy,
                shadowRadius
            )
        }
    }

    /**
     *设置单个样式
     */
    private fun setStyle(
        style: ShotImageTextStyle,
        txtColor: String,
        borderColor: String,
        borderWidth: String,
        fontName: String,
        fontFilePath: String,
        shadowType: String,
        shadowColor: String,
        shadowAlpha: Float,
        shadowDx: Float,
        shadowDy: Float,
        shadowRadius: Float
    ) {
        // Text color and border color are always overwritten, even with "". Font, border width and
        // shadow are replaced only when their guarding string is non-empty; otherwise the old
        // values stay.
        style.color = txtColor
        style.borderColor = borderColor
        style.shaderPath = null //直接色值后，去掉纹理路径
        style.shaderType = null
        // fontName is applied only together with a non-empty fontFilePath. A font name passed with
        // an empty path is ignored.
        if (!TextUtils.isEmpty(fontFilePath)) {
            style.fontName = fontName
            style.typeFaceFilePath = fontFilePath
        }
        //设置描边宽度
        if (!TextUtils.isEmpty(borderWidth)) {
            // String.toFloat parses "2.5" to 2.5f. It throws NumberFormatException for a
            // non-numeric, non-empty value, which propagates out of setAll.
            style.borderWidth = borderWidth.toFloat()
        }
        // An empty shadowType leaves the existing shadow untouched rather than removing it. All
        // five shadow values are taken only as a group.
        if (!TextUtils.isEmpty(shadowType)) { //有阴影
            style.shadowType = shadowType
            style.shadowColor = shadowColor
            style.shadowAlpha = shadowAlpha
            style.shadowDx = shadowDx
            style.shadowDy = shadowDy
            style.shadowRadius = shadowRadius
        }
    }

    /**
     * 英文，单独设置
     * 尺寸大小设置，字间距行间距设置不用
     */
    fun setEnglish(txtSize: Int) {
        // Only the English per-character sizes change; this object's own size does not. The
        // English sizes can therefore become the value that maxSize returns.
        for (englishWordStyle in englishWordStyles.orEmpty()) {
            englishWordStyle.size = txtSize.toFloat()
        }
    }

    /**
     * 批量设置每一行的，行内中英文文字间距
     */
    fun setAllLineSpaceInCnAndEn(spacePercent: Int) {
        // The percentage is stored unconverted, so 30 becomes 30f on this object and on every
        // Chinese and English character.
        lineSpaceInCnAndEn = spacePercent.toFloat()
        for (wordStyle in wordStyles.orEmpty()) {
            wordStyle.lineSpaceInCnAndEn = lineSpaceInCnAndEn
        }
        //英文支持
        for (englishWordStyle in englishWordStyles.orEmpty()) {
            englishWordStyle.lineSpaceInCnAndEn = lineSpaceInCnAndEn
        }
    }

    /**
     * A null source returns without changing anything. Otherwise the flat fields are always copied
     * first, and the private data follows only when isClonePrivate is true.
     */
    fun cloneValue(style: ShotImageTextStyle?, isClonePrivate: Boolean) {
        if (style == null) {
            return
        }
        cloneValue(style)
        //克隆元素里的私有属性
        if (isClonePrivate) {
            englishTxt = style.englishTxt
            photoDesc = style.photoDesc //拍照文字选择条目
            isHasOneWordEdit = style.isHasOneWordEdit //每个字的信息是否有改动
            // The lists are rebuilt from new objects, so later edits to this style do not reach
            // the source's entries. A null source list becomes an empty list here, not null.
            wordStyles = mutableListOf()
            if (style.wordStyles != null) {
                for (i in style.wordStyles!!.indices) {
                    val wordStyle = style.wordStyles!![i]
                    val clone = ShotImageTextStyle()
                    // Per-character entries are copied with the one-argument cloneValue. Their own
                    // nested lists, englishTxt and photoDesc are not carried over, and their
                    // isHasOneWordEdit ends up false.
                    clone.cloneValue(wordStyle)
                    wordStyles!!.add(clone)
                }
            }
            englishWordStyles = mutableListOf()
            if (style.englishWordStyles != null) {
                for (i in style.englishWordStyles!!.indices) {
                    val wordStyle = style.englishWordStyles!![i]
                    val clone = ShotImageTextStyle()
                    clone.cloneValue(wordStyle)
                    englishWordStyles!!.add(clone)
                }
            }
            shotWordParams = mutableListOf()
            if (style.shotWordParams != null) {
                for (i in style.shotWordParams!!.indices) {
                    val shotWordParameters = style.shotWordParams!![i]
                    val clone = ShotWordParams()
                    clone.cloneValue(shotWordParameters)
                    shotWordParams!!.add(clone)
                }
            }
            // Unlike setLocalArrStyles, a null or empty source list leaves an empty ArrayList here
            // instead of null.
            localArrStyles = ArrayList()
            if (style.localArrStyles != null) {
                for (i in style.localArrStyles!!.indices) {
                    val wordStyle = style.localArrStyles!![i]
                    val clone = ShotImageTextStyle()
                    // Local gradient entries keep only color, border, shadow and isLocalGradient,
                    // matching what setLocalArrStyles stores.
                    clone.cloneSimpleStyle(wordStyle)
                    localArrStyles!!.add(clone)
                }
            }
            // A present moveParam is copied into a newly created MoveParam through cloneFrom. An
            // absent one clears this object's moveParam.
            if (style.moveParam != null) {
                moveParam = MoveParam()
                moveParam!!.cloneFrom(style.moveParam!!)
            }
            if (style.moveParam == null) {
                moveParam = null
            }
        }
    }

    /**
     * Copies scalar style fields only. englishTxt, photoDesc, moveParam and all lists, including
     * localArrStyles, stay as they were on this object.
     */
    fun cloneValue(style: ShotImageTextStyle) {
        //文字相关
        size = style.size
        color = style.color
        txtBgColor = style.txtBgColor
        fontName = style.fontName
        typeface = style.typeface
        typeFaceFilePath = style.typeFaceFilePath
        typeFaceUrl = style.typeFaceUrl
        //文字颜色相关
        isTxtStyleBold = style.isTxtStyleBold
        isTxtStyleItalics = style.isTxtStyleItalics
        isTxtStyleUnderline = style.isTxtStyleUnderline
        isTxtStyleDeleteLine = style.isTxtStyleDeleteLine
        //文字纹理
        borderColor = style.borderColor
        borderWidth = style.borderWidth
        borderShaderImg = style.borderShaderImg
        borderType = style.borderType
        //对齐方式
        align = style.align
        lineSpaceAdd = style.lineSpaceAdd
        lineSpaceMult = style.lineSpaceMult
        lineSpaceInCnAndEn = style.lineSpaceInCnAndEn
        letterSpace = style.letterSpace //字距
        verticalAlign = style.verticalAlign //竖向对齐
        //阴影
        shadowColor = style.shadowColor
        shadowType = style.shadowType
        shadowAlpha = style.shadowAlpha
        shadowRadius = style.shadowRadius
        shadowDx = style.shadowDx
        shadowDy = style.shadowDy
        //纹理
        shaderPath = style.shaderPath
        shaderType = style.shaderType
        isEnableEnglish = style.isEnableEnglish
        isHasOneWordEdit = false //是否有单个字改动

        type = style.type

        isLocalGradient = style.isLocalGradient
        isKeyWord = style.isKeyWord
        keySize = style.keySize
        normalSize = style.normalSize
        //clone 十六进制与渐变
        gradientItemJson = style.gradientItemJson
    }

    /**
     * Copies only what a gradient or color entry needs. Size, font, alignment, spacing and texture
     * paths are left untouched.
     */
    fun cloneSimpleStyle(style: ShotImageTextStyle) {
        //克隆文字渐变，或者图片颜色即可
        color = style.color
        borderColor = style.borderColor
        borderWidth = style.borderWidth
        borderShaderImg = style.borderShaderImg
        borderType = style.borderType

        shadowColor = style.shadowColor
        shadowType = style.shadowType
        shadowAlpha = style.shadowAlpha
        shadowRadius = style.shadowRadius
        shadowDx = style.shadowDx
        shadowDy = style.shadowDy

        isLocalGradient = style.isLocalGradient
    }


    val maxSize: Float
        //获取 元素 主，子元素，英文 字号中的最大值
        get() {
            var maxSize = size
            var maxWordSize = 0f
            if (wordStyles != null && wordStyles!!.size > 0) {
                for (i in wordStyles!!.indices) {
                    val wordStyle = wordStyles!![i]
                    if (wordStyle.size > maxWordSize) {
                        maxWordSize = wordStyle.size
                    }
                }
            }
            var maxEnglishSize = 0f
            if (englishWordStyles != null && englishWordStyles!!.size > 0) {
                for (i in englishWordStyles!!.indices) {
                    val englishWordStyle = englishWordStyles!![i]
                    if (englishWordStyle.size > maxEnglishSize) {
                        maxEnglishSize = englishWordStyle.size
                    }
                }
            }
            maxSize = Math.max(Math.max(size, maxWordSize), maxEnglishSize)
            return maxSize
        }

    /**
     * Unlike setAllWordBorderColor, texture fields are left as they are here.
     */
    fun setAllWordColor(color: String) {
        this.color = color
        for (wordStyle in wordStyles.orEmpty()) {
            wordStyle.color = color
        }
        for (englishWordStyle in englishWordStyles.orEmpty()) {
            englishWordStyle.color = color
        }
    }

    /**
     * 批量修改描边颜色
     */
    fun setAllWordBorderColor(borderColor: String?) {
        // shaderPath and shaderType are cleared only on the per-character entries. This object's
        // own texture fields stay set. A null color is accepted and copied to every entry.
        this.borderColor = borderColor
        for (wordStyle in wordStyles.orEmpty()) {
            wordStyle.borderColor = borderColor
            wordStyle.shaderPath = null
            wordStyle.shaderType = null
        }
        //单独的元素支持
        for (englishWordStyle in englishWordStyles.orEmpty()) {
            englishWordStyle.borderColor = borderColor
            englishWordStyle.shaderPath = null
            englishWordStyle.shaderType = null
        }
    }

    /**
     * 设置本地渐变样式列表，只复制简单样式，空列表则清空
     */
    fun setLocalArrStyles(localArrStyles: ArrayList<ShotImageTextStyle>?) {
        // The caller's list is never kept. Each entry is copied through cloneSimpleStyle, and a
        // null or empty argument stores null.
        if (localArrStyles != null && localArrStyles.size > 0) {
            this.localArrStyles = ArrayList()
            for (localStyle in localArrStyles) {
                val clone = ShotImageTextStyle()
                clone.cloneSimpleStyle(localStyle)
                this.localArrStyles?.add(clone)
            }
        } else {
            this.localArrStyles = null
        }
    }

    /**
     * 是否有描边
     */
    fun isHasBorderColor(): Boolean {
        // Color.parseColor throws IllegalArgumentException for an unrecognized non-empty string.
        // "#00000000" parses to 0 and returns false, while "#000000" parses to an opaque value and
        // returns true.
        return !TextUtils.isEmpty(borderColor) && borderWidth > 0 && Color.parseColor(borderColor!!) != 0
    }

    /**
     * 是否有描边纹理
     */
    fun isHasBorderShader(): Boolean {
        // This is true only when borderWidth > 0, borderShaderImg and borderType are non-empty,
        // and borderType is not "0". For example, width 6 with an image and type "0" returns
        // false.
        return !(borderWidth <= 0 || TextUtils.isEmpty(borderShaderImg) || TextUtils.isEmpty(borderType) || "0" == borderType)
    }

    companion object {
        const val DEFAULT_SIZE = 40
        const val DEFAULT_COLOR = "#ffffff"
        const val DEFAULT_FONTNAME = "苹方-常规"
        const val DEFAULT_TYPEFACE = "苹方-常规.ttc"

        /**
         * 字距百分比转值
         */
        fun letterSpacePercentToValue(percent: Int): Float {
            // 150 gives 1.5f.
            return percent / 100.0f
        }

        /**
         * 字距值转百分比
         */
        fun letterSpaceValueToPercent(value: Float): Int {
            // toInt truncates toward zero, so 0.255f gives 25 and a negative value such as -0.255f
            // gives -25.
            return (value * 100).toInt()
        }

        /**
         * 行间距百分比转值
         */
        fun rowSpacePercentToValue(percent: Int): Float {
            // This is float division, so odd percentages keep a half. 0 gives -10, 20 gives 0, 21
            // gives 0.5f and 50 gives 15f.
            return percent / 2.0f - 10
        }

        /**
         * 行间距值转百分比
         */
        fun rowSpaceValueToPercent(value: Float): Int {
            // This is the inverse of rowSpacePercentToValue for values it produced: 15f gives 50
            // and -10f gives 0. Other fractions are truncated, so 0.3f gives 20 (20.6 truncated).
            return ((value + 10) * 2).toInt()
        }
    }
}
