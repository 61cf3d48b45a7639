/*
 * Holds one effect entry's fields, mostly nullable strings used as flags and JSON text, and parses
 * two of those JSON fields on demand. Each parse creates its own Gson instance and swallows every
 * failure, returning null.
 */
package com.brareto.wallpaper.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

data class EffectListBean(
    var id: String? = null,
    var title: String? = null,
    var pre_img_url: String? = null,
    var iconRes: Int? = null,
    var resource_id: String? = null,
    var resource_url: String? = null,
    var visibleParams: String? = null,
    var param_list: String? = null,
    var param_order: String? = null,
    var param_count: String? = null,
    var is_support_scale: String? = null,
    var is_support_mask: String? = null,
    var is_support_mix: String? = null,
    var is_new: String? = null,
    var is_qr: String? = null,
    var is_material: String? = "",
    var tips_txt: String? = null,
    var default_bg_color: String? = null,
    var guide_url: String? = null,
    var ex_id: String? = null,
    var new_title: String? = null,
    var new_desc: String? = null,
    var new_video: String? = null,
) {

    /**
     * Reads param_list as a JSON array of string-valued objects. For example, [{"a":"1","b":"2"}]
     * gives one map that iterates a then b. Any Throwable yields null, so malformed text looks the
     * same as absent text.
     */
    fun getParamList(): List<LinkedHashMap<String, String>>? {
        return try {
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // LinkedHashMap elements.
            Gson().fromJson<List<LinkedHashMap<String, String>>>(
                param_list, object : TypeToken<List<LinkedHashMap<String, String>>>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Same decoding as getParamList, applied to param_order.
     */
    fun getParamOrder(): List<LinkedHashMap<String, String>>? {
        return try {
            Gson().fromJson<List<LinkedHashMap<String, String>>>(
                param_order, object : TypeToken<List<LinkedHashMap<String, String>>>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
    }
}
