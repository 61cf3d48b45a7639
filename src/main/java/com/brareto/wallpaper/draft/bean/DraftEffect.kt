/*
 * One root-level effect entry in wallpaper.json, holding the effect's uuid, preview URL and effect
 * type.
 */
package com.brareto.wallpaper.draft.bean

import java.io.Serializable

class DraftEffect : Serializable{
    var uuid: String? = null
    var previewUrl: String? = null
    var effectType: Int? = null
}
