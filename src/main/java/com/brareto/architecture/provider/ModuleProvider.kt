package com.brareto.architecture.provider

import android.content.Context

/**
 * ModuleProvider 用于跨模块调用方法及对象创建
 */
interface ModuleProvider {

    /**
     * 初始化方法，在 ModuleProvider 被对象化时调用，可以在此方法中做一些初始化操作。
     */
    fun init(context: Context) {}
}
