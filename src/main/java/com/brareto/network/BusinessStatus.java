package com.brareto.network;

/**
 * 业务状态: the backend's own verdict on a request, read from the response body. A request
 * succeeded when getCode() is "OK".
 */
public interface BusinessStatus {

    String getCode();

    String getMessage();
}
