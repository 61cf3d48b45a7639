/*
 * Lays out styled text word by word and renders it onto a canvas. measureRichWords splits the text
 * into OneWord entries with per-character styles and wraps them into lines by width or newline. It
 * then assigns coordinates, word indexes and bounding boxes inside a TxtInfo. richTxtToBitmap and
 * drawTxtInfo draw each word of that TxtInfo through TxtDrawWord after shifting the canvas
 * vertically by totalHeight, and both return early when there are no lines. Text sizes are given
 * against a 1080-unit reference and multiplied by the caller's scaling.
 */
package com.brareto.engine.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;

import com.brareto.engine.avu.element.txtimg.style.ShotImageTextStyle;
import com.brareto.engine.avu.element.txtimg.style.TxtDrawWord;
import com.brareto.engine.avu.element.txtimg.style.TxtSpiltHelper;

import java.util.ArrayList;
import java.util.List;

public class TxtImgUtil {

    /**
     * 按照富文本的顺序来测量
     *
     * @param textStyle  样式
     * @param text       文字
     * @param alginGravy "2" 是左, "3" 是右, 其他居中
     * @return TxtInfo
     */
    public static TxtSpiltHelper.TxtInfo measureRichWords(ShotImageTextStyle textStyle, String text, String alginGravy, float scaling, float realWidth, float offsetX) {

        TxtSpiltHelper.TxtInfo mTxtInfo = new TxtSpiltHelper.TxtInfo();
        List<ShotImageTextStyle> wordStyles = textStyle.getWordStyles();
        List<ShotImageTextStyle> englishWordStyles = textStyle.getEnglishWordStyles();

        int centerWh = 0;
        int englishWh = 0;

        if (wordStyles != null) {
            centerWh = wordStyles.size();
        }
        if (englishWordStyles != null) {
            englishWh = englishWordStyles.size();
        }

        // Empty text gives a TxtInfo with no lines, which both draw methods treat as nothing to
        // draw.
        if (TextUtils.isEmpty(text)) {
            return mTxtInfo;
        }
        //准备绘图
        TextPaint textPaint = new TextPaint();
        List<TxtSpiltHelper.OneWord> oneWordList = new ArrayList<>();
        int emojiIndex = 0;
        for (int i = 0; i < text.length(); i++) {
            char oneText = text.charAt(i);
            TxtSpiltHelper.OneWord oneWord = new TxtSpiltHelper.OneWord();
            //这里需要在前面 打标分割
            ShotImageTextStyle oneTextStyle;
            // The character index picks the style. Example with 3 Chinese and 2 English styles:
            // chars 0-2 use Chinese styles 0-2, and char 3 uses English style 0 and is flagged as
            // the split. Char 4 also uses English style 0 because of the minus one, char 5 uses
            // English style 1, and chars from 6 on use textStyle.
            if (i < centerWh) {
                oneTextStyle = wordStyles.get(i);
            } else if (i != centerWh && i <= centerWh + englishWh) {
                oneTextStyle = englishWordStyles.get(i - centerWh - 1);
            } else if (englishWh > 0 && i == centerWh) {//这里是关键，我们需要找到英文部分的左边位置。
                oneTextStyle = englishWordStyles.get(0);
                oneWord.isSplitBetweenCnAndEn = true;
            } else {
                //不存在，所以我们默认用原来的
                oneTextStyle = textStyle;
            }

            textPaint.setTextSize(getFormatTxtSize(oneTextStyle.getSize(), scaling));
            textPaint.setLetterSpacing(oneTextStyle.getLetterSpace());
            textPaint.setTypeface(TxtSpiltHelper.getFontType(oneTextStyle.getTypeFaceFilePath()));

            // A flagged character is held until a second one arrives. The second one forms a
            // single word with the character just before it, and the first one is skipped by
            // continue. Example: a surrogate pair at 4 and 5 yields one word at i=5, styled and
            // measured with the style of index 5.
            if (TxtSpiltHelper.isEmojiCharacter(oneText)) {
                emojiIndex++;
                if (emojiIndex == 2) {
                    oneWord.txt = text.substring(i - 1, i + 1);
                    emojiIndex = 0;
                } else {
                    continue;
                }
            } else {
                oneWord.txt = String.valueOf(oneText);
            }
            oneWord.textStyle = oneTextStyle;
            oneWord.txtWidth = textPaint.measureText(oneWord.txt);
            // Font metrics above the baseline are negative, so the height spans from the higher of
            // top and ascent to the lower of bottom and descent, covering the font's full extent
            // rather than the visible glyph.
            float bottom = Math.max(textPaint.getFontMetrics().bottom, textPaint.getFontMetrics().descent);
            float top = Math.min(textPaint.getFontMetrics().top, textPaint.getFontMetrics().ascent);
            oneWord.fontMetricsBottom = bottom;

            // A newline adds no width, but it keeps its height. A line started by a newline
            // therefore gets at least that height even when it holds no words.
            if ("\n".equals(oneWord.txt)) {
                oneWord.txtWidth = 0;
            }
            oneWord.txtHeight = bottom - top;

            oneWordList.add(oneWord);
        }

        mTxtInfo.mLineList = new ArrayList<>();
        TxtSpiltHelper.Line mOneLine = null;
        int lineIndex = 0;
        float maxWordWidth = 0;
        //控制换行是在这里
        for (TxtSpiltHelper.OneWord mOneWord : oneWordList) {
            // A new line starts for the first word, at a newline, or when adding the word would
            // exceed a positive realWidth; a realWidth of 0 or less disables wrapping. Example:
            // realWidth 100, line width 80 and word width 30 give 110, so the line wraps.
            if (mOneLine == null || (realWidth > 0 && mOneLine.lineWidth + mOneWord.txtWidth > realWidth) || mOneWord.txt.equals("\n")) {
                //这里添加分割时的线行间距
                if (mOneLine != null) {
                    // When a break lands exactly at the flagged first English character, the line
                    // before it switches to getLineSpaceInCnAndEn; the new line still takes the
                    // word's own lineSpaceAdd.
                    if (mOneWord.isSplitBetweenCnAndEn) {
                        mOneLine.lineSpaceAdd = textStyle.getLineSpaceInCnAndEn();
                    }
                }
                mOneLine = new TxtSpiltHelper.Line();
                mOneLine.lineIndex = lineIndex;
                lineIndex++;
                mTxtInfo.mLineList.add(mOneLine);
                mOneLine.lineSpaceAdd = mOneWord.textStyle.getLineSpaceAdd();
            }
            mOneLine.lineHeight = Math.max(mOneWord.txtHeight, mOneLine.lineHeight);
            mOneLine.fontMetricsBottom = Math.max(mOneWord.fontMetricsBottom, mOneLine.fontMetricsBottom);

            if (!mOneWord.txt.equals("\n")) {
                mOneLine.lineWidth += mOneWord.txtWidth;
                mOneLine.words.add(mOneWord);
            }

            maxWordWidth = Math.max(maxWordWidth, mOneLine.lineWidth);
        }

        if (realWidth > 0) {
            Math.min(maxWordWidth, realWidth);
        } else {
            float lineWidthMax = 2;
            for (TxtSpiltHelper.Line line : mTxtInfo.mLineList) {
                lineWidthMax = Math.max(lineWidthMax, mOneLine.lineWidth);
            }
        }
        mTxtInfo.totalWordCount = 0;
        // lineMaxWidth must be known before any line is placed, because right and center alignment
        // measure from it.
        for (int k = 0; k < mTxtInfo.mLineList.size(); k++) {
            TxtSpiltHelper.Line line = mTxtInfo.mLineList.get(k);
            //计算对齐的左边起始点
            mTxtInfo.lineMaxWidth = Math.max(mTxtInfo.lineMaxWidth, line.lineWidth);
        }
        for (int k = 0; k < mTxtInfo.mLineList.size(); k++) {
            TxtSpiltHelper.Line line = mTxtInfo.mLineList.get(k);
            float startX;
            // "2" starts at offsetX. "3" right-aligns so the line ends offsetX before
            // lineMaxWidth. Anything else centers the line within lineMaxWidth. Example:
            // lineMaxWidth 200 and line width 120 give a centered start of 40, or a start of 70
            // for right alignment with offsetX 10.
            if ("2".equals(alginGravy)) {
                startX = offsetX;
            } else {
                if ("3".equals(alginGravy)) {
                    startX = mTxtInfo.lineMaxWidth - offsetX - line.lineWidth;
                } else {
                    //居中处理
                    startX = mTxtInfo.lineMaxWidth / 2 - line.lineWidth / 2;
                }
            }
            int lineWordWidth = line.words.size();
            for (int j = 0; j < lineWordWidth; j++) {
                TxtSpiltHelper.OneWord mOneWord = line.words.get(j);
                mOneWord.drawX = startX;
                // totalHeight is the running top of this line, and putting the baseline
                // fontMetricsBottom above the line's bottom edge aligns every word of the line on
                // one baseline. Example: totalHeight 50, lineHeight 40 and fontMetricsBottom 8
                // give drawY 82, and bottomY 90 for a word whose own bottom is 8.
                mOneWord.drawY = mTxtInfo.totalHeight + line.lineHeight - line.fontMetricsBottom;
                mOneWord.bottomY = mOneWord.drawY + mOneWord.fontMetricsBottom;
                // Numbers words in order across all lines; setFrame2Word relies on these indexes.
                mOneWord.wordIndex = mTxtInfo.totalWordCount;
                startX += mOneWord.txtWidth;

                mTxtInfo.totalWordCount++;
                // Sums every word width across all lines, not the width of the widest line.
                mTxtInfo.totalWidth += mOneWord.txtWidth;

                //处理矩形的的映射
                line.bottom = Math.max(line.bottom, mOneWord.bottomY);
                if (j == 0) {
                    line.left = mOneWord.drawX;
                } else {
                    line.left = Math.min(line.left, mOneWord.drawX);
                }
            }

            line.top = line.bottom - line.lineHeight;
            line.right = (line.left + line.lineWidth);
            // The first line seeds left and top, since TxtInfo starts with left 0 and top -1;
            // right and bottom only grow from 0.
            if (k == 0) {
                mTxtInfo.left = line.left;
            } else {
                mTxtInfo.left = Math.min(mTxtInfo.left, line.left);
            }

            if (k == 0) {
                mTxtInfo.top = line.top;
            } else {
                mTxtInfo.top = Math.min(mTxtInfo.top, line.top);
            }

            mTxtInfo.right = Math.max(mTxtInfo.right, line.right);
            mTxtInfo.bottom = Math.max(mTxtInfo.bottom, line.bottom);

            // Each line advances totalHeight by its height plus its spacing. A negative spacing on
            // the last line is taken back, while a positive one stays in the total. Example: two
            // lines of height 40 with spacing -5 give 35, then 70, then 75.
            mTxtInfo.totalHeight += line.lineHeight + line.lineSpaceAdd;

            if (k == mTxtInfo.mLineList.size() - 1) {
                if (line.lineSpaceAdd < 0) {
                    // 如果是负数的时候
                    mTxtInfo.totalHeight -= line.lineSpaceAdd;
                }
            }
        }
        // shaderPath is copied only when it is non-empty, so otherwise it stays null.
        String fileFontPath = textStyle.getShaderPath();
        if (!TextUtils.isEmpty(fileFontPath)) {
            mTxtInfo.shaderPath = textStyle.getShaderPath();
        }
        return mTxtInfo;
    }


