/*
 * Holds every setting for one subtitle: its order and duration, the enter, repeat and exit
 * animation codes and times, an optional movement from a start pose to an end pose, mask-texture
 * images and a dynamic background. Each movement value starts at a shared "unset" float. The six
 * check methods combine that marker with isSupportMove and isHasSetMoveEnd to tell callers whether
 * a position, scale or rotation change should apply. Callers record start values while
 * isCurInMoveStart is true, then call setCurInMoveStart(false) to mark the end as set. clearMove
 * returns the plain move set to its starting state.
 */
package com.android.anima.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个字幕参数类
 */
public class TxtTitleParams implements Serializable {

    /**
     * ANI_NONE is 0, which matches the default of aniTypeEnter, aniTypeRepeate and aniTypeExit, so
     * a new instance holds ANI_NONE in all three. The enter codes run from 0 to 31 with no gaps.
     */
    public static final int ANI_NONE = 0;
    public static final int ENTER_ALPHA = 1;
    public static final int ENTER_CENTER_BIG = 2;
    public static final int ENTER_CENTER_SMALL = 3;
    public static final int ENTER_LEFT_MOVE_IN = 4;
    public static final int ENTER_RIGHT_MOVE_IN = 5;
    public static final int ENTER_TOP_MOVE_IN = 6;
    public static final int ENTER_BOTTOM_MOVE_IN = 7;
    public static final int ENTER_LEFT_CUT_IN = 8;
    public static final int ENTER_RIGHT_CUT_IN = 9;
    public static final int ENTER_TOP_CUT_IN = 10;
    public static final int ENTER_BOTTOM_CUT_IN = 11;
    public static final int ENTER_AUTO_IN_ALPHA = 12;
    public static final int ENTER_AUTO_OUT_ALPHA = 13;
    public static final int ENTER_ROTATE_FLY = 14;
    public static final int ENTER_ROTATE_UP = 15;
    public static final int ENTER_SWING_TAIL_1 = 16; //甩尾一
    public static final int ENTER_SWING_TAIL_2 = 17; //甩尾二
    public static final int ENTER_SWING_TAIL_3 = 18; //甩尾三
    public static final int ENTER_TURN_CARD = 19; //翻牌
    public static final int ENTER_BRAKE = 20; //急刹车
    public static final int ENTER_THROW = 21; //投掷
    public static final int ENTER_FIRE = 22; //发射
    public static final int ENTER_BIG_FLEX = 23; //弯曲
    public static final int ENTER_ROTATE_FLEX = 24; //旋转弯曲
    public static final int ENTER_FALL = 25;//坠落
    public static final int ENTER_FLASH = 26;//闪现
    public static final int ENTER_WRITER_1 = 27;//书写1
    public static final int ENTER_WRITER_2 = 28;//书写2
    public static final int ENTER_WRITER_3 = 29;//书写3
    public static final int ENTER_COLLAPSE_1 = 30;//塌缩1
    public static final int ENTER_COLLAPSE_2 = 31;//塌缩2


    /***********************重复动画****************************************************/
    public static final int REPEAT_JUMP_UP = 1;//上下跳动
    /**
     * The repeat codes, REPEAT_JUMP_UP included, start again at 1 and reuse numbers the ENTER
     * codes also use. For example, 2 is both ENTER_CENTER_BIG and REPEAT_SWING, so a stored int
     * only has a meaning together with the field that holds it.
     */
    public static final int REPEAT_SWING = 2;      //左右摇摆
    public static final int REPEAT_FREQUENCY_MOVE = 3;   //频率往返移动
    public static final int REPEAT_ROTATE_FORWARD = 4;  //顺时针360°旋转
    public static final int REPEAT_ROTATE_REVERSE = 5;  //逆时针360°旋转
    public static final int REPEAT_ROTATE_Y = 6;  //Y轴360°旋转
    public static final int REPEAT_ROTATE_X = 7;   //X轴360°旋转
    public static final int REPEAT_HEART = 8;     //心跳缩放
    public static final int REPEAT_ZHONG_BAI = 9;  //重拍摇摆
    public static final int REPEAT_SHOOK = 10;     //抖动
    public static final int REPEAT_SHEN_SUO = 11;  //伸缩
    public static final int REPEAT_CIRCLE = 12;  //圈圈
    public static final int REPEAT_ROLL_LEFT = 13;  //向左旋转翻滚
    public static final int REPEAT_WAV = 14; //波浪摇摆
    public static final int REPEAT_WAV_VER = 15; //竖波浪摇摆
    public static final int REPEAT_XI_PAI = 16; //喜牌
    public static final int REPEAT_CHUAN_DI = 17; //穿地
    public static final int REPEAT_STAND_UP = 18; //站起
    public static final int REPEAT_BIG_MIRROR = 19; //大镜
    public static final int REPEAT_REVERSE = 20; //倒转
    public static final int REPEAT_SHAKE = 21; //颤抖

