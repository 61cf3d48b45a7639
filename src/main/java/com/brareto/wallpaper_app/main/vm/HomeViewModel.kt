/*
 * Holds the selected home tab, decides whether to show an update dialog, and measures free space
 * on the data partition. checkUpdate compares the installed version code with version strings from
 * the app init config and adds at most one UpdateDialog to the top activity. If there is no top
 * activity or no config, checkUpdate does nothing. A forced update takes precedence over a normal
 * one.
 */
package com.brareto.wallpaper_app.main.vm

import android.os.Environment
import android.os.StatFs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.brareto.utils_standard.util.LogUtils
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.AppUtils
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.R
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import com.brareto.wallpaper_app.main.ui.dialog.UpdateDialog

class HomeViewModel : BaseViewModel() {

    val curTab = MutableLiveData(HomeTab.MAKE)

    fun checkUpdate() {
        ActivityStack.topActivity?.let { activity ->
            val versionCode: Int = AppUtils.getAppVersionCode()
            CommonKVOwner.appInitConfig?.also { cfg ->
                val forceVersionCode: Int = try {
                    if (cfg.forceVersionCode.isNullOrEmpty()) 0 else cfg.forceVersionCode!!.toInt()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    0
                }
                val updateVersionCode: Int = try {
                    if (cfg.versionCode.isNullOrEmpty()) 0 else cfg.versionCode!!.toInt()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    0
                }
                val openUpdate: Boolean = try {
                    // toBoolean is true only for "true" in any letter case, so any other text
                    // turns normal updates off.
                    if (cfg.openUpdate.isNullOrEmpty()) false else cfg.openUpdate.toBoolean()
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    false
                }
                // A forced update ignores openUpdate. For example, with installed 5, force "6" is
                // forced; with force "" but version "7" and openUpdate "true", the update is
                // normal.
                val isForceUpdate = versionCode < forceVersionCode
                val isNormalUpdate = versionCode < updateVersionCode && openUpdate
                if (isForceUpdate) {
                    /**强制更新**/
                    val dialog: DialogFragment = UpdateDialog().apply { isCancelable = false }
                    val fragmentManager: FragmentManager = activity.supportFragmentManager
                    val existing: Fragment? = fragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
                    // Looking up the dialog by its class-name tag keeps a second dialog from
                    // stacking on one already shown, whichever kind it is.
                    if (existing !is UpdateDialog) {
                        fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.common_anim_translate_bottom_in,
                                R.anim.common_anim_translate_bottom_out)
                            .add(dialog, dialog.javaClass.simpleName).commitAllowingStateLoss()
                    }
                } else if (isNormalUpdate) {
                    /**普通更新**/
                    val dialog: DialogFragment = UpdateDialog()
                    val fragmentManager: FragmentManager = activity.supportFragmentManager
                    val existing: Fragment? = fragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
                    if (existing !is UpdateDialog) {
                        fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.common_anim_translate_bottom_in,
                                R.anim.common_anim_translate_bottom_out)
                            .add(dialog, dialog.javaClass.simpleName).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Returns the free share of the data partition as a percentage from 0 to 100: for example, 16
     * GB free of 64 GB gives 25.0. A total of zero blocks gives a non-finite float.
     */
    fun getAvailableDataSize(): Float {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSizeLong = stat.blockSizeLong
        val blockCountLong = stat.blockCountLong
        val availableBlocksLong = stat.availableBlocksLong

        val allBlocks = blockCountLong * blockSizeLong
        val availableBlocks = availableBlocksLong * blockSizeLong

        return (availableBlocks.toFloat() / allBlocks) * 100
    }

}
