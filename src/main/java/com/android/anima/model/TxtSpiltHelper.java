/*
 * Turns a styled string into positioned text segments and then paints them. The measure methods
 * cut the string into segments. In the splitters a segment is a CJK character, a digit, an English
 * word, a whitespace run, a surrogate pair or a newline. In the rich and thumbnail variants it is
 * a single character. Each segment is measured with a TextPaint whose typeface, size and letter
 * spacing can be switched per character from the style's word lists, and when word styles exist a
 * second pass re-sums multi-character segments character by character. Segments are then packed
 * into Line objects, either as rows bounded by a width or as columns bounded by a height, and a
 * placement pass writes each segment's drawX, drawY and bottomY plus line and block bounds into a
 * TxtInfo. The bitmap and canvas methods only read a finished TxtInfo, so measuring comes first;
 * typefaces are shared through one static cache, while shader bitmaps are cached for one draw
 * call.
 */
package com.android.anima.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds no instance state: every member is static, and the only mutable static field is the
 * typeface cache below.
 */
public class TxtSpiltHelper {

    /**
     * Created lazily by getFontType and keyed by font file path; a file that exists but fails to
     * load is stored as Typeface.DEFAULT, so it is not retried on later calls. Nothing in this
     * class removes entries.
     */
    public static HashMap<String, Typeface> typefaceHashMap;//字体缓存

    /**
     * Animation type codes are plain ints compared by value, so two codes with the same number
     * cannot be told apart; some groups below share numbers, as noted at each group.
     */
    public static final int ANI_DEFAULT = 1;                //无特定效果
    public static final int ANI_KTV_LYRIC = 2;              //歌词效果
    public static final int ANI_JUMP_NOTE = 3;              //跳音符
    public static final int ANI_PARTICLE = 4;               //粒子效果
    //========入场效果======
    public static final int ANI_TRANS_1 = 4;
    /**
     * Entrance codes run consecutively from ANI_TRANS_1 = 4 to ANI_TRANS_16 = 19, so the first one
     * has the same value as ANI_PARTICLE.
     */
    public static final int ANI_TRANS_2 = 5;
    public static final int ANI_TRANS_3 = 6;
    public static final int ANI_TRANS_4 = 7;
    public static final int ANI_TRANS_5 = 8;
    public static final int ANI_TRANS_6 = 9;
    public static final int ANI_TRANS_7 = 10;
    public static final int ANI_TRANS_8 = 11;
    public static final int ANI_TRANS_9 = 12;
    public static final int ANI_TRANS_10 = 13;
    public static final int ANI_TRANS_11 = 14;
    public static final int ANI_TRANS_12 = 15;
    public static final int ANI_TRANS_13 = 16;
    public static final int ANI_TRANS_14 = 17;
    public static final int ANI_TRANS_15 = 18;
    public static final int ANI_TRANS_16 = 19;
    //=========LOOPER动画============
    public static final int ANI_LOOPER_1 = 201;                 //小风车
    /**
     * Looper codes run from 201 to 206; 201, 202 and 203 are also the values of ANI_KADIAN_VER_1
     * to ANI_KADIAN_VER_3 further down.
     */
    public static final int ANI_LOOPER_2 = 202;                 //摇滚乐
    public static final int ANI_LOOPER_3 = 203;                 //哇哦
    public static final int ANI_LOOPER_4 = 204;                 //蘑菇头
    public static final int ANI_LOOPER_5 = 205;                 //呼噜波
    public static final int ANI_LOOPER_6 = 206;                 //铛铛铛
    //=========卡点口播动画============
    public static final int ANI_KADIAN_MOUTH_0 = 301;           //扬升
    /**
     * Mouth codes start at 301, above every other group in this class.
     */
    public static final int ANI_KADIAN_MOUTH_1 = 302;           //律动
    public static final int ANI_KADIAN_MOUTH_2 = 303;           //震动
    //=========卡点样式动画============
    public static final int ANI_KADIAN_RANDOM = 119;
    /**
     * Each numbered code is 120 plus its suffix, e.g. ANI_KADIAN_10 = 130 and ANI_KADIAN_53 = 173,
     * with ANI_KADIAN_RANDOM just below the range at 119.
     */
    public static final int ANI_KADIAN_0 = 120;                 //雪花
    public static final int ANI_KADIAN_1 = 121;                 //跳跳糖
    public static final int ANI_KADIAN_2 = 122;                 //爱心
    public static final int ANI_KADIAN_3 = 123;                 //星球
    public static final int ANI_KADIAN_4 = 124;                 //模糊辉光
    public static final int ANI_KADIAN_5 = 125;                 //追光
    public static final int ANI_KADIAN_6 = 126;                 //白色精灵
    public static final int ANI_KADIAN_7 = 127;                 //气泡
    public static final int ANI_KADIAN_8 = 128;                 //樱花飘落
    public static final int ANI_KADIAN_9 = 129;                 //代码雨
    public static final int ANI_KADIAN_10 = 130;                //糖果
    public static final int ANI_KADIAN_11 = 131;                //松果
    public static final int ANI_KADIAN_12 = 132;                //相机碎片
    public static final int ANI_KADIAN_13 = 133;                //小气球
    public static final int ANI_KADIAN_14 = 134;                //玫瑰
    public static final int ANI_KADIAN_15 = 135;                //大波浪
    public static final int ANI_KADIAN_16 = 136;                //真爱牛客
    public static final int ANI_KADIAN_17 = 137;                //黑黄条纹
    public static final int ANI_KADIAN_18 = 138;                //暴雨梨花
    public static final int ANI_KADIAN_19 = 139;                //漫画瞳孔
    public static final int ANI_KADIAN_20 = 140;                //三色星球
    public static final int ANI_KADIAN_21 = 141;                //五彩气泡
    public static final int ANI_KADIAN_22 = 142;                //飘浮气球
    public static final int ANI_KADIAN_23 = 143;                //粉色之恋
    public static final int ANI_KADIAN_24 = 144;                //炸裂天女花
    public static final int ANI_KADIAN_25 = 145;                //彩带飘飘
    public static final int ANI_KADIAN_26 = 146;                //开放玫瑰
    public static final int ANI_KADIAN_27 = 147;                //萤火虫
    public static final int ANI_KADIAN_28 = 148;                //烟花飞溅
    public static final int ANI_KADIAN_29 = 149;                //宝石闪
    public static final int ANI_KADIAN_30 = 150;                //激光剑
    public static final int ANI_KADIAN_31 = 151;                //动感节拍
    public static final int ANI_KADIAN_32 = 152;                //旋转雄鹰
    public static final int ANI_KADIAN_33 = 153;                //舞动的音符
    public static final int ANI_KADIAN_34 = 154;                //夺目之星
    public static final int ANI_KADIAN_35 = 155;                //领结
    public static final int ANI_KADIAN_36 = 156;                //黄色小狗
    public static final int ANI_KADIAN_37 = 157;                //电光菱形
    public static final int ANI_KADIAN_38 = 158;                //纸鸢蝴蝶
    public static final int ANI_KADIAN_39 = 159;                //芙蓉翠鸟
    public static final int ANI_KADIAN_40 = 160;                //水果沙啦啦
    public static final int ANI_KADIAN_41 = 161;                //春芽萌动
    public static final int ANI_KADIAN_42 = 162;                //万紫千红
    public static final int ANI_KADIAN_43 = 163;                //Pop
    public static final int ANI_KADIAN_44 = 164;                //趣味气泡
    public static final int ANI_KADIAN_45 = 165;                //拍立特
    public static final int ANI_KADIAN_46 = 166;                //鬼屋
    public static final int ANI_KADIAN_47 = 167;                //梦幻光环
    public static final int ANI_KADIAN_48 = 168;                //游戏机
    public static final int ANI_KADIAN_49 = 169;                //雨滴溅起
    public static final int ANI_KADIAN_50 = 170;                //五彩缤纷
    public static final int ANI_KADIAN_51 = 171;                //五彩相框
    public static final int ANI_KADIAN_52 = 172;                //留声机
    public static final int ANI_KADIAN_53 = 173;                //彩虹景观
    //=========新版本卡点样式动画============
    public static final int ANI_KADIAN_VER_1 = 201;                 //星形梦幻
    public static final int ANI_KADIAN_VER_2 = 202;                 //旋转星
    public static final int ANI_KADIAN_VER_3 = 203;                 //粉色弧线
    //=========方向控制============
    public static final int BASE_LINE_TOP = 1;
    /**
     * measureWords tests only for BASE_LINE_TOP. With it, marginBottom is the top edge and lines
     * grow downward; with this value or any other, marginBottom is the bottom edge and the whole
     * block is lifted by its total height.
     */
    public static final int BASE_LINE_BOTTOM = 0;

    //===============某些有自由移动的排版的模式===============
    public static final int MODE_TWO_LINE_LEFT = 3; //左上两行
    /**
     * measureWords compares mode against the literals 3 and 4, which are these two values; any
     * other mode falls through to the gravity and centring rules.
     */
    public static final int MODE_TWO_LINE_RIGHT = 4; //右下两行
    //竖排
    public static final int MODEL_VERTICAL = 5; //竖排
    /**
     * measureWords chooses its free-move branch from richTxt.supportFreeMove, not from a mode
     * equal to this value.
     */
    public static final int MODEL_FREE_MOVE = 6; //范围自由移动模式
    public static final int MODEL_LINE_ONE = 1; //单行
    public static final int MODEL_LINE_TWO = 2; //两行

    /**
     * Runs the full measurement with no style object, so the paint's current typeface, size and
     * letter spacing measure every segment, and whitespace runs are merged. startX fills the long
     * form's marginBottom slot and startY its waterMarkHeight slot, so they act as the vertical
     * origin and the extra gap between lines.
     */
    public static TxtInfo measureWords(String txt, TextPaint paint, float maxWidth, int baseLineDirect, float scale, float startX, float startY, int mode, float align) {


        return measureWords(null, txt, paint, maxWidth, baseLineDirect, scale, startX, startY, mode, align
                , true);

    }


