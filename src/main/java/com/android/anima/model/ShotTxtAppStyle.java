/*
 * Holds the mutable settings for one subtitle's text effects as public fields, grouped by effect:
 * typing cursor and background, particle and hand-drawn text, wing stickers, note decorations, KTV
 * colors, blurred text background, indicator lights, rolling lines and mask shaders. It extends
 * ShotImageCustStyle, whose word-parameter list isSupportKaDian checks. cloneOnlyAppStyle copies
 * most fields from another instance by plain assignment, so lists, maps, bitmaps and drawables are
 * shared between the two objects, not duplicated. The isHas... predicates turn the numeric codes
 * in txtAniStyle, txtTransStyle and txtLooperStyle into yes/no answers by range checks.
 */
package com.android.anima.model;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.util.HashMap;
import java.util.List;

/**
 * 视频字幕样式表现
 *
 */
public class ShotTxtAppStyle extends ShotImageCustStyle {

    public boolean supportFreeMove;

	/**
	 *  以下都是打字机的数据
	 */

	public String typingBgId = "";

	/**
	 * Unlike typingBgId, which starts as an empty string, this path and the URL below start as
	 * null.
	 */
	public String typingBgPath;

	public String typingBgUrl;

	public String typingLineId = "";

    /**
     * 打字机长光标
     */
	public String typingLineLongPath;

	public String typingLineLongUrl;

    /**
     * 打字机短光标
     */
    public String typingLineShortPath;

    public String typingLineShortUrl;

    /**
     * The particle id, picture path and picture URL start as empty strings, while
     * particleHeightScale starts as null.
     */
    public String particleId = "";

	/**
	 * 手写字的用到的光效的高度除以TextView的高度的比例
	 */
	public String particleHeightScale;

	public String particlePicPath = "";

	public String particlePicUrl = "";

    /**
     * 点击或者对话文字特效相关 Start
     */
    public String handTxtEffectId = "";

    /**
     * The hand-text paths below stay null until set; cloneOnlyAppStyle copies the particle and pen
     * paths but not handTxtEffectId.
     */
    public String handTxtParticlePath;

	public String handTxtPenPath;

	/**
	 * The pen anchor coordinates are stored as strings, not numbers, so any arithmetic on them
	 * needs a parse first.
	 */
	public String handTxtPenAnchorX;

	public String handTxtPenAnchorY;

    /**
     * These three image URLs, like handTxtEffectId, are printed by toString but never copied by
     * cloneOnlyAppStyle.
     */
    public String handTxtPenImgUrl;

    public String handTxtPreImgUrl;

    public String handTxtPointImgUrl;

    /**
     * 点击或者对话文字特效相关 End
     */

    /**
     * 背景 翅膀贴图相关  Start
     */

    public List<String> wingPathList;

    /**
     * Not copied by cloneOnlyAppStyle, while the wing path list, id and both ratios are.
     */
    public String wingContentImage;

    public String wingId = "";

    public float wingScaleRatio = 2.8f; // 默认

    public float wingOffsetHRatio = 0.14f; // 默认

    /**
     * The mouth coordinates default to 0 and are the last values cloneOnlyAppStyle copies.
     */
    public float mouthX;

    public float mouthY;

    /**
     * 背景 翅膀贴图相关  End
     */

    /**
     * 是否是双行显示，默认是1.
     */
	public int showLineMode = 1;

	/**
	 * Used with two-row display; defaults to 0.05, and the line space below defaults to 0.
	 */
	public float twoRowMarginLeftRight = 0.05f;

	public float twoRowLineSpace = 0.0f;

	/**
	 * 提前显示的时间. default: 0
	 */
	public int timeAdvanceShow = 0;

	/**
	 * 延时显示的时间.  default: 0
	 */
	public int timeLastShow = 0;

    /**
     * 文字的入场动画类型，[1，99)之间是逐字动画的枚举，[100,200]是片段的枚举（整体入场的动画）
     */
	public int txtAniStyle = 1;

	/**
	 * 文字的场景切换动画
	 */
	public int txtTransStyle = 1;

	/**
	 * 文字的循环动画
	 */
	public int txtLooperStyle = 1;

