/*
 * Builds a settings screen whose rows pass taps to SettingViewModel, FeedbackViewModel, an account
 * provider, a web provider or other activities. User info is reloaded on every onResume. Two flows
 * go through a ConfirmDialog that slides in from the bottom. The first clears downloaded course
 * resources: it asks for storage permissions and counts the files before showing the dialog. The
 * second logs out: it waits for the provider's callback before broadcasting a logout event and
 * leaving. Each loading dialog is shown before its asynchronous call and hidden only inside that
 * call's callback.
 */
package com.brareto.wallpaper_app.main.ui.activity

import android.Manifest
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.main.MainEventKey
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainActivitySettingBinding
import com.brareto.wallpaper_app.main.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.main.vm.FeedbackViewModel
import com.brareto.wallpaper_app.main.vm.SettingViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

class SettingActivity : BaseActivity<MainActivitySettingBinding>() {

    /**
     * Bound into the layout as binding.model in initView. viewModels creates it lazily on first
     * access, scoped to this activity.
     */
    val viewModel by viewModels<SettingViewModel>()
    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    /**
     * Resolved lazily through ModuleProviderLazy on first read, which in this file happens only
     * inside the logout confirmation.
     */
    val accountProvider: AccountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * Used only in toast and dialog texts, as a folder the user can clean by hand. The files that
     * are actually counted and deleted come from viewModel.courseResDir.
     */
    private val resDir = "/Download/WallpaperResource/"

    override fun getLayoutId(): Int {
        return R.layout.main_activity_setting
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, not just on creation, so returning
        // from any activity opened below reloads the user info.
        viewModel.refreshUserInfo()
    }

