/*
 * Builds DraftListBean entries, either a fixed sample or one mapped from a stored VideoDraft. The
 * file also holds the helpers used here: a seconds-to-clock formatter and the draft root path. A
 * cover path is the root, then spName, then the cover image file.
 */
package com.brareto.wallpaper_app.main.bean

import com.brareto.brareto_datapersistance.VideoDraft
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

fun createTestDraft(): DraftListBean {
    return DraftListBean().apply {
        cover    = "http://media.example/%E4%B8%8B%E9%9B%AA_00001_iSpt.gif"
        createTime = "0928"
        // A random integer suffix makes each sample's size text differ.
        size       = "3M${Random.nextInt()}"
        duration   = "3:20"
    }

}

fun createDraftByBrareto(bean: VideoDraft): DraftListBean {
    return DraftListBean().apply {
        this.cover = "${draftRootDir}/${bean.spName}/${bean.coverImgPath}"
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // bean.time must match this pattern, or parse throws ParseException.
        val date: Date = simpleDateFormat.parse(bean.time)
        // Only month and day are kept for display.
        this.createTime = SimpleDateFormat("MM-dd").format(date)
        this.size = bean.name
        this.duration = secondToTime(bean.durationS.toLong())
        this.spName = bean.spName
        this.name = bean.name
    }
}

/**
 * For example, 3725 gives 1 h, 2 min, 5 s, so "01:02:05". 200 gives "03:20", because the hour part
 * is dropped when it is zero.
 */
fun secondToTime(second: Long): String {
    val hours = second / 3600
    val minutes = second % 3600 / 60
    val seconds = second % 60
    return if (hours > 0) {
        unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds)
    } else unitFormat(minutes) + ":" + unitFormat(seconds)
}

private fun unitFormat(i: Long): String {
    // Pads 0 to 9 with a leading zero. Larger values, such as 100 hours, and negative values are
    // returned unchanged.
    val retStr: String = if (i >= 0 && i < 10) {
        "0$i"
    } else {
        java.lang.String.valueOf(i)
    }
    return retStr
}

// Creates the draft directory under the app files dir if needed
val draftRootDir: String get() {
    val file = File(Utils.getApp().filesDir, "draft")
    FileUtils.createOrExistsDir(file)
    return file.absolutePath + "/"
}
