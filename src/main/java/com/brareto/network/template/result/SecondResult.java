package com.brareto.network.template.result;

/**
 * 第二类接口响应 {code, msg, data}; code "200" means success (SecondSubscribe).
 */
public class SecondResult<D> {

    public String code;
    public String msg;
    public D data;
}
