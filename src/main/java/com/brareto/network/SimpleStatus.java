package com.brareto.network;

/**
 * A status given as a code and a message. Without arguments it is "OK": a subscriber that reads no
 * status from its response takes the body as it is.
 */
public class SimpleStatus implements BusinessStatus {

    private final String code;
    private final String message;

    public SimpleStatus() {
        this("OK", null);
    }

    public SimpleStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
