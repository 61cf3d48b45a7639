package com.brareto.wallpaper_app.common.provider.account

/**
 * The user of user/info; the editor gets it as WallpaperUserInfo (AppMainProviderImpl.getUserInfo).
 */
data class UserInfo(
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
    val is_follow: Boolean? = false,
    val is_new: Int? = 0,
    val is_subscribed_android: Boolean? = false,
    val is_trial_period: Boolean? = false,
    val is_trialed_android: Boolean? = false,
    val ks_url: String? = "",
    val last_login: String? = "",
    val name: String? = "",
    val register_time: String? = "",
    val remainDay: String? = "",
    val story_count: String? = "",
    val total_like_count: Int? = 0,
    val total_like_story_count: Int? = 0,
    val userLevel: Int? = 0,
)
