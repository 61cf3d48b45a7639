package com.syrira.common.download.exception;

/**
 * 服务端返回的业务错误: the code and message of an ApiResult that is not ok.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
