/*
 * A single keyframe at time, holding as flat fields every value a keyframe may carry: position,
 * angle, trim, alpha, camera position and target, path control points, pen points, shape sizes and
 * curve settings.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.List;

public class IOSKeyFrame implements Serializable {
    public float time;  //current time/frame
    public float x;     //xpos
    public float y;
    public float z;
    public float degree;
    public float start;
    public int type;
    public float end;
    public float offset;
    public float alpha; // 透明度

    public float cameraInfoPosX;
    public float cameraInfoPosY;
    public float cameraInfoPosZ;  //相机视图的摄影机 z轴坐标 也是相机视图的 和顶视角 正好相反

    public float cameraInfoTargetX; //相机视图的 z轴转向  同时也是 顶视角的y 轴 前后
    public float cameraInfoTargetY;
    public float cameraInfoTargetZ;//相机视图的顶视角转向y 轴

    //路线平滑时的贝塞尔控制点
    public float controlPointAX;
    public float controlPointAY;
    public float controlPointBX;
    public float controlPointBY;

    //描边
    public List<IOSPenPoint> penPoints;
    public int numberOfSides;
    public float outerRingSize;
    public float innerRingSize;
    public float cornerRadius;
    public float thick;
    public float borderThickness;
    public float featherRadius;
    public float remapTime; // 时间重映射
    public float singleRotate;//单独的旋转角度 比如摇摆旋转等

    public List<CurvePoint> curvePoints; //路径新增的三次贝塞尔控制值
    /**
     * startPointX/Y default to 0 and endPointX/Y default to 1, the corners of a unit square,
     * whereas the other floats start at 0.
     */
    public float startPointX = 0f;
    public float startPointY = 0f;
    public float endPointX = 1f;
    public float endPointY= 1f;

    public float scaleEdge;
    public float singleSpace;
    public int curveSpeedType;
}
