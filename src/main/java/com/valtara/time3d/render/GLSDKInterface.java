/*
 * Wraps a native rendering engine, loaded as the "mcfx" library, behind a Java API that builds and
 * drives a scene of numbered elements such as pictures, 3D models, text, pens, groups and cameras.
 * Create methods return an int id, and later setter, getter and removal calls take that id as
 * their first argument. Most public methods forward unchanged to a matching native method whose
 * name starts with an underscore. The rest fill in default arguments, unpack Vector3 fields into
 * floats, or turn MaskType and SaberType constants into their ordinals. Two private callback
 * methods, which no Java method here calls, pass element center positions and bounds on to the
 * listener stored by setNativeCallJavaListener.
 */
package com.valtara.time3d.render;

import android.graphics.Bitmap;

import com.valtara.time3d.math.CameraStructInfo;
import com.valtara.time3d.math.GLLightParam;
import com.valtara.time3d.math.GLMotionParam;
import com.valtara.time3d.math.ObjMaterial;
import com.valtara.time3d.math.Vector2;
import com.valtara.time3d.math.Vector3;

import java.util.List;

/**
 * Keeps no element data in Java, since ids, transforms and textures are only ever handed to native
 * calls; the only per-instance state that any method reads is the callback listener.
 */
public class GLSDKInterface {
	/**
	 * Public, static and not final, so any code can overwrite it after class initialisation; it
	 * holds 15.0 only once the native library has loaded.
	 */
	public static float MCFX_GL_CW;

	static {

		// Runs once when the class is first initialised, before any native method can be called;
		// if the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError, class
		// initialisation fails and the assignment below never runs.
		System.loadLibrary("mcfx");
		MCFX_GL_CW = 15.0f;

	}

	Object obj = new Object();
	/**
	 * Null until setNativeCallJavaListener is called; both callback methods check for null and
	 * drop the event in that case.
	 */
	IGLSdkCallListener iNativeCallJavaListener;

	/**
	 * Replaces any earlier listener; passing null turns callback delivery off without an error.
	 */
	public void setNativeCallJavaListener(final IGLSdkCallListener iGLSdkCallListener) {
		this.iNativeCallJavaListener = iGLSdkCallListener;
	}

	public static enum EleType {
		Ele_Solid, Ele_Stroke
	}

	public static enum Filter_Type {
		GasBlur, Block, OpticComp, JellyElastic, Motion, Vibration, LensDistort, RGBDistort, Blink, ColorContour, ues, Saturation, Tone, RemoveColor, GaussianBlur, Custom_LensBlur, Custom_Pulse, Custom_BlockNoisze
	}

	public static enum FontSideType {
		FontSideType_Front, FontSideType_Back, FontSideType_Left, FontSideType_Right, FontSideType_Top, FontSideType_Down,
	}

	/**
	 * 渲染实现
	 */

	public void onGLCreate(String path) {
		// Hands the path straight to the native engine and sets up nothing in Java, so the order
		// of the GL lifecycle calls is not checked on the Java side.
		_onGLCreate(path);
	}

	public void onGLViewDraw(boolean update) {
		_onGLViewDraw(update);
	}

	/**
	 * Forwards the new surface size without caching it, so getScreenImage still needs its own
	 * width and height.
	 */
	public void onGLViewChange(int width, int height) {
		_onGLViewChange(width, height);
	}

	/**
	 * The flag is passed through unchanged and the string comes back exactly as the native call
	 * returns it.
	 */
	public String getRenderInfo(boolean isAllInfo) {
		return _getRenderInfo(isAllInfo); // 获取引擎使用情况
	}

	/**
	 * The caller allocates and owns pixels; no check that its length fits width and height is made
	 * here.
	 */
	public void getScreenImage(int width, int height, int[] pixels) {
		_getScreenImage(width, height, pixels);
	}

	/**
	 * Same shape as getScreenImage with the element id appended last; the pixel array is again
	 * supplied by the caller.
	 */
	public void getNodeImage(int width, int height, int[] pixels, int id) {
		_getNodeImage(width, height, pixels, id);
	}

	public void getNodeBackgroundImage(String path, int id) {
		_getNodeBackgroundImage(path, id);
	}

	/**
	 * 图像实现
	 */

	/**
	 * 设置位置
	 * 
	 * @param id
	 *            渲染实体id
	 * @param xoffset
	 *            x轴距离
	 * @param yoffset
	 *            y轴距离
	 * @param zaxis
	 *            z轴距离
	 */
	public void setOffset(int id, float xoffset, float yoffset, float zaxis) {
		// The three floats are sent in x, y, z order to a static native, so _setOffset can also be
		// called without an instance.
		_setOffset(id, xoffset, yoffset, zaxis);
	}

	/**
	 * 设置缩放值
	 * 
	 * @param id
	 *            渲染实体id
	 * @param xscale
	 *            x轴缩放
	 * @param yscale
	 *            y轴缩放
	 * @param zscale
	 *            z轴缩放
	 */
	public void setScale(int id, float xscale, float yscale, float zscale) {
		// Three independent factors sent in x, y, z order; setExternScale below takes a single
		// factor instead.
		_setScale(id, xscale, yscale, zscale);
	}

	/**
	 * 设置整体缩放值
	 * 
	 * @param id
	 *            渲染实体id
	 * @param zscale
	 *            缩放值
	 */
	public void setExternScale(int id, float zscale) {
		// Takes one factor, unlike the three per-axis values of setScale.
		_setExternScale(id, zscale);
	}

	/**
	 * 设置旋转值
	 * 
	 * @param id
	 *            渲染实体id
	 * @param xangle
	 *            x轴旋转角度
	 * @param yangle
	 *            y轴旋转角度
	 * @param zangle
	 *            z轴旋转角度
	 */
	public void setRotate(int id, float xangle, float yangle, float zangle) {
		_setRotate(id, xangle, yangle, zangle);
	}

	/**
	 * 设置透明度
	 * 
	 * @param id
	 *            渲染实体id
	 * @param alpha
	 *            透明度
	 */
	public void setAlpha(int id, float alpha) {
		_setAlpha(id, alpha);
	}

