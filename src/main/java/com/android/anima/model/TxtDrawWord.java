/*
 * Draws one pre-measured word onto a Canvas using a text style, which an optional dynamic
 * parameter object can override. drawOneCharWord resets the shared TextPaint and picks the size
 * and typeface. For draw type 0 it then paints an optional background box and a border or shadow
 * pre-pass, and finally draws the fill, which may use a bitmap shader; an inner-light pass can be
 * composited on top. Shaders decoded from image files are cached in a map keyed by path, with a
 * size prefix for glyph-scaled ones, and that map can be shared between instances through the
 * constructor. The vertical flag and the maximum show width only affect shaders built after they
 * are set, because cached entries are keyed by path alone.
 */
package com.android.anima.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ImageUtils;

import java.util.HashMap;

/**
 * 针对text的绘制方法
 *
 */
public class TxtDrawWord {
    /**
     * Prefix for cache keys of shaders scaled to the glyph size; the key also embeds the text
     * size, e.g. size 40.0 and path p give key s_40.0p, so each size gets its own entry.
     */
    public static final String SHADER_PRE_TXT_SINGLE = "s_";
    /**
     * Width used to scale plain-path fill textures: horizontally the shorter bitmap side is mapped
     * to it, vertically the rotated bitmap's height.
     */
    private int maxShowWidth;
    /**
     * When true, letter spacing is skipped and fill textures are rotated 90 degrees before
     * scaling.
     */
    private boolean isVertivalTxt;
    /**
     * Nothing in this class removes entries, so each decoded shader lives as long as the map.
     */
    protected HashMap<String, BitmapShader> shaderHashMap;
    /**
     * Any value above zero replaces the size derived from the style and canvas width; the default
     * -1 leaves that derivation on.
     */
    private float fixtTxtSize = -1;
    public TxtDrawWord(int maxShowWidth) {
        this.maxShowWidth = maxShowWidth;
        shaderHashMap = new HashMap<>();
    }

    /**
     * Passing a map lets drawers reuse each other's decoded shaders; null falls back to a new
     * empty map.
     */
    public TxtDrawWord(int maxShowWidth, HashMap<String, BitmapShader> shaderHashMap) {
        this.maxShowWidth = maxShowWidth;
        if (shaderHashMap != null){
            this.shaderHashMap = shaderHashMap;
        }else {
            this.shaderHashMap = new HashMap<>();
        }
    }

    /**
     * Only shaders built after this call use the new width; cached entries keep their old scale.
     */
    public void setMaxShowWidth(int maxShowWidth) {
        this.maxShowWidth = maxShowWidth;
    }

    public int getMaxShowWidth() {
        return maxShowWidth;
    }

    /**
     * Like the width, this changes only fill shaders not yet cached for a path.
     */
    public void setVertivalTxt(boolean vertivalTxt) {
        isVertivalTxt = vertivalTxt;
    }

    public HashMap<String, BitmapShader> getShaderHashMap() {
        return shaderHashMap;
    }

    public void drawOneWord(Canvas canvas, TextPaint paint, TxtSpiltHelper.OneWord oneWord, ShotImageTextStyle style) {
        drawOneWord(canvas, paint, oneWord, style, "");
    }

    /**
     * Skips words with zero or negative size or empty text, then draws at full canvas width with
     * no dynamic parameters, so draw type is 0 and the style alone decides the look; partTxt is
     * not read.
     */
    public void drawOneWord(Canvas canvas, TextPaint paint, TxtSpiltHelper.OneWord oneWord,ShotImageTextStyle style,String partTxt){
        if (oneWord.txtWidth <= 0 || oneWord.txtHeight <= 0 || TextUtils.isEmpty(oneWord.txt)) {
            return;
        }
        drawOneCharWord(canvas, canvas.getWidth(),  paint, oneWord, style ,null);
    }

    /**
     * A value of zero or less turns the override off again.
     */
    public void setFixTextSize(float fixtTxtSize) {
        this.fixtTxtSize = fixtTxtSize;
    }