    /**
     * aniType is separate from the three per-phase type fields below; nothing in this class links
     * them.
     */
    private int aniType;

    /**
     * palyOrder defaults to 0 while titleOrder defaults to 1, and the class never relates the two.
     */
    private int palyOrder; //出场顺序

    //字幕出场动画相关的参数
    private int txtAniType; //字幕动画类型
    private float txtAniStartTime; //字幕动画开始的时间
    private float txtAniEndTime; //字幕动画结束的时间

    /**
     * An int, not a boolean; it is only stored and returned, so its range is left to callers.
     */
    private int isSelect;
    private float titleDuring = 5.0f; //字幕时长
    private int titleOrder = 1; //字幕顺序

    /**
     * Gates all six check methods: while false, each returns false whatever the stored values are.
     */
    private boolean isSupportMove;

    // -2.1474836E09F 表示未设置
    private float moveStartX = -2.1474836E09F; //移动开始的X
    private float moveStartY = -2.1474836E09F; //移动开始的Y
    private float moveEndX = -2.1474836E09F; //移动结束的X
    private float moveEndY = -2.1474836E09F; //移动结束的Y

    /**
     * No check method reads the percent fields, and clearMove leaves them as they are.
     */
    private float moveStartXPercent = -2.1474836E09F; //移动开始的X百分比
    private float moveStartYPercent = -2.1474836E09F; //移动开始的Y百分比
    private float moveEndXPercent = -2.1474836E09F; //移动结束的X百分比
    private float moveEndYPercent = -2.1474836E09F; //移动结束的Y百分比

    private float moveStartScale = -2.1474836E09F; //移动开始的缩放
    private float moveEndScale = -2.1474836E09F; //移动结束的缩放

    private float moveStartRotate = -2.1474836E09F; //移动开始的旋转角度
    private float moveEndRotate = -2.1474836E09F; //移动结束的旋转角度

    /**
     * The emphasize set has its own three checks but shares isSupportMove and isHasSetMoveEnd with
     * the plain set; clearMove does not reset these fields.
     */
    private float moveEmphasizeStartX = -2.1474836E09F; //强调移动开始的X
    private float moveEmphasizeStartY = -2.1474836E09F; //强调移动开始的Y
    private float moveEmphasizeEndX = -2.1474836E09F; //强调移动结束的X
    private float moveEmphasizeEndY = -2.1474836E09F; //强调移动结束的Y

    private float moveEmphasizeStartRotate = -2.1474836E09F; //强调移动开始的旋转角度
    private float moveEmphasizeEndRotate = -2.1474836E09F; //强调移动结束的旋转角度

    private float moveEmphasizeStartScale = -2.1474836E09F; //强调移动开始的缩放
    private float moveEmphasizeEndScale = -2.1474836E09F; //强调移动结束的缩放

    /**
     * True on a new instance, so editing begins in the start phase; setCurInMoveStart shows how it
     * drives isHasSetMoveEnd.
     */
    private boolean isCurInMoveStart = true;
    private boolean isHasSetMoveEnd; //是否设置结束点

    /**
     * Per-phase defaults used until a setter runs; the setters accept any float, including zero or
     * negative values.
     */
    private float timeEnter = 0.6f; //入场动画时长
    private float timeRepeate = 1.5f; //重复动画时长
    private float timeExit = 0.35f; //出场动画时长
    private int aniTypeEnter = 0; //入场动画
    private int aniTypeRepeate = 0; //重复动画
    private int aniTypeExit = 0; //出场动画

