/*
 * Unpacks an effect archive into a temporary unZip folder under effectCacheDir and then sorts what
 * it extracted. Directories and ordinary files go to effectCacheSourceDir. The effect's JSON goes
 * to effectCacheDir. The version is stored only if no exception occurs. The archive and the
 * temporary folder are removed in both cases.
 */
package com.brareto.wallpaper.vm

import com.brareto.utils_standard.util.SPUtils
import com.brareto.utils_standard.util.ZipUtils
import com.brareto.utils_standard.util.FileUtils
import java.io.File

fun unzipEffect(
    file: File,
    effectCacheDir: File,
    effectId: Int,
    urlFileVersion: Int,
    effectCacheSourceDir: File
) {
    // If the archive is missing, nothing is changed, and the stored version stays as it was.
    if (file.exists()) {
        val unzipDir = File(effectCacheDir, "unZip")
        FileUtils.createOrExistsDir(unzipDir)
        try {
            ZipUtils.unzipFile(file.absolutePath, unzipDir.absolutePath)
                .forEach {
                    if (it.isDirectory) {
                        FileUtils.move(it, effectCacheSourceDir) { _, _ -> true }
                    } else {
                        // This is a suffix match, so with effectId 12 both "12.json" and
                        // "112.json" are treated as the effect file.
                        if (it.name.endsWith("$effectId.json")) {
                            val targetFile = File(effectCacheDir, it.name)
                            if (targetFile.exists()) {
                                FileUtils.delete(targetFile)
                            }
                            FileUtils.move(it, targetFile) { _, _ -> true }
                        } else {
                            val targetFile =
                                File(effectCacheSourceDir, it.name).absoluteFile
                            FileUtils.move(it, targetFile) { _, _ -> true }
                        }
                    }
                }
            // The version is saved under a key such as effect_version_12. An exception skips this
            // step, so no new version is recorded.
            SPUtils.getInstance().put("effect_version_$effectId", urlFileVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        file.delete()
        FileUtils.deleteAllInDir(unzipDir)
    }
}
