/*
 * Mutable float triple used by FramePose and FrameSlamInfo, printable with three decimals and
 * cloneable by field copy.
 */
package com.valtara.time3d.plugin;

import java.io.Serializable;

public class Vec3 implements Serializable, Cloneable {
  public float x;

  public float y;

  public float z;

  public Vec3(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vec3() {
  }

  @Override public String toString() {

    return new StringBuffer().append("x:")
        .append(formatFloat(x))
        .append(" y:")
        .append(formatFloat(y))
        .append(" z:")
        .append(formatFloat(z))
        .toString();
  }

  @Override public Vec3 clone() throws CloneNotSupportedException {

    return (Vec3) super.clone();
  }

  /**
   * Rounds to three decimals in the default locale, so 1.23456f gives "1.235", and some locales
   * print a comma separator.
   */
  public static String formatFloat(float f) {
    return String.format("%.3f", f);
  }
}
