/*
 * Shared codes for text mask motion, vertical and horizontal alignment and shadow type, plus fixed
 * layout and timing numbers. Alignment and shadow codes are strings, and both alignment groups
 * reuse "1" to "3", with "1" meaning center in each.
 */
package com.android.anima.model;

public interface ITextConstants {

    int MASK_TXT_NORMAL = 0;
    int MASK_TXT_ROTATE = 1;
    int MASK_TXT_MOVE_RIGHT = 2;
    int MASK_TXT_MOVE_DOWN = 3;
    int MASK_TXT_LOOPER = 4;
    String VERTICAL_ALIGN_CENTER = "1";
    String VERTICAL_ALIGN_TOP = "2";
    String VERTICAL_ALIGN_BOTTOM = "3";
    String TEXT_ALIGN_LEFT = "2";
    String TEXT_ALIGN_RIGHT = "3";
    String TEXT_ALIGN_CENTER = "1";
    String SHADOW_TYPE_NONE = "0";
    String SHADOW_TYPE_DOT = "1";
    String SHADOW_TYPE_SOLD = "2";
    String SHADOW_TYPE_LIGHT = "3";
    int RELATE_WIDTH = 600;
    int RELATE_HEIGHT = 600;
    int FRAME_PER_SECOND_HIGH = 60;
    float TEXT_SIZE_RATIO = 0.6f;
    float MAX_ZHISHIDENG_TIME = 75f;
}
