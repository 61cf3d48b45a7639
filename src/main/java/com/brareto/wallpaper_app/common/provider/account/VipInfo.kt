/*
 * Carries a user's membership level data as a Parcelable that can be passed in Bundles or Intents.
 */
package com.brareto.wallpaper_app.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable but defaults to a non-null value, so VipInfo() needs no arguments.
 */
@Parcelize
data class VipInfo(
    val authorityDesc: AuthorityDesc? = AuthorityDesc(),
    val integral: Int? = 0,
    val levelMask: String? = "",
    val userLevel: Int? = 0,
    val userLevelDesc: String? = "",
    val userLevelId: String? = ""
) : Parcelable
