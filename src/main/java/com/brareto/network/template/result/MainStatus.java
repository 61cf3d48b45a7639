package com.brareto.network.template.result;

import com.brareto.network.BusinessStatus;

/**
 * The business status of a main-backend answer: its status ("OK" on success) is the code the
 * subscriber checks; the message and the numeric code come with it.
 */
public class MainStatus implements BusinessStatus {

    private final String status;
    private final String message;
    private final String code;

    public MainStatus(String status, String message, String code) {
        this.status = status;
        this.message = message;
        this.code = code;
    }

    @Override
    public String getCode() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
