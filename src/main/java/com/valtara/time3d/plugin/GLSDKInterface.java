/*
 * Java entry point to the native mcfxplugin library, grouped into motion tracking, SLAM, frame
 * interpolation, RSMB post-processing and point projection. Each instance method forwards its
 * arguments unchanged to a static native counterpart and returns its result. The class holds no
 * fields, so any state kept between create, update and release calls lives on the native side.
 * createSlam first copies two asset files to external cache storage, because the native code
 * receives them as file paths.
 */
package com.valtara.time3d.plugin;

import android.content.Context;
import android.graphics.Bitmap;

import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ResourceUtils;
import com.brareto.utils_standard.util.Utils;

public class GLSDKInterface {
  static {
    // Runs once on class load; if the library cannot be found, System.loadLibrary throws
    // UnsatisfiedLinkError and the class fails to initialize.
    System.loadLibrary("mcfxplugin"); //调用so库
  }

  /**
   * Returns <external cache>/assets/<fileName>, copying the asset there only when no file exists
   * at that path, so an older copy is reused as is.
   */
  public String copyAssertFileToExternal(Context context, String fileName) {
    // getExternalCacheDir() returns null when external storage is unavailable, which makes this
    // line throw NullPointerException.
    String filePath = context.getExternalCacheDir().getAbsolutePath() + "/assets/";

    String path = filePath + fileName;

    if (!FileUtils.isFileExists(path)) {
      // The directory is created before copying because the copy writes into it; the results of
      // both calls are ignored and the path is returned regardless.
      FileUtils.createOrExistsDir(filePath);
      ResourceUtils.copyFileFromAssets(fileName, path);
    }

    return path;
  }

  // /////////////////////////////////////////////////////////////
  // slam函数

  public void createMotionTrack(Boolean isCamera) {
    // isCamera is a boxed Boolean, so null reaches the native call unchanged.
    GLSDKInterface._createMotionTrack(isCamera);
  }

  public void releaseMotionTrack() {
    GLSDKInterface._releaseMotionTrack();
  }

  public FrameInfo updateMotionTrack(byte[] imageBytes, int width, int height, int format,
      int beginx, int beginy, int sizew, int sizeh) {
    return GLSDKInterface._updateMotionTrack(imageBytes, width, height, format, beginx, beginy,
        sizew, sizeh);
  }

  /**
   * Uses the application context from Utils.getApp() rather than one supplied by the caller.
   */
  public void createSlam(int slamMode, Boolean isCalceranm) {
    Context context = Utils.getApp().getApplicationContext();

    // ORBvoc.bin and setfile.yaml are both copied from assets before their paths are passed.
    copyAssertFileToExternal(context, "ORBvoc.bin");
    copyAssertFileToExternal(context, "setfile.yaml");

    // These two paths must match the ones copyAssertFileToExternal builds, so any change to its
    // directory layout needs the same change here.
    GLSDKInterface._createSlam(slamMode,
        context.getExternalCacheDir().getAbsolutePath() + "/assets/ORBvoc.bin",
        context.getExternalCacheDir().getAbsolutePath() + "/assets/setfile.yaml",
        isCalceranm);
  }


  public void releaseSlam() {
    GLSDKInterface._releaseSlam();
  }

  /**
   * Forwards the image buffer, size, format and usehighgestlevelpyr to the native SLAM step and
   * returns the FrameInfo it builds.
   */
  public FrameInfo updateSlam(byte[] imageBytes, int width, int height, int format,
      boolean usehighgestlevelpyr) {
    return GLSDKInterface._updateSlam(imageBytes, width, height, format, usehighgestlevelpyr);
  }

  public FrameInfo[] getSlamResult() {
    return GLSDKInterface._getSlamResult();
  }

  // /////////////////////////////////////////////////////////////
  //插帧函数
  public void createFrameInterpolation(int videoW, int videoH, int interpolationCount) {
    GLSDKInterface._createFrameInterpolation(videoW, videoH, interpolationCount);
  }

  public void releaseFrameInterpolation() {
    GLSDKInterface._releaseFrameInterpolation();
  }

  public Bitmap[] updateFrameInterpolation(byte[] imageBytes, int width, int height, int format,
      int inputIndex) {
    return GLSDKInterface._updateFrameInterpolation(imageBytes, width, height, format,
        inputIndex);
  }


  // /////////////////////////////////////////////////////////////
  //后期函数

  public void createFrameRSMB() {
    GLSDKInterface._createFrameRSMB();
  }

  public void releaseFrameRSMB() {
    GLSDKInterface._releaseFrameRSMB();
  }

  public Bitmap updateFrameRSMB(byte[] imageBytes, int width, int height, int format, float theta,
      float Gain_cst, float dio_cst, float dio_shift, float frame_dio) {
    return GLSDKInterface._updateFrameRSMB(imageBytes, width, height, format, theta, Gain_cst,
        dio_cst, dio_shift, frame_dio);
  }

  /**
   * Passes two FrameInfo objects to native code and returns the Vec2 array it produces.
   */
  public Vec2[] projectPointsForFrame(FrameInfo frameInfo, FrameInfo newframeInfo) {
    return GLSDKInterface._projectPointsForFrame(frameInfo, newframeInfo);
  }

  // /////////////////////////////////////////////////////////////
  // slam函数

  public static native void _createMotionTrack(Boolean isCamera);

  static public native void _releaseMotionTrack();

  static public native FrameInfo _updateMotionTrack(byte[] data, int width, int height, int format,
      int beginx, int beginy, int sizew, int sizeh);

  static public native void _createSlam(int mode, String vocpath, String jsonpath,
      Boolean isCalceranm);

  static public native void _releaseSlam();

  static public native FrameInfo _updateSlam(byte[] data, int width, int height, int format,
      boolean usehighgestlevelpyr);

  static public native FrameInfo[] _getSlamResult();


  // /////////////////////////////////////////////////////////////
  //插帧函数

  static public native void _createFrameInterpolation(int videoW, int videoH,
      int interpolationCount);

  static public native void _releaseFrameInterpolation();

  static public native Bitmap[] _updateFrameInterpolation(byte[] imageBytes, int width, int height,
      int format, int inputIndex);

  // /////////////////////////////////////////////////////////////
  //后期函数

  static public native void _createFrameRSMB();

  static public native void _releaseFrameRSMB();

  static public native Bitmap _updateFrameRSMB(byte[] imageBytes, int width, int height, int format,
      float theta, float Gain_cst, float dio_cst, float dio_shift, float frame_dio);


  static public native Vec2[] _projectPointsForFrame(FrameInfo frameInfo, FrameInfo newframeInfo);
}
