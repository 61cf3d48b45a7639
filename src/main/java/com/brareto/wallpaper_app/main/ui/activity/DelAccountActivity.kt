/*
 * Shows a screen for deleting the account, asking a second time through a confirmation dialog from
 * MainProvider before calling AccountProvider.delAccount. A loading dialog is shown while deletion
 * runs. The delAccount callback hides it, posts a logout event, opens the login page and finishes
 * the activity. The back and cancel buttons finish the screen without deleting anything.
 */
package com.brareto.wallpaper_app.main.ui.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.main.MainEventKey
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivityDelAccountBinding

/**
 *
 * <p>注销账号页面</p>
 */
class DelAccountActivity : BaseActivity<MainActivityDelAccountBinding>() {
    private val layoutId = R.layout.main_activity_del_account
    override fun getLayoutId(): Int {
        return layoutId
    }

    private val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val mainProvider: MainProvider by ModuleProviderLazy(MainProvider::class.java)

    override fun initView() {
        binding.titlebar.setInfo(TitleBarInfo("注销账号"))
        binding.titlebar.headerButtonLeft.onClick {
            finish()
        }
        binding.btnCancel.onClick {
            finish()
        }
        binding.btnConfirm.onClick {
            val dialogTitle = "重要提醒"
            val dialogContent = "注销账号为不可逆操作，谨慎处理确定注销吗？"
            // The callback for the 取消 button is empty, so only the 确定 callback starts deletion.
            mainProvider.showConfirmDialog(dialogTitle, dialogContent, "取消", {

            }, "确定", {
                // The loading dialog stays visible until delAccount invokes its callback, which
                // hides it before anything else runs.
                setLoadingDialog(true)
                accountProvider.delAccount {
                    setLoadingDialog(false)
                    // Observers of MainEventKey.KEY_LOGOUT must use this same key. It is posted
                    // before opening the login page and finishing this screen.
                    LiveEventBus.get<Boolean>(MainEventKey.KEY_LOGOUT).post(true)
                    // The login page is opened before finish(), so the user lands there and not on
                    // the previous screen.
                    accountProvider.toLoginPage()
                    finish()
                }
            })
        }
    }

    override fun initData() {

    }
}
