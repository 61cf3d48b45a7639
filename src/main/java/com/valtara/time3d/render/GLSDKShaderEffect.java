/*
 * A plain holder for one filter: its type code, its Chinese and English names, a mask string, and
 * its parameter array.
 */
package com.valtara.time3d.render;

//滤镜数据
public class GLSDKShaderEffect {
    public int type;//滤镜的类型
    //滤镜名称
    public String effectname;
    //滤镜英文名称
    public String effectname_en;

    public String maskinfo;
    public GLSDKShaderEffectParam[] shaderParamList;//滤镜参数列表
}
