/*
 * Base description of one effect: a type code, a display name, a random uuid per instance,
 * visibility and selection flags, an optional mask path and a key-frame list. When no name is
 * given, the name comes from the shader effect registered for the type, or from the type number as
 * text if none is registered.
 */
package com.brareto.engine.avu.draft.bean;

import android.text.TextUtils;

import com.valtara.time3d.render.GLSDKInterface;
import com.valtara.time3d.render.GLSDKShaderEffect;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class EffectBase implements Serializable, Cloneable {
    public String name;
    public int effectType = -1;
    public String uuid = UUID.randomUUID().toString();
    public boolean visiable = true;

    public boolean isSelected;
    /**
     * 根据遮罩绘制结果的保存位置
     */
    public String paintMaskPath;

    public boolean ishidden = false;

    public List<String> keyFrameList;
    public String getGuidePath(){
        return null;
    }
    public float getDefTimeRate(){return 0;}
    /**
     * name is still null at this point, so getEffectName resolves it from effectType.
     */
    public EffectBase(int effectType) {
        this.effectType = effectType;
        this.name = getEffectName();
    }

    public EffectBase(int effectType, String name) {
        this.effectType = effectType;
        this.name = name;
    }


    public String getEffectName() {
        if (TextUtils.isEmpty(name)) {
            return getEffectName(effectType);
        } else {
            return name;
        }
    }

    public static String getEffectName(int type) {
        GLSDKShaderEffect effect = GLSDKInterface.getShaderEffect(type);
        return effect != null ? effect.effectname : String.valueOf(type);
    }

    @Override
    public EffectBase clone() {
        EffectBase p = null;
        try {
            // Shallow copy: the clone keeps the same uuid and shares keyFrameList with this
            // object.
            p = (EffectBase) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            p = new EffectBase(-1);
        }
        return p;
    }

    public int getEffectType() {
        return effectType;
    }
}
