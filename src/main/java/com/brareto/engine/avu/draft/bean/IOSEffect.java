/*
 * One effect spanning start to end, with type code, uuid, keyframes, saber glow settings and an
 * offset.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.List;

public class IOSEffect implements Serializable {
    public int effectType;
    public float start;
    public float end;
    public String uuid;
    public List<IOSKeyFrame> keyFrameList;
    //saber
    public int saberType;
    public int glowColor;

    public float glowSpread;
    public float glowStrength;
    //重影
    public float offset;
}
