/*
 * Hashes strings (their UTF-8 bytes) and files with MD5 and writes the 16 bytes as 32 hex
 * characters through toHex. A file is streamed in 8 KB chunks instead of being loaded whole. Null
 * input or a file that cannot be read gives "" instead of an exception.
 */
package com.brareto.utils_standard.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as upper-case hex strings.
 */
public final class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    public static String encryptMD5ToString(String data) {
        return data == null ? "" : toHex(md5().digest(data.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * MD5 of the data followed by the salt.
     */
    public static String encryptMD5ToString(String data, String salt) {
        // Only when both are null is the result "". A single null counts as empty, so ("a", null)
        // hashes "a".
        if (data == null && salt == null) return "";
        return encryptMD5ToString((data == null ? "" : data) + (salt == null ? "" : salt));
    }

    public static String encryptMD5File2String(String filePath) {
        return encryptMD5File2String(FileUtils.getFileByPath(filePath));
    }

    /**
     * "" if the file cannot be read.
     */
    public static String encryptMD5File2String(File file) {
        if (!FileUtils.isFile(file)) return "";
        MessageDigest md = md5();
        try (InputStream is = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) md.update(buffer, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return toHex(md.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // A high nibble then a low nibble per byte. The byte 0xA7 is negative in Java, and >>
            // 4 sign-extends it, so the mask keeps only 0xA, giving 'A'. The low nibble 7 then
            // gives "A7".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
