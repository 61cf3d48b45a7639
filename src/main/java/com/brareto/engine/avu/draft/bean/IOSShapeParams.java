package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

/**
 * Geometry for IOSMaterial.shapeParams. shapeType codes run from 1 to 5.
 */
public class IOSShapeParams implements Serializable {

    public float width,height;
    public int shapeType; //1 for 圆形, 2 for 矩形, 3 for 圆环, 4 for N边形, 5 for 扇形
    public int sideNum; //边数
    public float rectThickness;
    public float corner;
    public float ringThickness;

    public float sideAngle;
    public float sideSize;
    public float sideInternalSize;
    public float sideOutsideSize;
    public float pieStartAngle;
    public float pieEndAngle;
    public float pieDiameter;
    //路径
    public String shapePath;
}
