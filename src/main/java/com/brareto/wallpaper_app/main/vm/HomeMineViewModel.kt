/*
 * Exposes the signed-in user's profile, membership state, contact-group settings and cache size as
 * LiveData. userInfo and vipInfo are read from UserKVOwner once, when the view model is created.
 * refreshUserInfoAndVipInfo reads them again and is the only place that sets isVip, while
 * initAppConfig and initCacheSize fill the remaining fields only when called. joinQQGroup builds a
 * deep link from the stored group key and opens it from the top activity.
 */
package com.brareto.wallpaper_app.main.vm

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.brareto.wallpaper_app.common.provider.account.VipInfo
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class HomeMineViewModel : BaseViewModel() {

    private val appProvider: AppProvider by ModuleProviderLazy(AppProvider::class.java)

    /**
     * This is a snapshot taken at construction; later changes in the store appear only after
     * refreshUserInfoAndVipInfo.
     */
    val userInfo = MutableLiveData(UserKVOwner.userInfo)

    val isQQGouupLayoutShow = MutableLiveData(false)

    val qqGroupNum = MutableLiveData<String>()
    val qqGroupKey = MutableLiveData<String>()
    val vipInfo = MutableLiveData(UserKVOwner.vipInfo)
    val isVip = MutableLiveData<Boolean>()
    val cacheSize = MutableLiveData<String>()

    var showWallet: Boolean = false
        private set

    /**
     * Membership comes from UserKVOwner.isVip(), not from the argument, which only supplies the
     * text: a member whose remainDay is non-empty and whose remainTime is "X" gets "X 到期"; if
     * remainTime is null, the result is empty; if remainDay is empty, the member gets the same
     * text as a non-member.
     */
    fun getVipExpireStr(vipInfo: VipInfo? = null): String {
        return if (!UserKVOwner.isVip()) {
            "自由创作，解锁全部功能特权"
        } else {
            val remainDay = vipInfo?.authorityDesc?.remainDay
            if (!TextUtils.isEmpty(remainDay)) {
                vipInfo?.authorityDesc?.remainTime?.let { "$it 到期" } ?: ""
            } else {
                "自由创作，解锁全部功能特权"
            }
        }
    }

    fun isVipUser(vipInfo: VipInfo? = null): Boolean {
        // The argument is ignored; the answer comes only from the stored state.
        return UserKVOwner.isVip()
    }

    fun refreshUserInfoAndVipInfo() {
        userInfo.value = UserKVOwner.userInfo

        vipInfo.value = UserKVOwner.vipInfo
        isVip.value = UserKVOwner.isVip()
    }

    fun initAppConfig() {
        val appInitConfig = CommonKVOwner.appInitConfig
        // When no config is stored, all three fields keep their previous values.
        appInitConfig?.let {
            isQQGouupLayoutShow.value = !it.QQgroup.isNullOrEmpty()
            qqGroupNum.value = it.QQgroup
            qqGroupKey.value = it.QQgroupkey
        }
    }

    fun joinQQGroup(): Boolean {
        // Only a null key is rejected; an empty key still produces a link.
        if (qqGroupKey.value != null) {
            val intent = Intent()
            intent.data =
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D${qqGroupKey.value}")
            // true is returned whenever no exception is thrown, including when there is no top
            // activity and nothing is started.
            return try {
                ActivityStack.getTopActivity()?.startActivity(intent)
                true
            } catch (e: Exception) {
                // 未安装手Q或安装的版本不支持
                ToastUtils.showLong("未安装手机QQ或安装的版本不支持")
                false
            }
        }
        return false
    }

    fun initCacheSize() {
        // The provider returns the size already as a string, and it is computed on the calling
        // thread.
        cacheSize.value = appProvider.getTotalAppCacheSize()
    }
}