    /**
     * Has no setter of its own; it changes only through setMaskTxtParams, together with the three
     * paths.
     */
    private int txtMaskShaderMode = 0; //纹理字对应的着色器
    private String txtMaskColorsId; //纹理颜色Id，用于文字纹理字渐变色模式
    /**
     * The URL slots are separate from the path slots. setTxtMaskImgUrl fills the URLs,
     * setMaskTxtParams and the path setters fill the paths, and no method copies one into the
     * other.
     */
    private String txtMaskImgUrl_1;
    private String txtMaskImgUrl_2;
    private String txtMaskImgUrl_3;
    private String txtMaskImgPath_1;
    private String txtMaskImgPath_2;
    private String txtMaskImgPath_3;

    private String txtDynamicBgUrl; //动态背景
    /**
     * Has a getter but no setter, so within this class only the 1.5 default is ever assigned.
     */
    private float bgAniWordRatio = 1.5f; //图文动画字符占比
    private List<String> txtDynamicBgPathList; //动画背景
    /**
     * Not checked against the size of txtDynamicBgPathList, which may itself be null.
     */
    private int txtDynamicBgIndex = 0; //动画背景下标

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public static int getAniNone() {
        return ANI_NONE;
    }

    public int getAniType() {
        return aniType;
    }

    public void setAniType(int aniType) {
        this.aniType = aniType;
    }

    public float getTitleDuring() {
        return titleDuring;
    }

    public void setTitleDuring(float titleDuring) {
        this.titleDuring = titleDuring;
    }

    public int getTitleOrder() {
        return titleOrder;
    }

    public void setTitleOrder(int titleOrder) {
        this.titleOrder = titleOrder;
    }

    public static int getEnterAlpha() {
        return ENTER_ALPHA;
    }

    public int getTxtAniType() {
        return txtAniType;
    }

    public void setTxtAniType(int txtAniType) {
        this.txtAniType = txtAniType;
    }

    /**
     * The title animation's start and end times are independent of timeEnter, timeRepeate and
     * timeExit. Nothing here orders them, so start may exceed end.
     */
    public float getTxtAniStartTime() {
        return txtAniStartTime;
    }

    public void setTxtAniStartTime(float txtAniStartTime) {
        this.txtAniStartTime = txtAniStartTime;
    }

    public float getTxtAniEndTime() {
        return txtAniEndTime;
    }

    public void setTxtAniEndTime(float txtAniEndTime) {
        this.txtAniEndTime = txtAniEndTime;
    }

    public int getPalyOrder() {
        return palyOrder;
    }

    public void setPalyOrder(int palyOrder) {
        this.palyOrder = palyOrder;
    }

    /**
     * Resets plain position, scale and rotation to unset, and the flags to a new instance's state
     * (start phase, no end marked). Afterwards all six checks return false until
     * setCurInMoveStart(false) or setHasSetMoveEnd(true). Percent and emphasize values are kept.
     */
    public void clearMove() {
        moveStartX = -2.1474836E09F;
        moveStartY = -2.1474836E09F;
        moveEndY = -2.1474836E09F;
        moveEndX = -2.1474836E09F;
        moveStartScale = -2.1474836E09F;
        moveEndScale = -2.1474836E09F;
        moveStartRotate = -2.1474836E09F;
        moveEndRotate = -2.1474836E09F;
        isHasSetMoveEnd = false;
        isCurInMoveStart = true;
    }

