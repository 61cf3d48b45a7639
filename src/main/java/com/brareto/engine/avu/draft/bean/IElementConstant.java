/*
 * Numeric and string codes shared by the draft beans: cube-face directions, keyframe property
 * keys, mask, mirror and fill modes, element kinds, effect and transition ids, effect-parameter
 * widget kinds, camera angles and light kinds. Every field in an interface is implicitly public
 * static final, so each int or String literal here is a compile-time constant that javac copies
 * into any class reading it. Changing a value therefore reaches only the classes compiled again.
 * The same number recurs across families (0 is both DIR_FRONT and KEY_LOCATE), so a stored int
 * means something only together with the field that holds it.
 */
package com.brareto.engine.avu.draft.bean;

public interface IElementConstant {



    /**
     * Six faces of a box, numbered 0 to 5 in the order front, back, left, right, top, bottom.
     */
    int DIR_FRONT = 0;
    int DIR_BACK = 1;
    int DIR_LEFT = 2;
    int DIR_RIGHT = 3;
    int DIR_TOP = 4;
    int DIR_BOTTOM = 5;



    /**
     * KEY_NULL is -1, below the run of real keys, so it can mark "no key" without matching any
     * property.
     */
    int KEY_NULL = -1;
    int KEY_LOCATE = 0;        //定位
    int KEY_CENTER = 1;
    int KEY_SCALE = 2;         //缩放
    int KEY_ROTATE = 3;        //旋转
    int KEY_ALPHA = 4;         //透明度
    int KEY_POINTS = 5;        //点集合
    int KEY_FEATHER = 6;       //羽化
    int KEY_THICK = 7;         //线条粗细
    int KEY_SHAPE_SIDE_NUMS = 8;       //形状边数
    int KEY_SHAPE_INNER_RING_SIZE = 9; //形状内环尺寸
    int KEY_SHAPE_OUTER_RING_SIZE = 10; //形状外环尺寸
    int KEY_SHAPE_BORDER_THICK = 11;    //形状描边尺寸
    int KEY_SHAPE_CORNER_RADIUS = 12;   //形状矩形圆角
    int KEY_CUT_START = 13;        //素材裁切
    int KEY_CUT_END = 14;
    int KEY_EFFECT_SABER = 15;   //素材特效-DragBlade
    int KEY_CAMERA_TRACK_XYZ = 16; //相机轨迹-xyz
    int KEY_CAMERA_TRACK_ROTATE = 17; //相机轨迹-转向
    /**
     * Counting KEY_GRADUAL_COLOR_DEGREE (18) and KEY_CUT_OFFSET (19) declared further down, every
     * number from 0 to 34 is taken exactly once, so a new key starts at 35.
     */
    int KEY_LOCATE_AND_TARGET = 20; //图层位置 和 换班位移
    int KEY_LAYER_OFFSET = 21; //图层 第二坐标
    int KEY_LAYER_ROTATE = 22; //图层 角度
    int KEY_LAYER_SCALE = 23; //图层 缩放
    int KEY_LAYER_MODEL_OFFSET = 24; //关键帧的空间坐标点
    int KEY_LAYER_MODEL_ROTATE = 25; //关键帧的空间坐标点
    int KEY_LAYER_MODEL_SCALE = 26; //关键帧的空间坐标点
    int KEY_PUSH = 27;   //图层 推动
    int KEY_LIGHT_POS = 28;   //3D 灯光位置
    int KEY_LAYER_MODEL_CENTER = 29;  //关键帧的空间坐标点
    int KEY_LAYER_SINGLE_ROTATE = 30;  //图层对空间旋转坐标点单个角度
    int KEY_LAYER_SCALE_EDGE = 31; //图层边缘缩放
    int KEY_LAYER_SINGLE_SPACE  = 32;  //图层 Z轴 空间
    int KEY_LIGHT_ROTATE = 33;  //3D 灯光坐标

    int KEY_LAYER_SINGLE_OFFSET_Z = 34;  //图层 Z轴 移动位置

    int KEY_CUT_OFFSET = 19; // 音频offset

    int KEY_GRADUAL_COLOR_DEGREE = 18;

