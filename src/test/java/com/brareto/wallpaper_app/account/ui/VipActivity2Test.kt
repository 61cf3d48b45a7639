package com.brareto.wallpaper_app.account.ui

import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.await
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.login
import com.brareto.wallpaper_app.account.AccountProviderImplTest.Companion.paidForTests
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.pay.api.suspendPayApi
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipActivity2Test {

    @After
    fun unpaid() {
        paidForTests(false)
    }

    @Test
    fun paymentPollingSeesOnlyPaidOrders_andVipFollowsTheVipInfo() {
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
