/*
 * Mutable transform settings: offset, rotation center, per-axis scale and rotation, defaulting to
 * zero offsets and angles with unit scale.
 */
package com.valtara.time3d.math;

public class GLMotionParam {
        public float offsetX = 0;
        public float offsetY = 0;
        public float offsetZ = 0;
        public float rotateCenterX = 0;
        public float rotateCenterY = 0;
        public float rotateCenterZ = 0;
        public float scaleX = 1;
        public float scaleY = 1;
        public float scaleZ = 1;
        public float rotateX = 0;
        public float rotateY = 0;
        public float rotateZ = 0;
}
