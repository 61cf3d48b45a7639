/*
 * Holds one user's profile, social counts, and Android and iOS subscription or trial flags as an
 * immutable value. Every field is nullable with an empty-string, false or zero default, so an
 * instance can be built from any subset of fields.
 */
package com.brareto.provider.center.wallpaper

/**
 * Defaults apply only when an argument is omitted; an explicit null stays null. The fans, follow
 * and story counts are strings, but the like totals are Int.
 */
data class WallpaperUserInfo(
    val age_level: String? = "",
    val birth: String? = "",
    val city: String? = "",
    val cover_image: String? = "",
    val desc: String? = "",
    val dy_url: String? = "",
    val email: String? = "",
    val fans_count: String? = "",
    val follow_count: String? = "",
    val gender: String? = "",
    val id: String? = "",
    val image: String? = "",
    val is_discounted_android: Boolean? = false,
    val is_follow: Boolean? = false,
    val is_new: Int? = 0,
    val is_subscribed_android: Boolean? = false,
    val is_subscribed_ios: Boolean? = false,
    val is_trial_period: Boolean? = false,
    val is_trialed_android: Boolean? = false,
    val ks_url: String? = "",
    val last_login: String? = "",
    val name: String? = "",
    val register_time: String? = "",
    val remainDay:  String? = "", // 试用剩余天数
    val story_count: String? = "",
    val total_like_count: Int? = 0,
    val total_like_story_count: Int? = 0,
    val userLevel: Int? = 0,
)
