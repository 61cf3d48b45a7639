package com.brareto.wallpaper.draft

/**
 * Fixed file name shared by every wallpaper draft; the content is JSON.
 */
const val WALLPAPER_DRAFT_NAME = "wallpaper.json"
