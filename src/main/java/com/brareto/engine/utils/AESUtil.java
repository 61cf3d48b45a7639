/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text, and offers hex helpers and a random key generator. The public string methods pad
 * the key, run the private byte-array methods, and turn any exception into a printed stack trace
 * and a null result. Both directions build the key and IV the same way, so text encrypted here
 * decrypts here only with the same key string.
 */
package com.brareto.engine.utils;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final String AES = "AES";

    private static final String SHA1PRNG = "SHA1PRNG";

    private static final String HEX = "0123456789ABCDEF";

    public static final String AES_KEY = "YOUR_AES_KEY_16B";

    private static final int keyLength = 16;

    private static final String defaultValue = "0";

    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding"; // AES是加密方式 CBC是工作模式 PKCS5Padding是填充模式

    /**
     * Produces 40 hex characters from 20 random bytes, or null if the SHA1PRNG algorithm is
     * unavailable.
     */
    public static String generateKey() {
        try {
            final SecureRandom localSecureRandom = SecureRandom.getInstance(SHA1PRNG);
            final byte[] bytes = new byte[20];
            localSecureRandom.nextBytes(bytes);
            return toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null array gives an empty string; each byte becomes two uppercase hex digits, so byte -1
     * gives FF.
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking with 0x0f drops the sign bits that shifting a negative byte brings in, which
        // keeps the index in 0 to 15.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    /**
     * 设置密钥key的长度,不足补 padding
     */
    private static String getRawKey(String key, int length, String padding) {
        int mKeyLen = key.length();

        if (mKeyLen < length) {
            while (mKeyLen < length) {
                key = new StringBuffer().append(key).append(padding).toString();
                mKeyLen = key.length();
            }
        }
        return key;
    }

    /**
     * 加密
     *
     * @param key     加密的密码
     * @param content 需要加密的内容
     */

    public static String encrypt(String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            return Base64.encode(encrypt(key, content.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encrypt(String key, byte[] clear) throws Exception {
        byte[] raw = getRawKey(key, keyLength, defaultValue).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING); // 算法/模式/补码方式
        // The IV is a zero-filled array of one block length, and decrypt builds the same one, so
        // both sides agree without sending it.
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]); // 使用CBC模式，需要一个向量iv
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * 解密
     *
     * @param key     解密的密钥
     * @param content 待解密内容
     */

    public static String decrypt(String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            byte[] contentBytes = Base64.decode(content);
            byte[] result = decrypt(key, contentBytes);
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decrypt(String key, byte[] encrypted) throws Exception {
        byte[] raw = getRawKey(key, keyLength, defaultValue).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);// 创建密码器
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);// 初始化
        byte[] original = cipher.doFinal(encrypted);
        return original;
    }
}
