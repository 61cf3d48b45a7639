/*
 * Encrypts a string with a fixed RSA public key and returns the result as Base64 text. The key is
 * decoded from X.509 Base64 form on each call, and the UTF-8 bytes of the input are encrypted with
 * PKCS#1 v1.5 padding. Any failure is caught and gives an empty string.
 */
package com.brareto.wallpaper_app.common.utils

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

import javax.crypto.Cipher

class Encode {
    companion object {
        fun RsaEncode(str: String): String {
            try {
                val publicKeyText = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxGzCGOiht8X5CSJsQ1UmiGxP+oxLXzYzvBb1dtDcXrWjPZWnf8dhnem6FTyjitVZMIepBkw0lzgLoTGzC+PM8fD9Zn0C+jb/hz5KXjDp7veOA75mXHLtIhe984UyjLkF/iOG18Gu0uviwb5cLNwwtGD78N5Ld423QcwaSif55WZRFa8MxfA0/FbVCHYWoMPdWXqEISzoS+kRMt3plIygERkHpWJ44ig7EF3jV//q1dREEH4+/PlFFN3bhUNmXKhfCx2ZslKqHRXvmSLQXotSUFcSJRsGs6DxjFCWcrbaj1P1EXqKITw0uwPlbaqJ6TtbFDjRwdX6GRZDydODA4xnMwIDAQAB"
                val keyBytes = Base64.getDecoder().decode(publicKeyText)
                val keySpec = X509EncodedKeySpec(keyBytes)
                val keyFactory = KeyFactory.getInstance("RSA")
                val publicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
                // PKCS#1 v1.5 adds random padding, so the same input gives different output on
                // each call, and input longer than the key's byte length minus 11 makes doFinal
                // throw.
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val encryptedBytes: String = Base64.getEncoder()
                    .encodeToString(cipher.doFinal(str.toByteArray(charset("UTF-8"))))
                return encryptedBytes
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only after an exception, so callers get an empty string and must check for
            // it.
            return ""
        }

    }
}
