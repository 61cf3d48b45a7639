package com.brareto.wallpaper_app.chat.api

import com.brareto.wallpaper_app.chat.bean.WorkBean
import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.bean.BasePageBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The AI chat tasks: a message is submitted as a task (JSON: modelType, system, taskId, text),
 * then its state is asked for by taskId until the reply is there (taskHandleStatus 1, or -1).
 */
interface ChatTaskApi {
    @POST("aitask/chatSubmit")
    suspend fun submitTask(@Body body: RequestBody): BaseBean<WorkBean>

    @FormUrlEncoded
    @POST("aitask/chatResult")
    suspend fun requestTask(@Field("taskId") taskId: String): BasePageBean<WorkBean>
}
