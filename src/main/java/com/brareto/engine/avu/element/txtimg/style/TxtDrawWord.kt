/*
 * Draws one styled character onto a Canvas in layers: an optional background rectangle, then an
 * outline or shadow pass, then the final fill, which may be textured by a bitmap. drawOneCharWord
 * resets the shared TextPaint and sets its size, either from the fixed size or from the style
 * scaled to the canvas width. It then picks the typeface and runs the layers in that order.
 * Texture images are decoded from files, may be rescaled to the size of a sample string, and are
 * stored in shaderHashMap so later characters reuse them. The caller's paint alpha is read before
 * the reset and reapplied to every layer.
 */
package com.brareto.engine.avu.element.txtimg.style

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log

import com.brareto.engine.avu.R
import com.brareto.engine.utils.ColorUtil
import com.brareto.engine.utils.TxtImgUtil
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.StringUtils

import java.util.HashMap

import kotlin.math.max

/**
 * 文本绘制类
 *
 */
class TxtDrawWord(
    //文本容器图像宽
    var maxShowWidth: Int
) {

    companion object {
        /**
         * Cache-key prefix for rescaled textures, joined with the text size and the image path so
         * each size keeps its own scaled bitmap, e.g. "s_" + 48.0 + path gives "s_48.0" followed
         * by the path.
         */
        const val SHADER_PRE_TXT_SINGLE = "s_"
    }

    //是否竖向
    private var isVertivalTxt = false

    /**
     * Only decides whether letter spacing is applied in drawOneCharWord.
     */
    fun setVertivalTxt(vertivalTxt: Boolean) {
        isVertivalTxt = vertivalTxt
    }

    //固定文本大小
    private var fixtTxtSize: Float = -1f//大于0的时候使用这个参数

    /**
     * Values of zero or below, including the default -1, make drawOneCharWord compute the size
     * from the style instead.
     */
    fun setFixTextSize(fixtTxtSize: Float) {
        this.fixtTxtSize = fixtTxtSize
    }

    /**
     * Texture cache shared by every call on this instance. Border type "1" keys by the raw image
     * path, while scaled textures use the prefixed key. When the map is null, the fill-texture
     * step is skipped and border textures are neither cached nor reused.
     */
    var shaderHashMap: HashMap<String, BitmapShader>? = HashMap()
        protected set

    /**
     * 绘制单个字符
     */
    fun drawOneCharWord(
        canvas: Canvas,
        measureCanvasWidth: Int,
        textPaint: TextPaint,
        tword: TxtSpiltHelper.OneWord,
        textStyle: ShotImageTextStyle
    ) {
        // Read before reset(), which puts the paint back to its defaults. Each later colour
        // assignment reapplies this alpha so the whole character follows the caller's fade.
        val orgAlpha = textPaint.alpha
        textPaint.reset()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        if (!isVertivalTxt) {
            //竖排不支持字间距
            //字间距以文字大小为单位
            textPaint.letterSpacing = textStyle.letterSpace
        }
        val txtSize = if (fixtTxtSize > 0) {
            //使用文本叠加文字界面的大小的文字
            fixtTxtSize
        } else {
            //使用图像界面里文本大小的文字
            TxtImgUtil.getFormatTxtSize(textStyle.size, measureCanvasWidth.toFloat())
        }
        textPaint.textSize = txtSize
        // Typeface.create with a style flag produces the bold or italic variant from the loaded
        // font.
        val font = TxtSpiltHelper.getFontType(textStyle.typeFaceFilePath)
        if (textStyle.isTxtStyleBold && textStyle.isTxtStyleItalics) {
            //设置加粗，同时设置倾斜
            textPaint.typeface = Typeface.create(font, Typeface.BOLD_ITALIC)
        } else if (textStyle.isTxtStyleBold) {
            //设置加粗
            textPaint.typeface = Typeface.create(font, Typeface.BOLD)
        } else if (textStyle.isTxtStyleItalics) {
            //设置倾斜
            textPaint.typeface = Typeface.create(font, Typeface.ITALIC)
        } else {
            textPaint.typeface = font
        }

        val color = textStyle.color

        if (!TextUtils.isEmpty(textStyle.txtBgColor)) {
            //有文本背景
            textPaint.shader = null  //清除着色器 或者之前的设置
            textPaint.color = Color.parseColor(textStyle.txtBgColor)
            textPaint.alpha = orgAlpha
            // The rectangle spans txtHeight above bottomY and extends one pixel past the character
            // box on the right and bottom.
            canvas.drawRect(
                RectF(
                    tword.drawX,
                    tword.bottomY - tword.txtHeight,
                    tword.drawX + tword.txtWidth + 1,
                    tword.bottomY + 1
                ), textPaint
            )
        }

        // A shadow needs a shadow type other than empty or "0" plus a non-empty shadow colour.
        val hasShadow =
            !TextUtils.isEmpty(textStyle.shadowType) && "0" != textStyle.shadowType && !TextUtils.isEmpty(
                textStyle.shadowColor
            )
        if (hasShadow) {
            setShaderLayer(textPaint, textStyle, orgAlpha)
        }
        textPaint.isUnderlineText = textStyle.isTxtStyleUnderline//下划线
        textPaint.isStrikeThruText = textStyle.isTxtStyleDeleteLine//删除线
        var isHasExtStyle = false
        val borderColor = textStyle.borderColor
        var borderWidth = textStyle.borderWidth
        // Textured outline: the stroke is painted through a bitmap shader. Type "1" tiles the
        // image from the canvas origin; type "2" rescales it and moves it to the character's
        // top-left.
        if (textStyle.isHasBorderShader()) {
            //有描边着色器
            isHasExtStyle = true
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = textStyle.borderWidth //描边的宽度
            if (hasShadow) {
                //描边上也设置阴影
                setShaderLayer(textPaint, textStyle, orgAlpha)
            }
            //描边的着色器
            if ("1" == textStyle.borderType) {
                //描边图像着色器
                val borderPath = textStyle.borderShaderImg
                // Looked up by path alone, so one decoded image serves every text size. If
                // decoding fails, the shader stays null and the stroke is drawn untextured.
                var bitmapShader = shaderHashMap?.get(borderPath)
                if (bitmapShader == null) {
                    val bitmap = BitmapFactory.decodeFile(textStyle.borderShaderImg)
                    if (bitmap != null) {
                        bitmapShader =
                            BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
                        shaderHashMap?.put(borderPath ?: "", bitmapShader)
                    }
                }
                textPaint.shader = bitmapShader
                textPaint.alpha = orgAlpha
                canvas.drawText(tword.txt, tword.drawX, tword.drawY, textPaint)
            } else if ("2" == textStyle.borderType) {
                //描边文字着色器
                //获取文字的度量，用上边距把纹理对齐到文字顶部
                val metricInCanvas = textPaint.fontMetricsInt
                var bitmapShader =
                    shaderHashMap?.get(SHADER_PRE_TXT_SINGLE + txtSize + textStyle.borderShaderImg)
                if (bitmapShader == null) {
                    //图片存在
                    if (FileUtils.isFileExists(textStyle.borderShaderImg)) {
                        val bitmap = BitmapFactory.decodeFile(textStyle.borderShaderImg)
                        val charWidth =
                            textPaint.measureText(StringUtils.getString(R.string.avu_engine_text_beauty))
                        // The factor takes the larger ratio so the scaled image covers both the
                        // sample string's width and the line height. For a 200x100 image with
                        // charWidth 50 and charHeight 60, max(0.25, 0.6) = 0.6, giving a 120x60
                        // bitmap.
                        val charHeight = metricInCanvas.descent - metricInCanvas.ascent
                        val factor = max(
                            charWidth / bitmap.width.toFloat(),
                            charHeight / bitmap.height.toFloat()
                        )
                        // RGB_565 has no alpha channel, so the scaled texture is opaque.
                        val bitmap2 =
                            Bitmap.createBitmap(
                                (bitmap.width * factor).toInt(),
                                (bitmap.height * factor).toInt(),
                                Bitmap.Config.RGB_565
                            )
                        val canvas2 = Canvas(bitmap2)
                        canvas2.drawBitmap(
                            bitmap, null, Rect(0, 0, canvas2.width, canvas2.height), null
                        )
                        //主动释放
                        bitmap.recycle()
                        bitmapShader =
                            BitmapShader(
                                bitmap2, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR
                            )
                        shaderHashMap?.put(
                            SHADER_PRE_TXT_SINGLE + txtSize + textStyle.borderShaderImg,
                            bitmapShader
                        )
                    }
                }
                textPaint.shader = bitmapShader
                textPaint.alpha = orgAlpha
                //调整纹理到左上角
                canvas.save()
                // Moving the origin to drawY + ascent puts the texture's corner at the top of the
                // glyph. Drawing at -ascent maps the baseline back to drawY: with drawY 100 and
                // ascent -40, the origin moves to 60 and the text is drawn at 40.
                canvas.translate(tword.drawX, tword.drawY + metricInCanvas.ascent)
                //使文字画在0,0
                canvas.drawText(tword.txt, 0f, -metricInCanvas.ascent.toFloat(), textPaint)
                canvas.restore()
            }
            // Cleared so the fill pass further down starts without the outline texture.
            textPaint.shader = null  //清除着色器
        } else if (TextUtils.isEmpty(borderColor) || (borderColor?.length ?: 0) > 7 || !textStyle.isHasBorderColor()) {
            //带透明度的颜色不支持颜色描边
            //不描边的话顺带绘制掉阴影
            if (!TextUtils.isEmpty(textStyle.shaderPath) && hasShadow) {
                //不描边，使用shader着色
                isHasExtStyle = true
                // Reached when no outline is drawn. If a fill texture and a shadow are both set,
                // this plain-coloured pass casts the shadow, and the textured fill drawn later has
                // its shadow cleared. The colour must be in "#" form here because it goes straight
                // to parseColor.
                textPaint.color = Color.parseColor(color)
                textPaint.alpha = orgAlpha
                canvas.drawText(tword.txt, tword.drawX, tword.drawY, textPaint)
                textPaint.clearShadowLayer()
            }
        } else {
            // Colour outline, reached only when borderColor is non-empty, at most 7 characters
            // long, and isHasBorderColor() holds.
            isHasExtStyle = true
            if (borderWidth <= 0) {
                // Falls back to a 6-pixel stroke when no positive border width is set.
                borderWidth = 6f
            }
            //这里阴影必须重新设置，否则阴影没有了
            if (hasShadow) {
                setShaderLayer(textPaint, textStyle, orgAlpha)
            }

            textPaint.shader = null
            textPaint.color = Color.parseColor(borderColor)
            textPaint.alpha = orgAlpha
            // The fill colour may be a "#" string or a decimal integer string. If that colour is
            // not fully transparent, the outline pass also fills the glyph; otherwise only the
            // outline is painted.
            if (Color.alpha(
                    if (color.startsWith("#")) Color.parseColor(
                        color//两种颜色都显示
                    ) else color.toInt()
                ) != 0
            ) {
                textPaint.style = Paint.Style.FILL_AND_STROKE
            } else {
                textPaint.style = Paint.Style.STROKE
            }
            textPaint.strokeWidth = borderWidth//这里可以调节大小
            canvas.drawText(tword.txt, tword.drawX, tword.drawY, textPaint)
            textPaint.clearShadowLayer()

            //恢复原来的画笔状态
            textPaint.style = Paint.Style.FILL
        }
        // When a border or shadow pre-pass has already drawn the shadow, it is cleared here so the
        // fill does not cast a second one.
        if (!isHasExtStyle && hasShadow) {
            //使用了描边样式 这里就不用重新设置阴影了
            setShaderLayer(textPaint, textStyle, orgAlpha)
        } else {
            textPaint.clearShadowLayer()
        }

        //着色器
        var bitmapShader: BitmapShader? = null
        // Only shaderType "1" builds a fill texture. Any other type leaves bitmapShader null, so
        // the plain colour is used and the draw stays at the normal position.
        val shaderPath = textStyle.shaderPath
        var isStringShader = false
        if (!TextUtils.isEmpty(shaderPath) && shaderHashMap != null) {
            if ("1" == textStyle.shaderType) {
                bitmapShader = shaderHashMap?.get(SHADER_PRE_TXT_SINGLE + txtSize + shaderPath)
                if (bitmapShader == null) {
                    val bitmap = BitmapFactory.decodeFile(shaderPath)
                    if (bitmap != null) {
                        //裁剪后再画
                        val charWidth =
                            textPaint.measureText(StringUtils.getString(R.string.avu_engine_text_beauty))
                        // Measured with the paint's current size and typeface, so the texture is
                        // sized to the glyphs it will cover.
                        val charHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent
                        val factor = max(
                            charWidth / bitmap.width.toFloat(),
                            charHeight / bitmap.height.toFloat()
                        )
                        val bitmap2 =
                            Bitmap.createBitmap(
                                (bitmap.width * factor).toInt(),
                                (bitmap.height * factor).toInt(),
                                Bitmap.Config.RGB_565
                            )
                        val canvas2 = Canvas(bitmap2)
                        canvas2.drawBitmap(bitmap, null, Rect(0, 0, canvas2.width, canvas2.height), null)
                        bitmapShader =
                            BitmapShader(
                                bitmap2, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR
                            )
                        shaderHashMap?.put(
                            SHADER_PRE_TXT_SINGLE + txtSize + shaderPath,
                            bitmapShader
                        )
                        // The source image is recycled once it has been copied into bitmap2; the
                        // cached shader holds only the scaled copy.
                        bitmap.recycle()
                    }
                }
                // Type "1" makes the final draw use the translated, per-character placement.
                isStringShader = true
            }
            if (bitmapShader != null) {
                //使用着色器
                textPaint.shader = bitmapShader
            }
        }

        // A colour starting with '#' is parsed as hex, and any other non-empty value as a decimal
        // integer. An empty colour leaves the default colour set by reset().
        if (!TextUtils.isEmpty(color)) {
            if (color[0] == '#') {
                Log.i("txtdraw", color)
                textPaint.color = Color.parseColor(color)
            } else {
                textPaint.color = color.toInt()
            }
            //不带透明度的颜色才使用原透明度
            if (color.length <= 7) {
                textPaint.alpha = orgAlpha
            }
        }
        textPaint.style = Paint.Style.FILL
        //使用图像着色器
        if (isStringShader) {
            //如果是字符的着色器就将着色器调整到文字的初始位置再绘制
            //调整纹理到左上角
            canvas.save()
            // Same translation as the type "2" outline, so the fill texture tiles from the
            // character's top-left rather than the canvas origin.
            canvas.translate(tword.drawX, tword.drawY + textPaint.fontMetrics.ascent)
            //使文字画在0,0
            canvas.drawText(tword.txt, 0f, -textPaint.fontMetrics.ascent, textPaint)
            canvas.restore()
        } else {
            canvas.drawText(tword.txt, tword.drawX, tword.drawY, textPaint)
        }
        // Only the alpha is restored. Shader, typeface and other settings stay on the shared paint
        // until the next call resets it.
        textPaint.alpha = orgAlpha
    }

    /**
     * The shadow alpha passed on is orgAlpha / 255 times shadowAlpha; for example, orgAlpha 255
     * with shadowAlpha 0.5 gives 0.5. shadowColor must be a colour string that parseColor accepts.
     */
    private fun setShaderLayer(
        textPaint: TextPaint,
        textStyle: ShotImageTextStyle,
        orgAlpha: Int
    ) {
        //设置阴影
        val shadowColor = textStyle.shadowColor
        val shadowAlpha = textStyle.shadowAlpha
        textPaint.setShadowLayer(
            textStyle.shadowRadius, textStyle.shadowDx, textStyle.shadowDy,
            ColorUtil.getNewColorByStartEndColor(
                orgAlpha / 255f * shadowAlpha,
                0,
                Color.parseColor(shadowColor)
            )
        )
    }


}