    /**
     * 计算行信息,包括每行的坐标等。
     *
     * @param richTxt          样式富文本
     * @param txt              文字
     * @param paint            画笔
     * @param maxWidth         单行最大宽度
     * @param baseLineDirect   起点位置，BASE_LINE_TOP 或 BASE_LINE_BOTTOM
     * @param scale            比例
     * @param marginBottom     起点的纵坐标
     * @param waterMarkHeight  行与行之间的间隔
     * @param mode             排版模式，MODE_TWO_LINE_LEFT / MODE_TWO_LINE_RIGHT 为两行模式
     * @param aligh            对齐时的边距
     * @param limitLen         true 时连续的空白字符合并为一段
     */
    public static TxtInfo measureWords(ShotTxtAppStyle richTxt, String txt, TextPaint paint, float maxWidth, int baseLineDirect, float scale, float marginBottom, float waterMarkHeight, int mode, float aligh
            , boolean limitLen) {

        TxtInfo info = new TxtInfo();
        List<OneWord> wordList = new ArrayList<>();
        //获取字样式
        List<ShotImageTextStyle> words_style = null;
        List<ShotImageTextStyle> letter_style = null;

        // Null or empty text returns a TxtInfo with no lines, zero sizes, top at -1, and
        // oneWordWidth and oneWordHeight left unset.
        if(TextUtils.isEmpty(txt)){

            return info;
        }

        // Word styles apply one per character from index 0, and English word styles apply to the
        // characters after them, offset as shown in the style lookup inside the loop.
        if (null != richTxt) {
            words_style = richTxt.getWordStyles();
            letter_style = richTxt.getEnglishWordStyles();
        }
        int styleCount = words_style != null ? words_style.size() : 0;
        int letter_style_count = letter_style != null ? letter_style.size() : 0;
        // desIndex is -1 without a style object, otherwise the photo description's length (0 when
        // it is empty). The character whose index equals it is flagged as the start of the
        // Chinese-to-English split.
        int desIndex = -1;
        if (null != richTxt) {
            desIndex = TextUtils.isEmpty(richTxt.getPhotoDesc()) ? 0 : richTxt.getPhotoDesc().length();
        }


        //如果有中文样式列表，以第一个的大小作为模板
        if (styleCount > 0) {
            // Sizing the paint from the first word style first makes oneWordWidth and
            // oneWordHeight below reflect that style rather than whatever size the caller left on
            // the paint.
            paint.setTextSize(getRelateTxtSize(words_style.get(0).getSize(), scale));
        }
        //获取一个汉字的宽高
        float oneWordWidth = paint.measureText("美");
        // ascent is negative, so descent minus ascent is the full glyph height; with ascent -37
        // and descent 9 it is 46.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float oneWordHeight = fontMetrics.descent - fontMetrics.ascent;
        info.oneWordWidth = oneWordWidth;
        info.oneWordHeight = oneWordHeight;

        int len = txt.length();
        //把中文，英文拼单词,单独处理emoji表情
        int tempStart = -1;          //记录开始位置
        int tempEnd = -1;            //记录结束位置
        boolean isInsertWord = false;    //代表可以把 mStart mEnd中间的字符串插入到分割后的列表.true代表插入
        // word always refers to the most recently created segment; the whitespace and catch-all
        // branches append characters to it in place instead of starting a new one.
        OneWord word = null;
        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        // tempStart and tempEnd bound the segment being built, with -1 meaning unset. When
        // isInsertWord ends up true, txt[tempStart..tempEnd] is emitted as one segment and both
        // reset to -1.
        for (int i = 0; i < len; i++) {
            ShotImageTextStyle txtStyles = null;
            char_sign = txt.charAt(i);

            // Set for at most the one character whose index equals desIndex; the line breaker
            // below reads it only when that segment starts a new line.
            boolean isSplitBetweenCnAndEn = false;          //true 说明是中文和英文分割的段落
            boolean hasNext = (i < len - 1);
            // With no style lists the paint is never changed inside this loop, so every segment is
            // measured with the size chosen above and the caller's typeface.
            if (styleCount <= 0 && letter_style_count <= 0) {
                if (desIndex == i) {
                    isSplitBetweenCnAndEn = true;
                }
            } else {
                //需要错位判断
                if (styleCount > i) {
                    // Characters covered by the word-style list take their own entry.
                    txtStyles = words_style.get(i);
                } else if (desIndex == i) {
                    // At the split index the first English style applies, or the overall style
                    // when there are no English styles.
                    isSplitBetweenCnAndEn = true;
                    //已经没有中文了，切换到英文
                    if (letter_style_count > 0) {
                        txtStyles = letter_style.get(0);
                    } else {
                        //没有英文设置,使用整体样式
                        txtStyles = richTxt;
                    }
                } else {
                    //说明已经到了描述部分的英文了
                    if (styleCount != i && styleCount + letter_style_count > (i - 1)) {
                        // The minus one skips index styleCount, which has no list entry of its
                        // own. With 3 word styles and 4 English styles, index 4 takes English
                        // style 0 and index 7 takes English style 3. Index 3 takes the overall
                        // style unless it is the split index, and index 8 onward also falls back
                        // to the overall style.
                        txtStyles = letter_style.get(i - styleCount - 1);
                    } else {
                        //没有对应的英文样式，使用整体样式
                        txtStyles = richTxt;
                    }
                }
                // When styles apply, the paint keeps these settings and is never restored. The
                // caller's paint therefore leaves this method set to the last styled character,
                // and each segment is measured with the style its last character set.
                if (txtStyles != null) {
                    paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                    //修改绘制大小
                    paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
                    paint.setLetterSpacing(txtStyles.getLetterSpace());
                }

            }

            // Classification order matters: CJK characters and digits are tested first, then
            // English letters, newline, an apostrophe between letters, whitespace, and finally
            // everything else, such as punctuation.
            if (!isEmojiCharacter(char_sign)) {
                if (isChineseByREG(String.valueOf(char_sign))
                        || isNumberChar(char_sign)) {
                    // Each CJK character or digit is a segment of its own, so a line can break
                    // between any two of them.
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isEnglishByREG(char_sign)) {
                    // An English run starts at its first letter and stays open while the next
                    // character is a letter or an apostrophe. 'don't' becomes one segment because
                    // the apostrophe branch below also keeps the run open.
                    if (tempStart == -1) {
                        tempStart = i;
                    }
                    if (hasNext && (isEnglishByREG(txt.charAt(i + 1)) || isEnglishSpilter(txt.charAt(i + 1)))) {
                        isInsertWord = false;
                    } else {
                        tempEnd = i;
                        isInsertWord = true;
                    }
                } else if (char_sign == '\n') {
                    // A newline becomes its own segment. It gets a height but no width, and the
                    // line breaker uses it to force a new line.
                    if (tempStart == -1) {
                        tempStart = i;
                    }
                    tempEnd = i;
                    isInsertWord = true;
                } else if (isEnglishSpilter(char_sign) && hasNext && isEnglishByREG(txt.charAt(i + 1))) {
                    // An apostrophe followed by a letter leaves the English run open.
                    isInsertWord = false;
                } else if (Character.isSpaceChar(char_sign)) {
                    // With limitLen set, a whitespace run is merged into the most recent segment,
                    // or into a new segment at the start or right after a newline. For 'a  b' the
                    // segments are 'a  ' and 'b', and the trailing spaces count toward the width
                    // of 'a  '.
                    if (limitLen) {
                        if (tempEnd == -1 && tempStart == -1) {
                            // A separate whitespace segment is created only at the very start or
                            // right after a newline; otherwise the previous segment grows and is
                            // re-measured with the current paint.
                            if ((word == null || word.txt.equals("\n"))) {
                                word = new OneWord();
                                word.charStartIndex = i;
                                word.textStyle = txtStyles;
                                word.isSplitBetweenCnAndEn = isSplitBetweenCnAndEn;
                                wordList.add(word);
                                tempStart = i;
                            }
                            word.charEndIndex = i;
                            word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                            if (!"\n".equals(word.txt)) {
                                word.txtWidth = paint.measureText(word.txt);
                            }
                            word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                            word.fontMetricsBottom = paint.getFontMetrics().descent;
                        }
                        //分割下一段空白字符
                        if (hasNext && !(Character.isSpaceChar(txt.charAt(i + 1)))) {
                            // Presetting tempStart to the next index lets a following English
                            // letter or catch-all character close a segment from there.
                            tempStart = i + 1;
                        }
                        isInsertWord = false;
                    } else {
                        // Without limitLen every space is a separate one-character segment.
                        tempEnd = i;
                        isInsertWord = true;
                        tempStart = tempEnd;
                    }
                } else {
                    // Punctuation and other characters arriving with nothing open are appended to
                    // the previous segment. '好，' therefore stays one segment, and a line break
                    // never falls between the two characters.
                    if (tempEnd == -1 && tempStart == -1) {
                        if (word == null || word.txt.equals("\n")) {
                            word = new OneWord();
                            word.textStyle = txtStyles;
                            word.isSplitBetweenCnAndEn = isSplitBetweenCnAndEn;
                            word.charStartIndex = i;
                            wordList.add(word);
                            tempStart = i;
                        }
                        word.charEndIndex = i;
                        word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                        if (!"\n".equals(word.txt)) {


                            word.txtWidth = paint.measureText(word.txt);

                        }
                        word.fontMetricsBottom = paint.getFontMetrics().descent;
                        word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                        isInsertWord = false;
                    } else if (tempEnd == -1) {
                        // When a start was preset by the whitespace branch, this character closes
                        // the segment at itself.
                        tempEnd = i;
                        isInsertWord = true;
                    } else {
                        isInsertWord = false;
                    }
                }
            } else {
                //emoji表情,占据两个字符串
                emoji_count_index++;
                // isEmojiCharacter matches single UTF-16 units, so a pair is counted here: the
                // first unit opens a segment and the second closes it. The counter runs across the
                // whole string and is not reset by other characters.
                if (emoji_count_index == 2) {
                    emoji_count_index = 0;
                    tempEnd = i;
                    isInsertWord = true;

                } else {
                    //第一次表情
                    isInsertWord = false;
                    tempStart = i;
                }
            }

            //插入一段到分割后的列表
            if (isInsertWord) {
                // A segment takes the style of its last character, and its width and height come
                // from the paint as that character left it.
                word = new OneWord();
                word.txt = txt.substring(tempStart, tempEnd + 1);

                // A newline keeps width 0, so it never counts toward a line's width.
                if (!"\n".equals(word.txt)) {
                    word.txtWidth = paint.measureText(word.txt);
                }

                word.charStartIndex = tempStart;
                word.charEndIndex = tempEnd;
                word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                word.fontMetricsBottom = paint.getFontMetrics().descent;
                word.isSplitBetweenCnAndEn = isSplitBetweenCnAndEn;
                word.textStyle = txtStyles;
                wordList.add(word);
                tempStart = -1;
                tempEnd = -1;
            }
        }


        //如果有中文样式列表，对拆分后一格 一格重算宽度,高度
        if (null != richTxt && styleCount > 0) {
            // Runs only when word styles exist. A segment of two or more characters is re-measured
            // by summing each character, or each surrogate pair, under its own style.
            // Single-character segments keep their first-pass values, which already used their own
            // style.
            int count = wordList.size();
            int emoji_count_index2 = 0;
            for (int i = 0; i < count; i++) {
                //算每个字的宽高
                OneWord tempWord = wordList.get(i);
                if (tempWord.txt.length() > 1) {
                    //需要处理emoji
                    //逐个算宽度累加
                    float maxBottomDecent = tempWord.fontMetricsBottom;
                    // Height restarts from 0 but descent starts from the first-pass value, so the
                    // segment's descent can only grow here, while its height is replaced by the
                    // largest per-character height.
                    int test_len = tempWord.txt.length();
                    float maxTxtHeight = 0;
                    float word_txtWidth = 0;
                    for (int j = 0; j < test_len; j++) {
                        String wordTxt = "";
                        char char_sign_test = tempWord.txt.charAt(j);
                        // A surrogate pair is measured once, at its second unit, as the two-unit
                        // substring; this second counter also carries over from one segment to the
                        // next.
                        if (isEmojiCharacter(char_sign_test)) {
                            //emoji表情
                            emoji_count_index2++;
                            if (emoji_count_index2 == 2) {
                                wordTxt = tempWord.txt.substring(j - 1, j + 1);
                                emoji_count_index2 = 0;
                            } else {
                                //第一次表情
                                continue;
                            }
                        } else {
                            wordTxt = String.valueOf(char_sign_test);
                        }
                        ShotImageTextStyle txtStyles;
                        // Same mapping as the first pass, minus the split-index case. With 3 word
                        // styles and 4 English styles, absolute index 5 uses English style 1, and
                        // index 3 falls back to the overall style.
                        if (styleCount > tempWord.charStartIndex + j) {
                            txtStyles = words_style.get(tempWord.charStartIndex + j);
                        } else if (styleCount != (tempWord.charStartIndex + j) && styleCount + 1 + letter_style_count > (tempWord.charStartIndex + j)) {
                            //需要错位判断
                            txtStyles = letter_style.get(tempWord.charStartIndex + j - styleCount - 1);
                        } else {
                            //没有设置英文模板，那就用统一的
                            txtStyles = richTxt;
                        }

                        //设置画笔样式
                        paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                        paint.setLetterSpacing(txtStyles.getLetterSpace());
                        //修改绘制大小
                        paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
                        // Letter spacing is set before measuring, so each character's width
                        // includes its style's spacing.
                        word_txtWidth = word_txtWidth + paint.measureText(wordTxt);
                        //取字体的基线值
                        maxBottomDecent = Math.max(paint.getFontMetrics().descent, maxBottomDecent);
                        //取字体的最大高度值
                        maxTxtHeight = Math.max(paint.getFontMetrics().descent - paint.getFontMetrics().ascent, maxTxtHeight);
                    }
                    // These replace the first-pass measurements, so a mixed-size segment gets the
                    // sum of its widths and the tallest height.
                    tempWord.txtHeight = maxTxtHeight;
                    tempWord.fontMetricsBottom = maxBottomDecent;
                    tempWord.txtWidth = word_txtWidth;

                }
            }
        }

        info.totalWordCount = 0;
        Line line = null;
        //根据拆分结果，进行分行
        for (int i = 0, size = wordList.size(); i < size; i++) {
            // A new line starts when none exists yet, when adding the segment would make the width
            // reach or pass maxWidth, or at a newline. With maxWidth 100 and widths 40, 50 and 20,
            // the lines hold 40+50 and then 20. A segment is never split, so one wider than
            // maxWidth sits alone on its own line.
            OneWord wp = wordList.get(i);
            //判断是否需要新的一行
            //新行判断 1 新段落字符串\n 2 如果一行容纳不下一段字符串则自动折行了
            if (line == null || line.lineWidth + wp.txtWidth >= maxWidth || wp.txt.equals("\n")) {
                // Closing the previous line adds its height, the caller's gap and its extra
                // spacing to totalHeight. totalHeight is an int, so each compound addition drops
                // the fraction: 30.6 + 4 + 0 added to 0 gives 34.
                if (line != null) {
                    if (line != null) {
                        // If the segment opening the new line carries the split flag, the closing
                        // line's spacing becomes the Chinese-to-English spacing, and
                        // cnAndEnSplitIndex records how many visible segments came before the
                        // split.
                        if (wp.isSplitBetweenCnAndEn && null != richTxt) {
                            //说明是中英文切换处
                            line.lineSpaceAdd = richTxt.getLineSpaceInCnAndEn();//当前行的数据计算完了，加到totalHeight,后面一行会加上间隔
                            info.cnAndEnSplitIndex = info.totalWordCount;
                        }
                    }
                    //加上一次计算的行的高度
                    info.totalHeight += (line.lineHeight + waterMarkHeight + line.lineSpaceAdd);
                    //记录实际最大行宽
                    info.lineMaxWidth = Math.max(info.lineMaxWidth, line.lineWidth);
                }
                line = new Line();
                line.lineIndex = info.mLineList.size();
                // A line's extra spacing comes from the style of the segment that opens it; a
                // newline segment's style counts too.
                if ((wp.textStyle != null)) {
                    line.lineSpaceAdd = wp.textStyle.getLineSpaceAdd();
                }
                info.mLineList.add(line);
            }
            //把此段加入本行
            line.lineWidth = line.lineWidth + wp.txtWidth;    //总宽度
            // Line height and descent are maxima over the segments, so segments of mixed sizes
            // share one baseline set by the tallest.
            line.lineHeight = line.lineHeight > wp.txtHeight ? line.lineHeight : wp.txtHeight;   //行高
            line.fontMetricsBottom = line.fontMetricsBottom > wp.fontMetricsBottom ? line.fontMetricsBottom : wp.fontMetricsBottom;   //左下角描点坐标规定偏移值

            // Newline segments shape the line they open through their height and descent, but they
            // are not stored in it and get no wordIndex.
            if (!wp.txt.equals("\n")) {
                line.words.add(wp);
                wp.wordIndex = info.totalWordCount;
                info.totalWordCount++;
            }

        }
        // The last line adds only its height, with no gap or extra spacing after it.
        if (line != null) {
            //记录实际最大行宽
            info.lineMaxWidth = Math.max(info.lineMaxWidth, line.lineWidth);
            //把最后一行加到totalHeight中
            info.totalHeight += line.lineHeight;
        }

        // Top offset of the current line within the block. It is an int, so each step truncates
        // just as totalHeight does.
        int lineLocationY = 0;
        //计算每行的开始坐标和每个字的坐标
        for (int j = 0, size = info.mLineList.size(); j < size; j++) {
            Line tempLine = info.mLineList.get(j);
            float lineLeft = 0;
            //两行模式下本行额外的纵向偏移
            float lineOffsetY = 0;
            // Free-move alignment uses lineMaxWidth as the container. '2' puts the left edge at
            // aligh, '3' puts the right edge aligh in from lineMaxWidth, and anything else centres
            // the line.
            if (richTxt != null && richTxt.supportFreeMove) {
                //有自由移动模式
                if ("2".equals(richTxt.getAlign())) {
                    //居左+自由移动
                    lineLeft += aligh;
                } else if ("3".equals(richTxt.getAlign())) {
                    // With lineMaxWidth 600, aligh 20 and a 500-wide line, the line starts at 80.
                    lineLeft += (info.lineMaxWidth - aligh - tempLine.lineWidth);

                } else {
                    //居中+自由移动
                    lineLeft = info.lineMaxWidth / 2 - tempLine.lineWidth / 2;
                }
            } else if (mode == 3 || mode == 4) {
                // In the two-line modes, scale serves as the container width.
                if (mode == MODE_TWO_LINE_LEFT) {              //左上角的两行字幕
                    if (richTxt != null) {
                        lineLeft = (scale - info.lineMaxWidth) * richTxt.twoRowMarginLeftRight;
                    } else {
                        lineLeft += aligh;
                    }
                    // Every line is lifted by one character height plus the scaled row spacing.
                    lineOffsetY = -(oneWordHeight + (richTxt != null ? (richTxt.twoRowLineSpace * scale) : 0));
                } else {
                    //右下角两行
                    lineLeft = scale - (richTxt != null ? (richTxt.twoRowMarginLeftRight * (scale
                            - info.lineMaxWidth)) : aligh) - tempLine.lineWidth;
                    // The right edge sits the same fraction in from scale: with the numbers above,
                    // a 600-wide line starts at 1080 - 40 - 600 = 440. Lines are also pushed down
                    // by totalHeight minus one character height.
                    lineOffsetY = info.totalHeight - oneWordHeight;
                }
            } else {
                // Rolling or single-line styles align each line against scale by gravity. The
                // right and centre cases add rollLineMarginLeftRight * scale, and the left case
                // uses it as the left edge.
                if ((richTxt != null && richTxt.rollLineNum > 1)
                        || (null != richTxt && richTxt.isSingleLine)     //如果是一行模式，也走这里，根据居左 居右计算
                ) {
                    if (richTxt.gravityAlign == Gravity.LEFT) {
                        //居左
                        lineLeft += (richTxt != null ? (richTxt.rollLineMarginLeftRight * scale) : aligh);
                    } else if (richTxt.gravityAlign == Gravity.RIGHT) {
                        lineLeft = scale - tempLine.lineWidth + (richTxt != null ? richTxt.rollLineMarginLeftRight * scale : aligh);
                    } else {
                        lineLeft = scale / 2 - tempLine.lineWidth / 2;
                        lineLeft += (richTxt != null ? (richTxt.rollLineMarginLeftRight * scale) : aligh);
                    }
                } else {
                    // Otherwise each line is centred on scale / 2.
                    lineLeft = scale / 2 - tempLine.lineWidth / 2;
                }
            }
            //计算每一个字的坐标
            int wordsLen = tempLine.words.size();
            for (int k = 0; k < wordsLen; k++) {
                OneWord tempWord = tempLine.words.get(k);
                tempWord.drawX = lineLeft;
                // All segments of a line share one baseline, placed so that the line's largest
                // descent ends at the line's bottom.
                if (baseLineDirect == BASE_LINE_TOP) {
                    tempWord.drawY = marginBottom + tempLine.lineHeight - tempLine.fontMetricsBottom + lineLocationY + lineOffsetY;
                } else {
                    // For the bottom base line the block is lifted by totalHeight: marginBottom
                    // 500, totalHeight 120, first line height 40 and descent 8 give a baseline of
                    // 412.
                    tempWord.drawY = marginBottom - info.totalHeight
                            + lineLocationY + tempLine.lineHeight - tempLine.fontMetricsBottom + lineOffsetY;
                }
                // bottomY uses the segment's own descent, so for a smaller segment it can sit
                // above the line's bottom.
                tempWord.bottomY = tempWord.drawY + tempWord.fontMetricsBottom;

                lineLeft = lineLeft + tempWord.txtWidth;
                // totalWidth sums every segment's width over all lines; being an int, it truncates
                // at each addition.
                info.totalWidth += tempWord.txtWidth;

                //计算每行的底边线坐标
                tempLine.bottom = Math.max(tempLine.bottom, tempWord.bottomY);
                // A line's left edge is the smallest drawX among its segments, and its right edge
                // is left plus the summed line width.
                if (k == 0) {
                    tempLine.left = tempWord.drawX;
                } else {
                    tempLine.left = Math.min(tempLine.left, tempWord.drawX);
                }
            }
            // bottom starts at 0 and only grows, so a line with no segments gets a top equal to
            // minus its height.
            tempLine.top = tempLine.bottom - tempLine.lineHeight;
            tempLine.right = tempLine.left + tempLine.lineWidth;

            // Block left and top start from the first line and then take minima; right and bottom
            // start at 0 and take maxima.
            if (j == 0) {
                info.left = tempLine.left;
            } else {
                info.left = Math.min(info.left, tempLine.left);
            }
            if (j == 0) {
                info.top = tempLine.top;
            } else {
                info.top = Math.min(info.top, tempLine.top);
            }
            info.right = Math.max(info.right, tempLine.right);
            info.bottom = Math.max(info.bottom, tempLine.bottom);
            // The next line starts below this one by its height, the caller's gap and this line's
            // extra spacing.
            lineLocationY += tempLine.lineHeight + waterMarkHeight + tempLine.lineSpaceAdd;
        }
        return info;
    }