    /**
     * Creates a width by height ARGB bitmap and draws every word into it. Align "3" pushes the
     * block to the bottom, "1" centers it vertically, and anything else keeps it at the top. It
     * returns null when there are no lines, and scale is truncated to an int before it is passed
     * on.
     */
    public static Bitmap richTxtToBitmap(TxtSpiltHelper.TxtInfo mTxtInfo, float scale, int width, int height, String align) {
        if (mTxtInfo.mLineList.size() == 0) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        Canvas mCanvas = new Canvas(newBitmap);
        mCanvas.save();
        if ("3".equals(align)) {
            mCanvas.translate(0, height - mTxtInfo.totalHeight);
        } else if ("1".equals(align)) {
            // Integer division is used on both halves. Example: height 101 and totalHeight 51
            // shift the block down by 50 - 25 = 25.
            mCanvas.translate(0, height / 2 - mTxtInfo.totalHeight / 2);
        }

        TxtDrawWord mTxtDrawWord = new TxtDrawWord(width);
        for (TxtSpiltHelper.Line line : mTxtInfo.mLineList) {
            int lineWordWidth = line.words.size();
            for (int j = 0; j < lineWordWidth; j++) {
                TxtSpiltHelper.OneWord mOneChar = line.words.get(j);
                mTxtDrawWord.drawOneCharWord(mCanvas, (int) scale, textPaint, mOneChar, mOneChar.textStyle);
            }
        }
        mCanvas.restore();
        return newBitmap;
    }

