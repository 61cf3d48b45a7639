/*
 * Symmetric AES helpers in CBC mode with PKCS7 padding and a fixed IV, used by the encryption
 * interceptor and by the logger. Both methods return null instead of throwing on any failure, such
 * as a bad key length, an unavailable transformation or bad padding, so callers must check for
 * null.
 */
package com.brareto.network.template;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class EncryptUtil {

    private static final String ENCRY_ALGORITHM = "AES";
    private static final String CIPHER_MODE = "AES/CBC/pkcs7padding";
    /**
     * Its 16 characters give the 16-byte IV that CBC needs; both methods use this same IV, so
     * decrypt undoes encrypt for a given key.
     */
    private static final  String IV_ = "0000000000000000";

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] content , byte[] keyBytes) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, ENCRY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV_.getBytes()));
            return cipher.doFinal(content);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        return null ;
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] content , byte[] keyBytes) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, ENCRY_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_MODE);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV_.getBytes()));
            return cipher.doFinal(content);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        return null ;
    }
}
