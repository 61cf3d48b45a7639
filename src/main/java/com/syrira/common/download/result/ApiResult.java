package com.syrira.common.download.result;

/**
 * 接口返回的统一结构 {code, msg, data}; code 200 means success (ApiException.isOk).
 */
public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
