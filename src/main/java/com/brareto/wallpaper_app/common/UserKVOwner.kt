/*
 * Holds user and VIP info in KV storage under one group per login id, and works out VIP status
 * from the stored VIP info.
 */
package com.brareto.wallpaper_app.common

import com.brareto.provider.center.kv.KVBeanProperty
import com.brareto.provider.center.kv.KVOwner
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.provider.account.VipInfo

/**
 * describe :用户KV存储
 */
object UserKVOwner : KVOwner {
    var userInfo: UserInfo? by KVBeanProperty(UserInfo::class.java)

    var vipInfo: VipInfo? by KVBeanProperty(VipInfo::class.java)

    /**
     * Without a login id, values are read and written under the shared guest group.
     */
    override val groupName: String
        get() = CommonKVOwner.getUserLoginId() ?: "游客"

    fun isVip(): Boolean {
        vipInfo?.let { vip ->
            if ((vip.userLevel ?: 0) > 0) {
                //会员用户
                vip.authorityDesc?.let {
                    // A null isExpired counts as not VIP; only an explicit false grants it.
                    if (it.isExpired == false) return true
                }
            }
        }
        return false
    }
}
