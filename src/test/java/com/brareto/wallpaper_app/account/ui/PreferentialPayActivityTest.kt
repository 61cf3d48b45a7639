/*
 * Follows a promo code from the VIP page through PreferentialInputActivity to
 * PreferentialPayActivity; each screen is built from the intent the one before it started. The
 * price page must show a countdown below ten hours and a price containing 88, and paying by Alipay
 * must store an order priced 88.00. With the billing switch on, resuming the page lets it see the
 * order as paid and finish with result 1.
 */
package com.brareto.wallpaper_app.account.ui

import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.pay.ui.VipPaymentDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** The VIP page's promo code opens its price page, whose order carries the discount and, once paid, closes it with result 1. */
@RunWith(RobolectricTestRunner::class)
class PreferentialPayActivityTest {

    @After
    fun unpaid() {
        // The paid switch is static and shared by every test in this JVM, so it is reset after
        // each test, even a failed one.
        paidForTests(false)
    }

    @Test
    fun promoCodeOpensItsPricePageWithATenHourCountdown_andItsPaidOrderClosesIt() {
        login()
        val vip = Robolectric.buildActivity(VipActivity2::class.java).setup().get()
        vip.binding.tvPreferential.performClick()
        ShadowLooper.idleMainLooper()
        val input = Robolectric.buildActivity(PreferentialInputActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        input.binding.etInput.setText("WELCOME10")
        input.binding.tvPost.performClick()
        // The code is checked at the backend off the main thread, and the price page is started
        // only when that answer arrives, so the test waits for the start.
        await { shadowOf(input).peekNextStartedActivity() != null }

        val controller = Robolectric.buildActivity(PreferentialPayActivity::class.java, shadowOf(input).nextStartedActivity).setup()
        val pay = controller.get()
        val shown = texts(pay.binding.root)
        // A countdown that starts with 09:59 shows it began at ten hours and has run for less than
        // a minute.
        assertTrue(shown.toString(), shown.any { it.startsWith("请在09:59:") })
        assertTrue(shown.toString(), shown.any { it.contains("88") })

        // Switched on before paying, so the order's later check reports it as paid.
        paidForTests(true)
        pay.binding.tvPost.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = pay.supportFragmentManager.findFragmentByTag("VipPaymentDialog") as VipPaymentDialog
        dialog.binding.clAliPay.performClick()
        dialog.binding.btnPay.performClick()
        // start() returns the running backend, whose orders table is scanned for a row at the
        // promo price.
        await { BackendStandIn.start().store().table("orders").entrySet().any { it.value.asJsonObject["price"].asString == "88.00" } }
        // The dialog's private orderId is read by reflection; waiting for it ensures the dialog
        // holds the order before the page is resumed.
        val orderId = VipPaymentDialog::class.java.getDeclaredField("orderId").apply { isAccessible = true }
        await { orderId.get(dialog) != null }
        // Pausing and resuming acts as the return from the Alipay page, which is when the page
        // checks the order.
        controller.pause().resume()
        await { pay.isFinishing }
        assertEquals(1, shadowOf(pay).resultCode)
    }

    /** The texts of the TextViews under a view. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
