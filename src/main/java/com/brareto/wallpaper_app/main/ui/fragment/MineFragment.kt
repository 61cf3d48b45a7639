/*
 * Builds the user's profile screen: a fragment that binds a view model to its layout, loads user,
 * membership and config data, and wires each row to login, membership, web, wallet, feedback,
 * cache-clearing or confirmation-dialog actions. Module services come either from lazy delegates
 * held as fields or from a file-level helper that looks up, creates and registers a provider while
 * holding a lock on the provider registry. Confirmation dialogs go through a helper that adds
 * nothing when a dialog with the same tag is already attached.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.AppProvider
import com.brareto.wallpaper_app.common.provider.Route
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainFragmentMineBinding
import com.brareto.wallpaper_app.main.ui.activity.FeedbackActivity
import com.brareto.wallpaper_app.main.ui.activity.SettingActivity
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.vm.HomeMineViewModel
import com.brareto.wallpaper_app.main.vm.SettingViewModel
import com.brareto.wallpaper_app.common.R as CommonR

class MineFragment : BaseFragment<MainFragmentMineBinding>() {

    internal val viewModel by viewModels<HomeMineViewModel>()
    /**
     * Each provider is resolved lazily through the module registry on first access, so the
     * fragment does not depend on the concrete implementations.
     */
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)
    private val mainProvider by ModuleProviderLazy(MainProvider::class.java)
    internal val appProvider by ModuleProviderLazy(AppProvider::class.java)
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId() = R.layout.main_fragment_mine

    override fun initData() {
        viewModel.refreshUserInfoAndVipInfo()
        viewModel.initAppConfig()
    }

    override fun initView() {
        // The layout's data binding reads its state from this view model, so it is assigned before
        // any click handler can fire.
        binding.model = viewModel
        attachBaseVMEvent(viewModel)

        binding.llUser.onClick {

        }

        binding.btnSetting.onClick {
            toActivity(SettingActivity::class.java)
        }

        binding.llVip.onClick {
            // Signed-out users are sent to login instead, and the membership page opens only for
            // signed-in users; the bundle tags the screen the visit came from.
            if (!CommonKVOwner.isUserLogin()) {
                accountProvider.toLoginPage()
                return@onClick
            }
            accountProvider.toVipPage(
                bundleOf(
                    "from" to "我的"
                )
            )
        }
        // Visibility is decided once per view setup, and the click handler reads the config again,
        // so a config that has become null makes the tap do nothing.
        binding.llPopularize.isVisible = !CommonKVOwner.appInitConfig?.promoteMt.isNullOrEmpty()
        binding.llPopularize.onClick {
            CommonKVOwner.appInitConfig?.promoteMt?.let { Route.toTarget(it) }
        }

        binding.llClear.onClick {
            mainProvider.showConfirmDialog(
                title = "提示",
                content = "是否清除缓存目录（不包括草稿箱）",
                leftStr = "取消",
                leftClick = {
                },
                rightStr = "确认",
                rightClick = {
                    appProvider.clearAllCache()
                    viewModel.initCacheSize()
                }
            )
        }

        binding.llServer.onClick {
            // The chat nickname joins the user's name and id with an underscore, for example
            // "Ann_42", and the same id is also passed as the client id.
            val name = UserKVOwner.userInfo?.name
            val id = UserKVOwner.userInfo?.id
            val url =
                "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=MoTuClient&urlTitle=Android&otherParams={\"nickName\":\"${name}_${id}\"}&clientId=${UserKVOwner.userInfo?.id}&language=ZHCN"
            // The web provider is resolved here on demand through the file-level helper, which
            // throws if no implementation is registered.
            requireProvider<WebProvider>().toWebPage(url, "在线客服")
        }

        binding.llGroup.onClick {
            // The dialog is attached to the current top activity, so nothing is shown when the
            // activity stack is empty.
            ActivityStack.topActivity?.let { activity ->
                val dialog = ConfirmDialog()
                dialog.setTitle("提示")
                dialog.setContent("是否前往添加QQ群？")

                dialog.setLeftClick("取消") {

                }

                dialog.setRightClick("确定") {
                    viewModel.joinQQGroup()
                }

                dialog.showIn(activity.supportFragmentManager)
            }
        }

        binding.llReport.onClick {
            toActivity(FeedbackActivity::class.java)
        }

        binding.llAgreement.onClick {
            webProvider.toWebPage("http://legal.example/wallpaper/UserAgreement.html", "用户协议")
        }

        binding.llPrivacy.onClick {
            webProvider.toWebPage("http://legal.example/wallpaper/PrivacyPolicy.html", "隐私政策")
        }

        binding.llVersion.onClick {
            val dialog = ConfirmDialog()

            dialog.setContent("即将前往应用市场查看")
            dialog.setTitle("提示")
            dialog.setLeftClick("取消") {
                dialog.dismiss()
            }

            dialog.setRightClick("前往") {
                SettingViewModel().toAppMarket()
                dialog.dismiss()
            }
            // Nothing is shown once the fragment is detached from its activity.
            activity?.supportFragmentManager?.let {
                dialog.showIn(it)
            }
        }

        binding.llWallet.onClick {
            requireProvider<CoinPayProvider>().toWallet()
        }

        // The cache size is filled in on every view setup, and again after each clear.
        viewModel.initCacheSize()

        // Shows the name and code together, for example "1.2.0(12)".
        binding.tvVersionInfo.text =
            "${appProvider.getAppVersionName()}(${appProvider.getAppVersionCode()})"
    }

    /**
     * Always true; what this enables is up to the base class.
     */
    override fun autoRefreshData(): Boolean {
        return true
    }
}

/**
 * Returns the registered implementation of [T], creating and initialising it on first use.
 */
private inline fun <reified T : ModuleProvider> requireProvider(): T {
    // The whole lookup-or-create step runs under a lock on the registry, so two threads cannot
    // create two instances of the same provider.
    val provider: T? = synchronized(ProviderManager) {
        var found: T? = ProviderManager.providers[T::class.java] as? T
        if (found == null) {
            val clazz = ProviderManager.providerClassMap[T::class.java]
            if (clazz != null) {
                found = try {
                    val instance = clazz.newInstance() as T
                    // The instance is registered before init runs, so a lookup from the same
                    // thread during init finds it instead of creating a second one.
                    ProviderManager.providers[T::class.java] = instance
                    instance.init(application.applicationContext)
                    instance
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If init or the cast fails, the half-built entry is removed so the next call
                    // retries creation.
                    ProviderManager.providers.remove(T::class.java)
                    null
                }
            }
        }
        found
    }
    // A null here means no implementation class was mapped for the type or creating it failed.
    if (provider == null) {
        throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
    }
    return provider
}

/**
 * Adds the dialog with a slide-up animation unless one is already showing.
 */
private fun ConfirmDialog.showIn(manager: FragmentManager) {
    val tag = javaClass.simpleName
    // The tag is the dialog's class name, so repeated taps while one dialog is attached add
    // nothing more.
    if (manager.findFragmentByTag(tag) is ConfirmDialog) {
        return
    }
    // Commits even after the host has saved its state, which avoids an exception but means the
    // dialog may not be restored.
    manager.beginTransaction()
        .setCustomAnimations(
            CommonR.anim.common_anim_translate_bottom_in,
            CommonR.anim.common_anim_translate_bottom_out
        )
        .add(this, tag)
        .commitAllowingStateLoss()
}
