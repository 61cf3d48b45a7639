/*
 * Nullable VIP account fields with non-null defaults, so a no-argument instance holds no nulls.
 */
package com.brareto.route.provider.ssvideo

data class SSVideoVipInfo (
    val authorityDesc: AuthorityDesc? = AuthorityDesc(),
    val integral: Int? = 0,
    val levelMask: String? = "",
    val userLevel: Int? = 0,
    val userLevelDesc: String? = "",
    val userLevelId: String? =""
)