	/**
	 * 创建调整层
	 * 
	 * @param path
	 * @return 创建的id
	 */
	public int createAdjustmentLayerEle(String path) {
		// Returns the id produced by native code; the path is not checked in Java, so callers must
		// judge success from the returned value.
		return _createAdjustmentLayerEle(path);
	}

	/**
	 * 创建空白层
	 * 
	 * @param config
	 * @param zaxis
	 * @return 创建的id
	 */
	public int createEmptyLayerEle(String config, float zaxis) {
		// config and zaxis are passed as given; the native declaration names the config parameter
		// path.
		return _createEmptyLayerEle(config, zaxis);
	}

	/**
	 * 设置3D模式
	 * 
	 * @param id
	 *            渲染实体ID
	 * @param is3D
	 *            2D/3D
	 */
	public void set3DModel(int id, boolean is3D) {
		_set3DModel(id, is3D);
	}

	/**
	 * 创建相机
	 *
	 * @param id
	 *            相机id
	 * @param type
	 *            相机类型
	 * @return 创建的id
	 */
	public int createCameraEle(int id, int type) {
		// Unlike the other create methods this one takes an id as input as well as returning one;
		// both go to and come from the native side untouched.
		return _createCameraEle(id, type);
	}

	/**
	 * 修改渲染相机
	 * 
	 * @param id
	 *            相机id
	 */
	public void changeCameraType(int id) {
		_changeCameraType(id);
	}

	/**
	 * 设置相机模式
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 * @param type
	 *            模式
	 */
	public void setCameraModel(int cameraId, int type) {
		_setCameraModel(cameraId, type);
	}

	/**
	 * 设置相机视口
	 *
	 * @param cameraId
	 *            相机id或者默认相机。
	 * @param view
	 *            相机视口
	 */
	public void setCameraView(int cameraId, int view) {
		_setCameraView(cameraId, view);
	}

	/**
	 * 设置相机目标
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 * @param x
	 * @param y
	 * @param z
	 */
	public void setCameraTarget(int cameraId, float x, float y, float z) {
		_setCameraTarget(cameraId, x, y, z);
	}

	/**
	 * 获取相机目标
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 */
	public float[] getCameraTarget(int cameraId) {
		// Returns the array built by the native call without copying it or checking its length.
		return _getCameraTarget(cameraId);
	}

	/**
	 * 设置相机焦距
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 * @param focal
	 *            设置的相机焦距。
	 */
	public void setCameraFocal(int cameraId, float focal) {
		_setCameraFocal(cameraId, focal);
	}

	/**
	 * 获取相机焦距
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 * @return 返回焦距
	 */
	public float getCameraFocal(int cameraId) {
		return _getCameraFocal(cameraId);
	}

	/**
	 * 重置相机
	 * 
	 * @param cameraId
	 *            相机id或者默认相机。
	 */
	public void resetCamera(int cameraId) {
		_resetCamera(cameraId);
	}

	/**
	 * 设置相机内参矩阵
	 * 
	 * @param cameraId
	 * @param fx
	 * @param fy
	 * @param cx
	 * @param cy
	 * @param skew
	 */
	public void setCameraIntrinsics(int cameraId, float fx, float fy, float cx,
			float cy, float skew) {
		// The intrinsics are passed in fx, fy, cx, cy, skew order; since all five are floats,
		// swapping two of them still compiles.
		_setCameraIntrinsics(cameraId, fx, fy, cx, cy, skew);
	}

	/**
	 * 获取相机世界坐标
	 * 
	 * @param cameraId
	 */
	public float[] getCameraPos(int cameraId) {
		return _getCameraPos(cameraId);
	}

	/**
	 * 设置相机世界坐标
	 * 
	 * @param cameraId
	 * @param x
	 * @param y
	 * @param z
	 */
	public void setCameraPos(int cameraId, float x, float y, float z) {
		_setCameraPos(cameraId, x, y, z);
	}

	/**
	 * 设置相机轨迹
	 * 
	 * @param cameraId
	 * @param start
	 * @param end
	 * @param up
	 */
	public void setCameraTrack(int cameraId, Vector3 start, Vector3 end,
			Vector3 up) {
		// The Java parameters are named start, end and up while the native declaration names them
		// target, pos and up; the vectors are passed by position in that order.
		_setCameraTrack(cameraId, start, end, up);
	}

	/**
	 * 设置相机移动
	 * 
	 * @param cameraId
	 * @param start
	 * @param end
	 * @param up
	 */
	public void setCameraMove(int cameraId, Vector3 start, Vector3 end,
			Vector3 up) {
		// Likewise positional: start, end and up land in the native parameters named dirX, dirY
		// and dirZ.
		_setCameraMove(cameraId, start, end, up);
	}

	/**
	 * 设置相机旋转
	 * 
	 * @param cameraId
	 * @param xrotate
	 * @param yrotate
	 * @param zrotate
	 */
	public void setCameraRotate(int cameraId, float xrotate, float yrotate,
			float zrotate) {
		_setCameraRotate(cameraId, xrotate, yrotate, zrotate);
	}

	/**
	 * 设置相机四元数旋转
	 * 
	 * @param cameraId
	 * @param x
	 * @param y
	 * @param z
	 * @param w
	 */
	public void setCameraQuaternion(int cameraId, float x, float y, float z,
			float w) {
		// Components go out in x, y, z, w order; no normalisation happens in Java.
		_setCameraQuaternion(cameraId, x, y, z, w);
	}

	/**
	 * 设置相机Matrix
	 * 
	 * @param cameraId
	 * @param matrix
	 */
	public void setCameraViewMatrix(int cameraId, float[] matrix) {
		// The array reference is passed to native code and its length is not checked here.
		_setCameraViewMatrix(cameraId, matrix);
	}

	/**
	 * 获取相机信息
	 * 
	 * @param cameraId
	 */
	public CameraStructInfo getCameraInfo(int cameraId) {
		// Returns the CameraStructInfo object built by native code.
		return _getCameraInfo(cameraId);
	}

	/**
	 * 创建图片对象
	 * 
	 * @param path
	 *            图片路径
	 * @return 返回创建的ID
	 */
	public int createPicEle(String path) {
		// Convenience overload with scale 1.0f, gltype 0 and blendtype 0, so createPicEle(p) is
		// the same call as createPicEle(p, 1.0f, 0, 0).
		return createPicEle(path, 1.0f, 0, 0);
	}

