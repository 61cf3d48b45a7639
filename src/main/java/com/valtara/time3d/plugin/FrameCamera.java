/*
 * Camera values for one frame: array m, four scalars, scaleradio, a row-major pose array and a
 * status code. FrameInfo.clone copies it through the clone here.
 */
package com.valtara.time3d.plugin;

import java.io.Serializable;

public class FrameCamera implements Serializable, Cloneable {
  public float[] m;

  public float fx;

  public float fy;

  public float cx;

  public float cy;

  public float scaleradio;

  /** SLAM相机pose，如果scaleradio == 0 已经被恢复为真实尺度.Data is row major */
  public float[] pose;

  /**
   * 判断是否有效：0－正常 小于0－异常(<-100:IMU tracking没匹配上 <-200:SLAM tracking没匹配上 <-300:可用IMU数据不足)
   */
  public int isGood;

  /**
   * Only m, fx, fy, cx and cy are printed, and m must be non-null or the loop throws
   * NullPointerException.
   */
  @Override public String toString() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(" m(");
    for (int i = 0; i < m.length; i++) {
      stringBuffer.append(m[i]).append("\t");
    }
    stringBuffer.append(")");

    stringBuffer.append(" fx(").append(fx).append(")");
    stringBuffer.append(" fy(").append(fy).append(")");

    stringBuffer.append(" cx(").append(cx).append(")");
    stringBuffer.append(" cy(").append(cy).append(")");

    return stringBuffer.toString();
  }

  /**
   * Shallow copy via Object.clone: the m and pose arrays stay shared, so writing into one copy's
   * arrays changes the other.
   */
  @Override public FrameCamera clone() {

    FrameCamera frameInfo = null;
    try {
      frameInfo = (FrameCamera) super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      frameInfo = new FrameCamera();
    }
    return frameInfo;
  }
}
