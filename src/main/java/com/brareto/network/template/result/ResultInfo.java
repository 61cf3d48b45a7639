package com.brareto.network.template.result;

/**
 * 主接口详情响应: the envelope with one item in info.
 */
public class ResultInfo<T> extends MainBaseResult {

    public T info;
}
