package com.brareto.network.exception;

/**
 * 响应数据解析失败
 */
public class DataParseException extends NetworkException {

    public DataParseException(Exception cause) {
        super(cause);
    }
}
