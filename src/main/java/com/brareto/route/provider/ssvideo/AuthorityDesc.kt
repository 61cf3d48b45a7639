/*
 * Pairs an Authority with expiry status and time strings; every default is non-null.
 */
package com.brareto.route.provider.ssvideo

data class AuthorityDesc(
        val authority: Authority?= Authority(),
        val isExpired: Boolean?=false,
        val openedTime: String?="",
        val remainDay: String?="",
        val remainTime: String?=""
)