	/**
	 * 创建图片对象
	 * 
	 * @param path
	 *            图片路径
	 * @param scale
	 *            图片缩放
	 * @return 返回创建的ID
	 */
	public int createPicEle(String path, float scale, int gltype, int blendtype) {
		// All four arguments go to native code as given; the returned id is what the element
		// setters below expect.
		return _createPicEle(path, scale, gltype, blendtype);
	}

	/**
	 * 创建笔刷
	 * 
	 * @return 返回创建的ID
	 */
	public int createPenEle() {
		return _createPenEle();
	}

	/**
	 * 创建Obj对象
	 * 
	 * @param model
	 *            模型路径
	 * @param texture
	 *            纹理路径
	 * @return 返回创建的ID
	 */
	public int createObjEle(String model, String texture) {
		return _createObjEle(model, texture);
	}

	public int createObjAnimEle(String model, int animEndTime, String animFile) {
		// animEndTime is an int and, like the two paths, is passed through unchanged.
		return _createObjAnimEle(model, animEndTime, animFile);
	}

	public int createObjEleById(String modelPath, int beginId) {
		// beginId is passed to native code together with the path; the result is the id returned
		// by the native call.
		return _createObjEleById(modelPath, beginId);
	}

	/**
	 * 创建Font渲染实体
	 *
	 * @param word
	 *            文字
	 * @param font
	 *            文字字库路径
	 * @param config
	 * @param height
	 * @param spacing
	 *            文字间距
	 * @return 返回创建的ID
	 */
	public int createFontEle(String word, String font, String config,
			int height, float spacing) {
		// height is an int while spacing is a float; both pass through unchanged.
		return _createFontEle(word, font, config, height, spacing);
	}

	/**
	 * 创建Group渲染实体
	 * 
	 * @return 返回创建的ID
	 */
	public int createGroupEle() {
		return _createGroupEle();
	}

	/**
	 * 加入渲染组
	 * 
	 * @param groupId
	 *            组id
	 * @param eleid
	 *            渲染id
	 */
	public void addEleToGroup(int groupId, int eleid) {
		// Group membership is recorded only on the native side; Java keeps no list of which
		// elements belong to which group.
		_addEleToGroup(groupId, eleid);
	}

	/**
	 * 拆除渲染组
	 * 
	 * @param groupId
	 *            组id
	 */
	public void dismantleGroup(int groupId) {
		_dismantleGroup(groupId);
	}

	/**
	 * 设置渲染组宽高
	 * 
	 * @param groupid
	 * @param width
	 * @param height
	 */
	public void setGroupWidthHeight(int groupid, int width, int height) {
		_setGroupWidthHeight(groupid, width, height);
	}

	/**
	 * 设置渲染组节点类型
	 * 
	 * @param groupid
	 * @param type
	 */
	public void setGroupNodeType(int groupid, int type) {
		_setGroupNodeType(groupid, type);
	}

	public void eraseEleToNewGroup(int children, int parent, int type) {
		// Arguments go in children, parent, type order, matching the native method.
		_eraseEleToNewGroup(children, parent, type);
	}

	public void removeEle(int eleid) {
		// No Java-side bookkeeping needs clearing, since the class keeps none.
		_removeEle(eleid);
	}

	/**
	 * 
	 * @param id
	 * @param stroke_start
	 * @param stroke_count
	 * @param texture
	 */
	public void setFontEleTexture_NoColor(int id, int stroke_start,
			int stroke_count, String texture) {
		// stroke_start and stroke_count are forwarded as a start-plus-count pair with no range
		// check in Java.
		_setFontEleTexture_NoColor(id, stroke_start, stroke_count, texture);
	}

	/**
	 * 
	 * @param id
	 * @param stroke_start
	 * @param stroke_count
	 * @param texture
	 */
	public void setFontEleTextureSideLaSheng(int id, int stroke_start,
			int stroke_count, String texture) {
		_setFontEleTextureSideLaSheng(id, stroke_start, stroke_count, texture);
	}

	public void setEleOrderId(int id, int order) {
		_setEleOrderId(id, order);
	}

	/**
	 * 
	 * @param groupid
	 */
	public void enterGroup(int groupid) {
		_enterGroup(groupid);
	}

	/**
	 * 
	 * @param groupid
	 */
	public void exitGroup(int groupid) {
		_exitGroup(groupid);
	}

	/**
	 * 设置2D/3D
	 * 
	 * @param id
	 * @param enable
	 */
	public void setEnableGroup3D(int id, int enable) {
		// enable is an int here, whereas set3DModel takes a boolean for its 2D/3D switch.
		_setEnableGroup3D(id, enable);
	}

	/**
	 * 设置渲染混合
	 * 
	 * @param id
	 * @param type
	 */
	public void setBlendType(int id, int type) {
		_setBlendType(id, type);
	}

	/**
	 * 设置渲染蒙版
	 * 
	 * @param id
	 * @param type
	 */
	public void setClipType(int id, int type) {
		_setClipType(id, type);
	}

	/**
	 * 镜像
	 * 
	 * @param id
	 * @param type
	 */
	public void setMirrorType(int id, int type) {
		_setMirrorType(id, type);
	}

	/**
	 * 
	 * @param id
	 * @param start
	 * @param count
	 * @param mode
	 */
	public void setPartTransparent(int id, int start, int count, int mode) {
		// start and count form a pair as in the font texture setters; mode is an int passed as
		// given.
		_setPartTransparent(id, start, count, mode);
	}

	/**
	 * 设置图片纹理
	 * 
	 * @param id
	 *            渲染实体id
	 * @param path
	 *            图片路径
	 */
	public void setPicEleTexture(int id, int index, String path) {
		_setPicEleTexture(id, index, path);
	}

	/**
	 * 设置图片透明度
	 * 
	 * @param id
	 *            渲染实体id
	 * @param alpha
	 *            图片透明度
	 */
	public void setPicEleAlpha(int id, int index, float alpha) {
		_setPicEleAlpha(id, index, alpha);
	}

