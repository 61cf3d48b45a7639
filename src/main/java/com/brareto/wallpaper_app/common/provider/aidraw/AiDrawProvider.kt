/*
 * Declares the module entry points that open the AI drawing screens, each taking an optional
 * Bundle of arguments.
 */
package com.brareto.wallpaper_app.common.provider.aidraw

import android.os.Bundle

import com.brareto.architecture.provider.ModuleProvider

interface AiDrawProvider : ModuleProvider {
    /**
     * 跳转AI绘图配置界面
     */
    fun toMakePage(bundle: Bundle? = null)

    /**
     * 跳转AI绘图任务列表界面
     */
    fun toTaskListPage(bundle: Bundle? = null)
}
