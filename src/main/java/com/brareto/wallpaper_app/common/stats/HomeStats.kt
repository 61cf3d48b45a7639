/*
 * Declares analytics events as annotated methods: each annotation carries the event name sent
 * upstream, and MultiParam annotations name the key each argument is sent under. NoParamEvent
 * methods take no arguments, SingleParamEvent methods pass one value, and MultiParamEvent methods
 * build a keyed map. These three annotation kinds line up with the no-, single- and
 * multi-parameter upload methods of StatsEventUploader.
 */
package com.brareto.wallpaper_app.common.stats

import com.brareto.stats.anno.MultiParam
import com.brareto.stats.anno.MultiParamEvent
import com.brareto.stats.anno.NoParamEvent
import com.brareto.stats.anno.SingleParamEvent

/**
 * Keys come from MultiParam, not from the Kotlin parameter names. For example, launchApp sends its
 * type argument under "isVip", rewardClick sends name under "sw", and rewardSuccess sends name
 * under "cp". Renaming a parameter does not change what is sent, but editing an annotation string
 * does.
 */
interface HomeStats  {

    /**
     * 底部tab点击
     */
    @SingleParamEvent("tabbar_all_ck")
    fun tabBarAllClick(value:String)
    /**
     * banner任务点击
     */
    @SingleParamEvent("home_banner_ck")
    fun HomeBannerClick(value:String)
    /**
     * 去试试
     */
    @SingleParamEvent("home_function_ck")
    fun HomeFuncClick(value:String)
    /**
     * 广场模板预览 在线/模板（square_preview_ck）
     */
    @MultiParamEvent("square_preview_ck")
    fun squareItemClick(@MultiParam("type") type:String, @MultiParam("tag") tag:String)
    /**
     * 广场模板下载 在线/模板（square_download_ck）
     */
    @MultiParamEvent("square_download_ck")
    fun squareItemDownload(@MultiParam("type") type:String, @MultiParam("tag") tag:String)
    /**
     * 首页-首页推荐-去试试
     */
    @SingleParamEvent("home_example_ck")
    fun HomeExpDraftClick(value:String)
    /**
     * 广场-访问入口
     */
    @SingleParamEvent("school_content_ck")
    fun schoolContentClick(value:String)
    /**
     * VIP全屏页 展示
     */
    @MultiParamEvent("vip_page_sw")
    fun toVipPageByEnter(@MultiParam("enter") enter:String)
    /**
     * VIP全屏页 点击支付的时候
     */
    @MultiParamEvent("vip_page_open_cp")
    fun vipPageOpenCp(@MultiParam("type") type:String, @MultiParam("number") number:Float
                      , @MultiParam("enter") enter:String, @MultiParam("discount") discount:String)
    /**
     * 新用户首次登录时（user_new_cp）
     */
    @MultiParamEvent("user_new_cp")
    fun newUserLogin(@MultiParam("type") type:String)
    /**
     * 应用启动时候（app_start_cp）
     */
    @MultiParamEvent("app_start_cp")
    fun launchApp(@MultiParam("isVip") type:String)

    /**
     * 激励广告点击
     */
    @MultiParamEvent("incentive_adv_ck")
    fun rewardClick(@MultiParam("sw") name:String)

    /**
     * 激励广告观看结果
     */
    @MultiParamEvent("incentive_adv_cp")
    fun rewardSuccess(@MultiParam("cp") name:String)

    /**
     * 保存页面展示进入保存页面的时候
     */
    @NoParamEvent("save_page_sw")
    fun exportEnter()

    /**
     * 点击保存按钮
     */
    @NoParamEvent("save_saveButton_ck")
    fun exportSaveClick()

    /**
     * 点击分享按钮
     */
    @NoParamEvent("save_shareButton_ck")
    fun exportShareClick()

}