    /**
     * 文字的入场动画和切换动画是否可以独立使用  0 : 不共用 (可以独立使用切换动画除音频线, 主题线外的文字动画) ，1 ：共用
     */
	public boolean isTxtAniTransMixed = false;

    /**
     * kaotv和循环动画不互斥
     */
    public boolean isTxtLooperKTVMixed = true;

    /**
     * 文字装饰 贴图相关 Start
     */
    public String txtAppearAniType = "";

	public String noteImgPath;

	/**
	 * Defaults to 40 and is copied by cloneOnlyAppStyle along with the other note settings.
	 */
	public int noteImgHeight = 40;

	/**
	 * Printed by toString but not copied by cloneOnlyAppStyle.
	 */
	public String noteSelectedId;

    /**
     * 是否显示尾巴 默认显示 0不显示1显示 默认1
     */
    public boolean noteTailSwitch = true;

    /**
     * 下落文字的颜色，配置表中为AARRGGBB格式，相关参数默认为显示尾巴时的情况
     */
    public String noteDownTxtColor = "#FF0000";

    /**
     * 下落文字大小默认为0.6
     */
    public float noteDownTxtScale = 0.6f;

    /**
     * 音符跳动的高度 0.5(高度百分比)
     */
    public float noteJumpHeight = 0.5f;

    /**
     * 音符跳动的尾巴数量（默认5）
     */
    public int noteTailNum = 5;

    /**
     * 音符拖尾间隔0.07(间隔百分比，不能大于0.5）
     */
    public float noteTailInterval = 0.07f;

    /**
     * 音符转动的速度（默认5）
     */
    public int noteRotateSpeed = 5;

    /**
     * 文字装饰 贴图相关 End
     */

    /**
     * KTV需要用到的相关参数 Start
     */
    public String ktvTxtColor;

    public String ktvTxtBorderColor;

    /**
     * ktvTxtColor and this field start as null, but reset() sets both to empty strings, so after a
     * reset they read "" instead of null.
     */
    public String ktvMaskColor;

    public String ktvMaskBorderColor;

    /**
     * A primitive float, so it is 0 until set.
     */
    public float ktvMaskBorderWidth;

    public String ktvMaskShaderPath;

	/**
	 * Starts at 1; neither cloneOnlyAppStyle nor reset touches it.
	 */
	public int ktvThemeSelectedIndex = 1;

    public boolean ktvTimeWordShot = false;

    /**
     * KTV需要用到的相关参数 End
     */

    /**
     * 虚化字的背景图 Start
     */
    public String txtBgPath;

    /**
     * The bitmap and nine-patch drawable are copied by reference in cloneOnlyAppStyle, so both
     * styles point at the same objects.
     */
    public Bitmap txtBgBmp;

    public Drawable txtBgNineDrawable;

    public float txtBgPaddingTopBpttom;

    public float txtBgPaddingLeft;

    public float txtBgPaddingRight;


    /**
     * 植物大战僵尸，指示灯的图片URL
     */
    public String lightImageUrl;

    /**
	 * 植物大战僵尸主题需要使用到的参数
	 */
	public boolean isZhiShiDengOpen;

	/**
	 * Up to four indicator image paths; cloneOnlyAppStyle copies all four along with
	 * zhiShiDengNum.
	 */
	public String zhiShiDengPath;

    public String zhiShiDengPath2;

    public String zhiShiDengPath3;

    public String zhiShiDengPath4;

	/**
	 * Defaults to 0 indicators.
	 */
	public int zhiShiDengNum = 0;

	/**
	 * Starts at -1 and, like isZhiShiDengOpen and lightImageUrl, is not copied by
	 * cloneOnlyAppStyle.
	 */
	public int zhiShiDengSelectedIndex = -1;

	/**
	 * With the defaults the gap, 0.025, is half the icon width, 0.05.
	 */
	public float zsdIconWidth = 0.05f;
	public float zsdIntervalSpace = 0.025f;
    /**
     * 虚化字的背景图 End
     */


    /**
     * 辅助记录属性   当前主题在模板中占的字幕数
     */
    public int sectionTxtIndex;

