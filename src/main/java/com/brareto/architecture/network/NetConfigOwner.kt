/*
 * Supplies NetConfig to network code; DefaultNetConfigOwner returns NetManager's instance.
 */
package com.brareto.architecture.network

/**
 * 网络配置通过本接口的方法getConfig来获取
 */
interface NetConfigOwner {
    fun getConfig(): NetConfig
}