	/**
	 * 设置笔刷透明度
	 * 
	 * @param id
	 * @param alpha
	 */
	public void setPicEleStrokeAlpha(int id, float alpha) {
		_setPicEleStrokeAlpha(id, alpha);
	}

	/**
	 * 设置图片纹理侧面
	 * 
	 * @param id
	 *            渲染实体id
	 * @param path
	 *            图片路径
	 */
	public void setPicEleTextureSideLaSheng(int id, int index, String path) {
		_setPicEleTextureSideLaSheng(id, index, path);
	}

	/**
	 * 设置视频纹理侧面
	 * @param id
	 * @param index
	 * @param videoId
	 * @param width
	 * @param height
     */
	public void setPicEleTextureVideoSideLaSheng(int id, int index, int videoId,int width,int height) {
		_setPicEleTextureVideoSideLaSheng(id, index, videoId,width,height);
	}

	public void setPicEleTexOffset(int id, int index, float xoff, float yoff) {
		_setPicEleTexOffset(id, index, xoff, yoff);
	}

	/**
	 * setPicEleTextureVideo
	 *
	 * @param id
	 * @param index
	 * @param textureId
	 * @param width
	 * @param height
     */
	public void setPicEleTexture_Video(int id, int index, int textureId,int width,int height) {
		_setPicEleTexture_Video(id, index, textureId,width,height);
	}
	/**
	 * resetPicEle
	 *
	 * @param id
	 * @param fileName
     */
	public void resetPicEle(int id, String fileName) {
		_resetPicEle(id, fileName);
	}

	/**
	 * 设置厚度
	 * 
	 * @param id
	 *            渲染实体id
	 * @param width
	 *            边框宽度
	 * @param height
	 *            边框高度
	 */
	public void setThickness(int id, float width, float height) {
		_setThickness(id, width, height);
	}

	/**
	 * 无纹理状态下传入rgb颜色值
	 * 
	 * @param id
	 *            渲染实体id
	 * @param nr
	 *            R值
	 * @param ng
	 *            G值
	 * @param nb
	 *            B值
	 */
	public void setColor_NoTexture(int id, float nr, float ng, float nb,
			float a) {
		// Four-channel form; the three-channel overload below reaches the same native call.
		_setColor_NoTexture(id, nr, ng, nb, a);
	}

	/**
	 * 无纹理状态下传入rgb颜色值
	 *
	 * @param id
	 *            渲染实体id
	 * @param nr
	 *            R值
	 * @param ng
	 *            G值
	 * @param nb
	 *            B值
	 */
	public void setColor_NoTexture(int id, float nr, float ng, float nb) {
		// Alpha is filled in as 0.0f, not 1.0f, so this overload and the four-argument one with a
		// = 0 send identical values.
		_setColor_NoTexture(id, nr, ng, nb, 0.0f);
	}

	/**
	 * 清除颜色值
	 * 
	 * @param id
	 *            渲染实体id
	 */
	public void removeColor(int id) {
		_removeColor(id);
	}

	/**
	 * 显示渲染实体
	 * 
	 * @param id
	 *            渲染实体id
	 */
	public void showEle(int id) {
		_showEle(id);
	}

	/**
	 * 隐藏渲染实体
	 * 
	 * @param id
	 *            渲染实体id
	 */
	public void unshowEle(int id) {
		// keepSize defaults to true; use the two-argument overload to pass false.
		_unshowEle(id, true);
	}

	/**
	 * 隐藏渲染实体
	 * 
	 * @param id
	 * @param keepSize
	 */
	public void unshowEle(int id, boolean keepSize) {
		_unshowEle(id, keepSize);
	}

	/**
	 * 关闭接收渲染
	 */
	public void disenableRender(int id) {
		_disenableRender(id);
	}

	/**
	 * 开启接收渲染
	 */
	public void enableRender(int id) {
		_enableRender(id);
	}

	/**
	 * 回收所有资源
	 */
	public void Destroy() {
		// Only forwards to native code; the listener field is not cleared here.
		_Destroy();
	}

	/**
	 * 设置背景颜色
	 * 
	 * @param R
	 *            R值
	 * @param G
	 *            G值
	 * @param B
	 *            B值
	 * @param A
	 *            A值
	 */
	public void setBackGroundColor(float R, float G, float B, float A) {
		// Components are passed as floats in R, G, B, A order, with no clamping in Java.
		_setBackGroundColor(R, G, B, A);
	}

	public void setQuality(int value) {
		_setQuality(value);
	}

	public void setRotateCenter(int id, float x, float y, float z) {
		_setRotateCenter(id, x, y, z);
	}

	public void updateGLTexture(int texture,boolean add, Bitmap tex,String name){
		// The Bitmap reference is handed to native code as is; this wrapper neither copies nor
		// recycles it.
		_updateGLTexture(texture,add,tex,name);
	}

	/**
	 * 设置Obj的动画
	 * 
	 * @param id
	 * @param nodeid
	 */
	public void updateObjEleRefNode(int id, int nodeid) {
		_updateObjEleRefNode(id, nodeid);
	}

	public void setObjElePlay(int id, int ants) {
		// The Java parameter ants is passed as the native parameter dwUserRef.
		_setObjElePlay(id, ants);
	}

	public void setObjEleTexture(int id, String path) {
		_setObjEleTexture(id, path);
	}

	public void setObjEleTextureMirror(int id, boolean ismirror) {
		_setObjEleTextureMirror(id, ismirror);
	}

	public void setObjEleTextureOffset(int id, float x, float y) {
		_setObjEleTextureOffset(id, x, y);
	}

	public void setObjEleTextureRotate(int id, float z) {
		_setObjEleTextureRotate(id, z);
	}

	public void setObjEleTextureScale(int id, float scale) {
		_setObjEleTextureScale(id, scale);
	}

	public void setObjEleTextureRepeatX(int id, float x) {
		_setObjEleTextureRepeatX(id, x);
	}

	public void setObjEleTextureRepeatY(int id, float y) {
		_setObjEleTextureRepeatY(id, y);
	}

	public void setObjEleTextureRepeatXY(int id, float x, float y) {
		_setObjEleTextureRepeatXY(id, x, y);
	}

