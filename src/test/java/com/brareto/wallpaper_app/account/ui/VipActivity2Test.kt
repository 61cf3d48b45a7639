/*
 * Tests the VIP purchase page against the backend: the goods list, the agreement and login gates,
 * WeChat and Alipay attempts that stay unpaid, and VIP status after a paid order. Payment dialogs
 * come from payDialog, which taps tvPay and returns the VipPaymentDialog it shows. WeChat's
 * answers are replayed through MMessageActV2 into WXPayEntryActivity. Orders count as paid only
 * while paidForTests is on, so the switch is reset after each test.
 */
package com.brareto.wallpaper_app.account.ui

import android.os.Bundle
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.ui.SubscribeRuleDialog
import com.brareto.wallpaper_app.pay.ui.VipPaymentDialog
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel
import com.brareto.wallpaper_app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/** The VIP page's goods, agreement and login gates, WeChat and Alipay orders (unpaid), VIP once an order is paid. */
@RunWith(RobolectricTestRunner::class)
class VipActivity2Test {

    @After
    fun unpaid() {
        // Resets the shared paid switch, so later tests create unpaid orders.
        paidForTests(false)
    }

    @Test
    fun vipPageListsTheGoods_asksForAgreementAndLogin_andBuyingStaysUnpaid() {
        // Logged out, so ticking the agreement leads the next tvPay tap to the login gate.
        CommonKVOwner.userLoginToken = null
        val controller = Robolectric.buildActivity(VipActivity2::class.java).setup()
        val vip = controller.get()
        // Three rows mean the goods have loaded from the backend before any tap.
        await { vip.binding.rvVip.childCount == 3 }

        vip.binding.tvPay.performClick()
        ShadowLooper.idleMainLooper()
        // With cbSub unticked, tvPay only toasts the agreement request; once it is ticked, the
        // next gate starts LoginActivity.
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast())
        vip.binding.cbSub.isChecked = true
        vip.binding.tvPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)

        // Logging in now lets the same page open its payment dialog on later taps.
        login()
        // WeChat (the default) is not installed here
        payDialog(vip).binding.btnPay.performClick()
        await { ShadowToast.getTextOfLatestToast() == "支付失败 未安装微信APP" }
        // Installed, WeChat gets the stand-in's order; its answer comes back through WXPayEntryActivity: cancelled
        LoginActivityTest.installWeChat()
        val app = RuntimeEnvironment.getApplication()
        // Cleared, so the next started activity is the one sent to WeChat.
        shadowOf(app).clearNextStartedActivities()
        payDialog(vip).binding.btnPay.performClick()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        // The intent's extras decode as a PayReq whose prepayId comes from the order the backend
        // created.
        assertTrue(PayReq().apply { fromBundle(toWeChat.extras) }.prepayId.startsWith("prepay"))
        val answer = Bundle().apply {
            // ERR_USER_CANCEL must lead to the cancel toast, not to a failure.
            PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // Unlike the auth answer, the pay answer names WXPayEntryActivity as its target class.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; bundle = answer; content = "pay" })
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        await { ShadowToast.getTextOfLatestToast() == "支付取消" }
        // Alipay shows the stand-in's cashier page, which takes no payment; back on the page the order is polled
        val dialog = payDialog(vip)
        dialog.binding.clAliPay.performClick()
        dialog.binding.btnPay.performClick()
        val orderId = VipPaymentDialog::class.java.getDeclaredField("orderId").apply { isAccessible = true }
        await { orderId.get(dialog) != null }
        controller.pause().resume()
        // The order was never paid, so the check on resume finds no result and the user stays
        // non-VIP.
        await { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败 暂时未查询到结果") == true }
        assertFalse(UserKVOwner.isVip())
    }

    @Test
    fun paymentPollingSeesAPaidOrder_andVipFollowsTheVipInfo() {
        login()
        paidForTests(true)
        // order() creates the order directly through the pay API; verify then checks it through
        // PaymentViewModel, which must report it paid while the switch is on.
        assertTrue(verify(order()))

        ProviderManager.get<AccountProvider>().refreshUserInfoAndVipInfo()
        await { UserKVOwner.isVip() }
        // The page prints the day the month bought (31 days) ends
        val vip = Robolectric.buildActivity(VipActivity2::class.java).setup().get()
        // Bought on day D, tvVipDes reads D plus 31 days followed by the expiry word.
        assertEquals("${java.time.LocalDate.now().plusDays(31)} 到期", vip.binding.tvVipDes.text.toString())
    }

    /** The renewal starts once its rule is agreed to, and the rule closes, so that no second tap starts another payment. */
    @Test
    fun renewalRuleClosesOnAgreeing() {
        BackendStandIn.start()
        val vip = Robolectric.buildActivity(VipActivity2::class.java).setup().get()
        await { vip.binding.rvVip.childCount == 3 }
        login()
        // The item is selected on the model directly, without tapping the list.
        vip.binding.model!!.selectItem.value = vip.binding.model!!.vipBeans[2] // 连续包月, paid by Alipay
        vip.binding.cbSub.isChecked = true
        val dialog = payDialog(vip)
        dialog.binding.btnPay.performClick()
        // Idling lets the payment dialog show the rule as a child fragment tagged "rule".
        ShadowLooper.idleMainLooper()
        (dialog.childFragmentManager.findFragmentByTag("rule") as SubscribeRuleDialog).binding.btnAgree.performClick()
        ShadowLooper.idleMainLooper()
        // After the user agrees, the rule must be gone from the child fragment manager, so a
        // second btnPay tap cannot agree again.
        assertEquals(null, dialog.childFragmentManager.findFragmentByTag("rule"))
    }

    /**
     * Each call taps tvPay again and looks the dialog up by tag, so it returns the dialog
     * currently shown; idling commits the show transaction.
     */
    private fun payDialog(vip: VipActivity2): VipPaymentDialog {
        vip.binding.tvPay.performClick()
        ShadowLooper.idleMainLooper()
        return vip.supportFragmentManager.findFragmentByTag("VipPaymentDialog") as VipPaymentDialog
    }

    /**
     * Creates an order for goods "1" through the pay API and returns its id; getOrThrow and !!
     * fail the test on an error or a missing id.
     */
    private fun order(): String = runBlocking { suspendPayApi { createOrder("1", 0, null) }.getOrThrow().data.id!! }

    /**
     * verifyResult answers through a callback; await turns that into a return value and fails if
     * no answer comes in time.
     */
    private fun verify(orderId: String): Boolean {
        var result: Boolean? = null
        PaymentViewModel().verifyResult(orderId) { result = it }
        await { result != null }
        return result!!
    }
}
