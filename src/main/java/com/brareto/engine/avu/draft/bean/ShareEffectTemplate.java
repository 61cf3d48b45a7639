/*
 * Serializable bundle of a system model, a material model and an int array.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

public class ShareEffectTemplate implements Serializable {

    public IOSSystem system;
    public IOSMaterial materialModel;
    public int[] shareEffects;

}
