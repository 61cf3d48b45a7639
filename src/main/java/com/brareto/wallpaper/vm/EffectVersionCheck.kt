/*
 * Decides whether an effect needs refreshing by comparing the remote version with the "version"
 * field in the cached <effectId>.json file. For example, remote 3 against local 2 gives true.
 */
package com.brareto.wallpaper.vm

import com.brareto.utils_standard.util.FileIOUtils
import java.io.File
import org.json.JSONObject

fun isEffectUpdateRequired(urlFileVersion: Int, effectCacheDir: File, effectId: Int): Boolean {
    if (urlFileVersion < 0) return false
    val checkFile = File(effectCacheDir, "$effectId.json")
    if (checkFile.exists()) {
        // An unreadable file counts as version -1, so any non-negative remote version wins.
        val localVersion = try {
            val jsonString = FileIOUtils.readFile2String(checkFile)
            val effect = JSONObject(jsonString)
            effect.optInt("version")
        } catch (e: Exception) {
            -1
        }
        return urlFileVersion > localVersion
    }
    return true
}
