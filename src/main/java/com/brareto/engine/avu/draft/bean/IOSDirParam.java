/*
 * Serializable entry holding an image path, x/y shift, replaceable flag and direction code.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

public class IOSDirParam implements Serializable {
    public boolean isReplaceable;
    public String mapPath;
    public float moveX = 0f;
    public float moveY = 0f;
    public int directionType;
}
