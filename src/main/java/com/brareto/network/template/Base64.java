package com.brareto.network.template;

/**
 * Base64 text of bytes and back, the form encrypted bodies travel in.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * Bytes of the text, or an empty array when it is not Base64.
     */
    public static byte[] decode(String text) {
        try {
            return java.util.Base64.getMimeDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
