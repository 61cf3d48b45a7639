/*
 * Hashes strings with MD5 into lowercase hex text.
 */
package com.brareto.wallpaper.utils

import java.security.MessageDigest

object MD5 {

    /** 字符串的 MD5，32 位小写十六进制，用作缓存文件名 */
    fun getMD5(content: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(content.toByteArray())
        // A byte of -1 formats as ff, so 16 bytes give 32 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
