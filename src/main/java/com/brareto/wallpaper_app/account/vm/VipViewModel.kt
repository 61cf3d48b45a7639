/*
 * Backs a VIP purchase page with four kinds of state: user and VIP info copied from UserKVOwner
 * into LiveData, a product list from PayProvider whose first entry is preselected, a banner list
 * repeated for display, and a payment flow. pay() first requires login, then opens the payment
 * dialog for selectItem. On success it records a stats event and calls refreshVip. refreshVip
 * reloads VIP info through loginApi and pushes it to the LiveData via refreshInfo. getBanner fills
 * banners from a MainProvider that it creates on demand.
 */
package com.brareto.wallpaper_app.account.vm

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.application
import com.brareto.architecture.base.event
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.account.api.loginApi
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.provider.main.BannerBean
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.provider.pay.PayProvider
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.provider.pay.ProductListBean
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseViewModel
import kotlinx.coroutines.delay
import kotlin.random.Random

class VipViewModel : BaseViewModel() {

    /**
     * Both providers are resolved by ModuleProviderLazy only when first accessed.
     */
    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val payProvider: PayProvider by ModuleProviderLazy(PayProvider::class.java)

    val selectAgree = MutableLiveData<Boolean>(false)

    val selectItem = MutableLiveData<ProductListBean>()

    var lastPayType: String = ""

    var vipBeans = ObservableArrayList<ProductListBean>()

    /**
     * These values are read from UserKVOwner once, at construction, so refreshInfo must be called
     * to show later changes.
     */
    val userInfo = MutableLiveData<UserInfo>(UserKVOwner.userInfo)

    val vipInfo = MutableLiveData<VipInfo>(UserKVOwner.vipInfo)

    fun refreshInfo() {
        userInfo.value = UserKVOwner.userInfo
        vipInfo.value = UserKVOwner.vipInfo
    }


    /**
     * The date text appears only when the user is VIP and remainDay is non-empty. A null argument
     * (the default) fails the remainDay check, so it gives the not-VIP message even for VIP users.
     * A VIP with remainDay set but remainTime null gets an empty string.
     */
    fun getVipExpireDateStr(vipInfo: VipInfo? = null): String {
        return if (isVipUser(vipInfo) && !vipInfo?.authorityDesc?.remainDay.isNullOrEmpty()) {
            vipInfo?.authorityDesc?.remainTime?.let { "$it 到期" } ?: ""
        } else {
            "你当前未开通VIP。"
        }
    }


    /**
     * The result comes only from UserKVOwner.isVip(), and the parameter has no effect on it.
     */
    fun isVipUser(vipInfo: VipInfo? = null): Boolean {
        return UserKVOwner.isVip()
    }

    val banners = ObservableArrayList<BannerBean>()

    /**
     * Appends ten entries with ids "0" to "9", setting the final flag true only on the first. It
     * does not clear the list, so repeated calls keep adding entries.
     */
    fun initBanner() {
        for (i in 0 until 10) {
            banners.add(
                BannerBean(
                    "",
                    "",
                    null,
                    "$i",
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    i == 0
                )
            )
        }
    }


