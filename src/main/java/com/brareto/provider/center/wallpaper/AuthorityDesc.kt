/*
 * Pairs an Authority, by default one built with no arguments, with an expired flag and time
 * strings that default to empty.
 */
package com.brareto.provider.center.wallpaper

data class AuthorityDesc(
    val authority: Authority? = Authority(),
    val isExpired: Boolean? = false,
    val openedTime: String? = "",
    val remainDay: String? = "",
    val remainTime: String? = ""
)
