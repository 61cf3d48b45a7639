/*
 * Backs a discount-code purchase page. postCode looks up the entered code and hands the resulting
 * bean to the caller. initData then reads bean to derive the payable price and start a countdown.
 * postPay opens the payment dialog with those values. The countdown deadline is stored per code in
 * CommonKVOwner.preferentialLimitMap, so the first view of a code fixes a ten-hour window that
 * later visits reuse. A main-looper Handler re-runs time() every second to publish the remaining
 * time as text, and onCleared removes its pending callbacks.
 */
package com.brareto.wallpaper_app.account.vm

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper_app.account.api.loginApi
import com.brareto.wallpaper_app.account.bean.PreferentialBean
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.LocalPreferentialInfo
import com.brareto.wallpaper_app.common.provider.pay.PayProvider
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class PreferentialViewModel : BaseViewModel() {

    /**
     * The code the user entered; postCode reads it.
     */
    val code = MutableLiveData<String>()
    /**
     * Set only by initData; postPay unwraps it with !!, so initData must run before paying.
     */
    val finalPrice = MutableLiveData<Float>()
    val countDownString = MutableLiveData<String>()
    val bean = MutableLiveData<PreferentialBean>()

    /**
     * 依赖注入支付接口
     */
    private val payProvider by ModuleProviderLazy(PayProvider::class.java)

    /**
     * Does nothing when no code is entered, and call runs only if the response carries data.
     */
    fun postCode(call: (PreferentialBean) -> Unit) {
        val c = code.value
        if (c != null) {
            loginApi {
                getCodeStatus(c).data?.let(call)
            }
        }
    }

    fun postPay(activity: FragmentActivity, from: String?, call: () -> Unit) {
        // All four bean fields must be non-empty, otherwise only the "参数缺省" toast is shown.
        if (!TextUtils.isEmpty(bean.value?.uid) &&
            !TextUtils.isEmpty(bean.value?.item_id) &&
            !TextUtils.isEmpty(bean.value?.code) &&
            !TextUtils.isEmpty(bean.value?.item_price)
        ) {
            // The price sent is the discounted finalPrice, not item_price.
            payProvider.showPaymentDialog(
                activity,
                bean.value?.item_id!!, finalPrice.value!!,
                bean.value?.uid!!, bean.value?.code!!, ""
            ) {
                when (it) {
                    is PayResult.Success<*> -> {
                        MyToast.showToast("支付成功")
                        //统计
                        Stats.create(HomeStats::class.java).vipPageOpenCp(
                            bean.value?.item_title ?: "",
                            bean.value?.item_price?.toFloatOrNull() ?: 0f,
                            from ?: "",
                            "优惠码"
                        )
                        // The caller's callback runs only after a successful payment, never on
                        // cancel, failure or verify.
                        call()
                    }
                    is PayResult.Cancel -> MyToast.showToast("支付取消")
                    is PayResult.Fail -> MyToast.showToast("支付失败 ${it.msg}")
                    is PayResult.Verify -> {}
                }
            }
        } else {
            MyToast.showToast("参数缺省")
        }
    }

    fun initData() {
        val value = bean.value ?: return
        // item_price and discount are strings parsed as floats, e.g. "30" minus "12" gives 18.0.
        var finalPriceFloat = value.item_price.toFloat() - value.discount.toFloat()
        // The negated test also catches NaN; a negative result such as 30 - 40 = -10 becomes 1.0.
        if (!(finalPriceFloat >= 0f)) {
            finalPriceFloat = 1.0f
        }
        finalPrice.value = finalPriceFloat
        val preferentialLimitMap = CommonKVOwner.preferentialLimitMap ?: LocalPreferentialInfo()
        // A deadline is stored only the first time a code is seen, so reopening the page keeps the
        // original expiry.
        if (preferentialLimitMap.limitTimes[value.code] == null) {
            //有效期十个小时
            val endTime = System.currentTimeMillis() + 10 * 60 * 60 * 1000
            preferentialLimitMap.limitTimes += value.code to endTime
            CommonKVOwner.preferentialLimitMap = preferentialLimitMap
        }
        initCountDown()
    }

    private fun initCountDown() {
        // Reads the deadline back from the store; if none exists for the code, no countdown
        // starts.
        CommonKVOwner.preferentialLimitMap?.limitTimes?.get(bean.value?.code)?.let {
            endTime = it
            time()
        }
    }

    /**
     * Absolute deadline in epoch milliseconds; it stays 0 until initCountDown sets it.
     */
    private var endTime = 0L

    //创建Handler对象
    private val handler = Handler(Looper.getMainLooper())

    //通过Runnable对象定义定时任务
    private val runnable = Runnable { time() }

    /**
     * 倒计时
     */
    private fun time() {
        LogUtils.i("countDown----->running")
        val surplusTime = endTime - System.currentTimeMillis()
        // Once the deadline passes, the text shows all zeros.
        if (surplusTime > 0) {
            countDownString.value = getTimeString(surplusTime)
        } else {
            countDownString.value = getTimeString(0)
        }
        // Reschedules itself every second, including after reaching zero; only onCleared stops it.
        handler.postDelayed(runnable, 1000)
    }

    //时间格式转换
    private fun getTimeString(timeLong: Long): String {
        // Example: 3,725,000 ms gives 3725 s, so ss = 5, mm = 2, hh = 1, shown as "01:02:05".
        val time = timeLong / 1000
        val ss = time % 60
        val mm = time / 60 % 60
        val hh = time / 60 / 60 % 60

        var second = ss.toString()
        var minus = mm.toString()
        var hours = hh.toString()

        // Single digits are zero-padded to two characters.
        if (ss <= 9) {
            second = "0$second"
        }
        if (mm <= 9) {
            minus = "0$minus"
        }
        if (hh <= 9) {
            hours = "0$hours"
        }
        return "请在${hours}:$minus:$second" + "内完成支付"
    }

    override fun onCleared() {
        // A null token removes every pending runnable, which ends the self-rescheduling loop.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
