/*
 * Mutable three-float vector; the no-argument constructor leaves every coordinate at zero.
 */
package com.valtara.time3d.math;

public class Vector3 {
    public float X;
    public float Y;
    public float Z;

    public Vector3() {
    }

    public Vector3(float fX, float fY, float fZ) {
        this.X = fX;
        this.Y = fY;
        this.Z = fZ;
    }
}
