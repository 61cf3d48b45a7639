/*
 * Groups a user's level, level description, integral and authority description; each field is
 * nullable with a default.
 */
package com.brareto.provider.center.wallpaper

data class WallpaperVipInfo(
    val authorityDesc: AuthorityDesc? = AuthorityDesc(),
    val integral: Int? = 0,
    val levelMask: String? = "",
    val userLevel: Int? = 0, // 用户的等级
    val userLevelDesc: String? = "",
    val userLevelId: String? = "",
)
