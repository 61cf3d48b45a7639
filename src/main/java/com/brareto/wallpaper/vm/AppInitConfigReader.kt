/*
 * Parses the JSON string stored under key in the bundle and copies six integer switches from it
 * into the model's observable values.
 */
package com.brareto.wallpaper.vm

import android.os.Bundle
import org.json.JSONObject

/**
 * 从 Bundle 中读取 AppInitConfig，并更新 WallpaperEngineViewModel 中的各项开关
 */
internal class AppInitConfigReader(
    private val key: String,
    private val model: WallpaperEngineViewModel
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val appInitManager =
            bundle.getString(key, "")
        // If parsing fails, the exception is printed and the model keeps whatever object it held
        // before, so the switches below are read from that object.
        try {
            model.appInitConfigJsonObject = JSONObject(appInitManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing key or a non-integer string yields 0; for example "layerLimit":"5" gives 5 and
        // "5a" gives 0.
        val layerLimit =
            model.appInitConfigJsonObject?.optString("layerLimit")?.toIntOrNull()
                ?: 0
        model.layerLimit.value = layerLimit
        val picRemove = model.appInitConfigJsonObject?.optString("picRemove")?.toIntOrNull() ?: 0
        model.showPicRemove.value = picRemove
        // The JSON key picClear feeds showPicFix.
        val picFix =
            model.appInitConfigJsonObject?.optString("picClear")?.toIntOrNull()
                ?: 0
        model.showPicFix.value = picFix
        val funADV =
            model.appInitConfigJsonObject?.optString("funADV")?.toIntOrNull() ?: 0
        model.funADV.value = funADV
        val skySegment =
            model.appInitConfigJsonObject?.optString("skySegment")?.toIntOrNull()
                ?: 0
        model.skySegment.value = skySegment
        val photo3d =
            model.appInitConfigJsonObject?.optString("photo3d")?.toIntOrNull() ?: 0
        model.photo3d.value = photo3d
    }
}
