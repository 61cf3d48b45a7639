/*
 * Lists the text appearance animations, each with a short type code used for lookup and a display
 * name, and converts a stored code back into its constant.
 */
package com.android.anima.model;

import android.text.TextUtils;

public enum TxtAppearType {
    /**
     * Returned by getType for codes that are empty or match no constant.
     */
    DEFAULT_UNSET("","默认"),
    APPEAR_LR_ONE_BY_ONE("61","逐字显示"),//逐字显示，left to right 逐字显示
    APPEAR_ROLL_IN("01","滚入"),//滚入
    APPEAR_JUMP_IN("02","跳入"),//跳入
    APPEAR_ROTATE_90_LEFT("11","左翻转90度"),//左旋转90度
    APPEAR_ROTATE_90_RIGHT("12","右翻转90度"),//右旋转90度
    APPEAR_GRADUAL("21","淡入"),//渐入
    APPEAR_GRADUAL_ZOOM("22","淡入+缩放"),//渐入+缩放
    APPEAR_3D_DIR_1("31","3D前后翻转(顺时针)"),//3D前后翻转(顺时针)
    APPEAR_3D_DIR_2("32","3D前后翻转(逆时针)"),//3D前后翻转(逆时针)
    APPEAR_3D_DIR_3("33","3D左右翻转"),//3d左右翻转
    APPEAR_3D_DIR_4("34","3D前后翻转(顺时针)+缩放"),//3D前后翻转(顺时针)+缩放
    APPEAR_3D_DIR_5("35","3D前后翻转(逆时针)+缩放"),//3D前后翻转(逆时针)+缩放
    APPEAR_BIGGER_CENTER("41","从中点放大"),//从中点放大
    APPEAR_BIGGER_CENTER_KICKBACK("42","从中点放大+回弹"),//从中点放大+回弹
    APPEAR_BIGGER_START("43","从左边放大"),//左侧开始放大
    APPEAR_LEFT_TO_RIGHT("51","从左往右截取出现"),//从左往右剪切出现
    APPEAR_LEFT_TO_RIGHT_ZOOM("52","从左往右截取出现+缩放"),//从左往右剪切+缩放
    APPEAR_LEFT_TO_RIGHT_GRADUAL("53","从左往右截取出现+淡入"),//从左往右剪切+淡入
    APPEAR_RIGHT_TO_LEFT_BIG("56","从右往左移动+放大");//从右往左移动+放大
    public String typeId;
    public String typeName;
    TxtAppearType(String value,String name){
        this.typeId=value;
        this.typeName=name;
    }
    /**
     * Compares name against typeId, not typeName, in declaration order, so the first constant with
     * that code wins. Null is handled like an empty string.
     */
    public static TxtAppearType getType(String name){
        if (TextUtils.isEmpty(name)){
            return DEFAULT_UNSET;
        }
        for (TxtAppearType one:TxtAppearType.values()){
            if (one.typeId.equals(name)){
                return one;
            }
        }
        return DEFAULT_UNSET;
    }
    /**
     * Ignores templateType and returns every constant, DEFAULT_UNSET included, as a new array from
     * values().
     */
    public static TxtAppearType[] getAllTypeOfTemplate(String templateType){
        return TxtAppearType.values();
    }

}