	public ObjMaterial[] getObjEleAllSubObj(int id) {
		// Returns the native array without copying it.
		return _getObjEleAllSubObj(id);
	}

	public GLLightParam[] getObjEleLightConfigList(int id) {
		return _getObjEleLightConfigList(id);
	}

	public void setObjEleSubRotate(int id, int subId, Vector3 pRot) {

		// Unpacks the vector into its X, Y and Z floats; a null pRot throws NullPointerException
		// before the native call is reached.
		_setObjEleSubRotate(id, subId, pRot.X, pRot.Y, pRot.Z);
	}

	public void setObjEleSubOffset(int id, int subId, Vector3 vOffset) {
		_setObjEleSubOffset(id, subId, vOffset.X, vOffset.Y, vOffset.Z);
	}

	public void setObjEleSubScale(int id, int subId, Vector3 vScale) {
		_setObjEleSubScale(id, subId, vScale.X, vScale.Y, vScale.Z);
	}

	public void setObjEleSubRotateCenter(int id, int subId, Vector3 vectx) {
		_setObjEleSubRotateCenter(id, subId, vectx.X, vectx.Y, vectx.Z);
	}

	public void setObjEleSubEnable(int id, int subId, boolean IsShow) {
		_setObjEleSubEnable(id, subId, IsShow);
	}

	public void setObjEleAllScaleOffset(int id, Vector3 vRenderScale) {
		// Same unpacking as the sub-object setters above, so a null vector fails in Java before
		// any native call.
		_setObjEleAllScaleOffset(id, vRenderScale.X, vRenderScale.Y,
				vRenderScale.Z);
	}

	public void setObjEleMaterialParam(int id, int subId, GLMaterialInfo m) {
		// The material object itself is passed to native code; this wrapper does not inspect it.
		_setObjEleMaterialParam(id, subId, m);
	}

	public void setObjEleLightParam(int id, List<GLLightParam> lights) {
		// The list reference goes to native code unchanged; a null or empty list is not filtered
		// in Java.
		_setObjEleLightParam(id, lights);
	}

	public void setObjHelperShow(int eleId, int nIndex, int nSubIndex,
			boolean IsShow) {
		_setObjHelperShow(eleId, nIndex, nSubIndex, IsShow);
	}

	public void setIsEnableLight(int id, boolean IsEnable) {
		_setIsEnableLight(id, IsEnable);
	}

	public void setStroke(int id, int index, float distance) {
		_setStroke(id, index, distance);
	}

	public void drawShape(int id, float[] points) {
		// points is passed as one float array; how it splits into coordinates is left to the
		// native call.
		_drawShape(id, points);
	}

	public void setObjEleVideoTexture(int id, int index, int color, int type) {
		// The Java names color and type are passed as the native parameters videoId and linear, in
		// that order.
		_setObjEleVideoTexture(id, index, color, type);
	}

	public void selectEle(int id) {
		// selectEle and unSelectEle share _setEleSelected and differ only in the boolean they
		// send.
		_setEleSelected(id, true);
	}

	public void unSelectEle(int id) {
		_setEleSelected(id, false);
	}

	/**
	 * 更新笔刷内容
	 * 
	 * @param id
	 * @param points
	 */
	public void updatePenPoints(int id, float[] points) {
		// Locks on this instance, so two threads calling updatePenPoints on the same object run
		// one at a time; no other wrapper takes this lock, so pen updates are not ordered against
		// setPenRender or the draw call.
		synchronized (this) {
			_updatePenPoints(id, points);
		}
	}

	/**
	 * 设置笔刷特性
	 * 
	 * @param id
	 *            渲染实体id
	 */
	public void setPenRender(int id) {
		_setPenRender(id);
	}

	public void setPenPath(int id, int index, float distance) {
		_setPenPath(id, index, distance);
	}

	public void setMask(int id, int drawableId, int tartsMask,
			MaskType operant, float alpha) {
		// Each MaskType constant becomes its ordinal, so Mask_ADD sends 0, Mask_SUB 1 and
		// Mask_CANCEL 2; a null operant throws NullPointerException.
		_setMask(id, drawableId, tartsMask, operant.ordinal(), alpha);
	}

	public void setMask(int id, int drawableId, int tartsMask,
			MaskType operant) {
		// Same as the five-argument form with alpha 0.0f.
		_setMask(id, drawableId, tartsMask, operant.ordinal(), 0.0f);
	}

	public void setMask(int id, int drawableId, MaskType operant) {
		// Fills in tartsMask 0 and alpha 0.0f.
		_setMask(id, drawableId, 0, operant.ordinal(), 0.0f);
	}

	public void setGraduatedColor(int id, EleType type, float distance,
			int[] graduate) {
	}

	public void setSaber(int id, int sword, float[] points, SaberType type) {
		// SaberType becomes its ordinal: SABER_DEFAULT 0, SABER_FLASH 1, SABER_FIRE 2,
		// SABER_CANCEL 3.
		_setSaber(id, sword, points, type.ordinal());
		// Each saber change is followed by a pen render call on the same id, so callers need not
		// call setPenRender themselves after setSaber.
		_setPenRender(id);
	}

	public void removeSaber(int id) {
		// Same follow-up as in setSaber: the pen render call runs after the saber is removed.
		_removeSaber(id);
		_setPenRender(id);
	}

	public void removePathCut(int id) {
		_removePathCut(id);
	}

	public void setPathCut(int id, float start, float end) {
		// start and end are passed as given, with no check that start comes before end.
		_setPathCut(id, start, end);
	}

	public void findPosition(int id) {
		_findPosition(id);
	}
	
	/**
	 * Static overload of the native _getBBox that fixes force to false, so code without an
	 * instance gets the same call as getBBox(id, cid).
	 */
	public static Vector2[] _getBBox(int id, int cid){
		return _getBBox(id,cid,false);
	}

	public Vector2 getRotateCenter(int id){
		return _getRotateCenter(id);
	}

	public Vector2[] getBBox(int id, int cid) {
		return _getBBox(id, cid, false);
	}
	
	public Vector2[] getBBox(int id, int cid, boolean force) {
		// force is passed through; the two-argument overload uses false.
		return _getBBox(id, cid, force);
	}

