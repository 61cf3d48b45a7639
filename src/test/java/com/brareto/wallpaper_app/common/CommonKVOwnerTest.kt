/*
 * Sets CommonKVOwner.appInitConfig and UserKVOwner.vipInfo one case at a time and checks
 * hasSplashAd after each; the state carries over between steps, so their order matters.
 */
package com.brareto.wallpaper_app.common

import com.brareto.utils_standard.util.AppUtils
import com.brareto.wallpaper_app.common.provider.account.AuthorityDesc
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.provider.main.AppInitConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash-ad rule the start rests on: config slot 0 turns it on, a listed app version or a VIP turns it off. */
@RunWith(RobolectricTestRunner::class)
class CommonKVOwnerTest {

    @Test
    fun splashAdFollowsConfigSlotClosedVersionsAndVip() {
        assertFalse("no config yet", CommonKVOwner.hasSplashAd())
        // isADV is a comma list: "1" in slot 0 turns the ad on, and in "0,1,1" slot 0 is "0", so
        // the ad is off whatever the other slots say.
        CommonKVOwner.appInitConfig = AppInitConfig(isADV = "1,0,0", closeADV = "")
        assertTrue(CommonKVOwner.hasSplashAd())
        CommonKVOwner.appInitConfig = AppInitConfig(isADV = "0,1,1", closeADV = "")
        assertFalse(CommonKVOwner.hasSplashAd())

        // closeADV lists version names; the current app version among them turns the ad off even
        // with slot 0 on.
        CommonKVOwner.appInitConfig = AppInitConfig(isADV = "1,0,0", closeADV = "1.0.0," + AppUtils.getAppVersionName())
        assertFalse("this version is closed", CommonKVOwner.hasSplashAd())

        CommonKVOwner.appInitConfig = AppInitConfig(isADV = "1,0,0", closeADV = "")
        // userLevel 1 with an unexpired authority hides the ad; the same level marked expired
        // shows it again.
        UserKVOwner.vipInfo = VipInfo(userLevel = 1, authorityDesc = AuthorityDesc(isExpired = false))
        assertFalse("a VIP sees no ads", CommonKVOwner.hasSplashAd())
        UserKVOwner.vipInfo = VipInfo(userLevel = 1, authorityDesc = AuthorityDesc(isExpired = true))
        assertTrue("an expired VIP does", CommonKVOwner.hasSplashAd())
    }
}
