/*
 * Sets shared request settings: the token comes from the user data interface that DataCenter
 * creates, and debug mode is off for every assembler.
 */
package com.brareto.wallpaper.net

import com.brareto.data_center.bean.UserDataInterface
import com.brareto.data_center.engine.DataCenter
import com.brareto.network.ServiceAssembler
import com.brareto.network.config.DynamicValue
import com.brareto.network.template.MainTemplate

/**
 * 请求配置模版
 */
class ConfigTemplate : MainTemplate() {

    //请求通用参数获取
    override fun getToken(): DynamicValue<String?> {
        // The token lookup is handed to DynamicValue as a block rather than run here, so getToken
        // itself reads no token.
        return DynamicValue {
            return@DynamicValue DataCenter.getInstance().create(UserDataInterface::class.java).getToken()
        }
    }

    //始终关闭调试模式
    override fun debugMode(assembler: ServiceAssembler<*>): Boolean {
        return false
    }

}