    /**
     * Draws onto the caller's canvas, always centering the block vertically, and passes a fixed
     * 1080 where richTxtToBitmap passes the caller's scale.
     */
    public static void  drawTxtInfo(Canvas mCanvas,TxtSpiltHelper.TxtInfo mTxtInfo){
        if (mTxtInfo.mLineList.size() == 0) {
            return;
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        // The save and restore around the drawing leave the caller's canvas matrix as it was after
        // the vertical shift.
        mCanvas.save();

        mCanvas.translate(0, mCanvas.getHeight() / 2 - mTxtInfo.totalHeight / 2);

        TxtDrawWord mTxtDrawWord = new TxtDrawWord(mCanvas.getWidth());
        for (TxtSpiltHelper.Line line : mTxtInfo.mLineList) {
            int lineWordWidth = line.words.size();
            for (int j = 0; j < lineWordWidth; j++) {
                TxtSpiltHelper.OneWord mOneChar = line.words.get(j);
                mTxtDrawWord.drawOneCharWord(mCanvas, 1080, textPaint, mOneChar, mOneChar.textStyle);
            }
        }
        mCanvas.restore();
    }

    /**
     * Converts a size given against a 1080-unit reference to the target scale. Example: size 54
     * with scale 720 gives 36.
     */
    public static float getFormatTxtSize(float rawValue, float scale) {
        return rawValue * scale / 1080;
    }
}