    /**
     * Measures with no style object and passes scale as the column height limit too, so the
     * paint's current settings measure everything.
     */
    public static TxtInfo measureVerticalTxt(String txt, TextPaint paint, float scale, float startX, float lineGap, String aligh, boolean verticalDir) {
        return measureVerticalTxt(null, scale, txt, paint, scale, startX, lineGap, aligh, verticalDir);
    }

    /**
     * Lays text out in columns. Segments stack downward, and a new column starts on a line break
     * or when the column would pass heightClamp. With a null richTxt, no letter or line spacing
     * is added.
     */
    public static TxtInfo measureVerticalTxt(ShotImageTextStyle richTxt, float scale, String txt, TextPaint paint, float heightClamp, float startX, float lineGap, String aligh, boolean verticalDir) {
        TxtInfo info = new TxtInfo();
        if(TextUtils.isEmpty(txt)) {
            return info;
        }
        // A 5% slack on the limit: 1000 becomes 1050, and the alignment below also uses this
        // enlarged value.
        heightClamp = heightClamp * 1.05f;
        List<OneWord> wordList = new ArrayList<>();
        //获取字样式
        List<ShotImageTextStyle> words_style = null;
        if (null != richTxt) {
            words_style = richTxt.getWordStyles();
        }
        int styleCount = words_style != null ? words_style.size() : 0;
        int len = txt.length();
        //把中文，英文拼单词,单独处理emoji表情
        int tempStart = -1;          //记录开始位置
        int tempEnd = -1;            //记录结束位置
        boolean isInsertWord = false;    //代表可以把 mStart mEnd中间的字符串插入到分割后的列表.true代表插入
        OneWord word = null;
        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        for (int i = 0; i < len; i++) {
            // Characters beyond the word-style list use the overall style; with a null style
            // object the paint is left as the caller set it.
            ShotImageTextStyle txtStyles = richTxt;
            char_sign = txt.charAt(i);

            boolean hasNext = (i < len - 1);
            //需要错位判断
            if (styleCount > 0) {
                if (styleCount > i) {
                    txtStyles = words_style.get(i);
                }
            }

            if (null != txtStyles) {
                paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                //修改绘制大小
                paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
            }

            if (!isEmojiCharacter(char_sign)) {
                // In columns, each CJK character, digit, symbol or punctuation mark stands alone.
                // A plain space satisfies isSymbol, so it is emitted here as well, and the trim()
                // below turns it into an empty segment that still takes a full character height.
                if (isChineseByREG(String.valueOf(char_sign))
                        || isNumberChar(char_sign)
                        || isSymbol(char_sign)
                        || isPunctuation(char_sign)
                        || isChinesePunctuation(char_sign)) {
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isEnglishByREG(char_sign)) {
                    if (tempStart == -1) {
                        tempStart = i;
                    }
                    if (hasNext && (isEnglishByREG(txt.charAt(i + 1)) || isEnglishSpilter(txt.charAt(i + 1)))) {
                        isInsertWord = false;
                    } else {
                        tempEnd = i;
                        isInsertWord = true;
                    }
                } else if (char_sign == '\n') {
                    if (tempStart == -1) {
                        tempStart = i;
                    }
                    tempEnd = i;
                    isInsertWord = true;
                } else if (isEnglishSpilter(char_sign) && hasNext && isEnglishByREG(txt.charAt(i + 1))) {
                    isInsertWord = false;
                } else if (Character.isSpaceChar(char_sign)) {
                    // Whitespace that isSymbol and isChinesePunctuation do not catch, such as a
                    // no-break space, is appended to the previous segment, or starts a segment at
                    // the beginning or after a newline.
                    if (tempEnd == -1 && tempStart == -1) {
                        if ((word == null || word.txt.equals("\n"))) {
                            word = new OneWord();

                            word.textStyle = txtStyles;
                            word.charStartIndex = i;
                            word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                            // Letter spacing stretches segments vertically here: a glyph height of
                            // 40 with letter spacing 0.1 gives extraH 4 and txtHeight 44.
                            word.extraH = txtStyles != null ? word.txtHeight * txtStyles.getLetterSpace() : 0;
                            word.txtHeight += word.extraH;

                            wordList.add(word);
                            tempStart = i;
                        }
                        word.charEndIndex = i;
                        word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                        word.txtWidth = paint.measureText(word.txt);
                    }
                    //分割下一段空白字符
                    if (hasNext && !(Character.isSpaceChar(txt.charAt(i + 1)))) {
                        tempStart = i + 1;
                    }
                    isInsertWord = false;
                } else {
                    if (tempEnd == -1 && tempStart == -1) {
                        if (word == null || word.txt.equals("\n")) {
                            word = new OneWord();

                            word.textStyle = txtStyles;
                            word.charStartIndex = i;
                            word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                            word.extraH = txtStyles != null ? word.txtHeight * txtStyles.getLetterSpace() : 0;
                            word.txtHeight += word.extraH;
                            wordList.add(word);
                            tempStart = i;
                        }
                        word.charEndIndex = i;
                        word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                        word.txtWidth = paint.measureText(word.txt);
                        isInsertWord = false;
                    } else if (tempEnd == -1) {
                        tempEnd = i;
                        isInsertWord = true;
                    } else {
                        isInsertWord = false;
                    }
                }
            } else {
                //emoji表情,占据两个字符串
                emoji_count_index++;
                if (emoji_count_index == 2) {
                    emoji_count_index = 0;
                    tempEnd = i;
                    isInsertWord = true;

                } else {
                    //第一次表情
                    isInsertWord = false;
                    tempStart = i;
                }
            }

            //插入一段到分割后的列表
            if (isInsertWord) {
                word = new OneWord();
                // Segments are trimmed, so an English run keeps only its letters. A newline keeps
                // its text but gets height 0, so it adds nothing to a column.
                if ('\n' == char_sign) {
                    word.txt = "\n";
                } else {
                    word.txt = txt.substring(tempStart, tempEnd + 1).trim();
                }

                word.txtWidth = paint.measureText(word.txt);

                word.charStartIndex = tempStart;
                word.charEndIndex = tempEnd;
                if ("\n".equals(word.txt)) {
                    word.txtHeight = 0;
                } else {
                    word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                    word.extraH = txtStyles != null ? word.txtHeight * txtStyles.getLetterSpace() : 0;
                    word.txtHeight += word.extraH;
                }
                // Descent comes from the integer metrics here, unlike the float metrics used by
                // the horizontal splitter.
                word.fontMetricsBottom = paint.getFontMetricsInt().descent;
                word.textStyle = txtStyles;
                wordList.add(word);
                tempStart = -1;
                tempEnd = -1;
            }
        }

        //如果有中文样式列表，对拆分后一格 一格重算宽度,高度
        if (null != richTxt && styleCount > 0) {
            int count = wordList.size();
            int emoji_count_index2 = 0;
            for (int i = 0; i < count; i++) {
                //算每个字的宽高
                word = wordList.get(i);
                if (word.txt.length() > 1) {
                    //需要处理emoji
                    //逐个算宽度累加
                    float maxBottomDecent = word.fontMetricsBottom;
                    int test_len = word.txt.length();
                    float maxTxtHeight = 0;
                    float word_txtWidth = 0;
                    for (int j = 0; j < test_len; j++) {
                        String wordTxt = "";
                        char char_sign_test = word.txt.charAt(j);
                        if (isEmojiCharacter(char_sign_test)) {
                            //emoji表情
                            emoji_count_index2++;
                            if (emoji_count_index2 == 2) {
                                wordTxt = word.txt.substring(j - 1, j + 1);
                                emoji_count_index2 = 0;
                            } else {
                                //第一次表情
                                continue;
                            }
                        } else {
                            wordTxt = String.valueOf(char_sign_test);
                        }
                        ShotImageTextStyle txtStyles;
                        if (styleCount > word.charStartIndex + j) {
                            txtStyles = words_style.get(word.charStartIndex + j);
                        } else {
                            txtStyles = richTxt;
                        }
                        //设置画笔样式
                        paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                        //修改绘制大小
                        paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
                        word_txtWidth = word_txtWidth + paint.measureText(wordTxt);
                        //取字体的基线值
                        maxBottomDecent = Math.max(paint.getFontMetrics().descent, maxBottomDecent);
                        //取字体的最大高度值
                        float deltaH = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                        word.extraH = deltaH * txtStyles.getLetterSpace();
                        maxTxtHeight = Math.max(deltaH + word.extraH, maxTxtHeight);
                    }
                    word.txtHeight = maxTxtHeight;
                    word.fontMetricsBottom = maxBottomDecent;
                    word.txtWidth = word_txtWidth;

                }
            }
        }

        info.mLineList = new ArrayList<>();
        Line line = null;
        //根据拆分结果，进行分行
        for (int i = 0, size = wordList.size(); i < size; i++) {
            OneWord wp = wordList.get(i);
            // A new column starts with the first segment, when the added height would exceed the
            // enlarged limit, or at a newline. With a limit of 1050 and 44-high segments, 23 fit
            // in a column (1012) and the 24th starts the next one.
            if (line == null || line.lineHeight + wp.txtHeight > heightClamp || wp.txt.equals("\n")) {
                line = new Line();
                line.lineIndex = info.mLineList.size();
                info.mLineList.add(line);
            }

            // Every column gets the overall style's extra spacing, or 0 without a style object.
            line.lineSpaceAdd = richTxt != null ? richTxt.getLineSpaceAdd() : 0;
            // A column is as wide as its widest segment and as tall as the sum of its segments.
            line.lineWidth = wp.txtWidth > line.lineWidth ? wp.txtWidth : line.lineWidth;
            line.lineHeight = line.lineHeight + wp.txtHeight;    //总高度

            if (!wp.txt.equals("\n")) {
                line.words.add(wp);
                word.wordIndex = info.totalWordCount;
                info.totalWordCount++;
            }

        }

        //计算每行的开始坐标和每个字的坐标
        int mLineListSize = info.mLineList.size();
        // The count restarts because the placement loop renumbers every segment in column order,
        // and those are the wordIndex values callers see.
        info.totalWordCount = 0;
        for (int j = 0; j < mLineListSize; j++) {
            Line tempLine = info.mLineList.get(j);
            float lineTop = 0;
            // Vertical alignment inside the enlarged limit: with a limit of 1050 and a 600-tall
            // column, '3' starts it at 450, '1' at 225 and anything else at 0.
            if ("3".equals(aligh)) {

                lineTop = heightClamp - tempLine.lineHeight;
            } else if ("1".equals(aligh)) {

                lineTop = (heightClamp - tempLine.lineHeight) / 2f;
            }
            if (tempLine.words.size() > 0) {
                //计算每一个字的坐标
                int wordsLen = tempLine.words.size();
                float tempLineTop = 0;
                for (int k = 0; k < wordsLen; k++) {
                    OneWord tempWord = tempLine.words.get(k);
                    if (verticalDir) {
                        // totalWidth holds the widths, gaps and spacing of the columns already
                        // placed. verticalDir true lays columns rightward from startX and false
                        // lays them leftward, and each segment is centred in its column. For a
                        // 50-wide first column and a 40-wide segment, drawX is startX + 5 or
                        // startX - 45.
                        tempWord.drawX = startX + info.totalWidth + (tempLine.lineWidth - tempWord.txtWidth) / 2.0f;
                    } else {
                        tempWord.drawX = startX - info.totalWidth - (tempLine.lineWidth + tempWord.txtWidth) / 2.0f;
                    }
                    // The baseline leaves half of extraH below the glyph: top 0, txtHeight 44,
                    // extraH 4 and descent 8 give drawY 34 and bottomY 44, which is the bottom of
                    // the segment's slot.
                    tempWord.drawY = lineTop + tempLineTop + tempWord.txtHeight - tempWord.fontMetricsBottom -  tempWord.extraH / 2.0f;
                    tempWord.bottomY = tempWord.drawY + tempWord.fontMetricsBottom + tempWord.extraH / 2.0f;
                    tempWord.wordIndex = info.totalWordCount;
                    tempLineTop += tempWord.txtHeight;

                    info.totalWordCount++;
                    // totalHeight is the sum of all segment heights across every column, truncated
                    // to int at each step.
                    info.totalHeight += tempWord.txtHeight;

                    //计算每行的底边线坐标
                    tempLine.bottom = Math.max(tempLine.bottom, tempWord.bottomY);
                    if (k == 0) {
                        tempLine.left = tempWord.drawX;
                    } else {
                        tempLine.left = Math.min(tempLine.left, tempWord.drawX);
                    }
                }
            } else {
                // A column that only held a newline has no segments, so its bounds come straight
                // from its top offset and its column origin.
                tempLine.bottom = lineTop + tempLine.lineHeight;
                if (verticalDir) {
                    tempLine.left = startX + info.totalWidth;
                } else {
                    tempLine.left = startX - info.totalWidth;
                }
            }

            tempLine.top = tempLine.bottom - tempLine.lineHeight;
            tempLine.right = tempLine.left + tempLine.lineWidth;

            if (j == 0) {
                info.left = tempLine.left;
            } else {
                info.left = Math.min(info.left, tempLine.left);
            }
            if (j == 0) {
                info.top = tempLine.top;
            } else {
                info.top = Math.min(info.top, tempLine.top);
            }
            info.right = Math.max(info.right, tempLine.right);
            info.bottom = Math.max(info.bottom, tempLine.bottom);
            // Only the last column's right edge is widened, by its spacing and lineGap.
            if (j == mLineListSize - 1) {
                info.right += (tempLine.lineSpaceAdd + lineGap);
            }
            // Columns advance by width plus lineGap plus spacing; the int field truncates each
            // addition.
            info.totalWidth += (tempLine.lineWidth + lineGap + tempLine.lineSpaceAdd);

        }
        return info;
    }


