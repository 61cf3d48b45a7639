package com.brareto.engine.avu.effect.imgcut

/**
 * The constant name, not its ordinal, is used as the Cutout param default, so renaming a constant
 * changes that stored string.
 */
enum class ActionSegment{
    SegmentCommonImage, // 常规抠图
    SegmentVehicle,     // 车辆抠图
    SegmentAnimal,      // 动物抠图
    SegmentSky,         // 天空
    SegmentFood,        // 食物
    SegmentLogo,        // logo区域
    SegmentScene,       // 场景
    SegmentHDBody,      // 通用人像抠图
    RefineMask,         // 掩码优化
    SegmentHDSky,       // 通用天空抠图
    SegmentHDCommonImage,// 通用图片抠图
    SegmentBody,        // 人体抠图
    SegmentHead,        // 头部抠图
    SegmentFace,        // 脸部抠图
    SegmentHair,        // 头发抠图
    ParseFace,          // 人脸解析
    SegmentSkin,        // 皮肤抠图
    SegmentFurniture,   // 家居
    SegmentCloth,       // 服饰
    SegmentCommodity    // 商品抠图
}
