/*
 * Mutable holder of a task id, handle status and message, all nullable.
 */
package com.brareto.wallpaper_app.chat.bean

class ResponseNewSubmitAiTask {
    var taskId: String? = ""
    var taskHandleStatus: Int? = 0
    var taskHandleMessage: String? = ""
}