    /**
     * Uses the style's own alignment and a fixed scale of 1080, at which getRelateTxtSize reduces
     * to 0.6 times the sp-to-px size.
     */
    public static TxtInfo measureRichWords(ShotImageTextStyle richTxt, float maxWidth, float containWidth, float txtMargin) {
        return measureRichWords(richTxt, richTxt.getAlign(), 1080, maxWidth, containWidth, txtMargin);
    }


    public static TxtInfo measureRichWords(ShotImageTextStyle richTxt, String mAlign, float scale, float maxWidth, float containWidth, float txtMargin) {

        TxtInfo info = new TxtInfo();
        String txt = richTxt.getPhotoDesc();
        // A role description is prefixed with a colon, so the per-character style indices then
        // cover that prefix as well.
        if (richTxt.getRoleImageTextStyle() != null && !TextUtils.isEmpty(richTxt.getRoleImageTextStyle().getRoleDesc())) {
            txt = richTxt.getRoleImageTextStyle().getRoleDesc() + ":" + richTxt.getPhotoDesc();
        }
        List<ShotImageTextStyle> words_style = richTxt.getWordStyles();
        List<ShotImageTextStyle> letter_style = richTxt.getEnglishWordStyles();
        int styleCount = words_style != null ? words_style.size() : 0;
        int letter_style_count = letter_style != null ? letter_style.size() : 0;
        if(TextUtils.isEmpty(txt)){
            return info;
        }
        TextPaint paint = new TextPaint();
        List<OneWord> wordPosList = new ArrayList<>();
        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        for (int i = 0; i < txt.length(); i++) {
            ShotImageTextStyle txtStyles = null;
            char_sign = txt.charAt(i);
            OneWord word = new OneWord();

            // Style lookup by index: word styles first, then English styles offset by one, with
            // index styleCount taking English style 0 and the split flag. With 3 word styles and 2
            // English styles, indices 3 and 4 use English style 0, index 5 uses English style 1,
            // and index 6 onward uses the overall style.
            if (styleCount > i) {
                txtStyles = words_style.get(i);
            } else if (styleCount != i && styleCount + letter_style_count > (i - 1)) {
                txtStyles = letter_style.get(i - styleCount - 1);
            } else if (letter_style_count > 0 && styleCount == i) {
                txtStyles = letter_style.get(0);
                word.isSplitBetweenCnAndEn = true;
            } else {
                //没有英文设置,使用整体样式
                txtStyles = richTxt;
            }

            // A fresh paint is configured per character, so the caller's paints are untouched;
            // every character is its own segment, with surrogate pairs joined.
            paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
            paint.setLetterSpacing(txtStyles.getLetterSpace());
            paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));

            // The first unit of a pair is skipped; at the second unit the pair becomes one
            // segment, styled by the second unit's index.
            if (isEmojiCharacter(char_sign)) {
                //emoji表情
                emoji_count_index++;
                if (emoji_count_index != 2) {
                    continue;
                } else {
                    //第二次表情
                    String word_new = txt.substring(i - 1, i + 1);
                    word.txt = word_new;
                    emoji_count_index = 0;
                }
            } else {
                word.txt = String.valueOf(char_sign);
            }


            word.textStyle = txtStyles;
            word.txtWidth = paint.measureText(word.txt);
            word.fontMetricsBottom = paint.getFontMetrics().descent;
            // A newline gets width 0 but keeps its height.
            if ("\n".equals(word.txt)) {
                word.txtWidth = 0;
            }
            word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;

