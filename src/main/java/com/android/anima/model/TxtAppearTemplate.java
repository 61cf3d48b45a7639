/*
 * Maps a caption's sequence number and a template type code to a text appearance animation. Three
 * template sequences are registered in TEMPLATE_VALUE, and TEMPLATE_TYPE and TEMPLATE_NAME hold
 * each one's type code and display name at the same position. getDefaultTemplate resolves the code
 * through getTypeIndex, then cycles through the chosen sequence by index.
 */
package com.android.anima.model;

import android.text.TextUtils;

public class TxtAppearTemplate{
    /**
     * Used by getDefaultTemplate when type is empty or matches no code. It has 17 entries, so
     * index 17 wraps back to APPEAR_3D_DIR_1.
     */
    public static TxtAppearType [] TEMPLATE_1 = new TxtAppearType[]{//默认值（左翻转模板）
        TxtAppearType.APPEAR_3D_DIR_1,
        TxtAppearType.APPEAR_GRADUAL_ZOOM,
        TxtAppearType.APPEAR_BIGGER_CENTER,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_BIGGER_CENTER_KICKBACK,
        TxtAppearType.APPEAR_ROLL_IN,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT_ZOOM,
        TxtAppearType.APPEAR_ROTATE_90_RIGHT,
        TxtAppearType.APPEAR_GRADUAL,
        TxtAppearType.APPEAR_BIGGER_START,
        TxtAppearType.APPEAR_3D_DIR_4,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_RIGHT_TO_LEFT_BIG,
        TxtAppearType.APPEAR_3D_DIR_5,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT,
        TxtAppearType.APPEAR_ROTATE_90_RIGHT,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT_GRADUAL
    };
    /**
     * Selected by type "2". It has 15 entries, so index 20 gives 20 % 15 = 5, which is
     * APPEAR_ROTATE_90_RIGHT.
     */
    public static TxtAppearType [] TEMPLATE_2 = new TxtAppearType[]{//右翻转模板
        TxtAppearType.APPEAR_GRADUAL,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT,
        TxtAppearType.APPEAR_RIGHT_TO_LEFT_BIG,
        TxtAppearType.APPEAR_3D_DIR_1,
        TxtAppearType.APPEAR_ROLL_IN,
        TxtAppearType.APPEAR_ROTATE_90_RIGHT,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT_GRADUAL,
        TxtAppearType.APPEAR_3D_DIR_2,
        TxtAppearType.APPEAR_BIGGER_CENTER_KICKBACK,
        TxtAppearType.APPEAR_JUMP_IN,
        TxtAppearType.APPEAR_3D_DIR_3,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT_ZOOM,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_GRADUAL_ZOOM,
        TxtAppearType.APPEAR_BIGGER_START
    };
    public static TxtAppearType [] TEMPLATE_3 = new TxtAppearType[]{//逐字显示（字幕单模板）
            TxtAppearType.APPEAR_LR_ONE_BY_ONE,
    };
    public static TxtAppearType [] TEMPLATE_4 = new TxtAppearType[]{//逐字显示
            TxtAppearType.APPEAR_LR_ONE_BY_ONE,
    };
    public static TxtAppearType [] TEMPLATE_5 = new TxtAppearType[]{//逐字显示
            TxtAppearType.APPEAR_LR_ONE_BY_ONE,
    };
    /**
     * These three arrays are matched by position, so a new template must be appended to all three
     * in the same order.
     */
    public static final String[] TEMPLATE_TYPE = new String[]{
        "1",
        "2",
        "3",
    };
    public static final String[] TEMPLATE_NAME = new String[]{
            "左翻转模板",
            "右翻转模板",
            "字幕单模板",
    };
    public static final TxtAppearType[][] TEMPLATE_VALUE = new TxtAppearType[][]{
            TEMPLATE_1,
            TEMPLATE_2,
            TEMPLATE_3,
    };
    public static TxtAppearType [] TEMPLATE_TEST = new TxtAppearType[]{
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_JUMP_IN,
        TxtAppearType.APPEAR_ROLL_IN,
        TxtAppearType.APPEAR_LEFT_TO_RIGHT_ZOOM,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_ROTATE_90_LEFT,
        TxtAppearType.APPEAR_ROTATE_90_RIGHT,
        TxtAppearType.APPEAR_BIGGER_START
    };
    /**
     * 获取内建template
     * @param index
     * @return
     */
    public static TxtAppearType getDefaultTemplate(int index,String type){//默认以当前字幕序号读取内建配置
        // A null or empty type skips the lookup and keeps this sequence.
        TxtAppearType[] templates = TEMPLATE_1;
        if (!TextUtils.isEmpty(type)){
            int typeInt = getTypeIndex(type);
            if (typeInt!=-1){
                templates = TEMPLATE_VALUE[typeInt];
            }
        }
        // index must be non-negative, because a negative index gives a negative remainder and the
        // array access throws ArrayIndexOutOfBoundsException.
        return templates[index%templates.length];
    }
    /**
     * Searches by exact string equality. A null or unknown code falls through to 0, so callers get
     * the first template's position.
     */
    public static int getTypeIndex(String type){
        for (int i = 0; i < TEMPLATE_TYPE.length; i++) {
            if (TEMPLATE_TYPE[i].equals(type)){
                return i;
            }
        }
        return 0;
    }

}