	/**
	 * 将世界坐标转换为像素坐标
	 * 
	 * @param id
	 * @param x
	 * @param y
	 * @param z
	 */
	public float[] worldToScreen(int id, float x, float y, float z) {
		// Returns the native result array; getAxis below reads each such array as one screen
		// point.
		return _worldToScreen(id, x, y, z);
	}

	/**
	 * 将像素坐标转换为世界坐标
	 * 
	 * @param id
	 * @param x
	 * @param y
	 * @param z
	 */
	public float[] screenToWorld(int id, float x, float y, float z) {
		// Reverse direction of worldToScreen, with the same argument shape and an array result.
		return _screenToWorld(id, x, y, z);
	}

	/**
	 * 
	 * @param nYaw
	 * @param nPitch
	 * @param nRoll
	 */
	public float[] rotationYawPitchRoll(float nYaw, float nPitch, float nRoll) {
		// Takes yaw, pitch and roll in that order; no element id is involved, and the array comes
		// straight from native code.
		return _rotationYawPitchRoll(nYaw, nPitch, nRoll);
	}

	public float[][] getAxis(int id) {
		// Projects (0, 0, 0) for this id; the three calls below project points 0.2 units away
		// along one axis each, so lines from result 0 to results 1, 2 and 3 draw the three axes on
		// screen.
		float[] org = _worldToScreen(id, 0, 0, 0);
		float[] x = _worldToScreen(id, 0.2f, 0, 0);
		// The Y and Z tips use -0.2 rather than +0.2, so these two directions point along the
		// negative axes of the coordinates given to _worldToScreen.
		float[] y = _worldToScreen(id, 0, -0.2f, 0);
		float[] z = _worldToScreen(id, 0, 0, -0.2f);

		// The [4][2] shape only sizes the outer array; each row is then replaced by the array
		// returned from native code, so row lengths are whatever _worldToScreen returns.
		float v[][] = new float[4][2];
		v[0] = org;
		v[1] = x;
		v[2] = y;
		v[3] = z;
		return v;
	}

	public void updateKeyFrame(int id, float f, float offsetX, float offsetY,
			float offsetZ) {
		// f is passed first, then the three offsets in x, y, z order.
		_updateKeyFrame(id, f, offsetX, offsetY, offsetZ);
	}

	public Vector3 getOffset(int id) {
		// Returns a Vector3 created by native code, while the matching setter takes three floats.
		return _getOffset(id);
	}

	public Vector3 getScale(int id) {
		return _getScale(id);
	}

	public Vector3 getRotate(int id) {
		return _getRotate(id);
	}

	public void resetKeyFrame(int id) {
		_resetKeyFrame(id);
	}

	public int createTxt2DEle(String fileName) {
		return _createTxt2DEle(fileName);
	}

	public void setTxtParams(int id, String text, String typeFileName,
			int textureSize) {
		// textureSize is an int passed as given.
		_setTxtParams(id, text, typeFileName, textureSize);
	}

	public void setTxtStyle(int id, int hAlignment, boolean bold,
			boolean italic, boolean borderShadow, boolean underline) {
		// hAlignment is an int; the four style flags follow in bold, italic, borderShadow,
		// underline order.
		_setTxtStyle(id, hAlignment, bold, italic, borderShadow, underline);
	}
	
	public void txt3dSetBaseParam(int id, int mode, String text,
			String typeFace, float size, int align, float maxWidth,
			float lineSpace, float width, float height) {
		
		// Goes through the private native below, which has no other route from outside the class;
		// the ten arguments keep the native order.
		_txt3dSetBaseParam(id, mode, text, typeFace, size, align, maxWidth, lineSpace, width, height);
	}

	public void txt3DSetIsEnableLight(int id, boolean IsEnable) {
		// Text counterpart of setIsEnableLight, forwarding the same boolean.
		_txt3DSetIsEnableLight(id, IsEnable);
	}

	public void text3DSetHelperShow(int id, int nIndex, int nSubIndex,
			boolean IsShow) {
		_text3DSetHelperShow(id, nIndex, nSubIndex, IsShow);
	}

	public GLLightParam[] txt3DGetLightConfigList(int id) {
		return _txt3DGetLightConfigList(id);
	}

	/**
	 * 下面是C++实现 此处不做注释
	 */
	public native void text3DSetLayerSize(int id, int fontLayerSize);

	/**
	 * Static natives like this one can be called without a GLSDKInterface instance; instance
	 * natives need an object but are bound in the same library.
	 */
	public static native void paintLayerPaintCallFunc(int eleId, String funcName, String param);

	/**
	 * Returns a long that the other filter methods below take back as filterId together with the
	 * same element id.
	 */
	public native long addColorFilter(int id, int nType,
			GLSDKShaderFilterParam filterParams[]);

	public native void updateColorFilterArgs(int id, long filterId,
			GLSDKShaderFilterParam filterParams[]);

	public native int isEnableFilter(int id, long filterId, boolean isEnable);

	public native int removeColorFilter(int id, long filterId);

	/**
	 * Public native with this spelling and no wrapper; callers invoke it directly.
	 */
	public native int creatTxt3DEle();

	public native void _txt3DSetIsEnableLight(int id, boolean IsEnable);

	public native void _text3DSetHelperShow(int id, int nIndex, int nSubIndex,
			boolean IsShow);

	public native GLLightParam[] _txt3DGetLightConfigList(int id);

	public native void txt3DSetRotate(int id, int subId, float x, float y,
			float z);

	public native void txt3DSetScale(int id, int subId, float x, float y,
			float z);

	public native void txt3DSetOffset(int id, int subId, float x, float y,
			float z);

	public native void txt3DSetObjMaterial(int id, int subId,
			GLMaterialInfo m);

	public native void txt3DSetLightParams(int id, List<GLLightParam> lights);

	public native int createVgTextEle(String ftPath);

	/**
	 * Both selectors are strings, and the result string is returned exactly as the native call
	 * builds it.
	 */
	public native String callFuncFilter(int id, long filterId,
			String callFuncFilterType, String callFuncSelType);

	/**
	 * The underscore-prefixed natives from here on back the public wrappers above, most of which
	 * pass their arguments straight through.
	 */
	public native void _resetKeyFrame(int id);

