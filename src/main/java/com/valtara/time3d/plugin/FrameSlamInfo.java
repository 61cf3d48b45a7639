/*
 * Holds arrays of Vec3 positions and Vec2 features for one frame, with a toString and a clone that
 * copies element by element.
 */
package com.valtara.time3d.plugin;

import java.io.Serializable;

public class FrameSlamInfo implements Serializable, Cloneable {

  public Vec3[] pos;

  public Vec2[] feature;

  @Override public String toString() {
    StringBuffer stringBuffer = new StringBuffer();
    if (pos != null) {
      stringBuffer.append(" pos(").append(pos.toString()).append(") ");
    }
    if (feature != null) {
      stringBuffer.append(" feature(").append(feature.toString()).append(") ");
    }
    return stringBuffer.toString();
  }

  /**
   * New arrays of the same length are filled with cloned elements, so the copy shares no arrays
   * with the original; every element must be non-null or the loop throws NullPointerException.
   */
  @Override public FrameSlamInfo clone() {
    FrameSlamInfo frameInfo = null;
    try {
      frameInfo = (FrameSlamInfo) super.clone();
      if (pos != null) {
        frameInfo.pos = new Vec3[pos.length];

        for (int i = 0; i < this.pos.length; i++) {
          frameInfo.pos[i] = pos[i].clone();
        }
      }
      if (feature != null) {
        frameInfo.feature = new Vec2[feature.length];
        for (int i = 0; i < this.feature.length; i++) {
          frameInfo.feature[i] = feature[i].clone();
        }
      }
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      frameInfo = new FrameSlamInfo();
    }
    return frameInfo;
  }
}
