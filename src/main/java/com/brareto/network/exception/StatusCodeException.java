package com.brareto.network.exception;

import com.brareto.network.BusinessStatus;

/**
 * 业务状态码不是成功: carries the status the backend answered, its message as the message.
 */
public class StatusCodeException extends NetworkException {

    private final BusinessStatus status;

    public StatusCodeException(BusinessStatus status) {
        super(status.getMessage());
        this.status = status;
    }

    public BusinessStatus getStatus() {
        return status;
    }
}
