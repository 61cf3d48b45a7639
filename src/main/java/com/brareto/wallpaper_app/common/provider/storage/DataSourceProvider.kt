/*
 * Declares a storage contract on top of ModuleProvider: generic key-value get, save and remove, a
 * refresh call, and LiveData views of the current login, user and VIP info, each paired with a
 * setter.
 */
package com.brareto.wallpaper_app.common.provider.storage

import android.content.Context
import androidx.lifecycle.LiveData
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.wallpaper_app.common.provider.account.LoginInfoRESP
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.provider.account.VipInfo

interface DataSourceProvider : ModuleProvider {
    /**
     * Overrides init only to call the ModuleProvider default unchanged.
     */
    override fun init(context: Context) {
        super.init(context)
    }
    fun <T> get(key: String): T

    fun save(key: String, value: Any?)

    fun remove(key: String): Any

    fun refreshByKV()

    fun getCurrentLoginInfo(): LiveData<LoginInfoRESP>

    fun setCurrentLoginInfo(loginInfo: LoginInfoRESP)
    fun getCurrentUserInfo(): LiveData<UserInfo>

    fun setCurrentUserInfo(userInfo: UserInfo)
    fun getCurrentVipInfo(): LiveData<VipInfo>

    fun setCurrentVipInfo(vipInfo: VipInfo)
}
