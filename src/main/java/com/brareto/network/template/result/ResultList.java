package com.brareto.network.template.result;

import java.util.List;

/**
 * 主接口列表响应: the envelope with a page of items in list.
 */
public class ResultList<T> extends MainBaseResult {

    public List<T> list;
}
