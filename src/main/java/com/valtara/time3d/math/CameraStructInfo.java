/*
 * Plain holder for ten public Vector3 references, all null until a caller assigns them; it has no
 * behavior.
 */
package com.valtara.time3d.math;

public class CameraStructInfo {
    public Vector3 n1;
    public Vector3 n2;
    public Vector3 n3;
    public Vector3 n4;
    public Vector3 f1;
    public Vector3 f2;
    public Vector3 f3;
    public Vector3 f4;
    public Vector3 c;
    public Vector3 t;
}