    /**
     * 绘制一个廓形有变化的文字
     *
     * @param canvas           canvas
     * @param width            画布宽度
     * @param textPaint        paint
     * @param oneWord          oneWord
     * @param textStyle        style
     * @param fixDrawTxtParam  动态画文字里面的参数配置
     */
    public void drawOneCharWord(Canvas canvas, int width, TextPaint textPaint, TxtSpiltHelper.OneWord oneWord, ShotImageTextStyle textStyle,FixDrawTxtParam fixDrawTxtParam) {
        // The caller's alpha is saved before reset and reapplied after each setColor, since
        // setColor replaces alpha; it is also restored at the end.
        int textOldAlpha = textPaint.getAlpha();
        // reset drops any shader, mask filter, shadow and xfermode left by the previous word, so
        // every word starts from the same paint state.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        if (!isVertivalTxt) {
            textPaint.setLetterSpacing(textStyle.getLetterSpace());
        }

        // Size is fixed before any shader work because glyph-scaled shader keys and tile sizes
        // depend on it.
        float textSize = fixtTxtSize > 0 ? fixtTxtSize : TxtSpiltHelper.getRelateTxtSize( textStyle.getSize(), width);
        textPaint.setTextSize(textSize);

        Typeface typeface = TxtSpiltHelper.getFontType( textStyle.getTypeFaceFilePath());
        boolean isTxtStyleBold = textStyle.isTxtStyleBold();
        // The dynamic override can only turn bold on, never off; italic always comes from the
        // style.
        if (fixDrawTxtParam != null && fixDrawTxtParam.fixedStyleBold) {
            isTxtStyleBold = true;
        }
        if (isTxtStyleBold && textStyle.isTxtStyleItalics()) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
        }else if (isTxtStyleBold) {
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        }else if (textStyle.isTxtStyleItalics()){
            textPaint.setTypeface(Typeface.create(typeface,Typeface.ITALIC));
        } else {
            textPaint.setTypeface(typeface);
        }
        // Type 0 runs the background, blur, shadow and border passes and allows a fill shader; any
        // other type skips them.
        int drawType = 0;

        if (fixDrawTxtParam != null) {
            drawType = fixDrawTxtParam.drawType;
        }

        // Draw type 1 also drops the inner-light pass.
        InnerLight innerLight = textStyle.getInnerLight();
        if (drawType == 1) {
            innerLight = null;
        }

        // A non-empty fixed color replaces the style color for the border fill test and the main
        // fill, but the inner-light pass still uses the style color.
        String colorFinalTxt = textStyle.getColor();
        if (fixDrawTxtParam != null && !TextUtils.isEmpty(fixDrawTxtParam.fixedTxtColor)) {
            colorFinalTxt = fixDrawTxtParam.fixedTxtColor;
        }
        if (drawType == 0) {
            if (!TextUtils.isEmpty(textStyle.getTxtBgColor())) {
                textPaint.setShader(null);
                textPaint.setColor(Color.parseColor(textStyle.getTxtBgColor()));
                textPaint.setAlpha(textOldAlpha);
                // The box runs from bottomY minus the word height to bottomY, one pixel larger to
                // the right and bottom, e.g. drawX 10, width 20, bottomY 50, height 30 gives 10,20
                // to 31,51.
                RectF rectF = new RectF(oneWord.drawX, oneWord.bottomY - oneWord.txtHeight, oneWord.drawX + oneWord.txtWidth + 1, oneWord.bottomY + 1);
                canvas.drawRect(rectF, textPaint);
            }

            // The blur is set after the background, so it applies to the border passes and, unless
            // blur target is 1, to the fill as well.
            if (fixDrawTxtParam != null && fixDrawTxtParam.hasBlurMaskFilter) {
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(fixDrawTxtParam.blurRadius, fixDrawTxtParam.blurType);
                textPaint.setMaskFilter(blurMaskFilter);
            }

            // Shadow is on when the style has a shadow type other than "0" and a shadow color;
            // dynamic parameters force it on when they carry their own shadow and off when shadows
            // are not supported.
            boolean hasShadow = !TextUtils.isEmpty(textStyle.getShadowType()) && !"0".equals(textStyle.getShadowType()) && !TextUtils.isEmpty(textStyle.getShadowColor());
            if (fixDrawTxtParam != null) {
                if (fixDrawTxtParam.isSupportUseShadow && fixDrawTxtParam.hasSetShadow()) {
                    hasShadow = true;
                } else if (!fixDrawTxtParam.isSupportUseShadow) {
                    hasShadow = false;
                }
            }
            if (hasShadow) {
                setShadowLayer(textPaint, textStyle,  fixDrawTxtParam, textOldAlpha);
            }

            // These flags apply to every later drawText, border pre-passes included.
            textPaint.setUnderlineText(textStyle.isTxtStyleUnderline());//下划线
            textPaint.setStrikeThruText(textStyle.isTxtStyleDeleteLine());//中划线

            String colorBorder = textStyle.getBorderColor();
            float borderWidth = textStyle.getBorderWidth();
            boolean hasFixBorder = false;
            // A fixed border color brings its own width and routes control to the plain-color
            // branch, skipping any image border in the style.
            if (fixDrawTxtParam != null && !TextUtils.isEmpty(fixDrawTxtParam.fixedBorderColor)) {
                colorBorder = fixDrawTxtParam.fixedBorderColor;
                borderWidth = fixDrawTxtParam.fixedBorderWidth;
                hasFixBorder = true;
            }

            // This is set when a border or shadow pre-pass drew with the shadow. The shadow is then cleared
            // before the fill, so it is cast once, not twice.
            boolean hasDrawBorder = false;
            //渲染描边
            if (!hasFixBorder && textStyle.isHasBorderShader()) {
                // Image border: the text is stroked at the style border width with a bitmap
                // shader; a fixed width is never used here.
                hasDrawBorder = true;
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(textStyle.getBorderWidth());
                if (hasShadow) {
                    setShadowLayer(textPaint, textStyle,  fixDrawTxtParam, textOldAlpha);
                }

                // Type 1 tiles the full-size image in mirror mode from the canvas origin and
                // caches it under the plain path.
                if ("1".equals(textStyle.getBorderType())) {//普通描边
                    String path = textStyle.getBorderShaderImg();
                    BitmapShader shader = this.shaderHashMap.get(path);
                    if (shader == null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(textStyle.getBorderShaderImg());
                        if (bitmap != null) {
                            shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            this.shaderHashMap.put(path, shader);
                        }
                    }
                    textPaint.setShader(shader);
                    textPaint.setAlpha(textOldAlpha);
                    canvas.drawText(oneWord.txt, oneWord.drawX, oneWord.drawY, textPaint);
                } else if ("2".equals(textStyle.getBorderType())) {//裁剪方式的描边
                    // Type 2 scales the image so one sample glyph box fits inside it using the
                    // larger ratio, e.g. glyph 40x50 and image 200x100 give max(0.2, 0.5)=0.5 and
                    // a 100x50 tile, cached per text size.
                    Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                    String path = SHADER_PRE_TXT_SINGLE + textSize + textStyle.getBorderShaderImg();
                    BitmapShader shader = this.shaderHashMap.get(path);
                    if (shader == null) {
                        if (FileUtils.isFileExists(textStyle.getBorderShaderImg())) {
                            Bitmap bitmap = BitmapFactory.decodeFile(textStyle.getBorderShaderImg());
                            float txtWidth = textPaint.measureText("美");
                            float txtHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
                            float scale = Math.max(txtWidth / bitmap.getWidth(), txtHeight / bitmap.getHeight());
                            int scaleWidth = (int)(bitmap.getWidth() * scale);
                            int scaleHeight = (int)(bitmap.getHeight() * scale);
                            // RGB_565 has no alpha channel, so the tile keeps no transparency.
                            Bitmap bmNew = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.RGB_565);
                            Canvas tempCanvas = new Canvas(bmNew);
                            tempCanvas.drawBitmap(bitmap, null, new Rect(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight()), null);
                            bitmap.recycle();
                            shader = new BitmapShader(bmNew, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            this.shaderHashMap.put(path, shader);
                        }
                    }
                    textPaint.setShader(shader);
                    textPaint.setAlpha(textOldAlpha);
                    canvas.save();
                    // Moving the canvas to the ascent line moves the shader origin there, so the
                    // tile starts at the top of the glyph; drawing at -ascent puts the baseline
                    // back at drawY.
                    canvas.translate(oneWord.drawX, oneWord.drawY + fontMetricsInt.ascent);
                    canvas.drawText( oneWord.txt,0, -fontMetricsInt.ascent, textPaint);
                    canvas.restore();
                }
                // Removed so the border texture does not carry into the fill, which picks its own
                // shader below.
                textPaint.setShader(null);
            } else {
                // Plain-color border: the color must be at most seven characters, so an #AARRGGBB
                // value is refused, and either a fixed border or the style's border flag must be
                // present.
                if (!TextUtils.isEmpty(colorBorder) && colorBorder.length() <= 7 && (hasFixBorder || textStyle.isHasBorderColor())) {
                    hasDrawBorder = true;
                    // Zero or negative widths fall back to 6 pixels.
                    if (borderWidth <= 0) {
                        borderWidth = 6f;
                    }
                    if (hasShadow) {
                        setShadowLayer(textPaint, textStyle,  fixDrawTxtParam, textOldAlpha);
                    }
                    textPaint.setShader(null);
                    textPaint.setColor(Color.parseColor(colorBorder));
                    textPaint.setAlpha(textOldAlpha);
                    // If the fill color has any alpha, the border pass fills the glyph as well as
                    // stroking it; a fill color with alpha 0 gets only an outline, leaving the
                    // inside clear. Colors starting with '#' are parsed as hex, others as a
                    // decimal int.
                    if (Color.alpha(colorFinalTxt.charAt(0) == '#' ? Color.parseColor(colorFinalTxt) : Integer.parseInt(colorFinalTxt)) != 0) {
                        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    } else {
                        textPaint.setStyle(Paint.Style.STROKE);
                    }
                    textPaint.setStrokeWidth(borderWidth);
                    canvas.drawText(oneWord.txt, oneWord.drawX, oneWord.drawY, textPaint);
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.FILL);
                } else if (!TextUtils.isEmpty(textStyle.getShaderPath()) && hasShadow) {
                    hasDrawBorder = true;
                    textPaint.setColor(Color.parseColor(colorFinalTxt));
                    textPaint.setAlpha(textOldAlpha);
                    // 给纯色字绘制边缘浅色阴影
                    canvas.drawText(oneWord.txt, oneWord.drawX, oneWord.drawY, textPaint);
                    textPaint.clearShadowLayer();
                }
            }
            // Without any pre-pass the shadow goes on the fill itself.
            if (!hasDrawBorder && hasShadow) {
                setShadowLayer(textPaint, textStyle,  fixDrawTxtParam, textOldAlpha);
            } else {
                textPaint.clearShadowLayer();
            }
        }

        // With blur target 1 the blur reaches only the border and shadow pre-passes, and the fill
        // is drawn sharp.
        if (fixDrawTxtParam != null && fixDrawTxtParam.hasBlurMaskFilter && fixDrawTxtParam.blurTarget == 1) {
            textPaint.setMaskFilter(null);
        }

        // When dynamic parameters are present but give no usable path, the style's shader path is
        // ignored and the fill is a plain color.
        String shaderPathFinal = null;
        if (fixDrawTxtParam != null && fixDrawTxtParam.isSupportUseShaderPath && !TextUtils.isEmpty(fixDrawTxtParam.fixShaderPath)) {
            shaderPathFinal = fixDrawTxtParam.fixShaderPath;
        } else if (fixDrawTxtParam == null && !TextUtils.isEmpty(textStyle.getShaderPath())) {
            shaderPathFinal = textStyle.getShaderPath();
        }

        boolean isKadianShader = false;
        // With inner light the first fill is a plain light-colored layer with no shader or blur;
        // the styled fill is drawn offscreen and masked over it below.
        if (innerLight != null) {
            textPaint.setColor(innerLight.color);
            textPaint.setShader(null);
            textPaint.setMaskFilter(null);
            textPaint.setAlpha(textOldAlpha);
        } else {
            // The return value tells drawFinalTxt whether the glyph-scaled texture is in use,
            // which changes where the shader origin sits.
            if (drawType == 0 && !TextUtils.isEmpty(shaderPathFinal) && shaderHashMap != null) {
                isKadianShader = setShaderBmp(textPaint,fixDrawTxtParam,textStyle,textSize,shaderPathFinal);
            }
            // With a shader set, only the alpha of this color affects the result, so the alpha
            // reset below still matters.
            if (!TextUtils.isEmpty(colorFinalTxt)) {
                setTextColor(textPaint, colorFinalTxt);
            }

            // Colors of up to seven characters, such as #RRGGBB, take the caller's alpha; longer
            // values keep the alpha they carry.
            if (colorFinalTxt.length() <= 7) {
                textPaint.setAlpha(textOldAlpha);
            }
        }

        textPaint.setStyle(Paint.Style.FILL);
        drawFinalTxt(canvas, textPaint, oneWord, oneWord.drawX, oneWord.drawY, isKadianShader, textStyle.getEmbossParam());
        // Inner light: the styled fill is drawn blurred into bmpPath and the solid glyph into
        // bmpBorder; bmpPath is drawn shifted by xOffset and yOffset fractions of the word box,
        // and DST_IN keeps it only where bmpBorder's glyph is opaque.
        if (innerLight != null) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Both bitmaps take the show rectangle rounded up; a zero-sized rectangle makes
            // createBitmap throw.
            int wordHeight = (int)Math.ceil(oneWord.getWordShowRectF().height());
            int wordWidth = (int)Math.ceil(oneWord.getWordShowRectF().width());
            float x = oneWord.drawX;
            float y = oneWord.drawY;

            textPaint.setShader(null);
            textPaint.clearShadowLayer();
            textPaint.setMaskFilter(null);
            Bitmap bmpPath = Bitmap.createBitmap(wordWidth, wordHeight, Bitmap.Config.ARGB_8888);
            Canvas canvasPath = new Canvas(bmpPath);
            canvasPath.save();
            // Maps the word box top to the bitmap origin so the baseline lands at wordHeight -
            // descent, where bmpBorder draws it, e.g. drawY 100, height 60, descent 12 gives 48 in
            // both.
            canvasPath.translate(-x, -y + wordHeight - fontMetrics.descent);
            // The shader is chosen again because the light-colored fill above cleared it.
            isKadianShader = setShaderBmp(textPaint,fixDrawTxtParam,textStyle,textSize,shaderPathFinal);
            textPaint.setMaskFilter(new BlurMaskFilter(innerLight.blurRadius, BlurMaskFilter.Blur.NORMAL));
            setTextColor(textPaint, textStyle.getColor());
            textPaint.setAlpha(textOldAlpha);
            drawFinalTxt(canvasPath, textPaint, oneWord, x, y, isKadianShader, null);
            canvasPath.restore();

            textPaint.setShader(null);
            textPaint.clearShadowLayer();
            textPaint.setMaskFilter(null);
            Bitmap bmpBorder = Bitmap.createBitmap(wordWidth, wordHeight, Bitmap.Config.ARGB_8888);
            Canvas canvasBorder = new Canvas(bmpBorder);
            textPaint.setColor(innerLight.color);
            canvasBorder.drawText(oneWord.txt, 0, wordHeight - fontMetrics.descent, textPaint);

            // The layer box is the word box in canvas coordinates, from descent below the baseline
            // up by wordHeight.
            float top = y + fontMetrics.descent - wordHeight;
            float left = x;
            float bottom = y + fontMetrics.descent;
            float right = x + wordWidth;
            // The layer confines DST_IN to bmpPath, so the text already on the canvas is not cut
            // away.
            int sc = canvas.saveLayer(left,top,right,bottom,null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(bmpPath, left + wordWidth * innerLight.xOffset, top + wordHeight * innerLight.yOffset, textPaint);
            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bmpBorder, left, top, textPaint);
            canvas.restoreToCount(sc);
            // Cleared so later drawing with this shared paint is not masked.
            textPaint.setXfermode(null);

            bmpPath.recycle();
            bmpBorder.recycle();
        }
        if (fixDrawTxtParam != null && fixDrawTxtParam.hasBlurMaskFilter) {
            textPaint.setMaskFilter(null);
        }

        textPaint.setAlpha(textOldAlpha);
    }

    /**
     * Draws the fill, adding an emboss filter only on software canvases; it replaces any blur set
     * earlier. For the glyph-scaled texture the canvas moves to the ascent line so the tile starts
     * at the glyph top, while drawing at -ascent keeps the baseline at y.
     */
    private static void drawFinalTxt(Canvas canvas, TextPaint textPaint, TxtSpiltHelper.OneWord oneWord, float x, float y, boolean isKadianShader, EmbossParam embossParam) {
        if (embossParam != null && !canvas.isHardwareAccelerated()) {
            textPaint.setMaskFilter(new EmbossMaskFilter(embossParam.direction, embossParam.light, embossParam.specular, embossParam.blur));
        }
        if (!isKadianShader) {
            canvas.drawText(oneWord.txt, x, y, textPaint);
        }else {
            canvas.save();
            canvas.translate(x, y + textPaint.getFontMetrics().ascent);
            canvas.drawText( oneWord.txt,0, -textPaint.getFontMetrics().ascent, textPaint);
            canvas.restore();
        }
    }
    /**
     * Fetches or builds a fill shader and sets it only when one exists, so a failed decode leaves
     * the paint's current shader; returns true only for the glyph-scaled style. Shader type "1",
     * allowed with no dynamic parameters or when they ask for it, uses a per-size key; other types
     * use the plain path.
     */
    private boolean setShaderBmp(TextPaint textPaint, FixDrawTxtParam fixDrawTxtParam, ShotImageTextStyle textStyle,float textSize,String shaderPathFinal) {
        BitmapShader shader = null;
        boolean isKdStyle = false;
        if ((fixDrawTxtParam == null || fixDrawTxtParam.isKadianShader) && ("1".equals(textStyle.getShaderType()))) {
            isKdStyle = true;
            String path = SHADER_PRE_TXT_SINGLE + textSize + shaderPathFinal;
            shader = this.shaderHashMap.get(path);
            if (shader == null) {
                Bitmap bitmap = BitmapFactory.decodeFile(shaderPathFinal);
                if (bitmap != null) {
                    // Scales the image so one sample glyph box fits inside it, the larger ratio
                    // winning, e.g. glyph 30x40 and image 300x100 give max(0.1, 0.4)=0.4 and a
                    // 120x40 tile.
                    float txtWidth = textPaint.measureText("美");
                    float txtHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
                    float scale = Math.max(txtWidth / bitmap.getWidth(), txtHeight / bitmap.getHeight());
                    int scaleWidth = (int)(bitmap.getWidth() * scale);
                    int scaleHeight = (int)(bitmap.getHeight() * scale);
                    Bitmap bmNew = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.RGB_565);
                    Canvas tempCanvas = new Canvas(bmNew);
                    tempCanvas.drawBitmap(bitmap, null, new Rect(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight()), null);
                    shader = new BitmapShader(bmNew, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    this.shaderHashMap.put(path, shader);
                    bitmap.recycle();
                }
            }
        } else {
            shader = this.shaderHashMap.get(shaderPathFinal);
            if (shader == null) {
                if (!this.isVertivalTxt) {
                    Bitmap src = BitmapFactory.decodeFile(shaderPathFinal);
                    if (src != null) {
                        // The shorter side becomes maxShowWidth, e.g. 800x400 with width 200 gives
                        // scale 2 and a 400x200 tile, mirrored across and repeated down.
                        float scale = Math.min(src.getWidth(), src.getHeight()) * 1.0F / this.maxShowWidth;
                        int newWidth = (int)((float)src.getWidth() / scale);
                        int newHeight = (int)((float)src.getHeight() / scale);
                        Bitmap bitmap = Bitmap.createScaledBitmap(src, newWidth, newHeight, false);
                        // createScaledBitmap can hand back the source itself, so the source is
                        // recycled only when a new bitmap came back.
                        if (src != bitmap && !src.isRecycled()) {
                            src.recycle();
                        }

                        shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT);
                        this.shaderHashMap.put(shaderPathFinal, shader);
                    }
                } else {
                    Bitmap src = BitmapFactory.decodeFile(shaderPathFinal);
                    if (src != null) {
                        // Vertical text turns the image 90 degrees about its center before
                        // scaling.
                        int px = src.getWidth() / 2;
                        int py = src.getHeight() / 2;
                        Bitmap bitmap = ImageUtils.rotate(src, 90, (float)px, (float)py);
                        if (src != bitmap && !src.isRecycled()) {
                            src.recycle();
                        }

                        // The rotated height becomes maxShowWidth, e.g. rotated 300x600 with width
                        // 150 gives scale 0.25 and 75x150, repeated across and mirrored down.
                        float scale = this.getMaxShowWidth() * 1.0F / (float)bitmap.getHeight();
                        int newWidth = (int)((float)bitmap.getWidth() * scale);
                        int newHeight = (int)((float)bitmap.getHeight() * scale);
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                        if (bitmap != scaleBitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }

                        shader = new BitmapShader(scaleBitmap, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR);
                        this.shaderHashMap.put(shaderPathFinal, shader);
                    }
                }
            }
        }
        if (shader != null) {
            textPaint.setShader(shader);
        }
        return isKdStyle;
    }

    /**
     * 设置文字颜色
     */
    private void setTextColor(Paint paint, String color) {
        // Strings starting with '#' go through Color.parseColor; any other must be a decimal ARGB
        // int, e.g. "-16777216" for opaque black. An empty string throws at charAt.
        if (color.charAt(0) == '#') {
            paint.setColor(Color.parseColor(color));
        } else {
            paint.setColor(Integer.parseInt(color));
        }
    }

    /**
     * 设置阴影
     */
    private void setShadowLayer(TextPaint textPaint, ShotImageTextStyle textStyle, FixDrawTxtParam fixDrawTxtParam, int alpha) {
        // Uses the style's shadow unless dynamic parameters carry one, whose empty color falls
        // back to the style text color. Shadow alpha is scaled by the paint alpha, e.g. paint
        // alpha 128 and shadow alpha 0.5 give about 0.25, and that factor goes to ColorUtil with
        // the parsed color.
        String shadowColorStr = textStyle.getShadowColor();
        float shadowAlpha = textStyle.getShadowAlpha();
        float shadowRadius = textStyle.getShadowRadius();
        float shadowDx = textStyle.getShadowDx();
        float shadowDy = textStyle.getShadowDy();
        if (fixDrawTxtParam != null && fixDrawTxtParam.hasSetShadow()) {
            shadowColorStr = !TextUtils.isEmpty(fixDrawTxtParam.shadowColor) ? fixDrawTxtParam.shadowColor : textStyle.getColor();
            shadowAlpha = fixDrawTxtParam.shadowAlpha;
            shadowRadius = fixDrawTxtParam.shadowRadius;
            shadowDx = fixDrawTxtParam.shadowDx;
            shadowDy = fixDrawTxtParam.shadowDy;
        }
        float finalAlpha = 1.0f * alpha / 255f * shadowAlpha;
        int shadowColor = Color.parseColor(shadowColorStr);
        shadowColor = ColorUtil.getNewColorByStartEndColor(finalAlpha, 0, shadowColor);
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}
