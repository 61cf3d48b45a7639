/*
 * Declares edit-screen tracking events as an annotated interface. Each method's annotation gives
 * an event key, and each argument's MultiParam annotation gives the key its value is paired with;
 * export carries no values.
 */
package com.brareto.wallpaper.stats

import com.brareto.stats.anno.MultiParam
import com.brareto.stats.anno.MultiParamEvent
import com.brareto.stats.anno.NoParamEvent

interface EditStats {

    @MultiParamEvent("edit_first_ck")
    fun menuClick(@MultiParam("button") button: String)

    @MultiParamEvent("edit_second_ck")
    fun secondMenuClick(@MultiParam("button") button: String)

    @MultiParamEvent("edit_material_list_ck")
    fun materialClick(@MultiParam("tag") tag: String)

    @MultiParamEvent("edit_effect_list_ck")
    fun effectClick(@MultiParam("name") name: String)

    @NoParamEvent("edit_export_ck")
    fun export()

    @MultiParamEvent("edit_format_determine_ck")
    fun exportPost(@MultiParam("res") res: String,@MultiParam("time") time: String,@MultiParam("fps") fps: String)

}
