package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One effect parameter as a draft stores it (the field names of GLSDKShaderEffectParam, shared
 * with the iOS draft). value is always text; type is the ParamType code.
 */
public class ECustParam implements Serializable, Cloneable {
    public String name;
    public String lablename;
    public String lablename_en;
    public String groupname;
    public String ticks;
    public String snap;
    public int type;
    public int ishidden;
    public float default_val;
    public String default_val_str;
    public float min;
    public float max;
    public float step;
    public String value;
    public List<EffectKeyFrameBean> keyFrameList;

    /**
     * keyFrameList gets a new list holding the same keyframe objects.
     */
    @Override
    public ECustParam clone() {
        try {
            ECustParam param = (ECustParam) super.clone();
            if (keyFrameList != null) {
                param.keyFrameList = new ArrayList<>(keyFrameList);
            }
            return param;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