    /**
     * The 0/1/2 codes are the ones listed on IOSMaterial.maskType: original, add, subtract.
     */
    int MASK_NULL = 0;
    int MASK_ADD = 1;
    int MASK_DEC = 2;

    /**
     * Codes stored in IOSMaterial.mirrorType.
     */
    int MIRROR_DEFAULT = 0;
    int MIRROR_H = 1;
    int MIRROR_V = 2;
    /**
     * MIRROR_HV's 3 equals MIRROR_H (1) OR MIRROR_V (2), so flipping on both axes is the two
     * single flips combined.
     */
    int MIRROR_HV = 3;

    int EFFECT_SABER = 0;
    /**
     * 抠图
     */
    int EFFECT_CUT_PATH = 1;
    /**
     * 扣色
     */
    @Deprecated
    int EFFECT_COLOR_CUT = 2;
    /**
     * 跑马灯（抠图）
     */
    @Deprecated
    int EFFECT_BRICKBAT = 3;
    /**
     * 运动模糊
     */
    @Deprecated
    int EFFECT_MOTION_BLUR = 4;

    /**
     * 飞入
     */
    @Deprecated
    int EFFECT_OPTICAL_DISTORTION = 5;

    /**
     * 流光
     */
    @Deprecated
    int EFFECT_FIND_EDEGS = 6;
    /**
     * 分离
     */
    @Deprecated
    int EFFECT_RGB_SEPARATE = 7;
    /**
     * 抖动
     */
    @Deprecated
    int EFFECT_SHAKE = 8;
    /**
     * 闪烁
     */
    @Deprecated
    int EFFECT_IMG_BRIGHT = 9;

    //击打
    @Deprecated
    int EFFECT_LENS_DISTORT = 10;
    @Deprecated
    int EFFECT_JELLY_SPRING = 11;
    @Deprecated
    int EFFECT_GAUSS = 12;

    /**
     * EFFECT_LensDistort (114) is a different constant from the deprecated EFFECT_LENS_DISTORT
     * (10) even though the names differ only in case. Check which one a caller reads before
     * changing either.
     */
    int EFFECT_LensDistort = 114;

    //动画效果
    //1.脉冲，2.摆动旋转，3.摆动移动，4.时间重映射，5.闪入
    int EFFECT_UI_PULSE = 5000;
    /**
     * Counting the entries declared further down (5007, 5014 to 5017 and 5020 to 5023), the UI
     * animation ids fill 5000 to 5023 with no gap, so the next free one is 5024.
     */
    int EFFECT_UI_SHAKE = 5002;
    int EFFECT_UI_SLAM = 5005;
    int EFFECT_UI_SLAM_TRACK = 5006;

    int EFFECT_UI_SWING_ROTATE = 5001;
    int EFFECT_UI_SWING_MOVE = 5003;
    int EFFECT_UI_TIME_REMAP = 5004;
    int EFFECT_UI_SWING = 5018;
    int EFFECT_UI_SUPER_DISTORTION = 5019;

    int EFFECT_UI_LOOP = 5013;//循环

    int EFFECT_UI_LOCATE_OFFSET = 5010;//位置
    int EFFECT_UI_ROTATE_OFFSET = 5011;//角度
    int EFFECT_UI_SCALE_OFFSET = 5012;//缩放

    //跟踪模式
    int EFFECT_UI_MOTION_ALL = 5016;
    int EFFECT_UI_Motion_TRACK = 5008;
    int EFFECT_UI_Motion_TRACK_ELE = 5009;




     /**
      * A nested interface inside an interface is implicitly public and static, so these are
      * reached as IElementConstant.EffectParamValueType.DROP_LAYER and so on. Unlike the int
      * families, these codes are Strings.
      */
     interface EffectParamValueType{
         //源码
        String NORMAL = "";

        //源码上承载的数据   用于扩展
        String DROP_LAYER = "1000";
       //本地图片
        String LOCAL_PIC = "2000";

    }

