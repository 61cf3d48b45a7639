/*
 * Declares the Retrofit endpoints of the AI drawing service, all as suspend POST calls. They list
 * models, push a task with a raw request body, page the task history, and fetch or cancel a single
 * task by its id sent as a form field.
 */
package com.brareto.wallpaper_app.aidraw.api

import com.brareto.wallpaper_app.aidraw.bean.NewModelBean
import com.brareto.wallpaper_app.aidraw.bean.ResponseNewSubmitAiTask
import com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean
import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.bean.BasePageBean
import com.brareto.wallpaper.bean.EmptyBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AiDrawApi {
    /**
     * 获取绘画模型列表
     */
    @POST("mid/modelList")
    suspend fun getModelList(): BasePageBean<NewModelBean>

    /**
     * 提交一个绘画任务
     */
    @POST("task/push")
    suspend fun submitTask(@Body body: RequestBody): BaseBean<ResponseNewSubmitAiTask>

    /**
     * 获取任务队列
     */
    @FormUrlEncoded
    @POST("task/list")
    suspend fun getTaskHistory(
        @Field("page_index") pageNum: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<TaskInfoBean>

    /**
     * 获取任务状态
     * @param taskId ：任务ID
     */
    @FormUrlEncoded
    @POST("task/status")
    suspend fun getTask(@Field("id") taskId: String): BaseBean<TaskInfoBean>

    /**
     *  停止指定任务
     */
    @FormUrlEncoded
    @POST("task/cancel")
    suspend fun removeTask(@Field("id") taskId: String): BaseBean<EmptyBean>

}
