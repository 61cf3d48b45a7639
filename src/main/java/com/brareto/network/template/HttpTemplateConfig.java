package com.brareto.network.template;

import com.brareto.network.ServiceAssembler;

/**
 * 配置自用的网络请求参数
 */
public interface HttpTemplateConfig {

    /**
     * 调用者实现这个接口后,配置需要的参数
     */
    void config(ServiceAssembler<?> serviceAssembler);
}
