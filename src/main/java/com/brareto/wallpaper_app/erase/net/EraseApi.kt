/*
 * Declares the Retrofit endpoints for the erase feature: fetching an OSS token, inpainting an
 * image with a mask, and scaling or cleaning an image. Each is a suspend call whose result comes
 * wrapped in BaseBean.
 */
package com.brareto.wallpaper_app.erase.net

import com.brareto.wallpaper_app.erase.bean.BaseBean
import com.brareto.wallpaper_app.erase.bean.InPaintBean
import com.brareto.wallpaper.bean.OssBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EraseApi {
    @POST("aliyun/ossToken")
    suspend fun getOssToken(): BaseBean<OssBean>

    @POST("meitu/inpaint")
    @FormUrlEncoded
    suspend fun inPaint(
        @Field("image_url") imageUrl: String,
        @Field("mask_url") maskUrl: String
    ): BaseBean<InPaintBean>

    /**
     * Both image endpoints return InPaintBean, so callers read the processed result the same way.
     */
    @POST("meitu/scale")
    @FormUrlEncoded
    suspend fun picFix(
        @Field("image_url") imageUrl: String,
        @Field("type") type: String = "clean",
        @Field("scale_factor") scale_factor: String = "1",
        @Field("fix_face_only")fix_face_only: String = "0",
    ): BaseBean<InPaintBean>
}
