/*
 * Mutable pair of public float coordinates with no behavior.
 */
package com.valtara.time3d.math;

public class Vector2 {
    public float X;
    public float Y;
}
