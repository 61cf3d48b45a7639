/*
 * NetConfigOwner that hands back the shared config kept by NetManager.
 */
package com.brareto.architecture.network

class DefaultNetConfigOwner: NetConfigOwner {
    override fun getConfig(): NetConfig {
        return NetManager.netConfig
    }
}
