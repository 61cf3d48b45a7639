package com.brareto.network.template.result;

/**
 * 主接口响应: the envelope with its payload in data.
 */
public class MainResult<T> extends MainBaseResult {

    public T data;
}
