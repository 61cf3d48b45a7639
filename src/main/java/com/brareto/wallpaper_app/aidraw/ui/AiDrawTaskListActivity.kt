package com.brareto.wallpaper_app.aidraw.ui

/**
 * 移除任务
 */
const val REMOVE_ITEM = 1000
