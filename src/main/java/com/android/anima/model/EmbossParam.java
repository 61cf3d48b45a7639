/*
 * Mutable bundle of emboss settings with defaults, copyable through clone.
 */
package com.android.anima.model;

import java.io.Serializable;

public class EmbossParam implements Serializable, Cloneable {
    public float[] direction = new float[]{1, 1, 1};

    public float light    = 0.3f;

    public float   specular = 5;

    public float   blur     = 5;

    public float   degree   = 45;

    @Override
    public EmbossParam clone() {
        EmbossParam clone = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares the direction array with
            // the original.
            clone = (EmbossParam) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            clone = new EmbossParam();
        }
        return clone;
    }

}
