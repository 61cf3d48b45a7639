/*
 * Runs a pick-then-edit flow for wallpaper media. On start it asks for storage permissions, then
 * opens MyMatisseActivity with the launch arguments read through the intArg and stringArg
 * delegates. The first picked item is routed by file type: images go to PictureCropActivity, .mov
 * files go to MovTransformActivity, and other videos go to VideoTrimActivity. onActivityResult
 * tells these returns apart by the three request codes in the companion. The launch mode then
 * decides whether the edited path opens WallpaperActivity or is returned to the caller through
 * setResult.
 */
package com.brareto.wallpaper.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.ExifInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.os.bundleOf

import com.brareto.engine.utils.BitmapUtils
import com.brareto.picture.PictureCropActivity
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.video_trim.VideoTrimActivity
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActSelectPicBinding
import com.brareto.wallpaper.extens.intArg
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper.extens.toActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The launchMode, type and effectId fields are read in several result branches, so each return
 * from a child activity is interpreted using the mode this screen was started with.
 */
class SelectPicActivity : BaseActivity<WallpaperActSelectPicBinding>() {
    companion object {
        /**
         * onActivityResult dispatches on these values, so they must stay distinct from each other.
         */
        var MATISSE_REQUEST_CODE_CHOOSE = 1
        var REQ_IMAGE_PICTURE_CODE = 2
        var REQ_TRIM_VIDEO = 3

        /** 直接创建壁纸.*/
        var LAUNCH_MODE_CREATE = 0

        /** 设置一个回结果.*/
        var LAUNCH_MODE_SELECT = 1
        /** 调用特效创建壁纸。*/
        var LAUNCH_MODE_CREATE_BY_EFFECT = 2

        /**
         * Only LAUNCH_MODE_SELECT starts this screen for a result. Every other mode, including
         * unknown values, uses startActivity, so requestCode is ignored and the caller gets
         * nothing back.
         */
        fun start(context: Activity, launchMode: Int, type: Int, effectId: String? = null, requestCode: Int) {
            val intent = Intent(context, SelectPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("launchMode", launchMode)
            // effectId is added to the bundle only when non-null, so readers of the bundle must
            // treat its absence as no effect.
            if (effectId != null) {
                bundle.putString("effectId", effectId)
            }
            intent.putExtra("data", bundle)
            if (launchMode == LAUNCH_MODE_SELECT) {
                context.startActivityForResult(intent, requestCode)
            } else if (launchMode == LAUNCH_MODE_CREATE) {
                context.startActivity(intent)
            } else if (launchMode == LAUNCH_MODE_CREATE_BY_EFFECT) {
                context.startActivity(intent)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * 判断是否是图片
         */
        @JvmStatic
        fun isImage(path: String): Boolean {
            // Returns false for an empty path or a file that does not exist, before the extension
            // is looked at.
            if (TextUtils.isEmpty(path)) return false
            val file = File(path)
            if (!file.exists()) return false
            // The extension is lowercased so a name such as "A.JPG" is compared as "jpg" against
            // the extensions of Matisse's image types.
            val ext = FileUtils.getFileExtension(path).lowercase(Locale.getDefault()) ?: return false
            for (t in MimeType.ofImage()) {
                if (t.mExtensions.contains(ext)) {
                    return true
                }
            }
            return false
        }

        /**
         * 判断是否是视频
         */
        @JvmStatic
        fun isVideo(path: String): Boolean {
            // Applies the same checks as isImage, but matches against the extensions of Matisse's
            // video types.
            if (TextUtils.isEmpty(path)) return false
            val file = File(path)
            if (!file.exists()) return false
            val ext = FileUtils.getFileExtension(path).lowercase(Locale.getDefault()) ?: return false
            for (t in MimeType.ofVideo()) {
                if (t.mExtensions.contains(ext)) {
                    //this is video
                    return true
                }
            }
            return false
        }
    }

    /**
     * Each of these is nullable, and the result branches treat a null launchMode like
     * LAUNCH_MODE_SELECT.
     */
    private val effectId: String? by stringArg()
    private val launchMode: Int? by intArg()
    private val type : Int? by intArg()

    override fun getLayoutId() = R.layout.wallpaper_act_select_pic

    override fun initView() {

    }

    /**
     * If storage permission is denied, the user sees a toast and the screen closes. If it is
     * granted, toRealSelect asks again before opening the picker.
     */
    override fun initData() {
        //检查动态权限
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        toRealSelect()
                    } else {
                        // permission denied
                        ToastUtils.showShort("未获得存储权限")
                        finish()
                    }
                }
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation of 0, 90, 180 or 270. A missing file,
     * an IOException, or any other orientation value, including mirrored ones, gives 0.
     */
    private fun getBitmapDegree(path: String): Int {
        var degree = 0
        if (!BitmapUtils.fileExist(path)) {
            Log.e(TAG, "getBitmapDegree ERROR. file is null or not exist!")
        } else {
            try {
                // 从指定路径下读取图片，并获取其EXIF信息
                val exifInterface = ExifInterface(path)
                // 获取图片的旋转信息
                val orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return degree
    }

    /**
     * Opens the picker with type as "mimeType". It is called from initData and again whenever crop
     * or trim returns without a result, which sends the user back to picking. If permission is
     * denied here, it only logs and the screen stays open.
     */
    private fun toRealSelect() {
        //检查动态权限
        RxPermissions(this)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        //用户选择的模式
                        LogUtils.e(type.toString())
                        toActivity(MyMatisseActivity::class.java, bundleOf(
                            "mimeType" to type,
                            "launchMode" to launchMode
                        ), MATISSE_REQUEST_CODE_CHOOSE)
                    } else {
                        Log.e("没有权限", "selectPhoto:")
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The superclass handler runs first, so any handling there sees every result before this
        // switch does.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MATISSE_REQUEST_CODE_CHOOSE -> {
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first selected Uri is used, even if more than one was picked.
                    val mSelected = Matisse.obtainResult(data)
                    if (mSelected != null && mSelected.isNotEmpty()) {
                        //剪切图片
                        val pathSelectedAfter = FileUtils.getPath(this, mSelected[0])
                        if (isImage(pathSelectedAfter)) {
                            val resUri = mSelected[0]
                            val pictureIntent = Intent(this, PictureCropActivity::class.java)
                            pictureIntent.putExtra("resourceUri", resUri.toString())
                            pictureIntent.putExtra("pictureRatio", "0")
                            pictureIntent.putExtra("forceToArgb", true)
                            pictureIntent.putExtra("pictureCROPMODEL", true)
                            pictureIntent.putExtra("themeResId", R.style.wallpaper_picture_crop_theme_white)
                            startActivityForResult(pictureIntent, REQ_IMAGE_PICTURE_CODE)
                        } else{
                            // The comparison ignores case, so both "clip.mov" and "CLIP.MOV" go to
                            // MovTransformActivity.
                            if(pathSelectedAfter.lowercase().endsWith(".mov")){
                                //跳转至mov解析的界面
                                val trimIntent = Intent(this, MovTransformActivity::class.java)
                                trimIntent.putExtra("videoPath", pathSelectedAfter)
                                // This result comes back under the image request code. The
                                // REQ_IMAGE_PICTURE_CODE branch therefore also handles it, reading
                                // "pictureCropPath" or "pictureTransform".
                                startActivityForResult(trimIntent, REQ_IMAGE_PICTURE_CODE)
                            } else{
                                //跳转至视频裁减界面
                                val trimIntent = Intent(this, VideoTrimActivity::class.java)
                                trimIntent.putExtra("customFrameRate", 30)
                                trimIntent.putExtra("maxTime", 15000L)
                                // The trimmer receives the original Uri string, not the resolved
                                // file path that was used to detect the type.
                                trimIntent.putExtra("videoUri", mSelected[0].toString())
                                startActivityForResult(trimIntent, REQ_TRIM_VIDEO)
                            }
                        }
                    }else{
                        finish()
                    }
                } else{
                    finish()
                }
            }
            // A successful return carries either a cropped file path or, when that path is empty,
            // a "pictureTransform" JSON string.
            REQ_IMAGE_PICTURE_CODE->{
                if(resultCode == RESULT_OK && data != null){
                    val path = data.getStringExtra("pictureCropPath")
                    // When there is no path, the JSON is returned to the caller only if it is
                    // non-empty. Otherwise the screen closes without calling setResult.
                    if (TextUtils.isEmpty(path)) {
                        val pictureTransformJson = data.getStringExtra("pictureTransform") ?: ""
                        if (pictureTransformJson.isNotEmpty()) {
                            val intent = Intent()
                            intent.putExtra("pictureTransform", pictureTransformJson)
                            setResult(RESULT_OK, intent)
                        }
                        finish()
                    } else {
                        // A null launchMode fails both checks and falls through to returning the
                        // path.
                        if (launchMode != null && launchMode == LAUNCH_MODE_CREATE){
                            // Both create modes open WallpaperActivity with black as the color
                            // argument and pass effectId as it is, which may be null.
                            WallpaperActivity.start(this, path, null, Color.BLACK, effectId)
                        } else if (launchMode != null && launchMode == LAUNCH_MODE_CREATE_BY_EFFECT){
                            WallpaperActivity.start(this, path, null, Color.BLACK, effectId)
                        } else {
                            val intent = Intent()
                            intent.putExtra("pictureCropPath", path)
                            setResult(RESULT_OK, intent)
                        }
                        // finish runs after every successful crop, whether the path was forwarded
                        // to WallpaperActivity or returned to the caller.
                        finish()
                    }
                }else{
                    //切换至图片列表界面
                    toRealSelect()
                }
            }
            REQ_TRIM_VIDEO->{
                if(resultCode == RESULT_OK && data != null){
                    // The trimmer reports its output under "trimVideoPath". This key is read
                    // directly, with no empty check like the one in the image branch.
                    val path = data.getStringExtra("trimVideoPath")
                    // LAUNCH_MODE_CREATE and LAUNCH_MODE_CREATE_BY_EFFECT open WallpaperActivity
                    // here. Every other mode
                    // returns the trimmed video under the key "pictureCropPath", so callers read
                    // one key for both images and videos.
                    if (launchMode != null && launchMode == LAUNCH_MODE_CREATE){
                        WallpaperActivity.start(this, path, null, Color.BLACK, effectId)
                    } else if (launchMode != null && launchMode == LAUNCH_MODE_CREATE_BY_EFFECT){
                        WallpaperActivity.start(this, path, null, Color.BLACK, effectId)
                    } else {
                        val intent = Intent()
                        intent.putExtra("pictureCropPath", path)
                        setResult(RESULT_OK, intent)
                    }
                    // As in the image branch, this screen closes after handing the video on, so
                    // going back does not return to it.
                    finish()
                }else{
                    //切换至视频列表界面
                    toRealSelect()
                }
            }
            else -> {
                // A result with any other request code simply closes the screen.
                finish()
            }
        }
    }
}
