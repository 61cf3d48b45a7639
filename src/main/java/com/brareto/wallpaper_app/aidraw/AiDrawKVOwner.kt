/*
 * Keeps a per-day submit counter in the key-value store, grouped by the logged-in user's id or
 * "游客" when there is none. The key carries the current local date, so each new day reads a fresh
 * count that defaults to zero.
 */
package com.brareto.wallpaper_app.aidraw

import com.brareto.provider.center.kv.KVOwner
import com.brareto.provider.center.kv.KVProvider
import com.brareto.wallpaper_app.common.CommonKVOwner
import java.text.SimpleDateFormat
import java.util.Date

object AiDrawKVOwner : KVOwner {

    /** 当前登录用户的id，如果是游客则为 游客 **/
    override val groupName get() = CommonKVOwner.getUserLoginId() ?: "游客"

    fun setTodaySubmitCount(count: Int) {
        // Both methods must build the identical key, or a count written here is never read back.
        val timeKey = "todaySubmitCount_${
            SimpleDateFormat("yyyy-MM-dd").format(
                Date(System.currentTimeMillis())
            )
        }"
        kvProvider.setIntValue(timeKey, count, groupName)
    }

    fun getTodaySubmitCount(): Int {
        val timeKey = "todaySubmitCount_${
            SimpleDateFormat("yyyy-MM-dd").format(
                Date(System.currentTimeMillis())
            )
        }"
        return kvProvider.getIntValue(timeKey, 0, groupName)
    }

}
