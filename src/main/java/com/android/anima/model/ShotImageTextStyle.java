/*
 * Holds the style of a piece of shot text: font, size, colour, outline, shadow, gradient,
 * alignment and spacing, with optional per-character and per-English-word child styles of the same
 * class. Bulk setters such as setAll, setAllWordColor, setAllWordBorderColor,
 * setAllLineSpaceInCnAndEn and resetAll write a value to this object, then loop over wordStyles
 * and englishWordStyles so parent and children agree; each skips a null list. Copying comes in
 * three depths: cloneSimpleStyle takes colour, outline and shadow; cloneValue(style) takes the
 * formatting fields; cloneValue(style, true) also rebuilds child lists and nested params as new
 * objects. Some getters fill in defaults and store them back.
 */
package com.android.anima.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.brareto.utils_standard.util.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves both as the whole-text style and, inside wordStyles, englishWordStyles and
 * localArrStyles, as the style of one character, word or gradient segment; the bulk setters here
 * reach only one level down, so a child's own child lists are never touched.
 */
public class ShotImageTextStyle implements Serializable, Cloneable {
    /**
     * The field initialisers, the constructors and resetAll use these defaults; resetAll restores
     * size, colour and font name from them but leaves typeface as it is.
     */
    public final static String DEFAULT_TYPEFACE = "苹方-常规.ttc";
    public final static String DEFAULT_FONTNAME = "苹方-常规";
    public final static String DEFAULT_COLOR = "#ffffff";
    /**
     * Stored as an int and widened to float when assigned to size.
     */
    public final static int DEFAULT_SIZE = 40;

    /**
     * Turns a slider percentage into the stored letterSpace value by dividing by 100: 25 gives
     * 0.25, and 0 gives 0, the normal spacing.
     */
    public static float letterSpacePercentToValue(int percent) {

        return percent / 100f;
    }

    /**
     * Inverse of letterSpacePercentToValue; the int cast truncates toward zero, so 0.257 gives 25
     * and -0.257 gives -25.
     */
    public static int letterSpaceValueToPercent(float value) {
        return (int) (value * 100);
    }

    /**
     * Linear map from percentage to row-space value: halve, then shift down by 10, so 0 gives -10,
     * 20 gives 0 and 100 gives 40.
     */
    public static float rowSpacePercentToValue(int percent) {

        return percent / 2f - 10f;
    }

    /**
     * Inverse of rowSpacePercentToValue: add 10, double, then truncate; -10 gives 0, 0 gives 20,
     * and 2.7 gives 25 because 12.7 * 2 = 25.4.
     */
    public static int rowSpaceValueToPercent(float value) {
        return (int) ((value + 10) * 2f);
    }

    /**
     * The one-argument cloneValue copies this marker, and setType sets it; no other method here
     * changes it.
     */
    public static enum Type {
        /**
         * 副标题
         */
        DESCRIBE,
        /**
         * 主标题
         */
        TITLE
    }

    /**
     * 描述
     */
    private String photoDesc;
    /**
     * 角色描述
     */
    private String roleDesc;
    /**
     * 字体大小
     */
    private float size = DEFAULT_SIZE;
    /**
     * 字体颜色
     */
    private String color = DEFAULT_COLOR;

    /**
     * 字体背景颜色
     */
    private String txtBgColor;

    /**
     * 字体名称
     */
    private String fontName = DEFAULT_FONTNAME;
    /**
     * 字体类型
     */
    private String typeface = DEFAULT_TYPEFACE;
    /**
     * 字体文件路径
     */
    private String typeFaceFilePath;
    /**
     * 字体文件url
     */
    private String typeFaceUrl;
    /**
     * 角色
     */
    private ShotRoleImageTextStyle roleImageTextStyle = new ShotRoleImageTextStyle();
    /**
     * 是否加粗
     */
    private boolean isTxtStyleBold = false;
    /**
     * 是否倾斜
     */
    private boolean isTxtStyleItalics = false;
    /**
     * 是否下划线
     */
    private boolean isTxtStyleUnderline = false;
    /**
     * 是否删除线
     */
    private boolean isTxtStyleDeleteLine = false;
    /**
     * 边框的颜色
     */
    private String borderColor;
    /**
     * 边框的宽度
     */
    private float borderWidth = 0f;

    /**
     * 边框的图片
     */
    private String borderShaderImg;

    /**
     * 边框 纯色 类型 系统与无限制 枚举类型  BorderTypeEnum
     */
    private String borderType;


