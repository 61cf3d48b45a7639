/*
 * Draft entry for effects layers, stamped with PIC type 0, whose effectList holds nested
 * DraftLayer entries.
 */
package com.brareto.wallpaper.draft.bean

import java.util.concurrent.CopyOnWriteArrayList

class DraftPicLayer : DraftLayer(){
    var effectList = CopyOnWriteArrayList<DraftLayer>()

    init {
        type = DraftLayerType.PIC.id
    }
}
