package com.brareto.network.exception;

/**
 * 网络请求异常: the common type of every failure a subscriber reports (transport, parsing, empty
 * body, business status, cancellation).
 */
public class NetworkException extends Exception {

    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
