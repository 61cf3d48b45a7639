package com.brareto.architecture.provider

import java.util.HashMap

/**
 * ModuleProvider 注册表
 */
interface IProviderRegister {

    /**
     * 将对应的 ModuleProvider 类 插入到集合中
     */
    fun register(map: HashMap<String, String>)
}