      /**
       * Built-in widget kinds run 0 to 19 and custom kinds start at 101, so the two sets cannot
       * collide; a new built-in kind would be 20.
       */
      interface EffectParamType {
        //Spinner 下拉类型
        int SpinnerType = 0;
        int SwitchType = 1;
        int DropdownType = 2;
        int PointType = 3;
        int ColorType = 4;
        int RadioButtonType = 5;
        int WheelLineType = 6;
        int TextureDropdownType = 7;
        int AudioDropdownType = 8;
        int GradientColorType = 9;
        int DropdownSelectTextureType = 10;
        int XYSelectType = 11;
        int XYZSelectType = 12;
        int WrapSelectType = 13;
        int CurveTextureType = 14;
        int LutTextureType = 15;
        int HSVColorWheelType = 16;
        int LineType = 17;
        int ArrowPoints = 18;
        int AnchorPoints = 19;
        //自定义的类型  从100开始
        int CustomSwitchType = 101;
        int TextType = 102;
        int ImgCutoutType = 103;
        int VideoCutoutType = 104;
    }


    //camera_visual_angle 摄影机视角类型
    interface CameraVisualAngleType{
        //无触发
        int DEFAULT = -1;
        //前视角
        int FRONT = 0;
        //顶视角
        int TOP = 1;
        //左视角
        int LEFT = 2;
    }


    /**
     * FILL_TYPE codes line up with IOSMaterial.fillColorType: 0 none, 1 solid colour, 2 gradient.
     * Code 3 adds the radial gradient that the field's own comment does not list.
     */
    int FILL_TYPE_NULL = 0;
    int FILL_TYPE_COLOR = 1;
    int FILL_TYPE_GRADUAL = 2;
    int FILL_TYPE_GRADUAL_RADIAL = 3;
    /**
     * PAGE_SET_GRADUAL_COLOR sits at 99, far from the fill types 0 to 3, so a check against it
     * never matches a real fill type.
     */
    int PAGE_SET_GRADUAL_COLOR = 99;

    interface LightType{
        int POINT = 0;
        int SPOT = 1;
        int HEMI = 2;
    }

    /**
     * Element kinds 100 to 120 pair with IOSConstants.ELE_* (0 to 18) by name, not by a fixed
     * offset. ELEMENT_PIC 100 pairs with ELE_PIC 0, but ELEMENT_GIF 101 pairs with ELE_GIF 6.
     * ELEMENT_A_WEBP 118 pairs with ELE_A_WEBP 17, while ELEMENT_A_PNG 119 pairs with ELE_A_PNG
     * 16. Converting between the two schemes therefore needs a per-kind lookup.
     */
    int ELEMENT_PIC = 100;
    int ELEMENT_GIF = 101;
    int ELEMENT_VIDEO = 102;
    int ELEMENT_AUDIO = 103;
    int ELEMENT_SHAPE = 104;
    int ELEMENT_GROUP = 105;
    int ELEMENT_TXT = 106;
    int ELEMENT_MODEL = 107;
    int ELEMENT_TX_IMG = 108;  // 贴图
    int ELEMENT_PEN = 109;  // 描边
    int ELEMENT_ADJUST = 110;
    int ELEMENT_CAMERA = 111;
    int ELEMENT_QR_CODE = 112;
    int ELEMENT_MATERIAL = 113;
    int ELEMENT_TXT_3D = 114;
    int ELEMENT_MODEL_GROUP = 115;
    int ELEMENT_EMPTY = 116;  //为了动画 而使用的 空白元素
    int ELEMENT_PAINT = 117;  //绘制蒙版
    int ELEMENT_A_WEBP = 118; // 对应 iOS 层级的  IOSConstants.ELE_A_WEBP
    int ELEMENT_A_PNG= 119; // 对应 iOS 层级的  IOSConstants.ELE_A_PNG
    int ELEMENT_PAINT_PEN= 120; // 对应 iOS 层级的  IOSConstants.ELE_PAINT_PEN

    // 音频循环滤镜
    int ELEMENT_AUDIO_LOOP = 300;
    /**
     * ELEMENT_VIDEO_LOOP has the same value, 301, as IOSConstants.ELE_VIDEO_LOOP. Together with
     * ELEMENT_AUDIO_LOOP (300) it also shares numbers with EFFECT_CUST_LENS_BLUR and
     * EFFECT_CUST_ZOOM_BLUR, so the field being read decides the meaning.
     */
    int ELEMENT_VIDEO_LOOP = 301;


