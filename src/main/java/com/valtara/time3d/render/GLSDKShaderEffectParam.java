/*
 * Describes one adjustable filter parameter: its default, slider range and step, label texts and
 * group, plus the live slider value that resetDefault restores.
 */
package com.valtara.time3d.render;

import android.graphics.Color;

import java.io.Serializable;

/***
 * 滤镜参数列表
 */
public class GLSDKShaderEffectParam implements Serializable, Cloneable {
    public String name;//参数名称
    public String ticks;//滑尺刻度话术标题
    public String snap;
    public int type;
    public String default_val_str;//默认值
    public float default_val;//默认值
    public float min;//最小值
    public float max;//最大值
    public int ishidden;//是否隐藏
    public float step;//步长
    public String lablename;//话术显示参数名
    public String lablename_en;
    public String groupname;//所属参数组名

    public float value;//滑尺值

    @Override
    public GLSDKShaderEffectParam clone() {
        // super.clone copies fields shallowly, so the copy shares the same String references; on
        // CloneNotSupportedException it returns a fresh instance with default fields.
        try {
            //浅拷贝
            return (GLSDKShaderEffectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new GLSDKShaderEffectParam();
        }
    }

    public void resetDefault() {
        // Type 4 treats the default string as a color: "0x" becomes "#" so Color.parseColor
        // accepts it, e.g. "0xFF00FF00" becomes "#FF00FF00", and the packed int is stored in
        // value.
        if (type == 4) {
            try {
                // The rewrite is stored back into the field, so later resets parse the # form
                // directly.
                default_val_str = default_val_str.replace("0x", "#");
                value = Color.parseColor(default_val_str);
            } catch (Exception e) {
                e.printStackTrace();
                value = default_val;
            }
        } else {
            value = default_val;
        }
    }
}
