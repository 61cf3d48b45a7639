/*
 * Carries a color, a blur radius and x and y offsets, and can be serialized and cloned.
 */
package com.android.anima.model;

import android.graphics.Color;

import java.io.Serializable;

public class InnerLight implements Serializable, Cloneable {
    public int color = Color.WHITE;
    public float blurRadius = 5f;
    public float xOffset = 0;
    public float yOffset = 0;

    /**
     * Copies the four primitive fields through Object.clone; if cloning fails, a fresh default
     * instance is returned instead of an exception.
     */
    @Override
    public InnerLight clone() {
        try {
            return (InnerLight)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new InnerLight();
        }
    }

}
