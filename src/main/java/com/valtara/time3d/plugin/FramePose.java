/*
 * Position, scale and rotation of one frame as three Vec3 values, any of which may be null.
 * toString skips null parts and prints each present one with three decimals via Vec3.toString.
 */
package com.valtara.time3d.plugin;

import java.io.Serializable;

public class FramePose implements Serializable, Cloneable {

  public Vec3 pos;

  public Vec3 scale;

  public Vec3 rotation;

  @Override public String toString() {
    StringBuffer stringBuffer = new StringBuffer();
    if (pos != null) {
      stringBuffer.append(" pos(").append(pos.toString()).append(") ");
    }
    if (scale != null) {
      stringBuffer.append(" scale(").append(scale.toString()).append(") ");
    }
    if (rotation != null) {
      stringBuffer.append(" rotation(").append(rotation.toString()).append(") ");
    }
    return stringBuffer.toString();
  }

  /**
   * Each non-null Vec3 is cloned, and Vec3 holds only floats, so the copy shares nothing with the
   * original.
   */
  @Override public FramePose clone() {
    FramePose frameInfo = null;
    try {
      frameInfo = (FramePose) super.clone();
      if (pos != null) {
        frameInfo.pos = pos.clone();
      }

      if (scale != null) {
        frameInfo.scale = scale.clone();
      }
      if (rotation != null) {
        frameInfo.rotation = rotation.clone();
      }
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      frameInfo = new FramePose();
    }
    return frameInfo;
  }
}
