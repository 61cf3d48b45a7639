package com.brareto.wallpaper_app.account.ui

import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.ui.VipPaymentDialog
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class VipActivity2Test {

    @After
    fun unpaid() {
        paidForTests(false)
    }

    @Test
    fun vipPageListsTheGoods_asksForAgreementAndLogin_andBuyingStaysUnpaid() {
        BackendStandIn.start()
        CommonKVOwner.userLoginToken = null
        val vip = Robolectric.buildActivity(VipActivity2::class.java).setup().get()
        await { vip.binding.rvVip.adapter?.itemCount == 3 }

        vip.binding.tvPay.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast())
        vip.binding.cbSub.isChecked = true
        vip.binding.tvPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)

        login()
        vip.binding.tvPay.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = vip.supportFragmentManager.findFragmentByTag("VipPaymentDialog") as VipPaymentDialog
        dialog.binding.btnPay.performClick()
        await { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败") == true }
        assertFalse(UserKVOwner.isVip())
    }

    @Test
    fun paymentPollingSeesOnlyPaidOrders_andVipFollowsTheVipInfo() {
        BackendStandIn.start()
        login()
        val unpaid = order()
        paidForTests(true)
        val paid = order()
        assertFalse(verify(unpaid))
        assertTrue(verify(paid))

        ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()
        await { UserKVOwner.isVip() }
    }

    private fun order(): String = runBlocking { suspendPayApi { createOrder("1", 0, null) }.getOrThrow().data.id!! }

    private fun verify(orderId: String): Boolean {
        var result: Boolean? = null
        PaymentViewModel().verifyResult(orderId) { result = it }
        await { result != null }
        return result!!
    }
}