	public native void _updateKeyFrame(int id, float f, float offsetX,
			float offsetY, float offsetZ);

	public native Vector3 _getOffset(int id);

	public native Vector3 _getScale(int id);

	public native Vector3 _getRotate(int id);

	public native void _onGLInt(String[] nb);

	public native void _onGLCreate(String path);

	public native void _onGLViewDraw(boolean update);

	public native void _onGLViewChange(int width, int height);

	public native void _getNodeBackgroundImage(String path, int id);

	public native void _getNodeImage(int width, int height, int[] pixels,
			int id);

	public native void _getScreenImage(int width, int height, int[] pixels);

	public native String _getRenderInfo(boolean all);

	/**
	 * Declared static, so _setOffset also works without an instance; setOffset above is the
	 * instance-side route.
	 */
	public static native void _setOffset(int id, float xoffset, float yoffset,
			float zaxis);

	public static native void _setScale(int id, float xscale, float yscale,
			float zscale);

	public native void _setExternScale(int id, float zscale);

	public static native void _setRotate(int id, float xangle, float yangle,
			float zangle);

	public native void _setAlpha(int id, float alpha);

	public native int _createAdjustmentLayerEle(String path);

	public native int _createEmptyLayerEle(String path, float zaxis);

	public static native void _set3DModel(int id, boolean value);

	/**
	 * The camera natives from here to _getCameraInfo are all static, so camera calls read no
	 * instance state.
	 */
	public static native int _createCameraEle(int id, int type);

	public static native void _changeCameraType(int id);

	public static native void _setCameraModel(int camera, int type);

	public static native void _setCameraView(int camera, int view);

	public static native void _setCameraTarget(int id, float x, float y, float z);

	public static native float[] _getCameraTarget(int id);

	public static native void _setCameraFocal(int id, float focal);

	public static native float _getCameraFocal(int id);

	public static native void _resetCamera(int id);

	public static native void _setCameraIntrinsics(int id, float fx, float fy,
			float cx, float cy, float skew);

	public static native float[] _getCameraPos(int id);

	public static native void _setCameraPos(int id, float x, float y, float z);

	public static native void _setCameraTrack(int id, Vector3 target, Vector3 pos,
			Vector3 up);

	public static native void _setCameraMove(int id, Vector3 dirX, Vector3 dirY,
			Vector3 dirZ);

	public static native void _setCameraRotate(int id, float x, float y, float z);

	public static native void _setCameraQuaternion(int cameraId, float x, float y,
			float z, float w);

	public static native void _setCameraViewMatrix(int id, float[] mat);

	public static native CameraStructInfo _getCameraInfo(int id);

	/**
	 * Instance native reached by both public createPicEle overloads.
	 */
	public native int _createPicEle(String path, float scale, int gltype,
			int blendtype);

	public native void _setPicEleTexture(int id, int index, String path);

	public native void _setPicEleAlpha(int id, int index, float alpha);

	public native void _setPicEleStrokeAlpha(int id, float alpha);

	public native void _setPicEleTextureSideLaSheng(int id, int index,
			String path);
	public native void _setPicEleTextureVideoSideLaSheng(int id, int index, int videoId,int width,int height);

	public native void _setPicEleTexOffset(int id, int index, float xoff,
			float yoff);

	public native void _setPicEleTexture_Video(int id, int index, int textureId,int width,int height);

	public native void _resetPicEle(int id, String fileName);

	public native int _createPenEle();

	public native int _createObjAnimEle(String model, int animEndTime,
			String animfile);

	public native int _createObjEle(String model, String texture);

	public native int _createObjEleById(String modelPath, int beginId);

	public native int _createFontEle(String word, String font, String config,
			int height, float spacing);

	public native int _createGroupEle();

	public native int _createTxt2DEle(String fileName);

	public native void _addEleToGroup(int groupId, int eleid);

	public native void _dismantleGroup(int groupId);

	public native void _setGroupWidthHeight(int groupid, int width, int height);

	public native void _setGroupNodeType(int groupid, int type);
	
	public native void _eraseEleToNewGroup(int children, int parent, int type);

	public native void _removeEle(int eleid);

	public native void _setFontEleTexture_NoColor(int id, int stroke_start,
			int stroke_count, String texture);

	public native void _setFontEleTextureSideLaSheng(int id, int stroke_start,
			int stroke_count, String texture);

	public native void _setEleOrderId(int id, int order);

	public native void _enterGroup(int groupid);

	public native void _exitGroup(int groupid);

	public native void _setEnableGroup3D(int id, int enable);

	public native void _setBlendType(int id, int type);

	public native void _setClipType(int id, int type);

	public native void _setMirrorType(int id, int type);

	public native void _setPartTransparent(int id, int start, int count, int mode);

	public native void _setThickness(int id, float width, float height);

	public native void _setColor_NoTexture(int id, float nr, float ng,
			float nb, float a);

	public native void _removeColor(int id);

	public native void _showEle(int id);

	public native void _unshowEle(int id, boolean keepSize);

	public native void _disenableRender(int id);

	public native void _enableRender(int id);

	public native void _Destroy();

	public native void _setBackGroundColor(float R, float G, float B, float A);

	public native void _setQuality(int value);

	public static native void _setRotateCenter(int id, float x, float y, float z);
	
	public native void _setSaber(int id, int sword, float[] points, int type);

	public native void _updateGLTexture(int texture,boolean add, Bitmap tex, String path);
	
	public native void _removeSaber(int id);

	public native void _updateObjEleRefNode(int id, int dwUserRef);

	public native void _setObjElePlay(int id, int dwUserRef);

	public native void _setObjEleTexture(int id, String path);

	public native void _setObjEleTextureMirror(int id, boolean ismirror);

	public native void _setObjEleTextureOffset(int id, float x, float y);

	public native void _setObjEleTextureRotate(int id, float z);

	public native void _setObjEleTextureScale(int id, float scale);

	public native void _setObjEleTextureRepeatX(int id, float x);

	public native void _setObjEleTextureRepeatY(int id, float y);

	public native void _setObjEleTextureRepeatXY(int id, float x, float y);

	public native ObjMaterial[] _getObjEleAllSubObj(int id);