    /**
     * Null until assigned; cloneOnlyAppStyle shares the same map instance, so entries added
     * through one style are seen by the other.
     */
    public HashMap<String, BitmapShader> shaderHashMap;

    public boolean isSingleLine;

    public int rollLineNum = 0;

    /**
     * Defaults to Android's Gravity.CENTER constant.
     */
    public int gravityAlign = Gravity.CENTER;

    public float rollLineSpace = 0.01f;

    //动画中值
    public float rollLineMarginLeftRight = 0.0f;

    //是否逐全字之后，卡住不滚，默认不卡住
    public boolean keepRollUp = false;

    //逐行出现后卡住的时候的滚动速度
    public float rollUpSpeed = 0.1f;

    //地面类型 0为默认
    public int baseLineType = 0;

    // 0无蒙版  1 bigSize shader  2 normalSize shader   3 多颜色  4 影子遮罩
    public int txtMaskShaderMode = 0;

    /**
     * Not set by setMaskTxtParams and not copied by cloneOnlyAppStyle.
     */
    public int txtMaskColorsIndex = 0;

    /**
     * The three path slots are written together by setMaskTxtParams.
     */
    public String txtMaskImgPath_1;
    public String txtMaskImgPath_2;
    public String txtMaskImgPath_3;

    /**
     * Written only by setMaskImgUrl and not copied by cloneOnlyAppStyle.
     */
    public String txtMaskImgUrl1;
    public String txtMaskImgUrl2;
    public String txtMaskImgUrl3;

    /**
     * Never created in this class, so it stays null until assigned; cloneOnlyAppStyle leaves it
     * untouched.
     */
    public HashMap<String,Bitmap> bmpCacheHm;

