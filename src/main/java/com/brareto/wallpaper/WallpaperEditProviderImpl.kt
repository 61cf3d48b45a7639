/*
 * Opens the wallpaper editor in three ways. The two picture-picking entry points check the read
 * and write external storage permissions through RxPermissions. When both are granted they launch
 * SelectPicActivity directly. Otherwise they show a ConfirmDialog whose right button requests the
 * permissions and launches the picker only when the request succeeds. The draft entry point checks
 * no permissions and turns its string into the value passed to WallpaperActivity. init sets up
 * shared utilities and the streaming SDK from the global application object, not the passed
 * context.
 */
package com.brareto.wallpaper

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.meicam.sdk.NvsStreamingContext
import com.brareto.architecture.base.application
import com.brareto.engine.utils.FileManager
import com.brareto.provider.center.wallpaper.WallpaperEditProvider
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class WallpaperEditProviderImpl : WallpaperEditProvider {

    override fun toEditPage(activity: FragmentActivity) {
        val rxPermission = RxPermissions(activity)
        // Both permissions must already be granted; if either one is missing, the explanatory
        // dialog is shown instead of the picker.
        if (rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermission.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Launch mode 0 with a null effect id, unlike toEditPageByBundle, which passes
            // LAUNCH_MODE_CREATE_BY_EFFECT and an effect id.
            SelectPicActivity.start(activity, 0, SelectPicActivity.MATISSE_REQUEST_CODE_CHOOSE, null, WallpaperActivity.TO_SELECT_ACTIVITY)
        } else {
            ConfirmDialog().setTitle("权限授予")
                .setContent("魔兔想访问您的相册权限，以便展示您的相册内容，这不会读取您未选择的内容。如您不允许，将无法选择图片或视频")
                .setLeftClick("取消") {

                }.setRightClick("授权") {
                    val rxPermission = RxPermissions(activity)
                    rxPermission
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                // RxPermissions emits true here only when every requested
                                // permission was granted, so partial consent takes the toast
                                // branch.
                                SelectPicActivity.start(activity, 0, SelectPicActivity.MATISSE_REQUEST_CODE_CHOOSE, null, WallpaperActivity.TO_SELECT_ACTIVITY)
                            } else {
                                // A denial only shows a short toast; the user must call the entry
                                // point again to retry.
                                ToastUtils.showShort("权限获取失败")
                            }
                        }
                }.show(activity.supportFragmentManager, null)
        }
    }

    override fun toEditPageByBundle(activity: FragmentActivity, bundle: Bundle) {
        val rxPermission = RxPermissions(activity)
        if (rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermission.isGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Read under the key "effectid"; a missing key yields null, which is passed on
            // unchanged.
            val effectId =  bundle.getString("effectid")
            LogUtils.w("toEditPageByBundle->effectId:$effectId")
            SelectPicActivity.start(
                activity,
                SelectPicActivity.LAUNCH_MODE_CREATE_BY_EFFECT,
                SelectPicActivity.MATISSE_REQUEST_CODE_CHOOSE,
                effectId,
                WallpaperActivity.TO_SELECT_ACTIVITY
            )
        } else {
            ConfirmDialog().setTitle("权限授予")
                .setContent("魔兔想访问您的相册权限，以便展示您的相册内容，这不会读取您未选择的内容。如您不允许，将无法选择图片或视频")
                .setLeftClick("取消") {

                }.setRightClick("授权") {
                    val rxPermission = RxPermissions(activity)
                    rxPermission
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { aBoolean ->
                            val effectId = bundle.getString("effectid")
                            LogUtils.w("toEditPageByBundle->effectId:$effectId")
                            if (aBoolean) {
                                SelectPicActivity.start(activity, SelectPicActivity.LAUNCH_MODE_CREATE_BY_EFFECT, SelectPicActivity.MATISSE_REQUEST_CODE_CHOOSE, effectId, WallpaperActivity.TO_SELECT_ACTIVITY)
                            } else {
                                ToastUtils.showShort("权限获取失败")
                            }
                        }
                }.show(activity.supportFragmentManager, null)
        }
    }

    override fun toEditPageByDraft(activity: FragmentActivity, draft: String) {
        // Checks run in order. URLs and any name ending in ".zip" are passed unchanged. Next,
        // paths under the temp draft root are passed unchanged. Anything else is treated as a bare
        // file name and appended to the draft root with no separator added, e.g. "d1" becomes
        // draft root + "d1".
        if (draft.startsWith("http://") || draft.startsWith("https://") || draft.endsWith(".zip")) {
            WallpaperActivity.start(activity, null, draft)
        } else if (draft.startsWith(FileManager.getTempDraftRootDir())) {
            //路径
            WallpaperActivity.start(activity, null, draft)
        } else {
            //文件名
            WallpaperActivity.start(activity, null, FileManager.getDraftRootDir() + draft)
        }
    }

    override fun init(context: Context) {
        // The parent init runs before the utilities are set up.
        super.init(context)
        // Uses the global application rather than the context argument. The streaming SDK is
        // initialized after Utils, with a license asset path.
        Utils.init(application as Application)
        //初始化 SDK
        NvsStreamingContext.init(application as Context, "assets:/LICENSE_FILE_PLACEHOLDER.lic", 1)
    }

}