    /**
     * Distortion filters lie between 400 and 443, with F_ and EFFECT_ names mixed (EFFECT_Ridges
     * 403, F_Ridges2 431). Each "2" variant has its own code rather than a fixed offset from its
     * partner: F_Swirl is 410 and F_Swirl2 is 424.
     */
    int F_Blink = 443;                       //闪烁
    int F_Squeeze = 405;                     //挤压
    int F_Pinchbulge = 406;                  //鼓起;
    int F_Pinchbulge2 = 423;                  //鼓起;
    int F_Bend = 409;                        //弯曲
    int F_Glass = 411;                       //玻璃
    int F_Swirl = 410;                       //旋涡
    int F_Swirl2 = 424;                       //旋涡
    int F_TurbulentDisplace = 412;           //湍流置换
    int F_TurbulentDisplace2 = 425;           //湍流置换
    int F_StretchSegment = 413;              //拉伸分段
    int F_HexagonTiling = 414;               //六边碎片
    int F_HexagonTiling2 = 426;               //六边碎片
    int F_HexagonTileShift = 415;            //六边位移
    int F_HexagonTileShift2 = 427;            //六边位移
    int F_HexagonTileRotate = 416;           //六边旋转
    int F_HexagonTileRotate2 = 428;           //六边旋转
    int F_TileRotate = 417;                  //平铺旋转
    int F_TileShift = 418;                   //平铺位移
    int F_TileRotate2 = 429;                  //平铺旋转
    int F_TileShift2 = 430;                   //平铺位移
    int F_PolarCoordinates = 419;            //极坐标
    int F_PolarCoordinates2 = 433;            //极坐标
    int F_MagnifyBackground = 420;           //放大背景
    int F_Mirror = 421;                      //镜像
    int F_DisplaceMap2 = 422;                 //位移地图
    int EFFECT_Ridges = 403;                      //起伏
    int F_Ridges2 = 431;                      //起伏
    int EFFECT_Turbulence = 404;                  //湍流
    int F_Turbulence2 = 432;                  //湍流
    /**
     * Blur ids occupy 391 to 393 and, below, 300 to 320 under both prefixes. Within 300 to 320,
     * the numbers 305, 311 and 313 are not assigned here.
     */
    int F_SixLensBlur = 391;                 //六光晕模糊
    int F_HexagonalBlur = 392;               //六角模糊
    int F_HexagonalBlur2 = 393;               //六角模糊

    int F_MaskBlur = 314;                    // 混合模糊
    int F_Sharpen = 315;                     // 锐化
    int F_DirectionalBlur = 316;                 // 单向模糊
    int F_BoxBlur = 317;                 // 箱式模糊
    int F_SpinStreaks = 318;                      // 旋转染色
    int F_Feather = 319;                          //羽化
    int F_BBCBlur = 320;                          // BBC 模糊
    int F_CompoundBlur = 312;                    // 复合模糊
    int F_MotionBlurFeng = 310;                       // MotionBlur
    int F_ZoomStreaksBlur = 309;                       // ZoomStreaksBlur
    int F_SpinStreaksBlur = 308;                       // SpinStreaksBlur
    int F_SpinBlur = 307;                       // SpinBlur
    int EFFECT_ShadowBlur = 306;                       // ShadowBlur
    int EFFECT_MotionBlur = 304;                       // MotionBlur
    int EFFECT_GaussianBlur = 302;                       // GaussianBlur
    int EFFECT_VignetteBlur = 303;                       // VignetteBlur
    int EFFECT_CUST_LENS_BLUR = 300;                          //镜头模糊
    int EFFECT_CUST_ZOOM_BLUR = 301;                          //缩放模糊

