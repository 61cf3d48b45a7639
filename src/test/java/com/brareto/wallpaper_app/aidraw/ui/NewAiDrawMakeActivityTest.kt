package com.brareto.wallpaper_app.aidraw.ui

import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.Screens
import com.brareto.wallpaper_app.Screens.await
import com.brareto.wallpaper_app.Screens.open
import com.brareto.wallpaper_app.Screens.started
import com.brareto.wallpaper_app.Screens.tap
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider
import com.brareto.wallpaper_app.pay.ui.CoinRechargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J31: a prompt is submitted only while config AIpaint is "1"; a user without coins is then offered the recharge dialog. */
@RunWith(RobolectricTestRunner::class)
class NewAiDrawMakeActivityTest {

    @Test
    fun submitIsGatedByConfig_andAShortBalanceOffersARecharge() {
        val home = Screens.home()
        ProviderManager.get<AiDrawProvider>().toMakePage(null)
        val make = open<NewAiDrawMakeActivity>(home.started())
        await { make.supportFragmentManager.fragments.any { it is NewAiDrawMakeFragment && it.isResumed } }
        val form = make.supportFragmentManager.fragments.filterIsInstance<NewAiDrawMakeFragment>().first()
        form.binding.etInput.setText("雪山下的小屋")
        await { form.binding.rvTypeContent.childCount > 0 && form.binding.rvResolutionContent.childCount > 0 }
        form.binding.rvTypeContent.getChildAt(0).performClick()
        form.binding.rvResolutionContent.getChildAt(0).performClick()

        for ((value, toast) in listOf("2" to "功能维护中，暂时无法使用", "0" to "功能暂无法使用")) {
            CommonKVOwner.appInitConfig = CommonKVOwner.appInitConfig!!.apply { AIpaint = value }
            form.binding.cvCompose.tap()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        CommonKVOwner.appInitConfig = CommonKVOwner.appInitConfig!!.apply { AIpaint = "1" }
        form.binding.cvCompose.tap()
        await { make.supportFragmentManager.findFragmentByTag("CoinPayDialog") != null }
        assertTrue(make.supportFragmentManager.findFragmentByTag("CoinPayDialog") is CoinRechargeDialog)
    }
}
