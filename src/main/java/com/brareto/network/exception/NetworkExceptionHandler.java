/*
 * Single-method callback that receives a NetworkException and returns a boolean.
 */
package com.brareto.network.exception;

public interface NetworkExceptionHandler {

    /**
     * 处理异常
     */
    boolean handleException(NetworkException e);

}