    override fun initView() {
        // Connects the view model's base events to this activity before any click handler below
        // can trigger them.
        attachBaseVMEvent(viewModel)
        binding.model = viewModel

        binding.titlebar.info = TitleBarInfo("设置")
        binding.titlebar.headerButtonLeft.onClick { finish() }

        binding.rlUserId.onClick {
            viewModel.copyUserId()
        }

        binding.rlTest222.onClick {

        }

        binding.btnTest.onClick {
            throw NullPointerException("崩溃了！！！！")
        }

        binding.rlFeedback.onClick {
            toActivity(FeedbackActivity::class.java)
        }

        binding.rlUploadCrash.onClick {
            // The loading dialog stays up until submitCrashLog calls back with a message. That
            // callback both shows the message and hides the dialog.
            setLoadingDialog(true)
            feedbackViewModel.submitCrashLog() {
                ToastUtils.showShort(it)
                setLoadingDialog(false)
            }
        }

        binding.rlEmail.onClick {
            viewModel.toMail()
        }

        binding.btnCopyEmail.onClick {
            viewModel.setClip()
        }

        binding.rlDelAccount.onClick {
            toActivity(DelAccountActivity::class.java)
        }

        //清理教学资源
        binding.clearCourseRes.onClick {
            // A new RxPermissions is built on each tap. The subscriber gets one combined boolean
            // for both storage permissions.
            val rxPermissions = RxPermissions(this);
            rxPermissions
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it) {
                        // Counts the entries in the view model's directory. With 3 packages, the
                        // dialog text reports 3; an empty list goes to the toast branch instead of
                        // opening a dialog.
                        val fileList = FileUtils.listFilesInDir(viewModel.courseResDir)
                        val size = fileList.size
                        if (size > 0) {
                            val confirmDialog = ConfirmDialog()
                            confirmDialog.setTitle("提示")
                            confirmDialog.setContent("即将清理全部下载的教学资源包(${size}个资源包)，您也可通过系统文件管理器前往${resDir}目录下清理")
                            confirmDialog.setLeftClick("取消",
                                clickCallBack = { confirmDialog.dismiss() })
                            // Deletion is handed to viewModel.clearCourseRes, and the dialog is
                            // closed right after without waiting for the deletion to finish.
                            confirmDialog.setRightClick("全部清理",
                                clickCallBack = {
                                    viewModel.clearCourseRes()
                                    confirmDialog.dismiss()
                                }
                            )
                            val fm = supportFragmentManager
                            // The tag is the dialog's simple class name. An attached ConfirmDialog
                            // under that tag, for instance after a quick double tap, blocks a
                            // second one; a fragment of another type under the same tag does not.
                            val curFragment = fm.findFragmentByTag(confirmDialog.javaClass.simpleName)
                            if (curFragment == null || curFragment !is ConfirmDialog) {
                                // commitAllowingStateLoss lets the add go through even if the
                                // activity's state was already saved, since the permission result
                                // arrives asynchronously.
                                fm.beginTransaction()
                                    .setCustomAnimations(
                                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                                    )
                                    .add(confirmDialog, confirmDialog.javaClass.simpleName)
                                    .commitAllowingStateLoss()
                            }
                        } else {
                            MyToast.showToast("未发现教学资源")
                        }
                    } else {
                        MyToast.showToast("存储权限不足，请重新授权或手动前往${resDir}目录下清理")
                    }
                }
        }

        binding.tvLogout.onClick {
            val confirmDialog = ConfirmDialog()
            confirmDialog.setTitle("提示")
            confirmDialog.setContent("确认退出登录？")
            confirmDialog.setLeftClick("取消",
                clickCallBack = { confirmDialog.dismiss() })
            // The confirm dialog is dismissed before loading starts. The logout callback then
            // hides loading, posts true on KEY_LOGOUT for observers elsewhere, opens the login
            // page and finishes this activity, in that order.
            confirmDialog.setRightClick("确认",
                clickCallBack = {
                    confirmDialog.dismiss()
                    setLoadingDialog(true)
                    accountProvider.logout {
                        setLoadingDialog(false)
                        LiveEventBus.get<Boolean>(MainEventKey.KEY_LOGOUT).post(true)
                        accountProvider.toLoginPage()
                        finish()
                    }
                }
            )
            val fm = supportFragmentManager
            val curFragment = fm.findFragmentByTag(confirmDialog.javaClass.simpleName)
            // Uses the same tag as the clearing dialog, so while either ConfirmDialog is attached,
            // it blocks the other.
            if (curFragment == null || curFragment !is ConfirmDialog) {
                fm.beginTransaction()
                    .setCustomAnimations(
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                    )
                    .add(confirmDialog, confirmDialog.javaClass.simpleName)
                    .commitAllowingStateLoss()
            }
        }

        binding.rlChildrenUserInfoRule.onClick {
            // Look up the WebProvider implementation, creating and registering it on first use
            val provider: WebProvider? = synchronized(ProviderManager) {
                // Reuses an instance already registered in ProviderManager. providerClassMap is
                // consulted only when no instance is registered yet.
                var found = ProviderManager.providers[WebProvider::class.java] as? WebProvider
                if (found == null) {
                    val providerClass = ProviderManager.providerClassMap[WebProvider::class.java]
                    if (providerClass != null) {
                        found = try {
                            val instance = providerClass.newInstance() as WebProvider
                            // The instance is registered before init runs. If init throws, the
                            // generic catch removes it again, so a half-initialised provider is
                            // not kept. The two reflective exceptions come from newInstance,
                            // before registration, so they need no removal.
                            ProviderManager.providers[WebProvider::class.java] = instance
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
                            ProviderManager.providers.remove(WebProvider::class.java)
                            null
                        }
                    }
                }
                found
            }
            // Null here means either no class was mapped for WebProvider or creating it failed. In
            // both cases the tap ends in an exception.
            if (provider == null) {
                throw NullPointerException("not found provider impl : ${WebProvider::class.java.simpleName} , please check @Provider")
            }
            // Opens the minors' personal-information protection rules page with the matching
            // title.
            provider
                .toWebPage("http://policy.example/wallpaper/Minors_PrivacyPolicy.html", "未成年人个人信息保护规则")
        }

    }

    override fun initData() {

    }
}
