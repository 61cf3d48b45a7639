package com.brareto.route.framework;

/**
 * 业务模块对外暴露的服务接口
 */
public interface IModuleService {

}
