/*
 * A rating prompt dialog with three buttons. Cancel closes it. Feedback resolves the MainProvider
 * through ProviderManager and calls its toFeedback. The market button stacks a ConfirmDialog, and
 * confirming that dialog opens the app market and sets CommonKVOwner.isScoreSubmit. The provider
 * lookup holds a lock on ProviderManager, so checking the cache, creating an instance and
 * registering it happen as one step. initData is empty and all wiring happens in initView.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogScoreBinding
import com.brareto.wallpaper_app.main.vm.SettingViewModel
import com.brareto.wallpaper_app.common.R as CommonR

class ScoreDialog : BaseDialogFragment<MainDialogScoreBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_score
    }

    override fun initView() {
        binding.btnCancel.onClick {
            dismiss()
        }

        binding.btnFeedback.onClick { view ->
            // Look up the registered MainProvider, creating and initialising it on first use
            val provider: MainProvider = synchronized(ProviderManager) {
                // A cached instance is reused. The safe cast gives null when the map holds nothing
                // for the key or holds an object of another type.
                var found: MainProvider? = ProviderManager.providers[MainProvider::class.java] as? MainProvider
                if (found == null) {
                    val providerClass = ProviderManager.providerClassMap[MainProvider::class.java]
                    if (providerClass != null) {
                        found = try {
                            val created = providerClass.newInstance() as MainProvider
                            // The instance is registered before init runs. If init throws, the
                            // generic handler below removes it from providers again, so a
                            // half-initialised provider is not kept.
                            ProviderManager.providers[MainProvider::class.java] = created
                            created.init(application.applicationContext)
                            created
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ProviderManager.providers.remove(MainProvider::class.java)
                            null
                        }
                    }
                }
                // Null here means either no class is registered or creation failed, and it ends in
                // the NullPointerException below.
                found
            } ?: throw NullPointerException(
                "not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider"
            )
            provider.toFeedback(null)
        }

        binding.btnToMarket.onClick { view ->
            val dialog = ConfirmDialog()
            dialog.setTitle("提示")
            dialog.setContent("即将跳转应用市场")
            dialog.setLeftClick("取消") {
            }
            dialog.setRightClick("确定") {
                SettingViewModel().toAppMarket()
                // The flag is set only on confirm, so cancelling leaves the dialog eligible to be
                // shown again.
                CommonKVOwner.isScoreSubmit = true
            }
            // Only add the dialog when one is not already shown
            val tag = dialog.javaClass.simpleName
            // The tag is the class's simple name, so repeated taps find the attached ConfirmDialog
            // and add nothing. commitAllowingStateLoss lets the add go through even after state
            // has been saved, though it is then lost on restore.
            if (childFragmentManager.findFragmentByTag(tag) !is ConfirmDialog) {
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        CommonR.anim.common_anim_translate_bottom_in,
                        CommonR.anim.common_anim_translate_bottom_out
                    )
                    .add(dialog, tag)
                    .commitAllowingStateLoss()
            }
        }

    }

    override fun initData() {

    }

}