    /**
     * Generator effects fill 500 to 519 with no gap. EFFECT_CUST_WIPE takes 800, next to
     * F_MatteChoker (801) and F_Vignette (802) declared further down.
     */
    int EFFECT_CUST_BLOCK_NOISZE = 500;              //块噪点
    int EFFECT_CUST_Wavewarp = 501;              //波浪变形
    int EFFECT_CUST_WIPE = 800;
    int EFFECT_Cloud = 502;              //云朵
    int EFFECT_Lightning = 503;              //闪电
    int EFFECT_OminDiffusion = 504;               //全向扩散
    int EFFECT_Glitch = 505;                      //故障
    int EFFECT_Stripes = 506;                     //条纹
    int EFFECT_Radialrays = 507;                  //射线
    int EFFECT_Kaleidoscope = 508;                //万花筒
    int F_Nmsl = 509;                        //nmsl
    int F_Checker = 510;                     //格子
    int F_VoronoiCells = 511;                //方块拼图
    int F_Dots = 512;                        //点点
    int F_SimpleStarfield = 513;             //简单星域
    int F_Ribbon = 514;                      //彩带
    int F_Grid = 515;                        //网格
    int F_Iridescence = 516;                 //彩虹螺旋纹
    int F_LensFlare = 517;                   //镜头光晕
    int F_Star = 518;                        //星图
    int F_StarField = 519;                   //星域

    /**
     * Scene effects use five-digit codes, and 20001 to 20014 are each taken exactly once, so the
     * next free one is 20015.
     */
    int F_Frost = 20011;
    int F_Fire = 20012;
    int F_Fire2 = 20013;
    int F_Bokeh_Blur = 20014;
    int F_Fireworks = 20001;
    int F_Heart_Fireworks = 20002;
    int F_Heart = 20003;
    int F_Rain = 20004;
    int F_Ripples = 20005;
    int F_Point_Line = 20006;
    int F_Terrain_Space = 20007;

    int F_Water_Slides_Down = 20008;
    int F_Rain_Falls = 20009;      //雨滴
    int F_Rainy_Day = 20010;      //小扇形斑状之类的明暗关系

    int F_GPUSobel = 1300;      //Sobel 边缘检测
    int F_GPUSketch = 1301;
    int F_GPUCrossHatch = 1302;       //铅笔画笔刷
    int F_GPUEmboss = 1303;          //浮雕

    int F_LumaKey = 7002;             //路马键

    /**
     * Layer-style effects take 200 to 204 and 211 to 214. F_RAYS, F_RadialShadow and F_LongShadow
     * instead sit among the colour ids, at 130, 131 and 141.
     */
    int F_Inner_Glow = 202;             //内发光
    int F_Glow = 201;                   //外发光
    int F_Glow_Scan = 203;              //发光扫描
    int F_SmoothBevel = 204;            //平滑斜面
    int F_ElectricEdges = 200;          //电线描边
    int F_InternalBorder = 211;         //内描边
    int F_Shadow = 212;                 //投影
    int F_RAYS = 130;                   //光线
    int F_LongShadow = 141;             //长阴影
    int F_RadialShadow = 131;           //放射阴影
    int F_InnerShadow = 213;            //内阴影
    int F_SmoothBevel2 = 214;           //斜面2

    /**
     * SHADE_ALPHA (24) and SHADE_LUMINANCE (25) equal KEY_LAYER_MODEL_OFFSET and
     * KEY_LAYER_MODEL_ROTATE, so only the reading context tells them apart.
     */
    int SHADE_ALPHA = 24;
    int SHADE_LUMINANCE = 25;
/**
 * Colour effects spread through 100 to 155 under interleaved F_ and EFFECT_ names. The numbers
 * 103, 115, 117 to 126, 145 and 147 to 154 are not assigned here, so search both prefixes before
 * taking a free number.
 */
int F_ColorTune = 137;
    int F_ColorTemperature = 138;
    int F_PaletteMap = 139;
    int F_GradientMap = 136;
    int F_SpectralMap = 140;
    int F_LightGlow = 134;

    int F_DarkGlow = 144;
    int F_BumpMap = 128;
    int F_Lut = 146;
    int F_Bloom = 292;
    int F_Particles = 293;
    int EFFECT_DisplaceMap = 402;
    int EFFECT_Pulse = 400;
    //色彩调整
    int EFFECT_BrightnessContrast = 100;
    int EFFECT_Colorize = 101;
    int EFFECT_Exposure = 102;
    int EFFECT_HubSift = 104;
    int EFFECT_Invert = 105;
    int EFFECT_Pixelate = 106;
    int EFFECT_Posterize = 107;
    int EFFECT_SolidColor = 108;
    int EFFECT_Threshold = 109;
    int EFFECT_SpotColor = 110;
    int EFFECT_Rgbsep = 111;
    int EFFECT_OpticComp = 113;
    int EFFECT_FindEdges = 116;  //边缘
    int EFFECT_Block = 112;  //块
    int EFFECT_RemoveColor = 127;
    int EFFECT_RemoveColorPro = 155;

