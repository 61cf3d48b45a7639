/*
 * Layer type ids written to the type field; any id other than 1 loads as DraftPicLayer.
 */
package com.brareto.wallpaper.draft.bean

enum class DraftLayerType(val id: Int, val typeName: String) {
    PIC(0,"画中画"),
    FOREGROUND(1,"前景"),
    SOUND(2,"音波");
}
