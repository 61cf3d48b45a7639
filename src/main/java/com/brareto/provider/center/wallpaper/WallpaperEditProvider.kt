package com.brareto.provider.center.wallpaper

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.brareto.architecture.provider.ModuleProvider

/**
 * 壁纸编辑
 */
interface WallpaperEditProvider : ModuleProvider {

    /**
     * 跳转到编辑界面
     */
    fun toEditPage(activity: FragmentActivity)

    /**
     * 跳转到编辑界面
     */
    fun toEditPageByDraft(activity: FragmentActivity, draft: String)

    /**
     * 跳转到编辑界面
     */
    fun toEditPageByBundle(activity: FragmentActivity, bundle: Bundle)
}
