/*
 * Declares the Retrofit endpoints of the payment module, which are all suspending POST calls. They
 * cover coin packages and exchange, billing history, account info, membership products, creating
 * orders, and checking payment status. Form-encoded calls send their parameters as form fields.
 * Calls without that annotation, such as getAccountCoinInfo, send no body. createOrder and
 * createCoinOrder return the OrderBeanRESP that a PayTool turns into a platform payment request.
 */
package com.brareto.wallpaper_app.pay.api

import com.brareto.wallpaper_app.common.bean.BaseBean
import com.brareto.wallpaper_app.common.bean.BasePageBean
import com.brareto.wallpaper.bean.EmptyBean
import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean
import com.brareto.wallpaper_app.pay.bean.AccountCoinInfoBean
import com.brareto.wallpaper_app.pay.bean.BillItemBean
import com.brareto.wallpaper_app.pay.bean.OrderBeanRESP
import com.brareto.wallpaper_app.pay.bean.VerifyResultBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit leaves a form field out when its value is null, so coinCharge sends only the optional
 * item_id, account_type or amount values that the caller sets.
 */
interface PayApi {
    /**
     * 金豆套餐
     */
    @FormUrlEncoded
    @POST("pay/coinItems/")
    suspend fun getCoinProductList(
        @Field("type") type: String = "1"
    ): BasePageBean<CoinProductListBean>

    /**
     * 金豆兑换
     */
    @FormUrlEncoded
    @POST("pay/charge/")
    suspend fun coinCharge(
        @Field("type") type: String,
        @Field("item_id") itemId: String? = null,
        @Field("account_type") account_type: String? = null,
        @Field("amount") amount: String? = null,
    ): BaseBean<EmptyBean>

    /**
     * Returns paged consumption history. Callers must pass page_index and page_size, while type
     * defaults to "1", the same default as the coin package list.
     */
    @FormUrlEncoded
    @POST("pay/consumeHistory/")
    suspend fun getBillHistory(
        @Field("type") type: String = "1",
        @Field("page_index") pageIndex: Int,
        @Field("page_size") pageSize: Int
    ): BasePageBean<BillItemBean>


    /**
     * 我的账户信息
     */
    @POST("pay/accountInfo/")
    suspend fun getAccountCoinInfo(): BaseBean<AccountCoinInfoBean>

    /**
     * 会员特权产品介绍
     */
    @POST("pay/newOrderItems/")
    suspend fun getProductList(): BasePageBean<ProductListBean>

    /**
     * 创建订单支付订单
     */
    @FormUrlEncoded
    @POST("pay/createOrder/")
    suspend fun createOrder(
        @Field("item_id") itemId: String,
        @Field("payType") payType: Int,
        @Field("code") code: String?,
    ): BaseBean<OrderBeanRESP>

    /**
     * 创建金币的订单
     */
    @FormUrlEncoded
    @POST("pay/rechargeOrder/")
    suspend fun createCoinOrder(
        @Field("item_id") itemId: String,
        @Field("pay_type") payType: Int
    ):BaseBean<OrderBeanRESP>

    /**
     * 验证支付结果
     */
    @FormUrlEncoded
    @POST("pay/status")
    suspend fun verifyPayResult(
        @Field("order_id") order_id: String? = null,
    ): BaseBean<VerifyResultBean>

}
