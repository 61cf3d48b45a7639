/*
 * Foreground draft layer; its init stamps the type id that getDraftParser reads back.
 */
package com.brareto.wallpaper.draft.bean

class DraftForegroundLayer : DraftLayer(){
    var mType : Int = 0
    var isSupportMask:Boolean = false

    init {
        type = DraftLayerType.FOREGROUND.id
    }
}
