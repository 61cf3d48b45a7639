/*
 * Mutable holder of nullable fields with defaults, and no Parcel support.
 */
package com.brareto.wallpaper_app.aidraw.bean

class ResponseNewSubmitAiTask {
    var id: String? = ""
    var waitTime: Long? = 0
    var taskHandleStatus: Int? =0
    var taskHandleMessage: String? =""
    var taskHandleTarget: Int? =2
}
