package com.syrira.common.download.exception;

import com.syrira.common.download.result.ApiResult;

/**
 * 接口异常的判断
 */
public class ApiException extends Exception {

    public static final int OK = 200;

    public ApiException(String message) {
        super(message);
    }

    /**
     * Whether the answer is a success: present and with code 200.
     */
    public static boolean isOk(ApiResult<?> response) {
        return response != null && response.getCode() == OK;
    }
}
