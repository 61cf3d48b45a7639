package com.brareto.engine.avu.draft.bean;

/**
 * iOS-side element type codes 0 to 18. These differ from IElementConstant's ELEMENT_* values, so
 * map between them by name.
 */
public interface IOSConstants {
    int ELE_PIC = 0;
    int ELE_VIDEO = 1;
    int ELE_TXT_IMG = 2;
    int ELE_SHAPE = 3;
    int ELE_MUSIC = 4;
    int ELE_GROUP = 5;  // 图层

    int ELE_GIF = 6; // GIF
    int ELE_PEN = 7;  // 描边
    int ELE_ADJUST = 8;// 调节图层
    int ELE_CAMERA = 9;// 相机
    int ELE_QRCODE = 10;// 二维码
    int ELE_MATERIAL = 11;// 素材
    int ELE_TXT_3D = 12;
    int ELE_MODEL_GROUP = 13;// 组
    int ELE_EMPTY = 14;// 空
    int ELE_PAINT = 15;// 绘制
    int ELE_A_PNG = 16;// 动画 PNG
    int ELE_A_WEBP = 17;// 动画 WebP
    int ELE_PAINT_PEN = 18;// 绘制，画笔

    /**
     * 301 is outside the 0 to 18 range and equals IElementConstant.ELEMENT_VIDEO_LOOP.
     */
    @Deprecated
    int ELE_VIDEO_LOOP = 301;

}
