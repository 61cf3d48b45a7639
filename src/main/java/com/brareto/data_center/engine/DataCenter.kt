package com.brareto.data_center.engine

import com.brareto.architecture.provider.ProviderManager
import com.brareto.data_center.bean.UserDataInterface
import com.brareto.provider.center.wallpaper.WallpaperAppProvider

/**
 * Hands out the data interfaces of data_center.bean; their values come from the host app's
 * providers each time they are read.
 */
class DataCenter private constructor() {

    private val userData = object : UserDataInterface {
        override fun getToken(): String? = ProviderManager.getOrNull<WallpaperAppProvider>()?.getLoginToken()
    }

    fun <T> create(clazz: Class<T>): T = when (clazz) {
        UserDataInterface::class.java -> clazz.cast(userData)!!
        else -> throw IllegalArgumentException("DataCenter has no data for " + clazz.name)
    }

    companion object {
        private val instance = DataCenter()

        @JvmStatic
        fun getInstance() = instance
    }
}