    /**
     * 对齐方式
     */
    private String align;
    /**
     * 行间距 相对于基准线 乘价
     */
    private float lineSpaceMult;
    /**
     * 行间距 相对于基准线  追加
     */
    private float lineSpaceAdd;
    /**
     * 中文和英文行间距
     */
    private float lineSpaceInCnAndEn;
    /**
     * 字体间距 正常值为 0
     */
    private float letterSpace;
    /**
     * 垂直对齐方式
     * 0：居上
     * 1：居中
     * 2：居下
     */
    private String verticalAlign;
    /**
     * 阴影颜色
     */
    private String shadowColor;
    /**
     * 阴影类型
     */
    private String shadowType;
    /**
     * 阴影透明度
     */
    private float shadowAlpha = 1f;
    /**
     * 阴影半径
     */
    private float shadowRadius;
    /**
     * 阴影偏移x
     */
    private float shadowDx;
    /**
     * 阴影偏移y
     */
    private float shadowDy;
    /**
     * 渐变的shader位置索引
     */
    private String shaderPath;
    /**
     * 渐变的shader类型 系统与无限制 枚举类型  GradientItemTypeEnum
     */
    private String shaderType;
    /**
     * 每个字的样式
     */
    private List<ShotImageTextStyle> wordStyles;
    /**
     * 英文文本，拆分之后的单词集合在wordStyles中。字母是每个字母一个
     */
    public String englishTxt;
    /**
     * 是否取出空格切割英文单词。无空格默认按字切割
     */
    public boolean isEnableEnglish;
    /**
     * 每个单词的具体样式
     */
    private List<ShotImageTextStyle> englishWordStyles;


    /**
     * cloneValue(style, true) rebuilds this list entry by entry through ShotWordParams.cloneValue,
     * and an empty source list becomes null here.
     */
    private List<ShotWordParams> shotWordParams;

    public List<ShotWordParams> getShotWordParams() {
        return shotWordParams;
    }

    public void setShotWordParams(List<ShotWordParams> shotWordParams) {
        this.shotWordParams = shotWordParams;
    }

    /**
     * 编辑界面是否给了 一个样式修改 一直往下偏移。主要影响，仍然限制为 一屏
     */
    private boolean isHasOneWordEdit;

    /**
     * 类型
     */
    private Type type;
    /**
     * 是否是局部渐变
     */
    private boolean isLocalGradient = false;
    /**
     * 局部渐变自己的样式
     */
    private ArrayList<ShotImageTextStyle> localArrStyles;
    /**
     * 是否是关键字，以下三个参数为关键字专属
     */
    private boolean isKeyWord = false;
    /**
     * 关键字大小强调
     */
    private float keySize = 0f;
    /**
     * 正常的大小
     */
    private float normalSize = 0f;
    /**
     * 渐变的json
     */
    private String gradientItemJson;


    /**
     * 字幕样式
     */
    private SubtitlesStyleInfo subtitlesStyleInfo;

    /**
     * 移动参数
     */
    private MoveParam moveParam;


    /**
     * 浮雕效果
     */
    private EmbossParam embossParam;

    /**
     * 内发光效果
     */
    private InnerLight innerLight;


    /**
     * Leaves every field at its initialiser: size DEFAULT_SIZE, colour DEFAULT_COLOR, default font
     * name and typeface, shadowAlpha 1 and a fresh role style; lists, shaders and nested effect
     * params start null.
     */
    public ShotImageTextStyle() {
    }

    /**
     * The typeface is written explicitly even though the field initialiser already holds the same
     * default.
     */
    public ShotImageTextStyle(int size, String color, String fontName) {
        this.size = size;
        this.color = color;
        this.fontName = fontName;
        this.typeface = DEFAULT_TYPEFACE;
    }

    /**
     * Takes all four font fields from the caller with no checks; a null colour is still answered
     * as DEFAULT_COLOR by getColor.
     */
    public ShotImageTextStyle(int size, String color, String fontName, String typeface) {
        this.size = size;
        this.color = color;
        this.fontName = fontName;
        this.typeface = typeface;
    }