    int F_MatteChoker = 801;  //外边模糊
    int F_Vignette = 802;//晕影效果

    int F_GradientOverlay = 135;
    int F_ReplaceColor = 132;
    int F_SoftGlow = 133;
    int F_SaturationVibrance = 142;
    int F_HighLightAndShadows = 143;
    int F_FourColor = 129;

    /**
     * Channel-remap ids 1101 and 1102 follow EFFECT_CopyBG (1100), which is declared near the end.
     */
    int F_ChannelRemap = 1101;
    int F_ChannelRemapHSV = 1102;

    /**
     * The grid-deform ids 435, 436 and 440 fall inside the 400 to 443 distortion range.
     */
    int F_GridDeform_PointSwing = 435;
    int F_GridDeform = 436;
    int F_GridDeform_Distortion = 440;

    //转场
    int F_TranAngular = 1200;
    /**
     * Transitions, starting with F_TranAngular at 1200, take 1200 to 1239 one per name with no
     * gap, so the next one is 1240.
     */
    int F_TranBounce = 1201;
    int F_TranBowtieHorizontal = 1202;
    int F_TranBowtieVertical = 1203;
    int F_TranBowtieParameter = 1204;
    int F_TranBurn = 1205;
    int F_TranButterFlyWaveScrawler = 1206;
    int F_TranCannabisleaf = 1207;
    int F_TranCircle = 1208;
    int F_TranCircleCrop = 1209;
    int F_TranCircleOpen = 1210;
    int F_TranColorPhase = 1211;
    int F_TranColorDistance = 1212;
    int F_TranCrazyParmetricfun = 1213;
    int F_TranCrossHatch = 1214;
    int F_TranCrossWarp = 1215;
    int F_TranCrossZoom = 1216;
    int F_TranCube = 1217;
    int F_TranDirectionalEasing = 1218;
    int F_TranDirectional = 1219;
    int F_TranDirectionalWarp = 1220;
    int F_TranDirectionalWipe = 1221;
    int F_TranDisplacement = 1222;
    int F_TranDoomScreenTransition = 1223;
    int F_TranDoorWay = 1224;
    int F_TranDreamy = 1225;
    int F_TranDreamyZoom = 1226;
    int F_TranFadeColor = 1227;
    int F_TranFadeGrayScale = 1228;
    int F_TranFilmBurn = 1229;
    int F_TranFlyEye = 1230;
    int F_TranGlitchDisplace = 1231;
    int F_TranGlitchMemories = 1232;
    int F_TranGridFlip = 1233;
    int F_TranHeart = 1234;
    int F_TranHexagonalize = 1235;
    int F_TranInvertedPageCurl = 1236;
    int F_TranKaleidoscope = 1237;
    int F_TranLeftRight = 1238;
    int F_TranLinearBlur = 1239;

    int EFFECT_COMPOSE = 5007;

    /**
     * F_Curl belongs to the distortion range, at 408 between F_Pinchbulge (406) and F_Bend (409).
     */
    int F_Curl  = 408;  //卷曲
    int EFFECT_UI_DISTORTION = 5020; //画面扭曲
    int EFFECT_UI_DEFORMITY = 5021;
    int EFFECT_UI_DEEP_IMG = 5017;
    int EFFECT_UI_PARTICLE = 5023; // 粒子

    int EFFECT_UI_BLINK = 5022;

    int EFFECT_CopyBG = 1100;

    /**
     * The cutout effect ids 5015 and 5014 are distinct from EFFECT_CUT_PATH (1). They are also
     * distinct from EffectParamType ImgCutoutType (103) and VideoCutoutType (104), which belong to
     * the parameter-widget family.
     */
    int EFFECT_UI_VIDEO_CUTOUT = 5015;
    int EFFECT_UI_PIC_CUTOUT = 5014;
}