    fun getBanner(success:()->Unit) {
        // Look up the registered MainProvider, creating and caching it on first use
        var provider: MainProvider? = null
        // The lookup, creation and registration happen as one step relative to any other code that
        // also locks ProviderManager.
        synchronized(ProviderManager) {
            provider = ProviderManager.providers[MainProvider::class.java] as? MainProvider
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[MainProvider::class.java]
                if (providerClass != null) {
                    try {
                        val instance = providerClass.newInstance() as MainProvider
                        provider = instance
                        // The instance is registered before init runs. If init throws, the generic
                        // catch removes the entry so a later call can try again. Failures in
                        // newInstance happen before registration, so there is nothing to remove in
                        // those cases.
                        ProviderManager.providers[MainProvider::class.java] = instance
                        instance.init(application.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(MainProvider::class.java)
                        provider = null
                    }
                }
            }
        }
        // Thrown when no implementation class is mapped for MainProvider or when creating one
        // failed.
        val mainProvider = provider
            ?: throw NullPointerException("not found provider impl : ${MainProvider::class.java.simpleName} , please check @Provider")
        mainProvider.getBannerByTag(13, 1, 100) {
            banners.clear()
            if (!it.isNullOrEmpty() && it.size > 0) {
                // Appends whole copies of the result until there are at least 500 entries. For
                // example, 3 items are added 167 times, giving 501 entries. A null or empty result
                // leaves banners empty.
                while (banners.size < 500) {
                    banners.addAll(it)
                }
            }
            banners.getOrNull(0)?.let {
                // A new object is built so that only index 0 gets the true flag, because the same
                // instances repeat throughout the list.
                banners[0] = (BannerBean(
                    it.cover_img,
                    it.create_time,
                    it.ex_info,
                    it.id,
                    it.is_show_android,
                    it.is_show_ios,
                    it.order_num,
                    it.param,
                    it.tag,
                    it.title,
                    it.update_time,
                    true
                ))
            }
            // Called after every response, including one that left banners empty.
            success()
        }
    }

    fun getVipItem() {
        payProvider.getProductListByType {
            // A null result keeps the current list and selection. An empty result clears the list
            // but leaves the previous selectItem in place.
            if (it != null) {
                vipBeans.clear()
                vipBeans.addAll(it)
                if (vipBeans.isNotEmpty()) {
                    selectItem.value = vipBeans[0]
                }
            }
        }
    }


    fun pay(activity: FragmentActivity, from: String?) {
        // Without login the user is sent to the login page and no payment starts. Without a
        // selected item, nothing happens.
        if (!CommonKVOwner.isUserLogin()) {
            accountProvider.toLoginPage()
            return
        }
        selectItem.value?.let { vipItem->

            payProvider.showPaymentDialog(
                activity,
                vipItem.id ?: "",
                vipItem.price?.toFloat() ?: 0f,
                "",
                "",
                vipItem.pay_type ?: ""
            ) { result ->
                when (result) {
                    is PayResult.Cancel -> {
                        MyToast.showToast("支付取消")
                    }

                    is PayResult.Fail -> {
                        MyToast.showToast("支付失败 ${result.msg}")

                    }

                    is PayResult.Success<*> -> {
                        MyToast.showToast("支付成功")
                        // Records the purchase with the item title, its price (0 when missing) and
                        // the caller's source.
                        Stats.create(HomeStats::class.java).vipPageOpenCp(
                            vipItem.title ?: "",
                            vipItem.price?.toFloat() ?: 0f,
                            from ?: "",
                            "正常"
                        )
                        refreshVip()
                        val customParam = HashMap<String, String>()
                        customParam["product"] = vipItem.title ?: ""
                        val data: MutableMap<String, Any> = HashMap()
                        data["af_revenue"] = vipItem.price ?: ""
                        data["currency"] = "CNY"
                        data["af_content_id"] = vipItem.id ?: ""

                    }

                    is PayResult.Verify -> {
                    }
                }
            }
        }

    }


    private fun refreshVip() {
        // The loading indicator is switched on here and switched off in the error callback.
        loadingEvent.value = event(true)
        loginApi(onError = {
            loadingEvent.value = event(false)
        }) {
            // Random.nextLong(2000, 4000) waits between 2000 and 3999 ms before querying, since
            // the upper bound is exclusive.
            delay(Random.nextLong(2000, 4000))
            // The fetched VIP info is stored in UserKVOwner first, so that refreshInfo and isVip
            // both read the new value.
            UserKVOwner.vipInfo = getVipInfo().data
            refreshInfo()
            if (UserKVOwner.isVip()) {
                MyToast.showToast("会员开通成功")
            }
        }
    }

}
