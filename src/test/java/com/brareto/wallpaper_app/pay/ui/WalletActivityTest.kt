package com.brareto.wallpaper_app.pay.ui

import android.widget.TextView
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.pay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.BackendStandIn
import java.util.concurrent.TimeUnit

/** Packs and balance, a recharge (counted only when paid) and the bill. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @After
    fun unpaid() {
        paidForTests(false)
    }

    @Test
    fun walletShowsPacksAndBalance_aRechargeCountsOnlyWhenPaid_andTheBillListsIt() {
        login()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        await { wallet.binding.rvCoinProduct.adapter?.itemCount == 2 && wallet.binding.tvCoin.text.toString() == "0" }

        recharge(wallet)
        assertEquals("0", wallet.binding.tvCoin.text.toString())
        paidForTests(true)
        recharge(wallet)
        await { wallet.binding.tvCoin.text.toString() == "20" }

        wallet.binding.titleBar.headerButtonRight.performClick()
        val bill = Robolectric.buildActivity(BillActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        await { bill.binding.rv.childCount == 1 }
        assertEquals("+20", bill.binding.rv.getChildAt(0).findViewById<TextView>(R.id.tvCoinDetail).text.toString())
    }

    /** Taps pay for the first pack and picks the default method in the payment dialog (the button takes a tap per 500 ms). */
    private fun recharge(wallet: WalletActivity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val orders = BackendStandIn.start().store().table("orders").size()
        wallet.binding.btnPay.performClick()
        await { wallet.supportFragmentManager.findFragmentByTag("PaymentDialog") != null }
        val dialog = wallet.supportFragmentManager.findFragmentByTag("PaymentDialog") as PaymentDialog
        dialog.binding.btnPay.performClick()
        // the order is made after the dialog closes: wait for it, so that the paid switch set next is not raced
        await { wallet.supportFragmentManager.findFragmentByTag("PaymentDialog") == null && BackendStandIn.start().store().table("orders").size() > orders }
    }
}