    /**
     * Overwrites this object's style fields with those of text, one assignment per field; text
     * must be non-null or the first read throws NullPointerException. The fields it leaves
     * unchanged are handTxtEffectId, the three handTxt image URLs, wingContentImage,
     * noteSelectedId, ktvThemeSelectedIndex, lightImageUrl, isZhiShiDengOpen,
     * zhiShiDengSelectedIndex, sectionTxtIndex, txtMaskColorsIndex, the three mask URLs and
     * bmpCacheHm.
     */
    public void cloneOnlyAppStyle(ShotTxtAppStyle text) {
        this.supportFreeMove = text.supportFreeMove;

		this.typingBgId = text.typingBgId;
		this.typingBgPath = text.typingBgPath;
		this.typingBgUrl = text.typingBgUrl;

		this.typingLineId = text.typingLineId;
		this.typingLineLongPath = text.typingLineLongPath;
		this.typingLineLongUrl = text.typingLineLongUrl;

        this.typingLineShortPath = text.typingLineShortPath;
        this.typingLineShortUrl = text.typingLineShortUrl;

		this.particleId = text.particleId;
        this.particleHeightScale = text.particleHeightScale;

		this.particlePicPath = text.particlePicPath;
		this.particlePicUrl = text.particlePicUrl;

        this.handTxtParticlePath = text.handTxtParticlePath;
		this.handTxtPenPath = text.handTxtPenPath;
		this.handTxtPenAnchorY = text.handTxtPenAnchorY;
		this.handTxtPenAnchorX = text.handTxtPenAnchorX;

        // The same List instance is assigned, so changes made to it through either object show up
        // in both.
        this.wingPathList = text.wingPathList;
        this.wingId = text.wingId;
        this.wingScaleRatio = text.wingScaleRatio;
        this.wingOffsetHRatio = text.wingOffsetHRatio;

        this.showLineMode = text.showLineMode;

        this.timeAdvanceShow = text.timeAdvanceShow;
        this.timeLastShow = text.timeLastShow;

        this.txtAniStyle = text.txtAniStyle;
		this.txtTransStyle = text.txtTransStyle;
        this.txtLooperStyle = text.txtLooperStyle;
        this.isTxtAniTransMixed = text.isTxtAniTransMixed;
        this.isTxtLooperKTVMixed = text.isTxtLooperKTVMixed;
        this.noteImgPath = text.noteImgPath;
        this.noteImgHeight = text.noteImgHeight;
        this.noteTailSwitch = text.noteTailSwitch;
        this.noteDownTxtColor = text.noteDownTxtColor;
        this.noteDownTxtScale = text.noteDownTxtScale;
        this.noteJumpHeight = text.noteJumpHeight;
        this.noteTailNum = text.noteTailNum;
        this.noteTailInterval = text.noteTailInterval;
        this.noteRotateSpeed = text.noteRotateSpeed;

        this.ktvTxtColor = text.ktvTxtColor;
        this.ktvTxtBorderColor = text.ktvTxtBorderColor;
        this.ktvMaskColor = text.ktvMaskColor;
        this.ktvMaskBorderColor = text.ktvMaskBorderColor;
        this.ktvMaskBorderWidth = text.ktvMaskBorderWidth;
        this.ktvMaskShaderPath = text.ktvMaskShaderPath;
        this.ktvTimeWordShot = text.ktvTimeWordShot;

        this.txtBgPath = text.txtBgPath;
        this.txtBgBmp = text.txtBgBmp;
        this.txtBgNineDrawable = text.txtBgNineDrawable;
        this.txtBgPaddingTopBpttom = text.txtBgPaddingTopBpttom;
        this.txtBgPaddingLeft = text.txtBgPaddingLeft;
        this.txtBgPaddingRight = text.txtBgPaddingRight;

        this.zhiShiDengPath = text.zhiShiDengPath;
        this.zhiShiDengPath2 = text.zhiShiDengPath2;
        this.zhiShiDengPath3 = text.zhiShiDengPath3;
        this.zhiShiDengPath4 = text.zhiShiDengPath4;

        this.zhiShiDengNum = text.zhiShiDengNum;
        this.zsdIconWidth = text.zsdIconWidth;
        this.zsdIntervalSpace = text.zsdIntervalSpace;

        this.txtAppearAniType = text.txtAppearAniType;
        // isEnableEnglish is not declared in this class, so it is an inherited field; it is the
        // only parent field this method copies.
        this.isEnableEnglish = text.isEnableEnglish;

        this.twoRowMarginLeftRight = text.twoRowMarginLeftRight;
        this.twoRowLineSpace = text.twoRowLineSpace;
        this.shaderHashMap = text.shaderHashMap;

        this.isSingleLine = text.isSingleLine;
        this.rollLineNum = text.rollLineNum;
        this.gravityAlign = text.gravityAlign;
        this.rollLineSpace = text.rollLineSpace;
        this.rollLineMarginLeftRight = text.rollLineMarginLeftRight;
        this.baseLineType = text.baseLineType;

        // The mask mode and paths are copied, but the mask URLs and color index are not.
        this.txtMaskShaderMode = text.txtMaskShaderMode;
        this.txtMaskImgPath_1 = text.txtMaskImgPath_1;
        this.txtMaskImgPath_2 = text.txtMaskImgPath_2;
        this.txtMaskImgPath_3 = text.txtMaskImgPath_3;

        this.keepRollUp = text.keepRollUp;
        this.rollUpSpeed = text.rollUpSpeed;

        this.mouthX = text.mouthX;
        this.mouthY = text.mouthY;
    }

    /**
     * Puts the entrance and transition codes back to 1 and blanks the two KTV colors; every other
     * field keeps its value.
     */
    public void reset() {
        this.txtAniStyle = 1;
        this.txtTransStyle = 1;

        this.ktvTxtColor = "";
        this.ktvMaskColor = "";
    }

    /**
     * 在有关键掉帧数据时， 是否支持卡点功能
     */
    public boolean isSupportKaDian(TxtSpiltHelper.TxtInfo txtInfo) {
        // True only when the parent's word-parameter list is non-null and non-empty, txtInfo is
        // non-null, and the list has exactly one entry per count from getTotalCnCount. For
        // example, 5 entries and a count of 5 gives true, 4 and 5 gives false, and an empty list
        // gives false even if the count is 0.
        return getShotWordParams() != null && txtInfo != null &&
                getShotWordParams().size() > 0 && getShotWordParams().size() == txtInfo.getTotalCnCount();
    }

