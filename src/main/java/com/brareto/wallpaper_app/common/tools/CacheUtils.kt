/*
 * Reports and clears the app cache, using ActivityStack's topmost activity as the context.
 * getCacheSize adds the recursive byte totals of the internal cache dir and, when external storage
 * is mounted, the external cache dir. It then formats the sum with a unit. clearCache empties the
 * online resource cache path and deletes both cache dirs. With no top activity, the size reads
 * "0KB" and clearing does nothing.
 */
package com.brareto.wallpaper_app.common.tools

import android.os.Environment
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.utils.FileManager
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object CacheUtils {

    fun getCacheSize(): String {

        val topActivity = ActivityStack.topActivity
        if (topActivity == null) return "0KB"

        var size = 0L

        size += getFolderSize(topActivity.cacheDir)

        // The external cache dir is only counted while storage is mounted. A null externalCacheDir
        // adds 0.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(topActivity.externalCacheDir)
        }

        return getFormatSize(size)
    }

    /**
     * Each step divides by 1024 using whole-number division, so fractions are dropped before
     * setScale. For example, 500 bytes gives "500B", 1536 bytes gives 1 KB and returns "1.00KB",
     * and 3145728 bytes returns "3.00MB".
     */
    private fun getFormatSize(size: Long): String {
        var sizeNumber = size
        val kiloByte = sizeNumber / 1024
        if (kiloByte < 1) {
            return sizeNumber.toString() + "B"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, RoundingMode.HALF_UP).toString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, RoundingMode.HALF_UP).toString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, RoundingMode.HALF_UP).toString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, RoundingMode.HALF_UP).toString() + "TB"
    }


    /**
     * Sums file lengths recursively. A null or unlistable directory contributes 0, and an
     * exception keeps whatever was summed before it.
     */
    private fun getFolderSize(file: File?): Long {
        var size = 0L
        try {
            val fileList = file?.listFiles()
            if (fileList != null) {
                for (f in fileList) {
                    size += if (f.isDirectory) {
                        getFolderSize(f)
                    } else {
                        f.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    /**
     * 清除缓存
     */
    fun clearCache() {

        val topActivity = ActivityStack.topActivity ?: return

        // This runs before the activity dirs are touched and does not depend on external storage
        // state.
        FileUtils.deleteAllInDir(FileManager.getOnlineResCachePath())

        deleteDir(topActivity.cacheDir)

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(topActivity.externalCacheDir)
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed, returning false. It
     * then deletes the dir itself. A null dir counts as success.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) return true
        if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children) {
                    val success = deleteDir(File(dir, i))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

}