    /**
     * Object.clone makes a shallow copy: the lists, role style, subtitle info, move and effect
     * params are shared with the original, so editing a child style through either object changes
     * both. Call cloneValue(style, true) on a new instance when separate children are needed.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Resets font name, size, colour, outline and gradient on this object and on each character
     * and English-word style. Outline strings become empty while gradient fields become null; with
     * width also zeroed, both isHasBorderColor and isHasBorderShader return false. Shadow,
     * bold/italic/underline flags, spacing, alignment and typeface keep their values. Emboss and
     * inner light are cleared only on this object, not on the children.
     */
    public void resetAll() {
        this.size = DEFAULT_SIZE;
        this.color = DEFAULT_COLOR;
        this.borderColor = "";
        this.borderShaderImg = "";
        this.borderType = "";
        this.shaderPath = null;
        this.shaderType = null;
        this.fontName = DEFAULT_FONTNAME;
        this.typeFaceFilePath = "";
        this.typeFaceUrl = "";
        this.borderWidth = 0f;
        this.embossParam = null;
        this.innerLight = null;
        if (wordStyles != null) {
            for (ShotImageTextStyle style : wordStyles) {
                style.size = DEFAULT_SIZE;
                style.color = DEFAULT_COLOR;
                style.borderColor = "";
                style.borderShaderImg = "";
                style.borderType = "";
                style.shaderPath = null;
                style.shaderType = null;
                style.fontName = DEFAULT_FONTNAME;
                style.typeFaceFilePath = "";
                style.typeFaceUrl = "";
                style.borderWidth = 0f;
            }
        }
        // The English list is handled on its own; either list may be null while the other exists.
        if (englishWordStyles != null) {
            for (ShotImageTextStyle style : englishWordStyles) {
                style.size = DEFAULT_SIZE;
                style.color = DEFAULT_COLOR;
                style.borderColor = "";
                style.borderShaderImg = "";
                style.borderType = "";
                style.shaderPath = null;
                style.shaderType = null;
                style.fontName = DEFAULT_FONTNAME;
                style.typeFaceFilePath = "";
                style.typeFaceUrl = "";

                style.borderWidth = 0f;
            }
        }
    }

    /**
     * 对所有的文字 设置 颜色 描边 字体 阴影 以及文字背景样式
     * <p>
     * <p>
     * src="1505179515" fontcolor="#ffffff" back="" embossstyle="" embossvalue="" path="苹方-常规.ttc" fontname="苹方-常规"outborder=""
     * shadowcolor=""  shadowstyle="0" shadowvalue="0" backimage="" androidbackimage="" type="0"   pulltype="0"
     * pullupoffsetx1="18.75" pullupoffsety1="4.47" pullupoffsetx2="25" pullupoffsety2="8.94" textoffsetx="15.63"textoffsety="2.98" textoffsetbrx="9.38" textoffsetbry="24.54"
     */
    public void setAll(String color, String outborderColor, String outBorderWidth, String fontName, String typeFaceFilePath, String shadowStyle, String shadowColor, float shadowAlpha, float shadowdx, float shadowdy, float shadowrf, String backImage, String androidBackImage, int type, int pullType, float pullupOffsetX1, float pullupOffsetY1, float pullupOffsetX2, float pullupOffsetY2, float textOffsetX, float textOffsetY, float textOffsetBRX, float textOffsetBRY) {
        // The base overload applies colour, outline, font and shadow to this object and every
        // child first; the subtitle settings that follow are attached to this object only.
        setAll(color, outborderColor, outBorderWidth, fontName, typeFaceFilePath,
                shadowStyle, shadowColor, shadowAlpha, shadowdx, shadowdy, shadowrf);
        // A new SubtitlesStyleInfo replaces any earlier one, so nothing from a previous subtitle
        // style survives this call.
        this.subtitlesStyleInfo = new SubtitlesStyleInfo();
        // Set to true on every call, whatever the other arguments are.
        subtitlesStyleInfo.isNoneStyle = true;
        subtitlesStyleInfo.backImage = backImage;
        subtitlesStyleInfo.androidBackImage = androidBackImage;
        subtitlesStyleInfo.type = type;
        subtitlesStyleInfo.pullType = pullType;
        subtitlesStyleInfo.pullupOffsetX1 = pullupOffsetX1;
        subtitlesStyleInfo.pullupOffsetY1 = pullupOffsetY1;
        subtitlesStyleInfo.pullupOffsetX2 = pullupOffsetX2;
        subtitlesStyleInfo.pullupOffsetY2 = pullupOffsetY2;
        subtitlesStyleInfo.textOffsetX = textOffsetX;
        subtitlesStyleInfo.textOffsetY = textOffsetY;
        subtitlesStyleInfo.textOffsetBRX = textOffsetBRX;
        subtitlesStyleInfo.textOffsetBRY = textOffsetBRY;
    }

    /**
     * Applies one colour/outline/font/shadow setup to this object, then each character style, then
     * each English-word style, through setStyle. A non-numeric outBorderWidth throws
     * NumberFormatException inside the first setStyle call, after this object's colours are
     * already written and before any child is changed.
     */
    public void setAll(String color, String outborderColor, String outBorderWidth, String fontName, String typeFaceFilePath, String shadowStyle, String shadowColor, float shadowAlpha, float shadowdx, float shadowdy, float shadowrf) {
        // 主文案
        setStyle(this, color, outborderColor, outBorderWidth, fontName, typeFaceFilePath,
                shadowStyle, shadowColor, shadowAlpha, shadowdx, shadowdy, shadowrf);

        if (wordStyles != null) {
            for (ShotImageTextStyle style : wordStyles) {
                // 单个字或者中文
                setStyle(style, color, outborderColor, outBorderWidth, fontName, typeFaceFilePath,
                        shadowStyle, shadowColor, shadowAlpha, shadowdx, shadowdy, shadowrf);
            }
        }

        if (englishWordStyles != null) {
            for (ShotImageTextStyle style : englishWordStyles) {
                // 英文
                setStyle(style, color, outborderColor, outBorderWidth, fontName, typeFaceFilePath,
                        shadowStyle, shadowColor, shadowAlpha, shadowdx, shadowdy, shadowrf);
            }
        }

    }

