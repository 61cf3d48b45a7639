/*
 * Opens the AI drawing form from the home screen through AiDrawProvider.toMakePage and drives
 * NewAiDrawMakeFragment once it is resumed. The first test sets appInitConfig.AIpaint to check the
 * compose button's states. Two values give their own blocking toasts. Value "1" leads to
 * CoinRechargeDialog without coins, and to CoinPayDialog once coins are bought, ending in a
 * submitted task and a bill. The second test recreates the activity and compares the form's
 * MakeDetailViewModel values before and after.
 */
package com.brareto.wallpaper_app.aidraw.ui

import androidx.lifecycle.ViewModelProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.recreated
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.ui.CoinPayDialog
import com.brareto.wallpaper_app.pay.ui.CoinRechargeDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A prompt is submitted only while config AIpaint is "1"; a user without coins is offered the recharge dialog, one with coins pays and submits. */
@RunWith(RobolectricTestRunner::class)
class NewAiDrawMakeActivityTest {

    @Test
    fun submitIsGatedByConfig_andAShortBalanceOffersARecharge() {
        val home = Screens.home()
        ProviderManager.get<AiDrawProvider>().toMakePage(null)
        val make = open<NewAiDrawMakeActivity>(home.started())
        // The form is a fragment; waiting until it is resumed ensures its views and lists exist.
        await { make.supportFragmentManager.fragments.any { it is NewAiDrawMakeFragment && it.isResumed } }
        val form = make.supportFragmentManager.fragments.filterIsInstance<NewAiDrawMakeFragment>().first()
        form.binding.etInput.setText("雪山下的小屋")
        // The type and resolution lists fill asynchronously; the first entry of each is picked.
        await { form.binding.rvTypeContent.childCount > 0 && form.binding.rvResolutionContent.childCount > 0 }
        form.binding.rvTypeContent.getChildAt(0).performClick()
        form.binding.rvResolutionContent.getChildAt(0).performClick()

        // Each AIpaint value is assigned back through the appInitConfig setter rather than only
        // mutated, and each blocks compose with its own toast.
        for ((value, toast) in listOf("2" to "功能维护中，暂时无法使用", "0" to "功能暂无法使用")) {
            CommonKVOwner.appInitConfig = CommonKVOwner.appInitConfig!!.apply { AIpaint = value }
            form.binding.cvCompose.tap()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        CommonKVOwner.appInitConfig = CommonKVOwner.appInitConfig!!.apply { AIpaint = "1" }
        form.binding.cvCompose.tap()
        await { make.supportFragmentManager.findFragmentByTag("CoinPayDialog") != null }
        // Both coin dialogs use the tag CoinPayDialog; without coins, the one shown must be the
        // recharge dialog.
        val recharge = make.supportFragmentManager.findFragmentByTag("CoinPayDialog") as CoinRechargeDialog
        recharge.binding.ivClose.tap()

        // with coins, the confirmed charge is billed as what it bought, and the task is submitted
        paidForTests(true)
        // A coin order created while the switch is on counts as paid and gives the user coins; the
        // switch goes off right after, so it does not touch the drawing's own charge.
        runBlocking { suspendPayApi { createCoinOrder("2", 0) } }
        paidForTests(false)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the button's tap throttle
        form.binding.cvCompose.tap()
        await { make.supportFragmentManager.findFragmentByTag("CoinPayDialog") is CoinPayDialog }
        (make.supportFragmentManager.findFragmentByTag("CoinPayDialog") as CoinPayDialog).binding.btnPay.tap()
        // Paying submits the task and starts the task list.
        assertEquals(AiDrawTaskListActivity::class.java.name, make.started().component!!.className)
        // The newest bill, first on page 1, must carry the AI drawing title.
        val bill = runBlocking { suspendPayApi { getBillHistory(pageIndex = 1, pageSize = 10) } }.getOrThrow().data!!.first()
        assertEquals("AI绘画", bill.item_title)
    }

    /** The page recreated (a rotation) keeps the shown form's model, and with it the price a drawing is charged. */
    @Test
    fun theFormKeepsItsModelThroughARotation() {
        val home = Screens.home()
        ProviderManager.get<AiDrawProvider>().toMakePage(null)
        val make = open<NewAiDrawMakeActivity>(home.started())
        // Waits for a resumed form, takes the first resumed one and returns its view model.
        fun shownForm(page: NewAiDrawMakeActivity): MakeDetailViewModel {
            await { page.supportFragmentManager.fragments.any { it is NewAiDrawMakeFragment && it.isResumed } }
            val form = page.supportFragmentManager.fragments.filterIsInstance<NewAiDrawMakeFragment>().first { it.isResumed }
            return ViewModelProvider(form)[MakeDetailViewModel::class.java]
        }
        val before = shownForm(make)
        val model = before.modelBean.value!!
        val price = before.orderNum.value
        // recreated() rebuilds the activity as a configuration change would; equal model and
        // orderNum show both values survived.
        val after = shownForm(make.recreated())
        assertEquals(model, after.modelBean.value)
        assertEquals(price, after.orderNum.value)
    }
}
