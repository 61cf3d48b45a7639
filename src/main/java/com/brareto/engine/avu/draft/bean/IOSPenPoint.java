/*
 * A path point with two control points, A and B, each stored as an x/y pair.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;

public class IOSPenPoint implements Serializable {

    public float pointX;
    public float pointY;

    public float controlPointAX;
    public float controlPointAY;

    public float controlPointBX;
    public float controlPointBY;
}
