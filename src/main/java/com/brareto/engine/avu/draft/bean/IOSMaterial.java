/*
 * One draft element held in a single flat class: paths, in/out and trim times in seconds,
 * transform, text style, fill and stroke, effect lists, masks, and QR-code and shape-mask data all
 * sit side by side. Field defaults set the starting state: scales and speedRatio are 1, loopCount
 * is -1 and the QR group canvas is 1080 by 1920. maskType, mirrorType and fillColorType hold the
 * codes of MASK_*, MIRROR_* and FILL_TYPE_* in IElementConstant.
 */
package com.brareto.engine.avu.draft.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IOSMaterial implements Serializable {

    public int materialType;
    public boolean is3D;
    /**
     * is3D and is3DModel are separate flags, so both need setting where both apply.
     */
    public boolean is3DModel = false;
    public String name;
    public String materialId;
    public String materialPath;
    public String objPath;
    public List<String> objListPath;
    public boolean isDefault;  //是否默认的图片素材
    public boolean isClosed; //当前自定义绘制是否闭合
    public String modelMaterialId; //3d模型嵌套2D的素材的附加标识 方便替换
    public String groupId;
    public float inPoint; //入点（单位秒）
    public float outPoint; //出点（单位秒）
    public float trimIn;  //入点（单位秒），当trimIn不为0时，material和trimIn是一伙的，相对于inPoint进行平移
    public float trimOut;  //出点（单位秒），当trimIn不为0时，material和trimOut是一伙的，相对于outPoint进行缩放或者平移
    public String thumbPath;  //缩略图（前端生成，用于草稿箱展示）
    public float volume;

    public float maxDuration;
    /**
     * The default of 1.0 multiplies time by one, so a material left unset plays at its own speed.
     */
    public float speedRatio = 1.0f; //变速倍数

    /**
     * 0	原图
     * 1	添加(镂空)
     * 2	减去
     */
    public int maskType = 0;
    //模糊
    public float featherRadius = 0f;
    //是否能够进行替换
    public boolean isReplaceable = false;

    public boolean isQrElement = false;
    //二维码类型
    public int QrElementCanvasType = 0;
    //互动贴图的宽高
    public int QrGroupCanvasWidth = 1080;
    public int QrGroupCanvasHeight = 1920;
    //当前元素/组 是否是二维码互动元素的组成部分
    public int qrRelateParent;
    //二维码辅助元素的 Id
    public String qrRelateId;
    public boolean isQrReplaceable;
    public LutEffect lutInfo;

    public int color; //文字颜色（text）
    public int textColor;
    public String fontPath; //字体文件
    public String text; //文字内容
    public float fontSize; //字体大小
    public boolean isBold;
    public boolean isUnderline;
    public boolean isItalic;
    public boolean isMirror;

    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scaleZ = 1.0f;

    public List<IOSKeyFrame> keyFrameList;
    public List<Float> valueTimes;  //在前端只是里面存放的是一些旧值
    public List<EffectBase> effectList;

    //模型素材相关的信息
    public float rotateCenterX;
    public float rotateCenterY;
    public float rotateCenterZ;

    public List<IOSDirParam> mapList;

    public boolean isCenterYLine; //部分模型需要两面透视
    public boolean isLight;
    public int light;
    public float thick;
    public float alpha;
    public boolean shadowSwitch = false;       //投影状态
    public float shadowSize = 0f;
    /**
     * The literal 0xFFFFFFFF exceeds int's positive range, so the field holds -1; comparing
     * against -1 or 0xFFFFFFFF sees the same value.
     */
    public int shadowColor = 0xFFFFFFFF;
    public int gradientAngle; //渐变角度

    //彩色 纯色/渐变   渐变/(放射)  noColor : 0  color : 1  gradual : 2
    public int fillColorType;
    public int fillColor;
    public int[] gradientColorList;
    public float[] gradientColorPosition;

    public boolean strokeSwitch;
    public int strokeColor;
    public int strokeWidth;
    public List<IOSPenPoint> penPoints;

    //投影
    public List<EffectBase> shadowEffectList;
    public List<EffectBase> innerShadowEffectList; //内发光
    //描边
    public List<EffectBase> borderEffectList;
    public List<EffectBase> smoothBevelEffectList; //平滑斜面 和描边一样
    public boolean layerInterChange = false; //图层时候 需要和上一个切换
    public int mirrorType = 0;//0 默认  1 水平翻转 2 垂直翻转 3 水平垂直翻转
    //原始出点时间
    public float originOutPoint = 0f;
    /** 扩展属性 */
    @SerializedName(value = "emptyParentId", alternate = "emptyObjId")
    public String emptyParentId;
    public int xRepeat;
    public int yRepeat;
    public String paintMaskPath;
    public String paintMaskName; //蒙版标识
    public int groupNodeType = 0; //组节点类型
    public int relateModelSize = 0; //当前图层的关联数量 用于记录当前大节点的一个包含关系的
    public boolean isLayerClip = false;
    public boolean isPaintMaskVisible = false;
    //是否是形状蒙版
    public boolean isShapeMask = false;
    public IOSShapeParams shapeParams;
    
    //是否已经用作了形状蒙版分组
    public boolean isAsShapeEle = false;
    public boolean isShow;
    public float internalOffsetTime; //时间的偏移
    //loop次数
    public int loopCount = -1;
}
