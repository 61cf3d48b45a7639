/*
 * Root object that saveAll serializes to wallpaper.json and load parses back. duration is in
 * milliseconds, storageSize is the "free/total" MB string, materialList entries are resolved to
 * their subclasses by type, and rootEffects keep their adjustment order.
 */
package com.brareto.wallpaper.draft.bean

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

class WallpaperDraft : Serializable {
    var duration: Long? = null

    var version : Int? = 1
    var originalVersionName : String = ""
    var originalRadio : String? = null
    var lastVersionName : String = ""

    /**
     * 生成的文件大小
     */
    var storageSize : String = ""
    var audioId: String? = null
    var rootGroupId : String? = null //根目录group id
    var rootEffects = CopyOnWriteArrayList<DraftEffect>()//根目录的效果

    var materialList = CopyOnWriteArrayList<DraftLayer>()
}
