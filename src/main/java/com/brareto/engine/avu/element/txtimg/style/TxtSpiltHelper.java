/*
 * Holds the data model for laid-out rich text and a few helpers used while measuring it. A TxtInfo
 * owns a list of Line objects, and each Line owns the OneWord entries placed on it. A measuring
 * pass fills in their coordinates and indexes before drawing or frame assignment reads them.
 * getFontType caches loaded typefaces in a shared static map keyed by file path, so repeated
 * lookups of one font file reuse a single Typeface. changeAlpha and isEmojiCharacter are stateless
 * helpers for colors and character classes.
 */
package com.brareto.engine.avu.element.txtimg.style;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TxtSpiltHelper {

    /**
     * Created lazily by getFontType on first use; keys are font file paths and values are either
     * the loaded typeface or the fallback cached after a failed load.
     */
    public static HashMap<String, Typeface> typefaceHashMap;

    /**
     * One laid-out row: lineWidth is the sum of its word widths, lineHeight and fontMetricsBottom
     * hold the largest values among its words, and top, bottom, left and right form its box once
     * positions are assigned.
     */
    public static class Line {
        /**
         * Extra vertical gap added after this line when lines are stacked; it may be negative.
         */
        public float lineSpaceAdd;
        public float top;
        public float bottom;
        public float left;
        public float right;
        public float fontMetricsBottom;
        public float lineWidth = 0;
        public float lineHeight = 0;
        public int lineIndex = 0;
        public List<OneWord> words = new ArrayList<>();
    }

    /**
     * 文字信息
     */
    public static class TxtInfo {
        public String shaderPath;
        public int totalWordCount = 0;
        public int totalHeight = 0;
        public int totalWidth = 0;
        // 中文和英文隔离的位置, 从0开始
        public int cnAndEnSplitIndex = -1;
        public List<Line> mLineList;
        // 屏幕文字起点坐标
        public float left;
        //屏幕文字起点坐标
        public float top;
        public float right;

        public float bottom;
        public float oneWordWidth;
        public float oneWordHeight;
        public float lineMaxWidth = 0;
        public int  pointStartFrame;
        public int  pointEndFrame;

        /**
         * top starts at -1 while left, right and bottom start at 0; getTxtShowRectF tests only
         * left and bottom to decide whether a box was assigned.
         */
        public TxtInfo() {
            mLineList = new ArrayList<>();
            this.top = -1f;
        }

        /**
         * Spreads the frames from pointStartFrame to pointEndFrame evenly over the words by
         * wordIndex, so it must run after the indexes are set. Example: frames 0 to 30 over 10
         * words gives 3 frames per word, so word 4 gets frames 12 to 15.
         */
        public void setFrame2Word(){
            float timePerWord = (pointEndFrame - pointStartFrame)/(float)totalWordCount;
            for (Line line:mLineList) {
                for (OneWord oneChar:line.words) {
                    // Both bounds truncate the same product, so each word's end frame equals the
                    // next word's start frame and the ranges are contiguous.
                    oneChar.pointStartFrame =  (int)(oneChar.wordIndex * timePerWord) + pointStartFrame;
                    oneChar.pointEndFrame =  (int)((oneChar.wordIndex+1) * timePerWord) + pointStartFrame;
                }
            }
        }

        /**
         * Returns the stored box when left or bottom is non-zero. Otherwise it rebuilds a box from
         * the first and last word of each non-empty line, using drawX, txtWidth, and bottomY minus
         * txtHeight. With no words it returns an empty RectF at the origin.
         */
        public RectF getTxtShowRectF() {
            RectF txtRectF = null;
            if (this.left == 0 && this.bottom == 0) {//left和bottom没有赋值的时候，简单重新算下位置
                for (Line line:mLineList) {
                    if (line.words.size() > 0) {
                        OneWord oneWordFirst = line.words.get(0);
                        OneWord oneWordLast = line.words.get(line.words.size() - 1);
                        if (txtRectF == null) {
                            txtRectF = new RectF();
                            txtRectF.left = oneWordFirst.drawX;
                            txtRectF.top = oneWordFirst.bottomY - oneWordFirst.txtHeight;
                            txtRectF.right = oneWordLast.drawX + oneWordLast.txtWidth;
                            txtRectF.bottom = oneWordLast.bottomY;
                        }
                        txtRectF.left = Math.min(txtRectF.left, oneWordFirst.drawX);
                        txtRectF.top = Math.min(txtRectF.top, oneWordFirst.bottomY - oneWordFirst.txtHeight);
                        txtRectF.right = Math.max(txtRectF.right, oneWordLast.drawX + oneWordLast.txtWidth);
                        txtRectF.bottom = Math.max(txtRectF.bottom, oneWordLast.bottomY);
                    }
                }
                if (txtRectF == null) {
                    txtRectF = new RectF();
                }
            }else{
                txtRectF = new RectF(this.left,this.top,this.right,this.bottom);
            }
            return txtRectF;
        }

        /**
         * The split index is zero-based, so it equals the number of words before the split.
         * Example: index 5 covers words 0 to 4 and returns 5.
         */
        public int getTotalCnCount() {
            if (cnAndEnSplitIndex < 0) {
                return totalWordCount;
            }
            return cnAndEnSplitIndex;
        }
    }

    /**
     * 一个文字
     */
    public static class OneWord {
        // x的强制索引
        public float drawX;
        // y的强制索引
        public float drawY;
        /**
         * Set to the baseline drawY plus fontMetricsBottom, the lowest edge of the word's box; its
         * top is bottomY minus txtHeight.
         */
        public float bottomY;
        public float txtWidth;
        public float nextTxtWidth;
        public float txtHeight;
        public float fontMetricsBottom;
        /**
         * Marks the first character styled from the English list. If a line break falls right
         * before this word, the previous line takes the Chinese/English line spacing.
         */
        public boolean isSplitBetweenCnAndEn;
        // 一个文字的单独样式
        public ShotImageTextStyle textStyle;
        public String txt;
        // 该文字在一整块文字里面的位置索引
        public int wordIndex;
        public int charStartIndex;
        public int charEndIndex;

        public int pointStartFrame;
        public int pointEndFrame;

        public int aniStartFrame;
        public int aniEndFrame;

        //跳动后
        public float curJmpOffsetH = 0;
        public float extraH;
        public RectF wordShowRectF;

        /**
         * Built once from drawX, bottomY and the word's sizes, then cached, so later coordinate
         * changes are not reflected.
         */
        public RectF getWordShowRectF() {
            if (wordShowRectF == null) {
                wordShowRectF = new RectF(this.drawX, this.bottomY - txtHeight, this.drawX + txtWidth, this.bottomY);
            }
            return wordShowRectF;
        }
    }

    /**
     * Keeps the RGB channels and replaces alpha with the truncated float, which is expected in 0
     * to 255. Example: 127.9 becomes 127.
     */
    public static int changeAlpha(int sourceColor, float alpha) {
        int red = Color.red(sourceColor);
        int green = Color.green(sourceColor);
        int blue = Color.blue(sourceColor);
        return Color.argb((int) alpha, red, green, blue);
    }

    /** 用Unicode编码判断 */

    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /**
     * 获取字体文件
     *
     * @param fontFilePath 字体格式的地址
     * @return Typeface
     */
    public static Typeface getFontType(String fontFilePath) {
        Typeface typeface = null;
        if (!TextUtils.isEmpty(fontFilePath)) {
            File fontFile = new File(fontFilePath);
            if (fontFile.exists()) {
                if (typefaceHashMap == null) {
                    typefaceHashMap = new HashMap<>();
                }
                if (typefaceHashMap.containsKey(fontFilePath)) {
                    return typefaceHashMap.get(fontFilePath);
                } else {
                    try {
                        typeface = Typeface.createFromFile(fontFilePath);
                        typefaceHashMap.put(fontFilePath, typeface);
                        return typeface;
                    } catch (Exception e) {
                        typeface = Typeface.DEFAULT;
                        typefaceHashMap.put(fontFilePath, typeface);
                    }
                }

            }
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        return typeface;
    }
}
