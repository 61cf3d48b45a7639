package com.brareto.network.exception;

/**
 * 请求或下载过程中的异常 (connection, HTTP status, I/O), wrapping the original.
 */
public class HttpException extends NetworkException {

    public HttpException(Throwable cause) {
        super(cause);
    }
}