    /**
     * True only when moves are supported, an end is marked, at least one end coordinate is set,
     * and the end differs from the start in X or Y. Example: start (100, 50) with end (100, 80)
     * passes, while end (100, 50) fails. The start is never tested for unset, so an unset start
     * with a set end also passes.
     */
    public boolean checkMoveXYValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        // Because this uses &&, an end with X set and Y still unset gets past this step.
        if (moveEndX == -2.1474836E09F && moveEndY == -2.1474836E09F) {
            return false;
        }
        if (moveStartX == moveEndX && moveStartY == moveEndY) {
            return false;
        }
        return true;
    }

    /**
     * Fails when the two scales are equal or either one is unset, so unlike the XY check both ends
     * must be set. Example: start 1.0 with end 1.5 returns true, while start 1.0 with an unset end
     * returns false.
     */
    public boolean checkMoveScaleValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        if (moveEndScale == moveStartScale) {
            return false;
        }
        if (moveEndScale == -2.1474836E09F || moveStartScale == -2.1474836E09F) {
            return false;
        }
        return true;
    }

    /**
     * Same rule as the scale check, applied to rotation: 0 to 90 returns true, and 45 to 45
     * returns false.
     */
    public boolean checkMoveRotateValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        if (moveStartRotate == moveEndRotate) {
            return false;
        }
        if (moveEndRotate == -2.1474836E09F || moveStartRotate == -2.1474836E09F) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors checkMoveXYValid on the emphasize fields and is gated by the same isHasSetMoveEnd
     * flag. The only methods that set that flag are setCurInMoveStart(false) and setHasSetMoveEnd.
     */
    public boolean checkMoveEmphasizeXYValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        if (moveEmphasizeEndX == -2.1474836E09F && moveEmphasizeEndY == -2.1474836E09F) {
            return false;
        }
        if (moveEmphasizeStartX == moveEmphasizeEndX && moveEmphasizeStartY == moveEmphasizeEndY) {
            return false;
        }
        return true;
    }

    /**
     * Same equal-or-unset rule as checkMoveScaleValid, applied to the emphasize scales.
     */
    public boolean checkMoveEmphasizeScaleValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        if (moveEmphasizeEndScale == moveEmphasizeStartScale) {
            return false;
        }
        if (moveEmphasizeEndScale == -2.1474836E09F || moveEmphasizeStartScale == -2.1474836E09F) {
            return false;
        }
        return true;
    }

    /**
     * Same equal-or-unset rule as checkMoveRotateValid, applied to the emphasize rotations.
     */
    public boolean checkMoveEmphasizeRotateValid() {
        if (!isSupportMove || !isHasSetMoveEnd) {
            return false;
        }
        if (moveEmphasizeStartRotate == moveEmphasizeEndRotate) {
            return false;
        }
        if (moveEmphasizeEndRotate == -2.1474836E09F || moveEmphasizeStartRotate == -2.1474836E09F) {
            return false;
        }
        return true;
    }

    public boolean isCurInMoveStart() {
        return isCurInMoveStart;
    }

    /**
     * Passing false also marks the end as set. Passing true only moves back to the start phase and
     * leaves isHasSetMoveEnd alone, so a marked end stays marked until clearMove or
     * setHasSetMoveEnd(false).
     */
    public void setCurInMoveStart(boolean curInMoveStart) {
        if (!curInMoveStart) {
            isHasSetMoveEnd = true;
        }
        isCurInMoveStart = curInMoveStart;
    }

    public boolean isHasSetMoveEnd() {
        return isHasSetMoveEnd;
    }

    /**
     * Skips the coupling in setCurInMoveStart: setting true here lets the checks pass even while
     * isCurInMoveStart is still true.
     */
    public void setHasSetMoveEnd(boolean hasSetMoveEnd) {
        isHasSetMoveEnd = hasSetMoveEnd;
    }

    /**
     * Returns the unset marker until a value is stored; for the plain move fields this is also
     * true after clearMove.
     */
    public float getMoveStartX() {
        return moveStartX;
    }

    public boolean isSupportMove() {
        return isSupportMove;
    }

    public void setSupportMove(boolean supportMove) {
        isSupportMove = supportMove;
    }

    public void setMoveStartX(float moveStartX) {
        this.moveStartX = moveStartX;
    }

    public float getMoveStartY() {
        return moveStartY;
    }

    public void setMoveStartY(float moveStartY) {
        this.moveStartY = moveStartY;
    }


    public float getMoveStartScale() {
        return moveStartScale;
    }

    public void setMoveStartScale(float moveStartScale) {
        this.moveStartScale = moveStartScale;
    }

    public float getMoveEndScale() {
        return moveEndScale;
    }

    public void setMoveEndScale(float moveEndScale) {
        this.moveEndScale = moveEndScale;
    }

    public float getMoveStartRotate() {
        return moveStartRotate;
    }

    public void setMoveStartRotate(float moveStartRotate) {
        this.moveStartRotate = moveStartRotate;
    }

    public float getMoveEndRotate() {
        return moveEndRotate;
    }

    public void setMoveEndRotate(float moveEndRotate) {
        this.moveEndRotate = moveEndRotate;
    }

    public float getMoveEndX() {
        return moveEndX;
    }

    public void setMoveEndX(float moveEndX) {
        this.moveEndX = moveEndX;
    }

    public float getMoveEndY() {
        return moveEndY;
    }

    public void setMoveEndY(float moveEndY) {
        this.moveEndY = moveEndY;
    }

    public float getTimeEnter() {
        return timeEnter;
    }

    public void setTimeEnter(float timeEnter) {
        this.timeEnter = timeEnter;
    }

    public float getTimeRepeate() {
        return timeRepeate;
    }

    public void setTimeRepeate(float timeRepeate) {
        this.timeRepeate = timeRepeate;
    }

    public int getAniTypeEnter() {
        return aniTypeEnter;
    }

    public void setAniTypeEnter(int aniTypeEnter) {
        this.aniTypeEnter = aniTypeEnter;
    }

    public int getAniTypeRepeate() {
        return aniTypeRepeate;
    }

    public void setAniTypeRepeate(int aniTypeRepeate) {
        this.aniTypeRepeate = aniTypeRepeate;
    }

    public int getAniTypeExit() {
        return aniTypeExit;
    }

    public void setAniTypeExit(int aniTypeExit) {
        this.aniTypeExit = aniTypeExit;
    }

    public float getTimeExit() {
        return timeExit;
    }

    public void setTimeExit(float timeExit) {
        this.timeExit = timeExit;
    }


    /**
     * Sets the shader mode and the three local paths in one call and leaves the URLs and the
     * colour id untouched. Null arguments are stored as given.
     */
    public void setMaskTxtParams(int maskMode, String maskImg1, String maskImg2, String maskImg3) {
        txtMaskShaderMode = maskMode;
        txtMaskImgPath_1 = maskImg1;
        txtMaskImgPath_2 = maskImg2;
        txtMaskImgPath_3 = maskImg3;
    }

    public String getTxtMaskColorsId() {
        return txtMaskColorsId;
    }

    public void setTxtMaskColorsId(String txtMaskColorsId) {
        this.txtMaskColorsId = txtMaskColorsId;
    }

    public int getTxtMaskShaderMode() {
        return txtMaskShaderMode;
    }

    public String getTxtMaskImgPath_1() {
        return txtMaskImgPath_1;
    }

    public String getTxtMaskImgPath_2() {
        return txtMaskImgPath_2;
    }

    public String getTxtMaskImgPath_3() {
        return txtMaskImgPath_3;
    }

    public void setTxtMaskImgPath_1(String txtMaskImgPath_1) {
        this.txtMaskImgPath_1 = txtMaskImgPath_1;
    }

    public void setTxtMaskImgPath_2(String txtMaskImgPath_2) {
        this.txtMaskImgPath_2 = txtMaskImgPath_2;
    }

    public void setTxtMaskImgPath_3(String txtMaskImgPath_3) {
        this.txtMaskImgPath_3 = txtMaskImgPath_3;
    }

    public float getMoveStartXPercent() {
        return moveStartXPercent;
    }

    public void setMoveStartXPercent(float moveStartXPercent) {
        this.moveStartXPercent = moveStartXPercent;
    }

    public float getMoveStartYPercent() {
        return moveStartYPercent;
    }

    public void setMoveStartYPercent(float moveStartYPercent) {
        this.moveStartYPercent = moveStartYPercent;
    }

    public float getMoveEndXPercent() {
        return moveEndXPercent;
    }

    public void setMoveEndXPercent(float moveEndXPercent) {
        this.moveEndXPercent = moveEndXPercent;
    }

    public float getMoveEndYPercent() {
        return moveEndYPercent;
    }

    public void setMoveEndYPercent(float moveEndYPercent) {
        this.moveEndYPercent = moveEndYPercent;
    }

    public float getMoveEmphasizeStartX() {
        return moveEmphasizeStartX;
    }

    public void setMoveEmphasizeStartX(float moveEmphasizeStartX) {
        this.moveEmphasizeStartX = moveEmphasizeStartX;
    }

    public float getMoveEmphasizeStartY() {
        return moveEmphasizeStartY;
    }

    public void setMoveEmphasizeStartY(float moveEmphasizeStartY) {
        this.moveEmphasizeStartY = moveEmphasizeStartY;
    }

    public float getMoveEmphasizeEndX() {
        return moveEmphasizeEndX;
    }

    public void setMoveEmphasizeEndX(float moveEmphasizeEndX) {
        this.moveEmphasizeEndX = moveEmphasizeEndX;
    }

    public float getMoveEmphasizeEndY() {
        return moveEmphasizeEndY;
    }

    public void setMoveEmphasizeEndY(float moveEmphasizeEndY) {
        this.moveEmphasizeEndY = moveEmphasizeEndY;
    }

    public float getMoveEmphasizeStartRotate() {
        return moveEmphasizeStartRotate;
    }

    public void setMoveEmphasizeStartRotate(float moveEmphasizeStartRotate) {
        this.moveEmphasizeStartRotate = moveEmphasizeStartRotate;
    }

    public float getMoveEmphasizeEndRotate() {
        return moveEmphasizeEndRotate;
    }

    public void setMoveEmphasizeEndRotate(float moveEmphasizeEndRotate) {
        this.moveEmphasizeEndRotate = moveEmphasizeEndRotate;
    }

    public float getMoveEmphasizeStartScale() {
        return moveEmphasizeStartScale;
    }

    public void setMoveEmphasizeStartScale(float moveEmphasizeStartScale) {
        this.moveEmphasizeStartScale = moveEmphasizeStartScale;
    }

    public float getMoveEmphasizeEndScale() {
        return moveEmphasizeEndScale;
    }

    public void setMoveEmphasizeEndScale(float moveEmphasizeEndScale) {
        this.moveEmphasizeEndScale = moveEmphasizeEndScale;
    }

    /**
     * Returns the stored list object itself, or null if it was never set, so changes the caller
     * makes show up here.
     */
    public List<String> getTxtDynamicBgPathList() {
        return txtDynamicBgPathList;
    }

    /**
     * Keeps the caller's reference. Because the class is Serializable, serializing an instance
     * requires this list to be serializable too.
     */
    public void setTxtDynamicBgPathList(List<String> txtDynamicBgPathList) {
        this.txtDynamicBgPathList = txtDynamicBgPathList;
    }

    public float getBgAniWordRatio() {
        return bgAniWordRatio;
    }

    public int getTxtDynamicBgIndex() {
        return txtDynamicBgIndex;
    }

    public void setTxtDynamicBgIndex(int txtDynamicBgIndex) {
        this.txtDynamicBgIndex = txtDynamicBgIndex;
    }

    /**
     * Builds a new ArrayList on each call in slot order, skipping only null slots, so the result
     * holds 0 to 3 entries and positions can shift. Example: with url1 null, url2 "a" and url3 "b"
     * the result is ["a", "b"], and index 0 no longer means slot 1. Empty strings are kept.
     */
    public List<String> getTxtMaskImgUrl() {
        List<String> urlList = new ArrayList<>();
        if (txtMaskImgUrl_1 != null) {
            urlList.add(txtMaskImgUrl_1);
        }
        if (txtMaskImgUrl_2 != null) {
            urlList.add(txtMaskImgUrl_2);
        }
        if (txtMaskImgUrl_3 != null) {
            urlList.add(txtMaskImgUrl_3);
        }

        return urlList;
    }

    /**
     * Overwrites all three slots at once; passing null for a slot leaves it out of
     * getTxtMaskImgUrl's result.
     */
    public void setTxtMaskImgUrl(String url1, String url2, String url3) {
        txtMaskImgUrl_1 = url1;
        txtMaskImgUrl_2 = url2;
        txtMaskImgUrl_3 = url3;
    }

    public String getTxtDynamicBgUrl() {
        return txtDynamicBgUrl;
    }

    public void setTxtDynamicBgUrl(String txtDynamicBgUrl) {
        this.txtDynamicBgUrl = txtDynamicBgUrl;
    }
}
