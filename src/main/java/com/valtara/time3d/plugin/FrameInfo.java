/*
 * Bundles one frame's results: input index, pose, bounding box, camera and SLAM data, as returned
 * by the native calls in GLSDKInterface. toString prints the index plus whichever of pose, camera
 * and bbox are non-null; slaminfo is never printed.
 */
package com.valtara.time3d.plugin;

import java.io.Serializable;

public class FrameInfo implements Serializable, Cloneable {
  /** 帧下标，对应输入图像 */
  public int frameindex;

  public FramePose pose;

  public Rect2d bbox;

  public FrameCamera camera;

  public FrameSlamInfo slaminfo;

  @Override public String toString() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append("frameIndex=").append(frameindex);

    if (pose != null) {
      stringBuffer.append(" pos[").append(pose.toString()).append("]");
    }

    if (camera != null) {
      stringBuffer.append(" camera[").append(camera.toString()).append("]");
    }

    if (bbox != null) {
      stringBuffer.append(" bbox[").append(bbox.toString()).append("]");
    }

    return stringBuffer.toString();
  }

  /**
   * Pose, camera and slaminfo get their own clones, but bbox stays shared, and camera's arrays
   * also stay shared because its clone is shallow.
   */
  @Override public FrameInfo clone() {
    FrameInfo frameInfo = null;
    try {
      frameInfo = (FrameInfo) super.clone();
      if (pose != null) {
        frameInfo.pose = pose.clone();
      }

      if (camera != null) {
        frameInfo.camera = camera.clone();
      }

      if (slaminfo != null) {
        frameInfo.slaminfo = slaminfo.clone();
      }
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      frameInfo = new FrameInfo();
    }
    return frameInfo;
  }
}