    /**
     * Sets the mask mode and all three paths in one call; a null path simply replaces the stored
     * one.
     */
    public void setMaskTxtParams(int txtMaskShaderMode, String path_1, String path_2, String path_3) {
        this.txtMaskShaderMode = txtMaskShaderMode;
        this.txtMaskImgPath_1 = path_1;
        this.txtMaskImgPath_2 = path_2;
        this.txtMaskImgPath_3 = path_3;
    }

    /**
     * Only the URLs change here; the mask mode and paths are set separately through
     * setMaskTxtParams.
     */
    public void setMaskImgUrl(String url1, String url2, String url3) {
        this.txtMaskImgUrl1 = url1;
        this.txtMaskImgUrl2 = url2;
        this.txtMaskImgUrl3 = url3;
    }

    /**
     * Matches entrance codes 119 through 200 inclusive, or the mouth codes from
     * isHasKadianMouthAni. For example, 119 and 200 match, 118 and 201 do not, and 302 matches
     * through the second check.
     */
    public boolean isHasKadianAni() {
        return txtAniStyle >= 119 && txtAniStyle < 201
                || isHasKadianMouthAni();
    }

    /**
     * Matches only codes 301, 302 and 303.
     */
    public boolean isHasKadianMouthAni() {
        return txtAniStyle >= 301 && txtAniStyle <= 303;
    }

    /**
     * Matches codes 4 through 19 inclusive; the default of 1 gives false.
     */
    public boolean isHasTransitionAni() {
        return txtTransStyle >= 4 && txtTransStyle <= 19;
    }

    /**
     * Matches codes 201 through 206 inclusive; the default of 1 gives false.
     */
    public boolean isHasLooperAni() {
        return txtLooperStyle >= 201 && txtLooperStyle <= 206;
    }

