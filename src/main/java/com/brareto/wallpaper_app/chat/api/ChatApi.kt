package com.brareto.wallpaper_app.chat.api

import com.brareto.wallpaper_app.chat.bean.AiChatRoleInfo
import com.brareto.wallpaper_app.chat.bean.AiChatTag
import com.brareto.wallpaper_app.common.bean.BaseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The AI assistant roles: the list on the chat home page and one role's details.
 */
interface ChatApi {
    @POST("aichat/roleList")
    suspend fun getAiChantTag(): BaseBean<ArrayList<AiChatTag>>

    @FormUrlEncoded
    @POST("aichat/roleInfo")
    suspend fun getAiChantRoleInfo(@Field("role_id") roleId: String): BaseBean<AiChatRoleInfo>
}
