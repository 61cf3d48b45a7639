package com.brareto.engine.avu.engine

/**
 * Items are identified by the type code, not the ordinal: 0 to 21 are built in, 101 and above are
 * custom, and the -1000 range requests sticker re-renders.
 */
enum class ParamType(val type: Int) {
    Unknown(-1),
    SpinnerType(0),
    SwitchType(1),
    DropdownType(2),
    PointType(3),
    ColorType(4),
    RadioButtonType(5),
    WheelLineType(6), // 选择线条类型
    TextureDropdownType(7), // 选择贴纸素材
    AudioDropdownType(8), // 选择音频素材
    GradientColorType(9), // 渐变色
    DropdownSelectTextureType(10), // 只可选择一个纹理不可新增纹理，尺寸随着选择的纹理变化
    XYSelectType(11), // XY平面选择
    XYZSelectType(12), // XYZ选择
    WrapSelectType(13), // 横竖排序
    CurveTextureType(14), // 曲线
    LutTextureType(15), // lut滤镜
    HSVColorWheelType(16), // HSV圆形调色盘
    LineType(17), // 线条效果
    ArrowPoints(18), // 箭头的左右两个点
    AnchorPoints(19), // 的锚点三个点
    FileType(20), //通用文件文件
    HSLType(21), //HSL调整

    // 自定义类型
    CustomSwitchType(101),
    TextType(102), // 文字
    ImgCutoutType(103),
    PointArray(10000),
    EleShapeType(-1000),//贴纸外轮廓重渲染
    ELeAlphaType(-1001),//贴纸透明度重渲染
    EleXYZType(-1002),//贴纸 xyz 重渲染
    ;
}