            wordPosList.add(word);
        }
        Line line = null;
        info.mLineList = new ArrayList<>();
        int tempIndex = 0;

        for (OneWord wp : wordPosList) {
            // A new line starts when the width would reach or pass maxWidth, or at a newline. The
            // newline's height counts for the line it opens, but only visible characters add width
            // and are stored.
            if (line == null || line.lineWidth + wp.txtWidth >= maxWidth || wp.txt.equals("\n")) {
                line = new Line();
                line.lineIndex = tempIndex;
                tempIndex++;
                info.mLineList.add(line);
                // Extra spacing comes from the style of the line's first character.
                line.lineSpaceAdd = wp.textStyle.getLineSpaceAdd();
            }
            line.lineHeight = wp.txtHeight > line.lineHeight ? wp.txtHeight : line.lineHeight;
            line.fontMetricsBottom = wp.fontMetricsBottom > line.fontMetricsBottom ? wp.fontMetricsBottom : line.fontMetricsBottom;
            if (!wp.txt.equals("\n")) {
                line.lineWidth = line.lineWidth + wp.txtWidth;
                line.words.add(wp);
            }
        }
        info.totalWordCount = 0;
        //中英文切换处的间隔
        float cnEnSpace = 0;
        // lineMaxWidth is the widest line. Each line is aligned inside containWidth by mAlign: '2'
        // starts it txtMargin from the left, '3' ends it txtMargin from the right, and anything
        // else centres it.
        for (int j = 0; j < info.mLineList.size(); j++) {
            Line tempLine = info.mLineList.get(j);
            info.lineMaxWidth = Math.max(info.lineMaxWidth, tempLine.lineWidth);
            float lineLeft = 0;
            if ("2".equals(mAlign)) {
                //居左
                lineLeft += txtMargin;
            } else if ("3".equals(mAlign)) {
                lineLeft += (containWidth - txtMargin - tempLine.lineWidth);

            } else {
                //居中
                lineLeft = containWidth / 2 - tempLine.lineWidth / 2;
            }
            //计算每一个字的坐标
            int wordsLen = tempLine.words.size();
            for (int k = 0; k < wordsLen; k++) {
                OneWord tempWord = tempLine.words.get(k);
                tempWord.drawX = lineLeft;
                // Once a flagged character is placed, cnEnSpace stays set and pushes that
                // character and every later one down by the Chinese-to-English spacing; characters
                // before it on the same line do not move.
                if (tempWord.isSplitBetweenCnAndEn && richTxt != null) {
                    cnEnSpace = richTxt.getLineSpaceInCnAndEn();
                }
                // The baseline sits at the height accumulated so far, plus the line height, minus
                // the line's largest descent.
                tempWord.drawY = info.totalHeight + tempLine.lineHeight + cnEnSpace
                        - tempLine.fontMetricsBottom;
                tempWord.bottomY = tempWord.drawY + tempWord.fontMetricsBottom;
                tempWord.wordIndex = info.totalWordCount;
                lineLeft = lineLeft + tempWord.txtWidth;
                info.totalWordCount++;
                info.totalWidth += tempWord.txtWidth;

                //计算每行的底边线坐标
                tempLine.bottom = Math.max(tempLine.bottom, tempWord.bottomY);
                if (k == 0) {
                    tempLine.left = tempWord.drawX;
                } else {
                    tempLine.left = Math.min(tempLine.left, tempWord.drawX);
                }
            }

            tempLine.top = tempLine.bottom - tempLine.lineHeight;
            tempLine.right = tempLine.left + tempLine.lineWidth;
            if (j == 0) {
                info.left = tempLine.left;
            } else {
                info.left = Math.min(info.left, tempLine.left);
            }
            if (j == 0) {
                info.top = tempLine.top;
            } else {
                info.top = Math.min(info.top, tempLine.top);
            }
            info.right = Math.max(info.right, tempLine.right);
            info.bottom = Math.max(info.bottom, tempLine.bottom);


            // Each line adds its height plus its extra spacing, and a negative spacing after the
            // last line is taken back. Two 40-high lines with spacing -5 give 35 after the first
            // line, 70 after the second, then 75.
            info.totalHeight += (tempLine.lineHeight + tempLine.lineSpaceAdd);
            //行间隔为负时不计入总高度
            if (tempLine.lineIndex == info.mLineList.size() - 1 && tempLine.lineSpaceAdd < 0) {
                info.totalHeight = (int) (info.totalHeight - tempLine.lineSpaceAdd);
            }
        }
        // The split spacing is added to the total once, matching the downward shift above.
        info.totalHeight += cnEnSpace;

        // The shader path is copied only when the file exists.
        if (FileUtils.isFileExists(richTxt.getShaderPath())) {
            info.shaderPath = richTxt.getShaderPath();
        }
        if (info.mLineList.size() > 0) {
            // oneWordHeight here is the shown rectangle's height divided by the number of lines,
            // not a single glyph's height.
            info.oneWordHeight = info.getTxtShowRectF().height() / info.mLineList.size();
        }
        return info;
    }

    /**
     * Builds one column per newline-separated part with no wrapping, and every char becomes its
     * own word, without pairing. Only the sizes, drawX 0 and drawY are set, so no line or block
     * bounds are filled in.
     */
    public static TxtInfo measureVerticalRichWords(ShotImageTextStyle shotImageTextStyle, String verticalTxtAlign, float scale) {
        TxtInfo info = new TxtInfo();
        String txt = shotImageTextStyle.getPhotoDesc();
        TextPaint paint = new TextPaint();
        Line line = new Line();
        info.mLineList.add(line);

        for (int i = 0; i < txt.length(); i++) {
            char char_sign = txt.charAt(i);
            // A newline only opens the next column; it is not stored as a word.
            if (char_sign == '\n') {
                line = new Line();
                info.mLineList.add(line);
            } else {
                OneWord word = new OneWord();

                word.txt = String.valueOf(char_sign);
                paint.setTextSize(getRelateTxtSize(shotImageTextStyle.getSize(), scale));
                paint.setLetterSpacing(shotImageTextStyle.getLetterSpace());
                paint.setTypeface(getFontType(shotImageTextStyle.getTypeFaceFilePath()));
                word.drawX = 0;
                // drawY is the column height before this character, which is the top of its slot
                // rather than a baseline.
                word.drawY = line.lineHeight;
                word.textStyle = shotImageTextStyle;
                word.txtWidth = paint.measureText(word.txt);
                word.fontMetricsBottom = paint.getFontMetrics().descent;

                word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;

                line.words.add(word);

                line.lineWidth = Math.max(line.lineWidth, word.txtWidth);
                line.lineHeight += word.txtHeight;
                line.fontMetricsBottom = Math.max(line.fontMetricsBottom, word.fontMetricsBottom);
                // lineMaxWidth tracks the widest character seen in any column.
                info.lineMaxWidth = Math.max(info.lineMaxWidth, line.lineWidth);
                info.lineMaxWidth = Math.max(info.lineMaxWidth, word.txtWidth);
                info.totalWordCount++;
            }
        }
        return info;
    }

    /**
     * Column layout in which every English letter stands alone. Columns break when the next
     * segment would push the height past size, and they run rightward from x = 0. The block height
     * is the tallest column, and lineMaxWidth ends up as the summed column widths plus spacing.
     */
    public static TxtInfo measureHandWriteVerticalRichWords(ShotImageTextStyle style, String align, float scale,
                                                            int size) {
        TxtInfo info = new TxtInfo();
        String txt = style.getPhotoDesc();
        if(TextUtils.isEmpty(txt)){
            return info;
        }
        List<OneWord> wordList = new ArrayList<>();
        List<ShotImageTextStyle> words_style = null;
        if (null != style) {
            words_style = style.getWordStyles();
        }
        int styleCount = words_style != null ? words_style.size() : 0;

        TextPaint paint = new TextPaint();
        int len = txt.length();
        //把中文，英文拼单词,单独处理emoji表情
        int tempStart = -1;          //记录开始位置
        int tempEnd = -1;            //记录结束位置
        boolean isInsertWord = false;    //代表可以把 mStart mEnd中间的字符串插入到分割后的列表.true代表插入
        OneWord word = null;
        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        for (int i = 0; i < len; i++) {
            // Characters beyond the word-style list use the overall style.
            ShotImageTextStyle txtStyles = style;

            char_sign = txt.charAt(i);

            boolean hasNext = (i < len - 1);
            //需要错位判断
            if (styleCount > 0) {
                if (styleCount > i) {
                    txtStyles = words_style.get(i);
                }
            }

            if (null != txtStyles) {
                paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                //修改绘制大小
                paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
            }

            if (!isEmojiCharacter(char_sign)) {
                if (isChineseByREG(String.valueOf(char_sign))
                        || isNumberChar(char_sign)) {
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isEnglishByREG(char_sign)) {
                    //手写竖排时英文逐个字母排列
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isSymbol(char_sign)) {

                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isPunctuation(char_sign)) {
                    // An apostrophe matches isEnPunc, so here it is a one-character segment as
                    // well.
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (isChinesePunctuation(char_sign)) {
                    tempEnd = i;
                    tempStart = i;
                    isInsertWord = true;
                } else if (char_sign == '\n') {
                    if (tempStart == -1) {
                        tempStart = i;
                    }
                    tempEnd = i;
                    isInsertWord = true;
                } else if (isEnglishSpilter(char_sign) && hasNext && isEnglishByREG(txt.charAt(i + 1))) {
                    isInsertWord = false;
                } else if (Character.isSpaceChar(char_sign)) {
                    if (tempEnd == -1 && tempStart == -1) {
                        if ((word == null || word.txt.equals("\n"))) {

                            word = new OneWord();
                            word.textStyle = txtStyles;
                            word.charStartIndex = i;
                            word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                            word.extraH = word.txtHeight * txtStyles.getLetterSpace();
                            word.txtHeight += word.extraH;
                            wordList.add(word);
                            tempStart = i;
                        }
                        word.charEndIndex = i;
                        word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                        word.txtWidth = paint.measureText(word.txt);
                    }
                    //分割下一段空白字符
                    if (hasNext && !(Character.isSpaceChar(txt.charAt(i + 1)))) {
                        tempStart = i + 1;
                    }
                    isInsertWord = false;
                } else {
                    if (tempEnd == -1 && tempStart == -1) {
                        if (word == null || word.txt.equals("\n")) {
                            word = new OneWord();
                            word.textStyle = txtStyles;
                            word.charStartIndex = i;
                            word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                            word.extraH = word.txtHeight * txtStyles.getLetterSpace();
                            word.txtHeight += word.extraH;
                            wordList.add(word);
                            tempStart = i;
                        }
                        word.charEndIndex = i;
                        word.txt = txt.substring(word.charStartIndex, word.charEndIndex + 1);
                        word.txtWidth = paint.measureText(word.txt);
                        isInsertWord = false;
                    } else if (tempEnd == -1) {
                        tempEnd = i;
                        isInsertWord = true;
                    } else {
                        isInsertWord = false;
                    }
                }
            } else {
                //emoji表情,占据两个字符串
                emoji_count_index++;
                if (emoji_count_index == 2) {
                    emoji_count_index = 0;
                    tempEnd = i;
                    isInsertWord = true;

                } else {
                    //第一次表情
                    isInsertWord = false;
                    tempStart = i;
                }
            }

            //插入一段到分割后的列表
            if (isInsertWord) {
                word = new OneWord();
                if ('\n' == char_sign) {
                    word.txt = "\n";
                } else {
                    // Trimmed as in measureVerticalTxt, so a plain space, which isSymbol catches,
                    // becomes an empty segment of full height.
                    word.txt = txt.substring(tempStart, tempEnd + 1).trim();
                }

                word.txtWidth = paint.measureText(word.txt);

                word.charStartIndex = tempStart;
                word.charEndIndex = tempEnd;
                if ("\n".equals(word.txt)) {
                    word.txtHeight = 0;
                } else {
                    word.txtHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
                    word.extraH = word.txtHeight * txtStyles.getLetterSpace();
                    word.txtHeight += word.extraH;
                }
                word.fontMetricsBottom = paint.getFontMetricsInt().descent;
                word.textStyle = txtStyles;
                wordList.add(word);
                tempStart = -1;
                tempEnd = -1;
            }
        }

        //如果有中文样式列表，对拆分后一格 一格重算宽度,高度
        if (styleCount > 0) {
            int count = wordList.size();
            int emoji_count_index2 = 0;
            for (int i = 0; i < count; i++) {
                //算每个字的宽高
                word = wordList.get(i);
                if (word.txt.length() > 1) {
                    //需要处理emoji
                    //逐个算宽度累加
                    float maxBottomDecent = word.fontMetricsBottom;
                    int test_len = word.txt.length();
                    float maxTxtHeight = 0;
                    float word_txtWidth = 0;
                    for (int j = 0; j < test_len; j++) {
                        String wordTxt = "";
                        char char_sign_test = word.txt.charAt(j);
                        if (isEmojiCharacter(char_sign_test)) {
                            //emoji表情
                            emoji_count_index2++;
                            if (emoji_count_index2 == 2) {
                                wordTxt = word.txt.substring(j - 1, j + 1);
                                emoji_count_index2 = 0;
                            } else {
                                //第一次表情
                                continue;
                            }
                        } else {
                            wordTxt = String.valueOf(char_sign_test);
                        }
                        ShotImageTextStyle txtStyles;
                        if (styleCount > word.charStartIndex + j) {
                            txtStyles = words_style.get(word.charStartIndex + j);
                        } else {
                            txtStyles = style;
                        }
                        //设置画笔样式
                        paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));
                        //修改绘制大小
                        paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
                        word_txtWidth = word_txtWidth + paint.measureText(wordTxt);
                        //取字体的基线值
                        maxBottomDecent = Math.max(paint.getFontMetrics().descent, maxBottomDecent);
                        //取字体的最大高度值
                        float deltaH = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                        word.extraH = deltaH * txtStyles.getLetterSpace();
                        maxTxtHeight = Math.max(deltaH + word.extraH, maxTxtHeight);
                    }
                    word.txtHeight = maxTxtHeight;
                    word.fontMetricsBottom = maxBottomDecent;
                    word.txtWidth = word_txtWidth;

                }
            }
        }

        info.mLineList = new ArrayList<>();
        Line line = null;
        //根据拆分结果，进行分行
        for (int i = 0, s = wordList.size(); i < s; i++) {
            OneWord wp = wordList.get(i);
            // size is the column height limit and is compared strictly, with no slack. With size
            // 400 and 44-high segments, 9 fit (396) and the 10th starts a new column.
            if (line == null || wp.txt.equals("\n") || line.lineHeight + wp.txtHeight > size) {
                line = new Line();
                line.lineIndex = info.mLineList.size();
                info.mLineList.add(line);
            }

            line.lineSpaceAdd = style.getLineSpaceAdd();
            line.lineWidth = wp.txtWidth > line.lineWidth ? wp.txtWidth : line.lineWidth;
            line.lineHeight = line.lineHeight + wp.txtHeight;    //总高度

            if (!wp.txt.equals("\n")) {
                line.words.add(wp);
                word.wordIndex = info.totalWordCount;
                info.totalWordCount++;
            }

        }

        // totalHeight is the tallest column, truncated to int, and serves as the alignment box
        // below.
        for (Line mLine : info.mLineList) {
            Line tempLine = mLine;
            info.totalHeight = (int) Math.max(info.totalHeight, tempLine.lineHeight);
        }

        info.totalWordCount = 0;
        //计算每行的开始坐标和每个字的坐标
        int mLineListSize = info.mLineList.size();
        for (int j = 0; j < mLineListSize; j++) {
            Line tempLine = info.mLineList.get(j);
            float lineTop = 0;
            // Columns shorter than the tallest are pushed down by the full difference for '3' or
            // by half of it for '1'.
            if ("3".equals(align)) {

                lineTop = info.totalHeight - tempLine.lineHeight;
            } else if ("1".equals(align)) {

                lineTop = (info.totalHeight - tempLine.lineHeight) / 2f;
            }
            if (tempLine.words.size() > 0) {
                //计算每一个字的坐标
                int wordsLen = tempLine.words.size();
                float tempLineTop = 0;
                for (int k = 0; k < wordsLen; k++) {
                    OneWord tempWord = tempLine.words.get(k);
                    // Columns advance rightward from 0 by width plus spacing, and each segment is
                    // centred in its column.
                    tempWord.drawX = info.totalWidth + (tempLine.lineWidth - tempWord.txtWidth) / 2.0f;
                    tempWord.drawY = lineTop + tempLineTop + tempWord.txtHeight - tempWord.fontMetricsBottom - tempWord.extraH / 2.0f;
                    tempWord.bottomY = tempWord.drawY + tempWord.fontMetricsBottom + tempWord.extraH  / 2.0f;
                    tempWord.wordIndex = info.totalWordCount;
                    tempLineTop += tempWord.txtHeight;

                    info.totalWordCount++;

                    //计算每行的底边线坐标
                    tempLine.bottom = Math.max(tempLine.bottom, tempWord.bottomY);
                    if (k == 0) {
                        tempLine.left = tempWord.drawX;
                    } else {
                        tempLine.left = Math.min(tempLine.left, tempWord.drawX);
                    }
                }
            } else {
                tempLine.bottom = lineTop + tempLine.lineHeight;
                tempLine.left = info.totalWidth;
            }

            tempLine.top = tempLine.bottom - tempLine.lineHeight;
            tempLine.right = tempLine.left + tempLine.lineWidth;
            if (j == 0) {
                info.left = tempLine.left;
            } else {
                info.left = Math.min(info.left, tempLine.left);
            }
            if (j == 0) {
                info.top = tempLine.top;
            } else {
                info.top = Math.min(info.top, tempLine.top);
            }
            info.right = Math.max(info.right, tempLine.right);
            info.bottom = Math.max(info.bottom, tempLine.bottom);
            // Only the last column's right edge gains its spacing.
            if (j == mLineListSize - 1) {
                info.right += tempLine.lineSpaceAdd;
            }
            info.totalWidth += (tempLine.lineWidth + tempLine.lineSpaceAdd);

        }
        // lineMaxWidth becomes the full block width, including every column's spacing.
        info.lineMaxWidth = info.totalWidth;
        return info;
    }

    /**
     * Row layout like the six-argument overload, but without the role prefix or the
     * Chinese-to-English shift, and aligned inside the widest line rather than a given container.
     */
    public static TxtInfo measureRichWords(ShotImageTextStyle richTxt, String mAlign, float scale, float maxWidth, float txtMarginTop) {

        TxtInfo info = new TxtInfo();
        String txt = richTxt.getPhotoDesc();

        List<ShotImageTextStyle> words_style = richTxt.getWordStyles();
        List<ShotImageTextStyle> letter_style = richTxt.getEnglishWordStyles();
        int styleCount = words_style != null ? words_style.size() : 0;
        int letter_style_count = letter_style != null ? letter_style.size() : 0;

        if(TextUtils.isEmpty(txt)){
            return info;
        }

        TextPaint paint = new TextPaint();
        List<OneWord> wordPosList = new ArrayList<>();
        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        for (int i = 0; i < txt.length(); i++) {
            ShotImageTextStyle txtStyles = null;
            char_sign = txt.charAt(i);
            OneWord word = new OneWord();

            if (styleCount > i) {
                txtStyles = words_style.get(i);
            } else if (styleCount != i && styleCount + letter_style_count > (i - 1)) {
                txtStyles = letter_style.get(i - styleCount - 1);
            } else if (letter_style_count > 0 && styleCount == i) {
                txtStyles = letter_style.get(0);
                word.isSplitBetweenCnAndEn = true;
            } else {
                //没有英文设置,使用整体样式
                txtStyles = richTxt;
            }

            paint.setTextSize(getRelateTxtSize(txtStyles.getSize(), scale));
            paint.setLetterSpacing(txtStyles.getLetterSpace());
            paint.setTypeface(getFontType(txtStyles.getTypeFaceFilePath()));

            if (isEmojiCharacter(char_sign)) {
                //emoji表情
                emoji_count_index++;
                if (emoji_count_index != 2) {
                    continue;
                } else {
                    //第二次表情
                    String word_new = txt.substring(i - 1, i + 1);
                    word.txt = word_new;
                    emoji_count_index = 0;
                }
            } else {
                word.txt = String.valueOf(char_sign);
            }


            word.textStyle = txtStyles;
            word.txtWidth = paint.measureText(word.txt);
            word.fontMetricsBottom = paint.getFontMetrics().descent;
            if ("\n".equals(word.txt)) {
                word.txtWidth = 0;
            }
            word.txtHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;

            wordPosList.add(word);
        }
        Line line = null;
        float maxWidthUseInModel = 0;
        info.mLineList = new ArrayList<>();
        int tempIndex = 0;

        for (OneWord wp : wordPosList) {
            // Wraps only when the width would exceed maxWidth, so a line may fill it exactly.
            if (line == null || line.lineWidth + wp.txtWidth > maxWidth || wp.txt.equals("\n")) {
                if (line != null) {
                    // When the flagged character opens a new line, the line it closes gets the
                    // Chinese-to-English spacing.
                    if (wp.isSplitBetweenCnAndEn) {
                        //说明是中英文切换处
                        line.lineSpaceAdd = richTxt.getLineSpaceInCnAndEn();
                    }
                }
                line = new Line();
                line.lineIndex = tempIndex;
                tempIndex++;
                info.mLineList.add(line);
                line.lineSpaceAdd = wp.textStyle.getLineSpaceAdd();
            }
            line.lineHeight = Math.max(wp.txtHeight, line.lineHeight);
            line.fontMetricsBottom = Math.max(wp.fontMetricsBottom, line.fontMetricsBottom);
            if (!wp.txt.equals("\n")) {
                line.lineWidth = line.lineWidth + wp.txtWidth;
                line.words.add(wp);
            }
            maxWidthUseInModel = Math.max(maxWidthUseInModel, line.lineWidth);
        }
        maxWidthUseInModel = Math.min(maxWidthUseInModel, maxWidth);
        info.totalWordCount = 0;
        for (int j = 0; j < info.mLineList.size(); j++) {
            Line tempLine = info.mLineList.get(j);
            info.lineMaxWidth = Math.max(info.lineMaxWidth, tempLine.lineWidth);
            float lineLeft = 0;
            // txtMarginTop is used as the horizontal margin for left and right alignment.
            if ("2".equals(mAlign)) {
                //居左
                lineLeft += txtMarginTop;
            } else if ("3".equals(mAlign)) {
                lineLeft += (maxWidthUseInModel - txtMarginTop - tempLine.lineWidth);

            } else {
                //居中
                lineLeft = maxWidthUseInModel / 2 - tempLine.lineWidth / 2;
            }
            //计算每一个字的坐标
            int wordsLen = tempLine.words.size();
            for (int k = 0; k < wordsLen; k++) {
                OneWord tempWord = tempLine.words.get(k);
                tempWord.drawX = lineLeft;
                // No Chinese-to-English shift is added here; the split spacing reaches the layout
                // only through line spacing.
                tempWord.drawY = info.totalHeight + tempLine.lineHeight
                        - tempLine.fontMetricsBottom;
                tempWord.bottomY = tempWord.drawY + tempWord.fontMetricsBottom;
                tempWord.wordIndex = info.totalWordCount;
                lineLeft = lineLeft + tempWord.txtWidth;
                info.totalWordCount++;
                info.totalWidth += tempWord.txtWidth;

                //计算每行的底边线坐标
                tempLine.bottom = Math.max(tempLine.bottom, tempWord.bottomY);
                if (k == 0) {
                    tempLine.left = tempWord.drawX;
                } else {
                    tempLine.left = Math.min(tempLine.left, tempWord.drawX);
                }
            }

            tempLine.top = tempLine.bottom - tempLine.lineHeight;
            tempLine.right = tempLine.left + tempLine.lineWidth;
            if (j == 0) {
                info.left = tempLine.left;
            } else {
                info.left = Math.min(info.left, tempLine.left);
            }
            if (j == 0) {
                info.top = tempLine.top;
            } else {
                info.top = Math.min(info.top, tempLine.top);
            }
            info.right = Math.max(info.right, tempLine.right);
            info.bottom = Math.max(info.bottom, tempLine.bottom);


            // Same total-height rule as the six-argument overload, including taking back a
            // negative spacing after the last line.
            info.totalHeight += (tempLine.lineHeight + tempLine.lineSpaceAdd);
            //行间隔为负时不计入总高度
            if (tempLine.lineIndex == info.mLineList.size() - 1 && tempLine.lineSpaceAdd < 0) {
                info.totalHeight = (int) (info.totalHeight - tempLine.lineSpaceAdd);
            }
        }

        if (FileUtils.isFileExists(richTxt.getShaderPath())) {
            info.shaderPath = richTxt.getShaderPath();
        }
        return info;
    }

    /**
     * Draws at the fixed scale 1080.
     */
    public static Bitmap richTxtToBitmap(TxtInfo txtInfo, int containWidth, int containHeight, String align) {
        return richTxtToBitmap(txtInfo, 1080, containWidth, containHeight, align);
    }

    public static Bitmap richTxtToBitmap(TxtInfo txtInfo, float scale, int containWidth, int containHeight, String align) {
        // Returns null when there are no lines; otherwise it returns a new bitmap of the container
        // size, which the caller owns.
        if (txtInfo.mLineList.size() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(containWidth, containHeight, Bitmap.Config.ARGB_8888);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // Vertical placement: '3' aligns the block's totalHeight to the bottom, and '1' centres it
        // using integer halves (301 and 100 give 150 - 50 = 100). Anything else keeps the block at
        // the top.
        if ("3".equals(align)) {
            //居下
            canvas.translate(0, containHeight - txtInfo.totalHeight);
        } else if ("1".equals(align)) {
            canvas.translate(0, containHeight / 2 - (txtInfo.totalHeight / 2));
        }
        // TxtDrawWord draws each word with its own style. The scale is passed as an int, so a
        // fractional scale is truncated.
        TxtDrawWord mTxtDrawWord = new TxtDrawWord(containWidth);
        for (Line line : txtInfo.mLineList) {
            for (OneWord t : line.words) {
                mTxtDrawWord.drawOneCharWord(canvas, (int) scale, paint, t, t.textStyle, null);
            }
        }
        canvas.restore();

        return bitmap;
    }

    /**
     * Same drawing as richTxtToBitmap, onto the caller's canvas at scale 1080; save and restore
     * return the canvas to its prior transform.
     */
    public static void drawIntoCanvas(Canvas canvas, TxtInfo txtInfo, int containWidth, int containHeight, String align) {
        if (txtInfo.mLineList.size() == 0) {
            return;
        }
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        canvas.save();
        if ("3".equals(align)) {
            //居下
            canvas.translate(0, containHeight - txtInfo.totalHeight);
        } else if ("1".equals(align)) {
            canvas.translate(0, containHeight / 2 - (txtInfo.totalHeight / 2));
        }
        TxtDrawWord mTxtDrawWord = new TxtDrawWord(containWidth);
        for (Line line : txtInfo.mLineList) {
            for (OneWord t : line.words) {
                mTxtDrawWord.drawOneCharWord(canvas, 1080, paint, t, t.textStyle, null);
            }
        }
        canvas.restore();

    }

    /**
     * 把富文本画成图片
     *
     * @param txtInfo            测量结果
     * @param scale              比例
     * @param shaderContainWidth 纹理所在容器的宽度
     * @param containWidth       图片宽度
     * @param containHeight      图片高度
     * @param align              垂直对齐，1 居中 3 居下
     * @param shaderAlign        纹理的水平对齐
     */
    public static Bitmap richTxtToBitmap(TxtInfo txtInfo, float scale, int shaderContainWidth, int containWidth, int containHeight, String align, String shaderAlign) {
        // Returns null when there are no lines. This overload draws every effect itself instead of
        // going through TxtDrawWord.
        if (txtInfo.mLineList.size() == 0) {
            return null;
        }
        // Shader cache for this call only. Keys are the image path, the size plus the path for
        // per-glyph tiles, or the shader path with or without the size. A cached shader is reused
        // by every later word whose style gives the same key.
        HashMap<String, BitmapShader> mPathShaderMap = new HashMap<>();
        Bitmap bitmap = Bitmap.createBitmap(containWidth, containHeight, Bitmap.Config.ARGB_8888);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        if ("3".equals(align)) {
            //居下
            canvas.translate(0, containHeight - txtInfo.totalHeight);
        } else if ("1".equals(align)) {
            canvas.translate(0, containHeight / 2 - (txtInfo.totalHeight / 2));
        }

        for (Line line : txtInfo.mLineList) {
            for (OneWord t : line.words) {

                InnerLight innerLight = t.textStyle.getInnerLight();
                // Resetting per word drops the previous word's shader, shadow, mask filter and
                // style before this word's settings are applied.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                //设置字符间距
                paint.setLetterSpacing(t.textStyle.getLetterSpace());
                //修改绘制大小
                paint.setTextSize(getRelateTxtSize(t.textStyle.getSize(), scale));
                Typeface typeface = TxtSpiltHelper.getFontType(t.textStyle.getTypeFaceFilePath());
                // Bold and italic are applied by deriving a styled Typeface from the loaded one.
                if (t.textStyle.isTxtStyleBold() && t.textStyle.isTxtStyleItalics()) {
                    paint.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
                } else if (t.textStyle.isTxtStyleBold()) {
                    paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                } else if (t.textStyle.isTxtStyleItalics()) {
                    paint.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
                } else {
                    paint.setTypeface(typeface);
                }

                //绘制文字背景色
                if (!TextUtils.isEmpty(t.textStyle.getTxtBgColor())) {
                    // Color.parseColor throws IllegalArgumentException on a malformed string,
                    // which ends the whole draw. The background box spans the segment's height
                    // above bottomY, plus one extra pixel to the right and below.
                    paint.setColor(Color.parseColor(t.textStyle.getTxtBgColor()));
                    RectF rectF = new RectF(t.drawX, t.bottomY - t.txtHeight,
                            t.drawX + t.txtWidth + 1, t.bottomY + 1);
                    canvas.drawRect(rectF, paint);
                }


                // drew records that a stroke pass already cast the shadow, so the fill below does
                // not cast it again. A shadow needs a non-empty shadow type other than '0' and a
                // colour.
                boolean drew = false;
                //阴影
                //阴影效果需要先画
                boolean useShadow = !TextUtils.isEmpty(t.textStyle.getShadowType()) && !"0".equals(t.textStyle.getShadowType()) && !TextUtils.isEmpty(t.textStyle.getShadowColor());
                paint.setUnderlineText(t.textStyle.isTxtStyleUnderline());
                paint.setStrikeThruText(t.textStyle.isTxtStyleDeleteLine());
                // A border image strokes the glyph outline with a bitmap shader, and the shadow is
                // applied to that stroke.
                if (t.textStyle.isHasBorderShader()) {
                    drew = true;
                    if (useShadow) {
                        int color = ColorUtil.getNewColorByStartEndColor(t.textStyle.getShadowAlpha(), 0, Color.parseColor(t.textStyle.getShadowColor()));
                        paint.setShadowLayer(t.textStyle.getShadowRadius(), t.textStyle.getShadowDx(), t.textStyle.getShadowDy(), color);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(t.textStyle.getBorderWidth());

                    // Type '1' tiles the full image, mirrored. When decoding fails the shader
                    // stays null and the stroke is drawn in the paint's reset colour.
                    if ("1".equals(t.textStyle.getBorderType())) {
                        String path = t.textStyle.getBorderShaderImg();
                        BitmapShader bitmapShader = mPathShaderMap.get(path);
                        if (null == bitmapShader) {
                            Bitmap bitmapShaderTemp = BitmapFactory.decodeFile(t.textStyle.getBorderShaderImg());

                            bitmapShader = bitmapShaderTemp == null ? null : new BitmapShader(bitmapShaderTemp, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            mPathShaderMap.put(path, bitmapShader);
                        }
                        paint.setShader(bitmapShader);
                        canvas.drawText(t.txt, t.drawX, t.drawY, paint);
                    } else if ("2".equals(t.textStyle.getBorderType())) {
                        //把纹理图片缩放到一个字的大小

                        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                        // Type '2' scales the image so that one tile just covers a glyph; the key
                        // includes the size because the tile depends on it.
                        String key = t.textStyle.getSize() + t.textStyle.getBorderShaderImg();
                        BitmapShader bitmapShader = mPathShaderMap.get(key);
                        if (null == bitmapShader) {
                            Bitmap bitmapShaderTemp = BitmapFactory.decodeFile(t.textStyle.getBorderShaderImg());
                            if (null != bitmapShaderTemp) {

                            float fontWidth = paint.measureText("美");
                            float fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
                            // The larger ratio wins so that both sides are covered: a 60 by 80
                            // glyph and a 120 by 100 image give ratios 0.5 and 0.8, so the tile is
                            // 96 by 80.
                            float targetScale = Math.max(fontWidth / bitmapShaderTemp.getWidth(),
                                    fontHeight / bitmapShaderTemp.getHeight());
                            // RGB_565 has no alpha channel, so the tile is fully opaque.
                            Bitmap dst = Bitmap.createBitmap((int) (bitmapShaderTemp.getWidth() * targetScale),
                                    (int) (bitmapShaderTemp.getHeight() * targetScale), Bitmap.Config.RGB_565);

                            Canvas canvasScale = new Canvas(dst);
                            Rect targetRect = new Rect(0, 0, canvasScale.getWidth(), canvasScale.getHeight());
                            canvasScale.drawBitmap(bitmapShaderTemp, null, targetRect, null);
                            bitmapShaderTemp.recycle();//回收没用到的内存
                            bitmapShaderTemp = dst;
                            bitmapShader = new BitmapShader(bitmapShaderTemp, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            mPathShaderMap.put(key, bitmapShader);
                            }

                        }
                        paint.setShader(bitmapShader);
                        canvas.save();
                        // Moving the origin to the glyph top makes the tile start at the top of
                        // each word instead of at the bitmap origin.
                        canvas.translate(t.drawX, t.drawY + fontMetricsInt.ascent);
                        canvas.drawText(t.txt, 0, -fontMetricsInt.ascent, paint);
                        canvas.restore();
                    }
                    // The shader is cleared so that the fill pass starts from a solid colour.
                    paint.setShader(null);
                } else if (!TextUtils.isEmpty(t.textStyle.getBorderColor()) && t.textStyle.isHasBorderColor()) {
                    // A colour border strokes in the border colour, and the shadow goes on this
                    // stroke.
                    drew = true;
                    if (useShadow) {
                        int color = ColorUtil.getNewColorByStartEndColor(t.textStyle.getShadowAlpha(), 0, Color.parseColor(t.textStyle.getShadowColor()));
                        paint.setShadowLayer(t.textStyle.getShadowRadius(), t.textStyle.getShadowDx(), t.textStyle.getShadowDy(), color);
                    }
                    float borderWidth = t.textStyle.getBorderWidth();
                    // A zero or negative border width falls back to 6.
                    if (borderWidth <= 0) {
                        borderWidth = 6;
                    }
                    paint.setColor(Color.parseColor(t.textStyle.getBorderColor()));
                    int fontColor = Color.parseColor(t.textStyle.getColor());
                    // With a visible text colour the stroke pass also fills the glyph; with a
                    // fully transparent one only the outline is drawn.
                    if (Color.alpha(fontColor) != 0) {
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                    }
                    paint.setStrokeWidth(borderWidth);
                    canvas.drawText(t.txt, t.drawX, t.drawY, paint);
                    paint.clearShadowLayer();
                    paint.setStyle(Paint.Style.FILL);
                } else if (FileUtils.isFileExists(t.textStyle.getShaderPath())) {
                    if (useShadow) {
                        //阴影后需要画一遍
                        paint.setColor(Color.parseColor(t.textStyle.getColor()));
                        canvas.drawText(t.txt, t.drawX, t.drawY, paint);
                        paint.clearShadowLayer();
                    }
                }

                //阴影画笔 设置
                if (!drew && useShadow) {
                    // The shadow goes on the fill only when no stroke pass has drawn.
                    int color = ColorUtil.getNewColorByStartEndColor(t.textStyle.getShadowAlpha(), 0, Color.parseColor(t.textStyle.getShadowColor()));
                    paint.setShadowLayer(t.textStyle.getShadowRadius(), t.textStyle.getShadowDx(), t.textStyle.getShadowDy(), color);
                } else {
                    paint.clearShadowLayer();
                }
                paint.setStyle(Paint.Style.FILL);
                boolean useTxtShader = false;
                // With an inner light, the base fill is drawn in the light colour with no shader;
                // the text colour is laid on top later, blurred and clipped to the glyph.
                if (innerLight != null) {
                    //先用内发光颜色画底层
                    paint.setColor(innerLight.color);
                    paint.setShader(null);
                    paint.setMaskFilter(null);
                } else {
                    useTxtShader = setTxtShader(paint, t, mPathShaderMap, scale, shaderContainWidth, containHeight, containWidth, shaderAlign);
                    paint.setColor(Color.parseColor(t.textStyle.getColor()));
                }

                // Draws the base fill, with emboss when the style has it and the canvas is
                // software-rendered.
                drawFinalTxt(canvas, paint, t, t.drawX, t.drawY, useTxtShader, t.textStyle.getEmbossParam());

                if (innerLight != null) {
                    float descent = paint.getFontMetrics().descent;
                    //一个字的高宽
                    int sourceBitmapH = (int) (Math.ceil(t.getWordShowRectF().height()));
                    int sourceBitmapW = (int) (Math.ceil(t.getWordShowRectF().width()));

                    float drawX = t.drawX;
                    float drawY = t.drawY;
                    paint.setShader(null);
                    paint.clearShadowLayer();
                    paint.setMaskFilter(null);

                    Bitmap sourceBmpLarge = Bitmap.createBitmap(sourceBitmapW, sourceBitmapH, Bitmap.Config.ARGB_8888);
                    Canvas canvasSource = new Canvas(sourceBmpLarge);

                    canvasSource.save();
                    // Maps the word's baseline to sourceBitmapH - descent, so the glyph's bottom
                    // meets the bottom edge of the offscreen bitmap.
                    canvasSource.translate(-drawX, -drawY + sourceBitmapH - descent);

                    useTxtShader = setTxtShader(paint, t, mPathShaderMap, scale, shaderContainWidth, containHeight, containWidth, shaderAlign);

                    // The text is drawn blurred, with its shader and in the text colour; no emboss
                    // is applied here.
                    paint.setMaskFilter(new BlurMaskFilter(innerLight.blurRadius, BlurMaskFilter.Blur.NORMAL));

                    paint.setColor(Color.parseColor(t.textStyle.getColor()));
                    drawFinalTxt(canvasSource, paint, t, drawX, drawY, useTxtShader, null);

                    canvasSource.restore();

                    paint.setShader(null);
                    paint.clearShadowLayer();
                    paint.setMaskFilter(null);

                    Bitmap sourceBmpSmall = Bitmap.createBitmap(sourceBitmapW, sourceBitmapH, Bitmap.Config.ARGB_8888);
                    Canvas canvasSmall = new Canvas(sourceBmpSmall);
                    paint.setColor(innerLight.color);

                    // A second copy, drawn sharp in the light colour, serves only as an alpha
                    // mask.
                    canvasSmall.drawText(t.txt, 0, sourceBitmapH - descent, paint);

                    //根据偏移量绘制模糊后的字，再用原字的Alpha裁剪，绘制到画布上面去
                    float layerTop = drawY + descent - sourceBitmapH;
                    // The layer confines the composite to the word's box on the target canvas.
                    int sc = canvas.saveLayer(drawX, layerTop, drawX + sourceBitmapW, drawY + descent, null, Canvas.ALL_SAVE_FLAG);
                    // The blurred copy is shifted by fractions of the box: xOffset 0.1 on a
                    // 50-wide word moves it 5 pixels to the right.
                    canvas.drawBitmap(sourceBmpLarge, drawX + sourceBitmapW * innerLight.xOffset, sourceBitmapH * innerLight.yOffset + layerTop, paint);
                    // DST_IN keeps the blurred copy only where the mask glyph has alpha, so the
                    // light colour of the base fill shows where the shifted copy leaves gaps.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(sourceBmpSmall, drawX, layerTop, paint);
                    canvas.restoreToCount(sc);
                    paint.setXfermode(null);

                    // Both offscreen bitmaps are created per word and recycled right after
                    // compositing.
                    sourceBmpLarge.recycle();//做个释放
                    sourceBmpSmall.recycle();
                }
            }
        }
        canvas.restore();
        return bitmap;
    }

    /**
     * Draws the text either at its baseline or, when a per-glyph shader is in use, with the origin
     * moved to the glyph top so that the tile lines up with each word.
     */
    private static void drawFinalTxt(Canvas canvas, TextPaint paint, OneWord t, float drawX, float drawY, boolean useTxtShader, EmbossParam embossParam) {

        //浮雕效果在硬件加速下不显示
        if (embossParam != null && !canvas.isHardwareAccelerated()) {
            // Emboss is set only on software canvases, and a Canvas over a Bitmap, as in
            // richTxtToBitmap, is one. The mask filter stays on the paint after this call.
            EmbossMaskFilter maskFilter = new EmbossMaskFilter(embossParam.direction,
                    embossParam.light,
                    embossParam.specular,
                    embossParam.blur);
            paint.setMaskFilter(maskFilter);
        }

        if (!useTxtShader) {
            canvas.drawText(t.txt, drawX, drawY, paint);
        } else {
            //把坐标系移到字的顶部，让纹理从字的顶部开始
            canvas.save();

            canvas.translate(drawX, drawY + paint.getFontMetrics().ascent);
            canvas.drawText(t.txt, 0, -paint.getFontMetrics().ascent, paint);

            canvas.restore();
        }


    }

    /**
     * 设置文字的渲染
     */
    private static boolean setTxtShader(Paint paint, OneWord t, HashMap<String, BitmapShader> mPathShaderMap
            , float scale, float shaderContainWidth, float containHeight, float containWidth, String shaderAlign) {
        // Returns true only for shader type '1' with an existing file, which tells drawFinalTxt to
        // draw in glyph-top coordinates. Other types set a shader in bitmap coordinates and return
        // false.
        boolean useShader = false;
        //设定字的效果值的
        if (FileUtils.isFileExists(t.textStyle.getShaderPath())) {
            BitmapShader bitmapShader;
            // Type '1' tiles a copy of the image scaled to one glyph, cached by path plus size.
            if ("1".equals(t.textStyle.getShaderType())) {
                bitmapShader = mPathShaderMap.get(t.textStyle.getShaderPath() + t.textStyle.getSize());
                Bitmap shaderBitmap = BitmapFactory.decodeFile(t.textStyle.getShaderPath());

                if (null == bitmapShader && null != shaderBitmap) {
                    float oneWordWidth = paint.measureText("美") * 1.0f;
                    float oneWordHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                    // The larger ratio covers the glyph box: a 60 by 80 glyph and a 300 by 200
                    // image give ratios 0.2 and 0.4, so the tile is 120 by 80.
                    float targetScale = Math.max(oneWordWidth / shaderBitmap.getWidth(), oneWordHeight / (shaderBitmap.getHeight() * 1.0f));
                    Bitmap dst = Bitmap.createBitmap((int) (shaderBitmap.getWidth() * targetScale), (int) (shaderBitmap.getHeight() * targetScale), Bitmap.Config.RGB_565);

                    Canvas canvasScale = new Canvas(dst);
                    Rect targetRect = new Rect(0, 0, canvasScale.getWidth(), canvasScale.getHeight());
                    canvasScale.drawBitmap(shaderBitmap, null, targetRect, null);
                    bitmapShader = new BitmapShader(dst, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                    mPathShaderMap.put(t.textStyle.getShaderPath() + t.textStyle.getSize(), bitmapShader);

                    shaderBitmap.recycle();//回收没用到的内存
                }
                useShader = true;
            } else {
                //设定字的效果值的
                bitmapShader = mPathShaderMap.get(t.textStyle.getShaderPath());
                Bitmap shaderBitmap = BitmapFactory.decodeFile(t.textStyle.getShaderPath());

                if (null == bitmapShader && null != shaderBitmap) {
                    // Other types stretch one clamped image across the container, cached by path
                    // alone, so every word that shares the path reuses the first word's matrix.
                    bitmapShader = new BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix shaderMatrix = new Matrix();
                    // The image's shorter side is scaled to the larger of scale and containHeight:
                    // scale 1080, containHeight 600 and a 500 by 800 image give 2.16.
                    float shaderScale = Math.max(scale, containHeight) / Math.min(shaderBitmap.getWidth(),
                            shaderBitmap.getHeight());

                    // Horizontal alignment of the image: '2' keeps it at the left edge, '3' shifts
                    // it left by the full width difference, and anything else shifts it by half.
                    if (!"2".equals(shaderAlign)) {
                        if ("3".equals(shaderAlign)) {
                            //居右背景
                            float offsetX = -(shaderContainWidth - containWidth);
                            shaderMatrix.setTranslate(offsetX, 0);
                        } else {
                            float offsetX = -(shaderContainWidth - containWidth) / 2.f;
                            shaderMatrix.setTranslate(offsetX, 0);
                        }
                    }
                    // preScale applies the scale before the translation, so the offsets are in
                    // container pixels, not image pixels.
                    shaderMatrix.preScale(shaderScale, shaderScale);//这个保证图片设定比例不变形
                    bitmapShader.setLocalMatrix(shaderMatrix);
                    mPathShaderMap.put(t.textStyle.getShaderPath(), bitmapShader);
                }
            }


            paint.setShader(bitmapShader);
        }
        return useShader;
    }


    /**
     * 生成单行的富文本缩略图，超出宽度的文字不再绘制
     */
    public static Bitmap createRichThumbBmp(ShotImageTextStyle style, int containWidth, int containHeight, float textSize) {
        // Single-line thumbnail at one fixed size. Characters are measured with the base paint and
        // the style's letter spacing, and the loop stops at the first character whose cumulative
        // width reaches containWidth.
        String txt = style.getPhotoDesc();

        style.getWordStyles();

        TextPaint paint = new TextPaint();
        List<OneWord> wordPosList = new ArrayList<>();
        paint.setTextSize(textSize);
        float oneLineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        paint.setLetterSpacing(style.getLetterSpace());

        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        float maxWidth = 0;
        for (int i = 0; i < txt.length(); i++) {
            ShotImageTextStyle txtStyles = null;
            char_sign = txt.charAt(i);
            if (null != style.getWordStyles() && style.getWordStyles().size() > i) {
                txtStyles = style.getWordStyles().get(i);
            }
            OneWord word = new OneWord();
            if (isEmojiCharacter(char_sign)) {
                //emoji表情
                emoji_count_index++;
                if (emoji_count_index != 2) {
                    continue;
                } else {
                    //第二次表情
                    String word_new = txt.substring(i - 1, i + 1);
                    word.txt = word_new;
                    emoji_count_index = 0;
                }
            } else {
                word.txt = String.valueOf(char_sign);
            }
            word.textStyle = txtStyles;
            word.txtWidth = paint.measureText(word.txt);

            word.fontMetricsBottom = paint.getFontMetrics().descent;
            if ("\n".equals(word.txt)) {
                word.txtWidth = 0;
            }
            word.txtHeight = oneLineHeight;
            maxWidth += word.txtWidth;
            // With containWidth 200 and 60-wide characters, three fit (180), and the fourth,
            // reaching 240, stops the loop.
            if (maxWidth < containWidth) {
                wordPosList.add(word);
            } else {
                break;
            }
        }
        float lineLeft = 0;
        for (OneWord wp : wordPosList) {
            wp.drawX = lineLeft;
            // Every character sits on one baseline, one line height down from the top minus its
            // descent.
            wp.drawY = wp.txtHeight - wp.fontMetricsBottom;
            wp.bottomY = wp.drawY + wp.fontMetricsBottom;

            lineLeft = lineLeft + wp.txtWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(containWidth, containHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.save();

        // The line is centred vertically, with the container height halved in integer arithmetic.
        canvas.translate(0, (containHeight / 2) - (oneLineHeight / 2.0f));

        TxtDrawWord drawWord = new TxtDrawWord(containWidth);
        // The drawer receives the same fixed text size that was used for measuring.
        drawWord.setFixTextSize(textSize);
        for (OneWord oneWord : wordPosList) {
            ShotImageTextStyle style1 = oneWord.textStyle;
            if (style1 == null) {
                style1 = style;
            }
            drawWord.drawOneCharWord(canvas, containWidth, paint, oneWord, style1, null);
        }
        canvas.restore();
        return bitmap;
    }

    /**
     * 生成多行的富文本缩略图，最多 lineCount 行
     */
    public static Bitmap createRichThumbBmp(ShotImageTextStyle style, int containWidth, int containHeight, float textSize, int lineCount) {
        // Multi-line thumbnail: characters flow into at most lineCount lines by cumulative width.
        // A newline only adds zero width and does not break a line.
        String txt = style.getPhotoDesc();

        boolean estimateTxt = TextUtils.isEmpty(txt);
        // An empty description is replaced with an empty string on the caller's style object
        // itself.
        if (estimateTxt) {
            style.setPhotoDesc("");
            txt = "";
        }
        TextPaint paint = new TextPaint();

        List<List<OneWord>> wordLineList = new ArrayList<>();
        paint.setTextSize(textSize);
        float oneLineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        paint.setLetterSpacing(style.getLetterSpace());

        int curlineCount = 0;

        //记录一个表情字符
        int emoji_count_index = 0;
        char char_sign;
        float maxWidth = 0;

        //wordList一行字
        List<OneWord> wordList = new ArrayList<>();
        wordLineList.add(wordList);

        for (int i = 0; i < txt.length(); i++) {
            ShotImageTextStyle txtStyles = null;
            char_sign = txt.charAt(i);

            if (null != style.getWordStyles() && style.getWordStyles().size() > i) {
                txtStyles = style.getWordStyles().get(i);
            }
            OneWord word = new OneWord();
            if (isEmojiCharacter(char_sign)) {
                //emoji表情
                emoji_count_index++;
                if (emoji_count_index != 2) {
                    continue;
                } else {
                    //第二次表情
                    String word_new = txt.substring(i - 1, i + 1);
                    word.txt = word_new;
                    emoji_count_index = 0;
                }
            } else {
                word.txt = String.valueOf(char_sign);
            }
            word.textStyle = txtStyles;
            word.txtWidth = paint.measureText(word.txt);

            word.fontMetricsBottom = paint.getFontMetrics().descent;
            if ("\n".equals(word.txt)) {
                word.txtWidth = 0;
            }
            word.txtHeight = oneLineHeight;
            maxWidth += word.txtWidth;
            // A character that reaches containWidth starts the next line if lineCount allows;
            // otherwise it ends the text.
            if (maxWidth < containWidth) {
                wordList.add(word);
            } else {
                curlineCount = curlineCount + 1;
                if (curlineCount < lineCount) {
                    wordList = new ArrayList<>();
                    wordList.add(word);
                    wordLineList.add(wordList);
                    // The new line's width restarts from the character that overflowed.
                    maxWidth = word.txtWidth;
                } else {
                    break;
                }
            }
        }


        int padding = SizeUtils.dp2px(8);
        int space = 8;
        // Lines are 8 pixels apart, so three lines of height 30 give 3 * 30 + 2 * 8 = 106.
        float allHeight = wordLineList.size() * oneLineHeight + (wordLineList.size() - 1) * space;
        for (int j = 0; j < wordLineList.size(); j++) {
            float lineLeft = 0;
            List<OneWord> oneWords = wordLineList.get(j);
            for (OneWord wp : oneWords) {
                wp.drawX = lineLeft;
                wp.drawY = wp.txtHeight - wp.fontMetricsBottom + (space + oneLineHeight) * j;
                wp.bottomY = wp.drawY + wp.fontMetricsBottom;

                lineLeft = lineLeft + wp.txtWidth;
            }
        }
        // The bitmap adds 8 dp of padding above and below and is never shorter than containHeight;
        // the text block is centred in it.
        int bitHeight = (int) (padding * 2 + allHeight);
        if (bitHeight < containHeight) {
            bitHeight = containHeight;
        }
        Bitmap bitmap = Bitmap.createBitmap(containWidth, bitHeight, Bitmap.Config.ARGB_8888);

        if (allHeight > 0) {
            Canvas canvas = new Canvas(bitmap);
            canvas.save();

            canvas.translate(0, (bitHeight / 2) - (allHeight / 2.0f));

            TxtDrawWord drawWord = new TxtDrawWord(containWidth);
            drawWord.setFixTextSize(textSize);
            for (List<OneWord> tempList : wordLineList) {
                for (OneWord oneWord : tempList) {
                    ShotImageTextStyle style1 = oneWord.textStyle;
                    if (style1 == null) {
                        style1 = style;
                    }
                    drawWord.drawOneCharWord(canvas, containWidth, paint, oneWord, style1, null);
                }
            }
            canvas.restore();
        }
        return bitmap;
    }


    /**
     * Converts a style size to pixels relative to a width of 1080: at widthRatio 1080 it is 0.6
     * times the sp-to-px value, and at 540 it is half that.
     */
    public static float getRelateTxtSize(float size, float widthRatio) {
        return SizeUtils.sp2px(size) * 0.6f * widthRatio / 1080f;
    }


    /**
     * True for the listed ranges and the two helper groups. It also accepts the plain space and
     * U+3000, which makes the vertical splitters treat a space as a one-character segment.
     */
    static boolean isSymbol(char i) {
        if (isCnSymbol(i)) {
            return true;
        }
        if (isEnSymbol(i)) {
            return true;
        }
        if ('\u2010' <= i && i <= '\u2017') {
            return true;
        }
        if ('\u2020' <= i && i <= '\u2027') {
            return true;
        }
        if ('\u2B00' <= i && i <= '\u2BFF') {
            return true;
        }
        if ('\uFF03' <= i && i <= '\uFF06') {
            return true;
        }
        if ('\uFF08' <= i && i <= '\uFF0B') {
            return true;
        }
        if ('\uFF0D' == i || '\uFF0F' == i) {
            return true;
        }
        if ('\uFF1C' <= i && i <= '\uFF1E') {
            return true;
        }
        if ('\uFF20' == i || '\uFF65' == i) {
            return true;
        }
        if ('\uFF3B' <= i && i <= '\uFF40') {
            return true;
        }
        if ('\uFF5B' <= i && i <= '\uFF60') {
            return true;
        }
        if ('\uFF62' == i || '\uFF63' == i) {
            return true;
        }

        if (' ' == i || '\u3000' == i) {
            return true;
        }
        return false;
    }

    /**
     * Together with isCjkPunc this covers U+3001 to U+303F without gaps.
     */
    static boolean isCnSymbol(char i) {
        if ('\u3004' <= i && i <= '\u301C') {
            return true;
        }
        if ('\u3020' <= i && i <= '\u303F') {
            return true;
        }
        return false;
    }


    /**
     * ASCII symbols: @, -, /, # to &, ( to +, < to >, [ to ` and { to ~.
     */
    static boolean isEnSymbol(char i) {
        if ('@' == i) {
            return true;
        }
        if ('-' == i || '/' == i) {
            return true;
        }
        if ('#' <= i && i <= '&') {
            return true;
        }
        if ('(' <= i && i <= '+') {
            return true;
        }
        if ('<' <= i && i <= '>') {
            return true;
        }
        if ('[' <= i && i <= '`') {
            return true;
        }
        if ('{' <= i && i <= '~') {
            return true;
        }

        return false;
    }

    /**
     * Includes isCjkPunc and isEnPunc plus the listed code points; U+FF65 is also in isSymbol, so
     * both tests accept it.
     */
    static boolean isPunctuation(char i) {
        if (isCjkPunc(i)) {
            return true;
        }
        if (isEnPunc(i)) {
            return true;
        }
        if ('\u2018' <= i && i <= '\u201F') {
            return true;
        }
        if ('\uFF01' == i
                || '\uFF02' == i
                || '\uFF07' == i
                || '\uFF0C' == i
                || '\uFF1A' == i
                || '\uFF1B' == i
                || '\uFF1F' == i
                || '\uFF61' == i) {
            return true;
        }
        if ('\uFF0E' == i) {
            return true;
        }
        if ('\uFF65' == i) {
            return true;
        }
        if ('\u00B7' == i
                || '\u02C7' == i
                || '\u02C9' == i
                || '\u00A8' == i
                || '\u2236' == i) {
            return true;
        }
        return false;
    }


    /**
     * A block test rather than a list: any character in these five blocks counts, including the
     * fullwidth letters and digits of the halfwidth and fullwidth block.
     */
    static boolean isChinesePunctuation(char i) {
        Character.UnicodeBlock sc = Character.UnicodeBlock.of(i);
        if (sc == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || sc == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || sc == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || sc == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || sc == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        }
        return false;
    }


    static boolean isCjkPunc(char i) {
        if ('\u3001' <= i && i <= '\u3003') {
            return true;
        }
        if ('\u301D' <= i && i <= '\u301F') {
            return true;
        }
        return false;
    }

    /**
     * Accepts ! and the double quote, plus the six listed marks.
     */
    static boolean isEnPunc(char i) {
        if ('!' <= i && i <= '\"') {
            return true;
        }
        if ('\'' == i
                || ',' == i
                || '.' == i
                || ':' == i
                || ';' == i
                || '?' == i) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是数字字符
     */
    public static boolean isNumberChar(char i) {
        // ASCII digits only; fullwidth digits fail this test.
        return i >= '0' && i <= '9';
    }

    /**
     * 判断是否含有中文
     */
    public static boolean isChineseByREG(String str) {
        // Null or empty strings return false; otherwise the result is true when any character left
        // after trimming lies in the range below.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FBF]+");
        return pattern.matcher(str.trim()).find();
    }

    /**
     * 判断是否是英文字母
     */
    public static boolean isEnglishByREG(char i) {
        // ASCII letters only: 97–122 is a–z and 65–90 is A–Z, so accented letters fail.
        if ((i >= 97 && i <= 122) || (i >= 65 && i <= 90)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是英文单词内部的分隔符【'】，以它隔着的按一个完整的单词
     */
    private static boolean isEnglishSpilter(char i) {
        // 39 is the ASCII apostrophe.
        if (i == 39) {
            return true;
        }
        return false;
    }

    /**
     * One row in the horizontal layouts or one column in the vertical ones; the meaning of width
     * and height flips between the two.
     */
    public static class Line {
        /**
         * Rows: the sum of segment widths. Columns: the widest segment.
         */
        public float lineWidth = 0;
        /**
         * Rows: the tallest segment. Columns: the sum of segment heights.
         */
        public float lineHeight = 0;
        public float lineSpaceAdd;              //一句后面的间隙
        public float fontMetricsBottom;     //行内最大的descent
        /**
         * Position of this line in TxtInfo.mLineList.
         */
        public int lineIndex = 0;
        /**
         * Visible segments only; newline segments are never added.
         */
        public List<OneWord> words = new ArrayList<>();

        /**
         * Bounds written by the placement loops: left is the smallest drawX, and right is left
         * plus lineWidth.
         */
        public float left;
        public float right;
        public float top;
        public float bottom;

    }

    /**
     * Result of a measure call; the draw methods read only mLineList, totalHeight and each word's
     * own fields.
     */
    public static class TxtInfo {

        /**
         * Visible segments, as counted by the last pass that filled it.
         */
        public int totalWordCount = 0;
        /**
         * totalHeight and totalWidth are ints, so every addition into them drops the fraction.
         */
        public int totalHeight = 0;
        public int totalWidth = 0;

        /**
         * Set only by measureWords: the number of visible segments before the Chinese-to-English
         * split, or -1 when no split started a line.
         */
        public int cnAndEnSplitIndex = -1;                                  //中英文切割
        public List<TxtSpiltHelper.Line> mLineList = new ArrayList<>();
        /**
         * The widest row, or, in the hand-written column layout, the total block width.
         */
        public float lineMaxWidth = 0;
        public String shaderPath;

        /**
         * Starts at -1, so a result with no lines reports a top of -1.
         */
        public float top = -1;
        public float left;
        public float right;
        public float bottom;

        public float oneWordWidth;
        public float oneWordHeight;
        public int pointStartFrame; //动画起点
        public int pointEndFrame;   //动画最终点

        public RectF getTxtShowRectF() {
            // When left and bottom are both 0, as after measureVerticalRichWords, which sets no
            // bounds, the rectangle is rebuilt from each line's first and last words; otherwise
            // the stored bounds are returned.
            if (left == 0 && bottom == 0) {
                RectF rectF = null;
                for (int j = 0; j < mLineList.size(); j++) {
                    Line tempLine = mLineList.get(j);
                    if (tempLine.words.size() > 0) {
                        int wordsLen = tempLine.words.size();
                        OneWord firstOfLine = tempLine.words.get(0);
                        OneWord lastOfLine = tempLine.words.get(wordsLen - 1);
                        if (rectF == null) {
                            // Left and top come from a line's first word, and right and bottom
                            // from its last, so a row of two 50-wide words at x 10 and 60 spans 10
                            // to 110.
                            rectF = new RectF(firstOfLine.drawX, firstOfLine.bottomY - firstOfLine.txtHeight, lastOfLine.drawX + lastOfLine.txtWidth, lastOfLine.bottomY);
                        }

                        rectF.left = Math.min(rectF.left, firstOfLine.drawX);
                        rectF.top = Math.min(rectF.top, firstOfLine.bottomY - firstOfLine.txtHeight);
                        rectF.right = Math.max(rectF.right, lastOfLine.drawX + lastOfLine.txtWidth);
                        rectF.bottom = Math.max(rectF.bottom, lastOfLine.bottomY);
                    }
                }
                if (rectF == null) {
                    rectF = new RectF();
                }
                return rectF;
            }

            return new RectF(left, top, right, bottom);
        }


        /**
         * 拆分动画的帧区间
         */
        public void setFrame2Word() {
            // Frames are split evenly by word index with a fractional step. 0–100 over 7 words
            // gives steps of about 14.3, and the last word ends at 100.
            int frameGap = this.pointEndFrame - this.pointStartFrame;
            float stepLen = frameGap / (float) this.totalWordCount;
            for (int i = 0; i < this.mLineList.size(); i++) {
                TxtSpiltHelper.Line mLine = this.mLineList.get(i);
                for (int j = 0; j < mLine.words.size(); j++) {
                    OneWord oneWord = mLine.words.get(j);
                    // Word k ends on the frame where word k+1 starts, so consecutive ranges touch;
                    // wordIndex must run from 0 without gaps for the ranges to cover the whole
                    // span.
                    oneWord.pointStartFrame = (int) (oneWord.wordIndex * stepLen) + this.pointStartFrame;
                    oneWord.pointEndFrame = (int) ((oneWord.wordIndex + 1) * stepLen) + this.pointStartFrame;
                }
            }
        }

        public int getTotalCnCount() {
            // Counts the words before the split, or every word when there is no split.
            return cnAndEnSplitIndex < 0 ? totalWordCount : cnAndEnSplitIndex;
        }
    }

    /**
     * One measured segment: a character, a word, a whitespace-extended run, a surrogate pair or a
     * newline.
     */
    public static class OneWord {

        public String txt;
        public float txtWidth;
        public float fontMetricsBottom;             //这个只描述下面，上面的为负
        public float txtHeight;
        /**
         * Inclusive index range of the segment in the measured text.
         */
        public int charStartIndex;
        public int charEndIndex;
        public float nextTxtWidth;                  //到下个pos位置的宽度

        /**
         * In most layouts, drawX and drawY are the origin passed to drawText and bottomY is the
         * bottom of the segment's box.
         */
        public float drawX;
        public float drawY;
        public float bottomY;

        public boolean isSplitBetweenCnAndEn;
        /**
         * Zero-based order among visible segments, used by setFrame2Word.
         */
        public int wordIndex;
        public RectF wordShowRectF;

        public ShotImageTextStyle textStyle;
        public int pointStartFrame; //动画起点
        public int pointEndFrame;   //动画最终点

        /**
         * Extra vertical height from letter spacing in the column layouts; 0 in the row layouts.
         */
        public float extraH;
        public float curJmpOffsetH = 0;

        public int aniStartFrame; //动画起点
        public int aniEndFrame;   //动画最终点

        public RectF getWordShowRectF() {
            // Computed on the first call and kept, so later changes to drawX, bottomY or the sizes
            // do not update it.
            if (wordShowRectF == null) {
                wordShowRectF = new RectF(drawX, bottomY - txtHeight, drawX + txtWidth, bottomY);
            }
            return wordShowRectF;
        }
    }

    /**
     * An empty path or a missing file returns Typeface.DEFAULT without caching; an existing file
     * is loaded once and then served from the cache.
     */
    public static Typeface getFontType(String fontTypeFilePath) {
        if (!TextUtils.isEmpty(fontTypeFilePath) && new File(fontTypeFilePath).exists()) {
            if (typefaceHashMap == null) {
                typefaceHashMap = new HashMap<>();
            }
            if (typefaceHashMap.containsKey(fontTypeFilePath)) {
                return typefaceHashMap.get(fontTypeFilePath);
            }
            try {
                Typeface typeFace = Typeface.createFromFile(fontTypeFilePath);
                typefaceHashMap.put(fontTypeFilePath, typeFace);
                return typeFace;
            }catch (Exception e){
                // A file that exists but fails to load is cached as the default typeface, so the
                // failure is not retried.
                typefaceHashMap.put(fontTypeFilePath, Typeface.DEFAULT);
                return Typeface.DEFAULT;
            }
        }
        return Typeface.DEFAULT;
    }

    /**
     * fraction is used directly as the alpha byte after truncation, not as a ratio from 0 to 1:
     * 127.9 gives alpha 127.
     */
    public static int changeAlpha(int color, float fraction) {
        return Color.argb((int) fraction, Color.red(color),
                Color.green(color), Color.blue(color));
    }

    /**
     * Tests single UTF-16 units. It returns true for surrogate halves, U+FFFE, U+FFFF and control
     * characters below 0x20 other than tab, newline and carriage return. An emoji outside the
     * basic plane is therefore two consecutive matches, which the splitters join into one segment.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));

    }

}
