/*
 * Serializable holder for a composed effect, with its system and canvas settings, material list,
 * float time values and a composeType that starts at -1.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComposeEffect implements Serializable {
    public IOSSystem system;
    public IOSCanvasConfig canvasConfig;
    public List<IOSMaterial> materialList = new ArrayList<>();
    public List<Float> valueTimes = new ArrayList<>();
    public int composeType = -1;
    public String name;
    public EffectBase composeEffect;
}
