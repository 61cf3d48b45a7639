package com.brareto.wallpaper_app.main.bean

/**
 * One row of "my drafts": built from a stored VideoDraft by createDraftByBrareto.
 * spName is the draft's storage name and key; the others are what the row shows.
 */
class DraftListBean {
    var cover: String? = null
    var createTime: String? = null
    var size: String? = null
    var duration: String? = null
    var spName: String? = null
    var name: String? = null
}