	public native GLLightParam[] _getObjEleLightConfigList(int id);

	public native void _setObjEleSubRotate(int id, int subId, float x,
			float y, float z);

	public native void _setObjEleSubOffset(int id, int subId, float x,
			float y, float z);

	public native void _setObjEleSubScale(int id, int subId, float x, float y,
			float z);

	public native void _setObjEleSubRotateCenter(int id, int subId, float x,
			float y, float z);

	public native void _setObjEleSubEnable(int id, int subId, boolean IsShow);

	public native void _setObjEleAllScaleOffset(int id, float x, float y,
			float z);

	public native void _setObjEleMaterialParam(int id, int subId,
			GLMaterialInfo m);

	public native void _setObjEleLightParam(int id, List<GLLightParam> lights);

	public native void _setObjHelperShow(int eleId, int nIndex, int nSubIndex,
			boolean IsShow);

	public native void _setIsEnableLight(int id, boolean IsEnable);

	/**
	 * Private, so it is reached only through txt3dSetBaseParam.
	 */
	private native void _txt3dSetBaseParam(int id, int mode, String text, String typeFace, float size, int align, float maxWidth, float lineSpace, float width, float height);
	
	public native void _setStroke(int id, int index, float distance);

	public native void _setStrokeEnable(int id, boolean enable);

	public native void _drawShape(int id, float[] points);

	public native void _setObjEleVideoTexture(int id, int index, int videoId,
			int linear);

	public native void _setEleSelected(int id, boolean selected);

	public native void _updatePenPoints(int id, float[] points);

	public native void _setPenRender(int id);

	public native void _setPenPath(int id, int index, float distance);

	/**
	 * operant arrives as an int; the public setMask overloads supply MaskType ordinals here.
	 */
	public native void _setMask(int id, int drawableId, int tartsMask,
			int operant, float alpha);

	public native void _setGraduatedColor(int id, int type, float distance,
			int[] graduate);

	public native void _findPosition(int id);

	/**
	 * The static _getBBox(int, int) above is an overload of this name that fixes force to false.
	 */
	public static native Vector2[] _getBBox(int id, int cid, boolean force);
	
	public native void _removePathCut(int id);

	public native void _setPathCut(int id, float start, float end);

	/**
	 * Static with no wrapper; returns the float array directly from native code.
	 */
	public static native float[] getCameraMatrix(int id);

	public static native Vector2 _getRotateCenter(int id);
	
	public static native float[] _worldToScreen(int id, float x, float y, float z);

	public static native float[] _screenToWorld(int id, float x, float y, float z);

	public static native float[] _rotationYawPitchRoll(float nYaw, float nPitch,
			float nRoll);

	public native void _setTxtParams(int id, String text, String typeFileName,
			int textureSize);

	public native void _setTxtStyle(int id, int hAlignment, boolean bold,
			boolean italic, boolean borderShadow, boolean underline);

	public static native float[] getEleRealTimeMatrix(int id);

	public static native GLSDKShaderEffect getShaderEffect(int id);

	public native int _createVgPenEle(String ftPath, int width, int height);
	
	/**
	 * Static; takes the element id first, then a call index and a brush name.
	 */
	public static native void setGraffitiBrush(int eleId, int callIndex, String brushName);
	
	public static native void graffitiStroke(int id, int layer, float x, float y);

	public static native void graffitiCallFunc(int id, String funcName, String param);
	
	public static native void setPaintBrush(int eleId, int index, int org, String ftPath);
	
	public native void setVgTxtParams(int id, String text, String typeface, float size, int align, float space, boolean bold, boolean italic);
	
	public static native int createPaintDrawEle(final String brushName);
	
	/**
	 * Works on two file paths with no element id and returns a boolean from native code.
	 */
	public static native boolean paintImageProcess(String inputPath, String outputPath);
	
	public static native void paintStroke(int eleId, int bgLayer, int lineLayer, float x, float y);
	
	public static native void paintLayerSetPaintBrush(int id, int nLayerIndex, String brushPath);
	
	public static native void paintLayerPaintStroke(int id, int nLayerIndex, float x, float y);

	public static native void paintCallFunc(int eleId, int org, String funcName, String param);
	
	public static native void paintMaskShowOriginal(int id, boolean showOriginal);

	public static native void paintMaskByAdd(int id, boolean add);

	public static native void paintMaskShowMask(int id, boolean showMask);

	public static native void setRefreshBoxMatrix(int eleId);
	
	public static native void setEmptyObj(int eleId, int layerId);
	
	/**
	 * Takes the element id and a list of GLMotionParam, passed by reference.
	 */
	public static native void setEmptyObjOffsetParams(int eleId, List<GLMotionParam> params);
	/**
	 * setMask sends these constants as ordinals, so reordering or inserting constants changes the
	 * ints the native side receives.
	 */
	public static enum MaskType {
		Mask_ADD, Mask_SUB, Mask_CANCEL
	}

	/**
	 * Same rule as MaskType: setSaber sends the ordinal, so constant order is part of what native
	 * code receives.
	 */
	public static enum SaberType {
		SABER_DEFAULT, SABER_FLASH, SABER_FIRE, SABER_CANCEL
	}

	@Deprecated
	public void removeEleFromGroup(int eleId) {
	}

	public int[] setTextureLoop(int eleId, int count, int idx, int begin) {
		return null;
	}

	/**
	 * Private and not called by any method in this class; it forwards the element id and x, y, z
	 * unchanged.
	 */
	private void centerCallback(int eleId, float x, float y, float z) {
		// The null check lets an event arrive before any listener is set without throwing.
		if (iNativeCallJavaListener != null)
			iNativeCallJavaListener.onReceiveCenterPosi(eleId, x, y, z);
	}

	/**
	 * Receives four x, y pairs numbered 1 to 4 and forwards all nine values unchanged, in the same
	 * order.
	 */
	private void boundCallBack(int elementId, float bx1, float by1, float bx2,
			float by2, float bx3, float by3, float bx4, float by4) {
		if (iNativeCallJavaListener != null)
			iNativeCallJavaListener.onBoundCallBack(elementId, bx1, by1, bx2,
					by2, bx3, by3, bx4, by4);
	}

}