    /**
     * 对一个样式设置
     *
     * @param style            样式
     * @param color            字体的字体颜色  兼容旧版本工程json
     * @param outborderColor   字体描边颜色
     * @param outBorderWidth   字体描边宽度
     * @param fontName         字体名字   素材的字体ID   兼容旧版本工程json
     * @param typeFaceFilePath 字体文件路径
     * @param shadowStyle      阴影风格
     * @param shadowColor      阴影颜色
     * @param shadowAlpha      阴影不透明度
     * @param shadowdx         阴影偏移x
     * @param shadowdy         阴影偏移y
     * @param shadowrf         阴影半径
     */
    private void setStyle(ShotImageTextStyle style, String color, String outborderColor, String outBorderWidth, String fontName, String typeFaceFilePath, String shadowStyle, String shadowColor, float shadowAlpha, float shadowdx, float shadowdy, float shadowrf) {
        // 取消渐变色
        style.color = color;
        // Colour and outline colour are written even when null or empty; getColor later answers an
        // empty colour with DEFAULT_COLOR.
        style.borderColor = outborderColor;
        // shaderPath and shaderType are always cleared as a pair, as setAllWordBorderColor does
        // for the children.
        style.shaderPath = null;
        style.shaderType = null;
        // Font name and path change only as a pair and only when FileUtils reports the path as an
        // existing file; otherwise the previous font stays.
        if (FileUtils.isFileExists(typeFaceFilePath)) {
            style.fontName = fontName;
            style.typeFaceFilePath = typeFaceFilePath;
        }
        // A null or empty width keeps the current width; otherwise Float.parseFloat reads it, so
        // "2.5" gives 2.5 and a non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(outBorderWidth)) {
            style.borderWidth = Float.parseFloat(outBorderWidth);
        }
        // 阴影
        if (!TextUtils.isEmpty(shadowStyle)) {
            // All six shadow fields change together and only when a shadow style is given; an
            // empty style leaves the whole existing shadow in place, colour included.
            style.shadowType = shadowStyle;
            style.shadowColor = shadowColor;
            style.shadowAlpha = shadowAlpha;
            style.shadowDx = shadowdx;
            style.shadowDy = shadowdy;
            style.shadowRadius = shadowrf;
        }
    }

    /**
     * 对所有的英文文本设置字体大小
     *
     * @param size 字体大小
     */
    public void setEnglish(int size) {
        // Only the English-word styles change; this object's own size and the character styles
        // keep theirs, so getMaxSize can still report a larger value from them.
        if (this.englishWordStyles != null) {
            for (ShotImageTextStyle style : this.englishWordStyles) {
                style.size = size;
            }
        }
    }

    /**
     * 设置中英文行间距
     */
    public void setAllLineSpaceInCnAndEn(int lineSpaceInCnAndEn) {
        // The int argument is widened to float and written to this object and every child, so
        // getLineSpaceInCnAndEn returns the same value at each level afterwards.
        this.lineSpaceInCnAndEn = lineSpaceInCnAndEn;

        // 单个字或者中文
        List<ShotImageTextStyle> styles = getWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.lineSpaceInCnAndEn = lineSpaceInCnAndEn;
            }
        }

        // 英文
        styles = getEnglishWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.lineSpaceInCnAndEn = lineSpaceInCnAndEn;
            }
        }
    }

    /**
     * 复制样式，isComplex 为 true 时同时复制文本、角色、单字样式等附加内容
     *
     * @param shotImageTextStyle 样式
     * @param isComplex          是否包含 新增的样式
     */
    public void cloneValue(ShotImageTextStyle shotImageTextStyle, boolean isComplex) {
        // A null source leaves this object unchanged, unlike the one-argument overload, which
        // dereferences it at once.
        if (shotImageTextStyle == null)
            return;
        // The formatting copy runs first; everything below runs only on the complex path and
        // replaces fields that the formatting copy does not touch.
        cloneValue(shotImageTextStyle);
        if (isComplex) {
            // Text and descriptions are copied as references; Java strings are immutable, so later
            // edits to one object do not reach the other.
            this.englishTxt = shotImageTextStyle.englishTxt;
            this.photoDesc = shotImageTextStyle.getPhotoDesc();
            this.roleDesc = shotImageTextStyle.getRoleDesc();
            // The source's role style is loaded into this instance's role object, which is created
            // first if absent. A null source role sets this one to null.
            if (shotImageTextStyle.getRoleImageTextStyle() != null) {
                if (this.roleImageTextStyle == null) {
                    this.roleImageTextStyle = new ShotRoleImageTextStyle();
                }
                this.roleImageTextStyle.cloneRole(shotImageTextStyle.getRoleImageTextStyle());
            } else {
                this.roleImageTextStyle = null;
            }

            // The one-argument cloneValue has just set this flag to false; only this complex path
            // copies it back, so a simple copy always ends with false.
            this.isHasOneWordEdit = shotImageTextStyle.isHasOneWordEdit;

            // Each character style is rebuilt with the one-argument cloneValue, so the copies get
            // the source's formatting but not its nested lists, role or move param, and their
            // isHasOneWordEdit is false. A null or empty source list sets this list to null,
            // dropping whatever was here. Example: a source with 3 character styles yields 3 new
            // objects, none shared.
            if (shotImageTextStyle.wordStyles != null && shotImageTextStyle.wordStyles.size() > 0) {
                wordStyles = new ArrayList<>();
                for (ShotImageTextStyle newStyle : shotImageTextStyle.wordStyles) {
                    ShotImageTextStyle style = new ShotImageTextStyle();
                    style.cloneValue(newStyle);
                    wordStyles.add(style);
                }
            } else {
                wordStyles = null;
            }
            // 英文
            if (shotImageTextStyle.getEnglishWordStyles() != null && shotImageTextStyle.getEnglishWordStyles().size() > 0) {
                englishWordStyles = new ArrayList<>();
                for (ShotImageTextStyle newStyle : shotImageTextStyle.englishWordStyles) {
                    ShotImageTextStyle style = new ShotImageTextStyle();
                    style.cloneValue(newStyle);
                    englishWordStyles.add(style);
                }
            } else {
                englishWordStyles = null;
            }

            // Entries are copied into new ShotWordParams objects, so later edits to the source's
            // list or entries do not reach this one.
            if (shotImageTextStyle.getShotWordParams() != null && shotImageTextStyle.getShotWordParams().size() > 0) {
                shotWordParams = new ArrayList<>();
                for (ShotWordParams wordParams : shotImageTextStyle.getShotWordParams()) {
                    ShotWordParams shotWordParams1 = new ShotWordParams();
                    shotWordParams1.cloneValue(wordParams);
                    shotWordParams.add(shotWordParams1);
                }
            } else {
                shotWordParams = null;
            }

            // Unlike the lists above, an empty but non-null source yields a new empty list here
            // rather than null. Each entry goes through cloneSimpleStyle, so only colour, outline,
            // shadow and the local-gradient flag are carried; a segment's size, font and shader
            // come from the constructor defaults.
            if (shotImageTextStyle.getLocalArrStyles() != null) {
                localArrStyles = new ArrayList<>();
                for (ShotImageTextStyle style : shotImageTextStyle.getLocalArrStyles()) {
                    ShotImageTextStyle newStyle = new ShotImageTextStyle();
                    newStyle.cloneSimpleStyle(style);
                    localArrStyles.add(newStyle);
                }
            } else {
                localArrStyles = null;
            }

            // MoveParam is copied into a new object via cloneFrom, and a null source clears it.
            // Subtitle info is not copied on either path, so this object keeps its own.
            if (shotImageTextStyle.getMoveParam() != null) {
                moveParam = new MoveParam();
                moveParam.cloneFrom(shotImageTextStyle.getMoveParam());
            } else {
                moveParam = null;
            }

        }
    }

    /**
     * Copies the formatting fields one by one with no null check, so a null argument throws
     * NullPointerException. Text, role, descriptions, subtitle info, move param and all child
     * lists stay as they were; the complex overload handles those separately.
     */
    public void cloneValue(ShotImageTextStyle shotImageTextStyle) {
        this.size = shotImageTextStyle.size;
        this.color = shotImageTextStyle.color;
        this.txtBgColor = shotImageTextStyle.txtBgColor;
        this.fontName = shotImageTextStyle.fontName;
        this.typeface = shotImageTextStyle.typeface;
        this.typeFaceFilePath = shotImageTextStyle.typeFaceFilePath;
        this.typeFaceUrl = shotImageTextStyle.typeFaceUrl;
        this.isTxtStyleBold = shotImageTextStyle.isTxtStyleBold;
        this.isTxtStyleItalics = shotImageTextStyle.isTxtStyleItalics;
        this.isTxtStyleUnderline = shotImageTextStyle.isTxtStyleUnderline;
        this.isTxtStyleDeleteLine = shotImageTextStyle.isTxtStyleDeleteLine;
        this.borderColor = shotImageTextStyle.borderColor;
        this.borderWidth = shotImageTextStyle.borderWidth;
        this.borderShaderImg = shotImageTextStyle.borderShaderImg;
        this.borderType = shotImageTextStyle.borderType;

        this.align = shotImageTextStyle.align;
        this.lineSpaceAdd = shotImageTextStyle.lineSpaceAdd;
        this.lineSpaceMult = shotImageTextStyle.lineSpaceMult;
        this.lineSpaceInCnAndEn = shotImageTextStyle.lineSpaceInCnAndEn;
        this.letterSpace = shotImageTextStyle.letterSpace;
        this.verticalAlign = shotImageTextStyle.verticalAlign;
        this.shadowColor = shotImageTextStyle.shadowColor;
        this.shadowType = shotImageTextStyle.shadowType;
        this.shadowAlpha = shotImageTextStyle.shadowAlpha;
        this.shadowRadius = shotImageTextStyle.shadowRadius;
        this.shadowDx = shotImageTextStyle.shadowDx;
        this.shadowDy = shotImageTextStyle.shadowDy;
        this.shaderPath = shotImageTextStyle.shaderPath;
        this.shaderType = shotImageTextStyle.shaderType;

        this.isEnableEnglish = shotImageTextStyle.isEnableEnglish;
        // Reset rather than copied, so every copy made through this method starts as not edited.
        this.isHasOneWordEdit = false;

        this.type = shotImageTextStyle.type;
        this.isLocalGradient = shotImageTextStyle.isLocalGradient;
        this.isKeyWord = shotImageTextStyle.isKeyWord;
        this.keySize = shotImageTextStyle.keySize;
        this.normalSize = shotImageTextStyle.normalSize;

        this.gradientItemJson = shotImageTextStyle.gradientItemJson;
        // Emboss and inner light are replaced through their own clone(); a null in the source
        // clears them here.
        this.embossParam = shotImageTextStyle.embossParam != null ? shotImageTextStyle.embossParam.clone() : null;
        this.innerLight = shotImageTextStyle.innerLight != null ? shotImageTextStyle.innerLight.clone() : null;

    }

    /**
     * 只设置简单的几个样式
     */
    public void cloneSimpleStyle(ShotImageTextStyle shotImageTextStyle) {
        // Only fill colour, outline, shadow and the local-gradient flag are taken; size, font,
        // shader and alignment keep their current values. cloneValue(style, true) and
        // setLocalArrStyles use this for gradient segments. A null argument throws
        // NullPointerException.
        this.color = shotImageTextStyle.color;
        this.borderColor = shotImageTextStyle.borderColor;
        this.borderWidth = shotImageTextStyle.borderWidth;
        this.borderShaderImg = shotImageTextStyle.borderShaderImg;
        this.borderType = shotImageTextStyle.borderType;
        this.shadowColor = shotImageTextStyle.shadowColor;
        this.shadowType = shotImageTextStyle.shadowType;
        this.shadowAlpha = shotImageTextStyle.shadowAlpha;
        this.shadowRadius = shotImageTextStyle.shadowRadius;
        this.shadowDx = shotImageTextStyle.shadowDx;
        this.shadowDy = shotImageTextStyle.shadowDy;
        this.isLocalGradient = shotImageTextStyle.isLocalGradient;

    }

    public boolean isHasOneWordEdit() {
        return isHasOneWordEdit;
    }

    public void setHasOneWordEdit(boolean hasOneWordEdit) {
        isHasOneWordEdit = hasOneWordEdit;
    }

    /**
     * The live list is returned, so adding or editing entries through it changes this style
     * directly.
     */
    public List<ShotImageTextStyle> getWordStyles() {
        return wordStyles;
    }

    public String getVerticalAlign() {
        // Reading an empty value writes "1" into the field, so calling the getter changes what is
        // stored, and later copies or saved data carry "1"; the getter never returns an empty
        // value.
        if (TextUtils.isEmpty(verticalAlign)) {
            //垂直对齐方式 默认 居中
            verticalAlign = "1";
        }
        return verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    /**
     * 注意默认值是1
     */
    public float getLineSpaceMult() {

        // Zero, the unset default, and any negative value are replaced by 1 and stored; after
        // setLineSpaceMult(-0.5) this returns 1.0. cloneValue copies the raw field, so a copy made
        // before the first read still holds 0.
        if (lineSpaceMult <= 0) {
            //行间距 相对于基准线 乘价  默认1
            lineSpaceMult = 1;
        }
        return lineSpaceMult;
    }

    public void setLineSpaceMult(float lineSpaceMult) {
        this.lineSpaceMult = lineSpaceMult;
    }

    public float getLineSpaceAdd() {
        return lineSpaceAdd;
    }

    public void setLineSpaceAdd(float lineSpaceAdd) {
        this.lineSpaceAdd = lineSpaceAdd;
    }

    public float getLetterSpace() {
        return letterSpace;
    }

    public void setLetterSpace(float letterSpace) {
        this.letterSpace = letterSpace;
    }


    public String getFontName() {

        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public float getSize() {
        return size;
    }

    /**
     * 获取最大的文字 或者 中文 或者 英文的大小
     */
    public float getMaxSize() {

        // Own size is always a candidate, while maxWordSize and maxEnglishSize start at 0, so an
        // absent or empty list adds nothing. Example: size 40, characters 30 and 52, English words
        // 45 gives 52; with no lists it gives 40.
        float maxValue = this.size;
        float maxWordSize = 0, maxEnglishSize = 0;
        if (wordStyles != null && wordStyles.size() > 0) {
            // 首先找到最大的
            for (ShotImageTextStyle style : wordStyles) {
                if (style.size > maxWordSize) {
                    maxWordSize = style.size;
                }
            }
        }
        if (englishWordStyles != null && englishWordStyles.size() > 0) {
            // 首先找到最大的
            for (ShotImageTextStyle style : englishWordStyles) {
                if (style.size > maxEnglishSize) {
                    maxEnglishSize = style.size;
                }
            }
        }

        return Math.max(Math.max(maxValue, maxWordSize), maxEnglishSize);

    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getColor() {
        // An empty or null colour is answered with DEFAULT_COLOR without writing it back, unlike
        // getVerticalAlign and getLineSpaceMult.
        if (TextUtils.isEmpty(color)) {
            return DEFAULT_COLOR;
        }
        return color;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 把所有单个字都设置成同一个颜色，编辑状态下最外面和里面保持一致
     */
    public void setAllWordColor(String color) {
        // Sets the fill colour on this object and every child; gradient fields are left as they
        // are, unlike setAllWordBorderColor.
        this.color = color;

        // 单个字或者中文
        List<ShotImageTextStyle> styles = getWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.color = color;
            }
        }

        // 英文
        styles = getEnglishWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.color = color;
            }
        }
    }

    public String getTypeFaceFilePath() {
        return typeFaceFilePath;
    }

    public void setTypeFaceFilePath(String typeFaceFilePath) {
        this.typeFaceFilePath = typeFaceFilePath;
    }

    public String getTypeFaceUrl() {
        return typeFaceUrl;
    }

    public void setTypeFaceUrl(String typeFaceUrl) {
        this.typeFaceUrl = typeFaceUrl;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public ShotRoleImageTextStyle getRoleImageTextStyle() {
        return roleImageTextStyle;
    }

    public void setRoleImageTextStyle(ShotRoleImageTextStyle roleImageTextStyle) {
        this.roleImageTextStyle = roleImageTextStyle;
    }

    public boolean isTxtStyleBold() {
        return isTxtStyleBold;
    }

    public void setTxtStyleBold(boolean txtStyleBold) {
        isTxtStyleBold = txtStyleBold;
    }

    public boolean isTxtStyleItalics() {
        return isTxtStyleItalics;
    }

    public void setTxtStyleItalics(boolean txtStyleItalics) {
        isTxtStyleItalics = txtStyleItalics;
    }

    public boolean isTxtStyleUnderline() {
        return isTxtStyleUnderline;
    }

    public void setTxtStyleUnderline(boolean txtStyleUnderline) {
        isTxtStyleUnderline = txtStyleUnderline;
    }

    public boolean isTxtStyleDeleteLine() {
        return isTxtStyleDeleteLine;
    }

    public void setTxtStyleDeleteLine(boolean txtStyleDeleteLine) {
        isTxtStyleDeleteLine = txtStyleDeleteLine;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }


    /**
     * 把所有单个字都设置成同一个描边颜色，并清除单个字的渐变
     */
    public void setAllWordBorderColor(String color) {
        // Only the children's gradient fields are cleared below; this object's shaderPath and
        // shaderType keep their values.
        this.borderColor = color;

        // 单个字或者中文
        List<ShotImageTextStyle> styles = getWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.borderColor = color;
                style.shaderPath = null;
                style.shaderType = null;
            }
        }

        // 英文
        styles = getEnglishWordStyles();
        if (styles != null) {
            for (ShotImageTextStyle style : styles) {
                style.borderColor = color;
                style.shaderPath = null;
                style.shaderType = null;
            }
        }
    }


    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getShadowType() {
        return shadowType;
    }

    public void setShadowType(String shadowType) {
        this.shadowType = shadowType;
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public String getTxtBgColor() {
        return txtBgColor;
    }

    public void setTxtBgColor(String txtBgColor) {
        this.txtBgColor = txtBgColor;
    }

    /**
     * The list is stored by reference, so bulk setters such as setAllWordColor later modify the
     * caller's style objects directly.
     */
    public void setWordStyles(List<ShotImageTextStyle> wordStyles) {
        this.wordStyles = wordStyles;
    }

    public String getShaderPath() {
        return shaderPath;
    }

    public void setShaderPath(String shaderPath) {
        this.shaderPath = shaderPath;
    }

    public List<ShotImageTextStyle> getEnglishWordStyles() {
        return englishWordStyles;
    }

    public void setEnglishWordStyles(List<ShotImageTextStyle> englishWordStyles) {
        this.englishWordStyles = englishWordStyles;
    }


    public float getLineSpaceInCnAndEn() {
        return lineSpaceInCnAndEn;
    }

    public void setLineSpaceInCnAndEn(float lineSpaceInCnAndEn) {
        this.lineSpaceInCnAndEn = lineSpaceInCnAndEn;
    }

    public boolean isLocalGradient() {
        return isLocalGradient;
    }

    public void setLocalGradient(boolean localGradient) {
        isLocalGradient = localGradient;
    }

    public ArrayList<ShotImageTextStyle> getLocalArrStyles() {
        return localArrStyles;
    }

    public void setLocalArrStyles(ArrayList<ShotImageTextStyle> localArrStyles) {
        // The caller's entries are not stored: each is copied into a new object with
        // cloneSimpleStyle, keeping only colour, outline, shadow and the local-gradient flag. A
        // null or empty argument sets the field to null. Example: two styles of size 60 are stored
        // as two new styles of size 40.
        if (localArrStyles != null && localArrStyles.size() > 0) {
            this.localArrStyles = new ArrayList<>();
            for (ShotImageTextStyle style : localArrStyles) {
                ShotImageTextStyle newStyle = new ShotImageTextStyle();
                newStyle.cloneSimpleStyle(style);
                this.localArrStyles.add(newStyle);
            }
        } else {
            this.localArrStyles = null;
        }
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isKeyWord() {
        return isKeyWord;
    }

    public void setKeyWord(boolean keyWord) {
        isKeyWord = keyWord;
    }

    public float getKeySize() {
        return keySize;
    }

    public void setKeySize(float keySize) {
        this.keySize = keySize;
    }

    public float getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public String getShaderType() {
        return shaderType;
    }

    public void setShaderType(String shaderType) {
        this.shaderType = shaderType;
    }

    public String getBorderShaderImg() {
        return borderShaderImg;
    }

    public SubtitlesStyleInfo getSubtitlesStyleInfo() {
        return subtitlesStyleInfo;
    }

    /**
     * Returns this so calls can be chained; the info object is stored as given, not copied.
     */
    public ShotImageTextStyle setSubtitlesStyleInfo(SubtitlesStyleInfo subtitlesStyleInfo) {
        this.subtitlesStyleInfo = subtitlesStyleInfo;
        return this;
    }

    public void setBorderShaderImg(String borderShaderImg) {
        this.borderShaderImg = borderShaderImg;
    }

    public String getBorderType() {
        return borderType;
    }

    public void setBorderType(String borderType) {
        this.borderType = borderType;
    }

    /**
     * 是否有宽度大于0且不透明的纯色描边
     */
    public boolean isHasBorderColor() {
        // The empty check must run first, because Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse. The width must be above 0, and only a colour equal to
        // Color.TRANSPARENT, which is 0 as in "#00000000", counts as no outline.
        return !TextUtils.isEmpty(borderColor) && borderWidth > 0 && Color.parseColor(borderColor) != Color.TRANSPARENT;
    }

    public boolean isHasBorderShader() {
        // Needs a positive width, an image path that FileUtils reports as an existing file, and a
        // borderType that is neither empty nor "0". It can be true together with isHasBorderColor,
        // since the two checks share only borderWidth.
        return borderWidth > 0 && FileUtils.isFileExists(borderShaderImg) && !TextUtils.isEmpty(borderType) && !"0".equals(borderType);
    }

    public MoveParam getMoveParam() {
        return moveParam;
    }

    public void setMoveParam(MoveParam moveParam) {
        // Stored as given; cloneValue(style, true) is where a separate copy is made.
        this.moveParam = moveParam;
    }

    public String getGradientItemJson() {
        return gradientItemJson;
    }

    public void setGradientItemJson(String gradientItemJson) {
        this.gradientItemJson = gradientItemJson;
    }

    public EmbossParam getEmbossParam() {
        return embossParam;
    }

    public void setEmbossParam(EmbossParam embossParam) {
        // Stored as given; cloneValue replaces it with a clone and resetAll clears it on this
        // object only.
        this.embossParam = embossParam;
    }

    public InnerLight getInnerLight() {
        return innerLight;
    }

    public void setInnerLight(InnerLight innerLight) {
        this.innerLight = innerLight;
    }
}
