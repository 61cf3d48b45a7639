package com.brareto.network.exception;

/**
 * 业务成功但响应体为空, where the subscriber does not allow an empty body.
 */
public class EmptyBodyException extends NetworkException {

    public EmptyBodyException() {
        super("数据为空");
    }
}
