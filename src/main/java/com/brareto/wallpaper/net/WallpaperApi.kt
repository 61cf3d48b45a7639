package com.brareto.wallpaper.net

import com.brareto.wallpaper.bean.AITaskBean
import com.brareto.wallpaper.bean.AliYunCropDataBean
import com.brareto.wallpaper.bean.BaseBean
import com.brareto.wallpaper.bean.BaseListBean
import com.brareto.wallpaper.bean.DepthTypeBean
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.bean.EmptyBean
import com.brareto.wallpaper.bean.FilterListBean
import com.brareto.wallpaper.bean.FilterTagListBean
import com.brareto.wallpaper.bean.MaskShapeBean
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.bean.OssBean
import com.brareto.wallpaper.bean.TagListBean
import com.brareto.wallpaper.bean.TaskInfoBean
import com.brareto.wallpaper.bean.UploadTokenBean
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 壁纸app接口
 */
interface WallpaperApi {

    //分类标签列表
    @FormUrlEncoded
    @POST("aestore/dhcgTagList/")
    suspend fun getDepthTagList(@Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<TagListBean>

    //标签List列表
    @FormUrlEncoded
    @POST("aestore/dhcgList/")
    suspend fun getDepthList(@Field("tag") tag: String, @Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<DepthTypeBean>

    //AI任务结果
    @FormUrlEncoded
    @POST("aitask/txtResult")
    suspend fun aiTaskResult(@Field("taskId") taskId: String): BaseListBean<TaskInfoBean>

    //任务移除
    @GET("aitask/txtRemove")
    suspend fun aiTaskRemove(@Query("taskId") taskId: String): BaseBean<EmptyBean>

    //AI任务提交
    @FormUrlEncoded
    @POST("aitask/txtSubmit")
    suspend fun aiTaskSubmit(@Field("modelType") modelType: String, @Field("text") text: String, @Field("referUrl") referUrl: String): BaseBean<AITaskBean>

    //获取上传token
    @FormUrlEncoded
    @POST("security/uploadToken/")
    suspend fun getUploadToken(@Field("bucket") bucket: String = "apps-bz"): BaseBean<UploadTokenBean>

    //阿里云获取token
    @POST("aliyun/ossToken")
    suspend fun getOssToken(): BaseBean<OssBean>

    //获取蒙版shape列表
    @FormUrlEncoded
    @POST("resource/mbscList")
    suspend fun getShapeMaskResList(@Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<MaskShapeBean>

    //获取编辑特效列表
    @POST("aestore/tjtxList")
    suspend fun getMediaEditEffectList(): BaseListBean<EffectListBean>

    //获取编辑器滤镜标签列表
    @POST("aestore/lutTagList")
    suspend fun getFilterTagList(): BaseListBean<FilterTagListBean>

    //阿里云按效果抠图
    @FormUrlEncoded
    @POST("aliyun/segment")
    suspend fun everythingCropPicture(@Field("Action") action: String, @Field("ImageURL") imageURL: String): BaseBean<AliYunCropDataBean>

    //获取编辑器滤镜列表
    @FormUrlEncoded
    @POST("aestore/lutList")
    suspend fun getFilterList(@Field("tag") tag: Int): BaseListBean<FilterListBean>

    //获取粒子资源列表
    @FormUrlEncoded
    @POST("resource/fslzList")
    suspend fun getParticleResList(@Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<MaterialBean>

    //获取编辑器特效动画标签列表
    @POST("aestore/bzdhTagList")
    suspend fun getEffectAnimTagList(): BaseListBean<TagListBean>

    //获取编辑器特效动画列表
    @FormUrlEncoded
    @POST("aestore/bzdhList")
    suspend fun getEffectAnimList(@Field("tag") tag: String? = null, @Field("id") id: String? = null): BaseListBean<EffectListBean>

    //获取编辑器特效贴纸标签列表
    @POST("aestore/bztxTagList")
    suspend fun getEffectMaterialTagList(): BaseListBean<TagListBean>

    //获取编辑器特效贴纸列表
    @FormUrlEncoded
    @POST("aestore/bztxList")
    suspend fun getEffectMaterialList(@Field("tag") tag: String): BaseListBean<EffectListBean>

    //获取编辑器特效光效列表
    @POST("aestore/bzgxList")
    suspend fun getLightEffectList(): BaseListBean<EffectListBean>

    //Bound标签列表
    @FormUrlEncoded
    @POST("resource2/maTagList")
    suspend fun getBoundTag(@Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<TagListBean>

    //Bound列表
    @FormUrlEncoded
    @POST("resource2/maList")
    suspend fun getBoundList(@Field("tag") tag: String, @Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<BoundBean>
    
    //素材标签列表
    @FormUrlEncoded
    @POST("resource2/maTagList")
    suspend fun getMaterialTagList(@Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<TagListBean>

    //素材列表
    @FormUrlEncoded
    @POST("resource2/maList")
    suspend fun getMaterialList(@Field("tag") tag: String, @Field("page_index") pageIndex: Int, @Field("page_size") pageSize: Int): BaseListBean<MaterialBean>

}
