/*
 * Declares the form-encoded POST endpoints for AI text tasks, called through Retrofit. Text is
 * submitted for a model type, after which its result and its removal are addressed by a task id,
 * while history is read page by page. Each call is a suspend function that returns a wrapped
 * response bean.
 */
package com.brareto.wallpaper_app.chat.api

import com.brareto.wallpaper_app.chat.bean.CreateContent
import com.brareto.wallpaper_app.chat.bean.CreateRequestStatus
import com.brareto.wallpaper_app.chat.bean.CreateResult
import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.bean.BaseListBean
import com.brareto.wallpaper_app.common.bean.BasePageBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Because modelType has a default and comes before text, a caller can leave it out only by naming
 * text, as in txtSubmit(text = "hi").
 */
interface AiCreateApi {
    /**
     * 文本提交
     * modelType    String    模型类型，默认AI_CHAT_GPT。
     * text    String    是    提交的文本。
     */
    @FormUrlEncoded
    @POST("aitask/txtSubmit")
    suspend fun txtSubmit(@Field("modelType")modelType:String="AI_CHAT_GPT",
        @Field("text")text:String):BaseBean<CreateRequestStatus>

    /**
     * 请求文本结果接口
     * taskId    String    是    任务id。
     */
    @FormUrlEncoded
    @POST("aitask/txtResult")
    suspend fun txtResult(@Field("taskId")taskId:String):BasePageBean<CreateResult>

    /**
     * AI文本列表的历史记录。
     * page_index  page_size Int 分页index、分页尺寸
     */
    @FormUrlEncoded
    @POST("app/aiTxtList")
    suspend fun aiTxtList(@Field("page_index")pageIndex:Int,@Field("page_size")pageSize:Int):BaseListBean<CreateContent>

    /**
     * 请求API删除指定taskId对应会话。
     * taskId    String    是    任务id。
     */
    @FormUrlEncoded
    @POST("aitask/txtRemove")
    suspend fun txtRemove(@Field("taskId")taskId:String):BaseBean<String>
}
