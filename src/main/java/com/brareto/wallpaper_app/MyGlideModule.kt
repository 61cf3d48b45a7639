package com.brareto.wallpaper_app

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Description　: 开启扩展，以实现 GlideApp.
 *
 */
@GlideModule
class MyGlideModule : AppGlideModule()
