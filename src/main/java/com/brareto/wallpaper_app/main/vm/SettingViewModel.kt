/*
 * Backs the settings screen. It holds user info read from UserKVOwner and runs actions that copy
 * the user ID or contact email, open a mail app or the app market page, and empty the downloaded
 * resource folder. Actions that need an activity take ActivityStack's top activity and do nothing
 * silently when there is none.
 */
package com.brareto.wallpaper_app.main.vm

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.MutableLiveData

import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.AppUtils
import com.brareto.utils_standard.util.ClipboardUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel

import java.io.File

class SettingViewModel : BaseViewModel() {

    /**
     * Snapshot taken when the ViewModel is created; call refreshUserInfo after UserKVOwner's user
     * changes, or observers keep the old value.
     */
    val userInfo:MutableLiveData<UserInfo> = MutableLiveData(UserKVOwner.userInfo)

    val email = "contact@mail.example"

    @SuppressLint("SdCardPath")
    val courseResDir: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download" + File.separator +  "WallpaperResource" + File.separator


    fun copyUserId() {
        // A null or empty id copies nothing and shows no toast.
        userInfo.value?.id?.let { userId ->
            if (userId.isNotEmpty()){
                ClipboardUtils.copyText(userId)
                MyToast.showToast("用户ID 已复制到剪切板")
            }
        }
    }


    fun refreshUserInfo() {
        userInfo.value = UserKVOwner.userInfo
    }

    fun setClip() {
        ClipboardUtils.copyText(email)
        MyToast.showToast("email 已复制到剪切板")
    }

    fun toMail() {
        val uri = Uri.parse("mailto:$email")
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail addressed to
        // that email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = uri
        val activity = ActivityStack.topActivity
        if (activity != null)
            activity.startActivity(Intent.createChooser(intent, "请选择邮件类应用"))
    }

    fun toAppMarket(){
        val uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the market app open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = ActivityStack.topActivity
        if (activity != null) {
            activity.startActivity(intent)
        }
    }

    fun clearCourseRes(){
        // Entries are counted before deletion, because counting afterwards would always give zero.
        val fileCount = FileUtils.listFilesInDir(courseResDir).size
        val isDeleted = FileUtils.deleteAllInDir(courseResDir)
        // The toast and media scan happen only when deleteAllInDir reports success.
        if (isDeleted){
            sendScanMediaBroadcast(courseResDir)
            ToastUtils.showShort("清理完成,共清理${fileCount}个资源包")
        }
    }

    /**
     * Asks the media scanner to rescan the folder path so that the system media index updates
     * after deletion; the completion callback ignores its result.
     */
    private fun sendScanMediaBroadcast(dir:String){
        ActivityStack.topActivity?.also { activity ->
            MediaScannerConnection.scanFile(activity,arrayOf(dir),null) { _, _ ->
            }
        }
    }

}
