package com.brareto.network.exception;

/**
 * 请求被取消
 */
public class CancelException extends NetworkException {

}