    @Override
    public String toString() {
        // Prints the fields declared in this class, with strings in single quotes; parent fields
        // such as isEnableEnglish are not printed, and bitmaps, drawables and maps show through
        // their own toString.
        return "ShotTxtAppStyle{" +
                "showLineMode=" + showLineMode +
                ", twoRowMarginLeftRight=" + twoRowMarginLeftRight +
                ", twoRowLineSpace=" + twoRowLineSpace +
                ", timeAdvanceShow=" + timeAdvanceShow +
                ", timeLastShow=" + timeLastShow +
                ", txtAniStyle=" + txtAniStyle +
                ", txtTransStyle=" + txtTransStyle +
                ", txtLooperStyle=" + txtLooperStyle +
                ", isTxtAniTransMixed=" + isTxtAniTransMixed +
                ", isTxtLooperKTVMixed=" + isTxtLooperKTVMixed +
                ", txtAppearAniType='" + txtAppearAniType + '\'' +
                ", noteImgPath='" + noteImgPath + '\'' +
                ", noteImgHeight=" + noteImgHeight +
                ", noteSelectedId='" + noteSelectedId + '\'' +
                ", noteTailSwitch=" + noteTailSwitch +
                ", noteDownTxtColor='" + noteDownTxtColor + '\'' +
                ", noteDownTxtScale=" + noteDownTxtScale +
                ", noteJumpHeight=" + noteJumpHeight +
                ", noteTailNum=" + noteTailNum +
                ", noteTailInterval=" + noteTailInterval +
                ", noteRotateSpeed=" + noteRotateSpeed +
                ", ktvTxtColor='" + ktvTxtColor + '\'' +
                ", ktvTxtBorderColor='" + ktvTxtBorderColor + '\'' +
                ", ktvMaskColor='" + ktvMaskColor + '\'' +
                ", ktvMaskBorderColor='" + ktvMaskBorderColor + '\'' +
                ", ktvMaskBorderWidth=" + ktvMaskBorderWidth +
                ", ktvMaskShaderPath='" + ktvMaskShaderPath + '\'' +
                ", ktvThemeSelectedIndex=" + ktvThemeSelectedIndex +
                ", ktvTimeWordShot=" + ktvTimeWordShot +
                ", txtBgPath='" + txtBgPath + '\'' +
                ", txtBgBmp=" + txtBgBmp +
                ", txtBgNineDrawable=" + txtBgNineDrawable +
                ", txtBgPaddingTopBpttom=" + txtBgPaddingTopBpttom +
                ", txtBgPaddingLeft=" + txtBgPaddingLeft +
                ", txtBgPaddingRight=" + txtBgPaddingRight +
                ", isZhiShiDengOpen=" + isZhiShiDengOpen +
                ", zhiShiDengPath='" + zhiShiDengPath + '\'' +
                ", zhiShiDengPath2='" + zhiShiDengPath2 + '\'' +
                ", zhiShiDengPath3='" + zhiShiDengPath3 + '\'' +
                ", zhiShiDengPath4='" + zhiShiDengPath4 + '\'' +
                ", lightImageUrl='" + lightImageUrl + '\'' +
                ", zhiShiDengNum=" + zhiShiDengNum +
                ", zhiShiDengSelectedIndex=" + zhiShiDengSelectedIndex +
                ", zsdIconWidth=" + zsdIconWidth +
                ", zsdIntervalSpace=" + zsdIntervalSpace +
                ", sectionTxtIndex=" + sectionTxtIndex +
                ", shaderHashMap=" + shaderHashMap +
                ", isSingleLine=" + isSingleLine +
                ", rollLineNum=" + rollLineNum +
                ", gravityAlign=" + gravityAlign +
                ", rollLineSpace=" + rollLineSpace +
                ", rollLineMarginLeftRight=" + rollLineMarginLeftRight +
                ", keepRollUp=" + keepRollUp +
                ", rollUpSpeed=" + rollUpSpeed +
                ", baseLineType=" + baseLineType +
                ", txtMaskShaderMode=" + txtMaskShaderMode +
                ", txtMaskColorsIndex=" + txtMaskColorsIndex +
                ", txtMaskImgPath_1='" + txtMaskImgPath_1 + '\'' +
                ", txtMaskImgPath_2='" + txtMaskImgPath_2 + '\'' +
                ", txtMaskImgPath_3='" + txtMaskImgPath_3 + '\'' +
                ", txtMaskImgUrl1='" + txtMaskImgUrl1 + '\'' +
                ", txtMaskImgUrl2='" + txtMaskImgUrl2 + '\'' +
                ", txtMaskImgUrl3='" + txtMaskImgUrl3 + '\'' +
                ", bmpCacheHm=" + bmpCacheHm +
                ", wingPathList=" + wingPathList +
                ", wingContentImage='" + wingContentImage + '\'' +
                ", wingId='" + wingId + '\'' +
                ", wingScaleRatio=" + wingScaleRatio +
                ", wingOffsetHRatio=" + wingOffsetHRatio +
                ", handTxtEffectId='" + handTxtEffectId + '\'' +
                ", handTxtPenAnchorX='" + handTxtPenAnchorX + '\'' +
                ", handTxtPenAnchorY='" + handTxtPenAnchorY + '\'' +
                ", handTxtPenPath='" + handTxtPenPath + '\'' +
                ", handTxtParticlePath='" + handTxtParticlePath + '\'' +
                ", handTxtPenImgUrl='" + handTxtPenImgUrl + '\'' +
                ", handTxtPreImgUrl='" + handTxtPreImgUrl + '\'' +
                ", handTxtPointImgUrl='" + handTxtPointImgUrl + '\'' +
                ", particleId='" + particleId + '\'' +
                ", particleHeightScale='" + particleHeightScale + '\'' +
                ", particlePicPath='" + particlePicPath + '\'' +
                ", particlePicUrl='" + particlePicUrl + '\'' +
                ", typingBgId='" + typingBgId + '\'' +
                ", typingBgPath='" + typingBgPath + '\'' +
                ", typingBgUrl='" + typingBgUrl + '\'' +
                ", typingLineId='" + typingLineId + '\'' +
                ", typingLineLongPath='" + typingLineLongPath + '\'' +
                ", typingLineLongUrl='" + typingLineLongUrl + '\'' +
                ", typingLineShortPath='" + typingLineShortPath + '\'' +
                ", typingLineShortUrl='" + typingLineShortUrl + '\'' +
                ", mouthX=" + mouthX +
                ", mouthY=" + mouthY +
                ", supportFreeMove=" + supportFreeMove +
                '}';
    }
}
