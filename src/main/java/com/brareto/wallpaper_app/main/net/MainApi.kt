/*
 * Declares the Retrofit endpoints for the main module. They cover content lists, floating windows,
 * the upload token, feedback, log reporting and drafts. Every method is a suspend POST that
 * returns a BaseBean, BaseListBean or BasePageBean wrapper. Most lists come in pairs: one endpoint
 * returns the tags and the other returns the items filtered by a tag value. Paged calls send
 * page_index and page_size as form fields. Paths are relative, so Retrofit resolves each one
 * against the base URL of the instance built from this interface.
 */
package com.brareto.wallpaper_app.main.net

import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.bean.BaseListBean
import com.brareto.wallpaper_app.common.bean.BasePageBean
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.provider.main.EnterDialogData
import com.brareto.wallpaper_app.main.bean.BuiltinVideoCourseListBean
import com.brareto.wallpaper_app.main.bean.CaseListBean
import com.brareto.wallpaper_app.main.bean.ExpDraft
import com.brareto.wallpaper_app.main.bean.FuncCourseListBean
import com.brareto.wallpaper_app.main.bean.FuncCourseTagListBean
import com.brareto.wallpaper_app.main.bean.SchoolListBean
import com.brareto.wallpaper_app.main.bean.SquareListBean
import com.brareto.wallpaper_app.main.bean.TagBean
import com.brareto.wallpaper_app.erase.bean.UploadTokenBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainApi {
    /**
     * 视频素材列表
     * @field tag 标签id
     */
    @FormUrlEncoded
    @POST("sg/vmList")
    suspend fun getVmList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<SquareListBean>

    /**
     * 视频素材列表 标签
     * @field type 标签类型
     */
    @FormUrlEncoded
    @POST("sg/vmTagList")
    suspend fun getVmTagList(
        @Field("type") id: String,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<TagBean>

    /**
     * 全局 浮窗
     */
    @POST("banner/qdtcList")
    suspend fun getMainFloatList(): BaseListBean<EnterDialogData>

    /**
     * 浮窗
     */
    @POST("banner/xfanList")
    suspend fun getFloatBtnList(): BaseListBean<BannerBean>

    /**
     * 上传token
     */
    @FormUrlEncoded
    @POST("security/uploadToken/")
    suspend fun getUploadToken(
        @Field("bucket") bucket: String = "apps-bz"
    ): BaseBean<UploadTokenBean>



    /**
     * 轮播图列表
     * @field tag 标签名
     */
    @FormUrlEncoded
    @POST("banner/adList/")
    suspend fun getBannerList(
        @Field("tag") tag: String,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<BannerBean>

    /**
     * 轮播图列表 标签
     */
    @FormUrlEncoded
    @POST("banner/adTagList/")
    suspend fun getBannerTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<TagBean>



    /**
     * 经济战经验库
     * @field tag 标签id
     */
    @FormUrlEncoded
    @POST("aestore/aeList/")
    suspend fun getCaseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<CaseListBean>

    /**
     * 经济战经验库 标签
     */
    @FormUrlEncoded
    @POST("aestore/aeTagList/")
    suspend fun getCaseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<TagBean>




    /**
     * 校园讲堂 默认栏目列表
     */
    @FormUrlEncoded
    @POST("sestory/xtList/")
    suspend fun getSchoolList(
        @Field("id") id: String,
        @Field("tag") tag: String,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<SchoolListBean>

    /**
     * 校园讲堂 栏目列表
     */
    @FormUrlEncoded
    @POST("sestory/xtTagList/")
    suspend fun getSchoolTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<TagBean>



    /**
     * 功能课程 默认课程列表
     * @field tag 标签id
     */
    @FormUrlEncoded
    @POST("sestory/jcList/")
    suspend fun getFuncCourseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<FuncCourseListBean>

    /**
     * 功能课程 标签列表
     */
    @FormUrlEncoded
    @POST("sestory/jcTagList/")
    suspend fun getFuncCourseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<FuncCourseTagListBean>



    /**
     * 首页教程 默认课程列表
     * @field tag 标签id
     */
    @FormUrlEncoded
    @POST("app/spjcList/")
    suspend fun getBuiltinVideoCourseList(
        @Field("tag") tag: Int,
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<BuiltinVideoCourseListBean>

    /**
     * 首页教程 标签列表
     */
    @FormUrlEncoded
    @POST("app/spjcTagList/")
    suspend fun getBuiltinVideoCourseTagList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int,
    ): BasePageBean<BuiltinVideoCourseListBean>



    /**
     * 反馈
     * @field type 反馈板块
     * @field content 反馈内容
     * @field user_message 联系方式
     */
    @FormUrlEncoded
    @POST("user/feedback/")
    suspend fun feedBack(
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("user_message") user_message: String
    ): BaseBean<Any?>

    /**
     * 上报上传日志
     * @field platform_type 平台
     * @field content 内容
     * @field files 日志地址
     */
    @FormUrlEncoded
    @POST("user/logcollect")
    suspend fun logCollect(
        @Field("platform_type") platform_type: String="1",
        @Field("content") content: String,
        @Field("files") log: String
    ): BaseBean<Any?>


    /**
     * 实操草稿 battle + storm 列表
     */
    @FormUrlEncoded
    @POST("app/slcgList/")
    suspend fun getExpDraftList(
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<ExpDraft>
}
