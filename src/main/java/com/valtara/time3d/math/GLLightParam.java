/*
 * Mutable settings for one light: enable flag, position, two rotation angles, two int colors, and
 * type-specific tuning values with defaults.
 */
package com.valtara.time3d.math;

public class GLLightParam {
    public boolean enable = true;
    public float posX;
    public float posY;
    public float posZ;
    public float rotateX;
    public float rotateY;
    public int diffuseColor;
    public int specularColor;
    public float stength = 1.0f; //只针对点光源
    public float angle = 0.6f; //只针对聚光灯
    public float exponent = 0.2f; //只针对聚光灯
    public int lightType = 0; //0 环境光，1平行光，2点光源光，3聚光灯
}
