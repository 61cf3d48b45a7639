/*
 * Suspends until storage access is settled for the top activity. It returns true at once if both
 * read and write storage permissions are held. Otherwise it explains the need in a confirm dialog
 * and, only if the user accepts, requests both permissions. Declining the dialog or denying a
 * permission shows the same toast and returns false.
 */
package com.brareto.wallpaper_app.common.tools

import android.Manifest
import android.content.pm.PackageManager
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.requestMultiplePermissionSuspend
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.R
import com.brareto.wallpaper_app.common.ui.DoubleDialog
import com.brareto.wallpaper_app.common.ui.showAndWaitResult

object StorageUtil {
    suspend fun checkAndRequestPermission(): Boolean {
        // 检查当前页面的activity是否是已经有权限了
        val currentActivity = ActivityStack.topActivity ?: return false
        val selfPermission1: Int =
            currentActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val selfPermission2 =
            currentActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Both permissions must be granted; holding only one still leads to the dialog.
        val isHasPermission = selfPermission1 == PackageManager.PERMISSION_GRANTED &&
                selfPermission2 == PackageManager.PERMISSION_GRANTED
        if (isHasPermission) {
            return true
        }
        // 弹框
        val dialog = DoubleDialog.build(
            "权限授予",
            "“${application.resources.getString(R.string.AppName)}”想访问您的相册权限，以便展示您的相册内容，这不会读取您未选择的内容。如您不允许，将无法选择图片或视频",
            "授予",
            "取消"
        )
        val showAndWaitResult = dialog.showAndWaitResult(currentActivity.supportFragmentManager)
        // A null result is treated the same as cancel.
        if (showAndWaitResult != true) {
            ToastUtils.showShort("请先授予文件读取权限")
            return false
        }
        // 申请
        val reqResult = currentActivity.requestMultiplePermissionSuspend(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
        // An empty result map counts as granted. Otherwise, every requested permission must map to
        // true.
        if (reqResult.isEmpty() || reqResult.values.all { it }) {
            return true
        } else {
            ToastUtils.showShort("请先授予文件读取权限")
            return false
        }
    }
}
