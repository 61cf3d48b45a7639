/*
 * Shows a consent dialog that cannot be cancelled. Its body text links to the user terms and the
 * privacy policy, and each link opens a web page through a WebProvider looked up in
 * ProviderManager. The agree and disagree callbacks are kept in the companion object and set
 * through the setters. The first button tapped clears both callbacks, runs its own callback once
 * and dismisses the dialog.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.getDp
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogPrivacyBinding

class PrivacyDialog : BaseDialogFragment<MainDialogPrivacyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_privacy
    }

    override fun resize(size: IntArray) {
        size[0] = getDp(283)
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This also stops a touch outside the dialog from dismissing it, so the two buttons are
        // the only way to close it.
        isCancelable = false //禁用返回键
        return dialog
    }

    override fun initView() {
        // The span offsets below are counted from welcome.length. If welcome has length W, then
        // 《用户条款》 fills [W, W+6), 及 sits at W+6 and 《隐私协议》 fills [W+7, W+13). Changing any appended
        // piece therefore means changing these offsets.
        val content = SpannableStringBuilder()
        val appName = getString(com.brareto.wallpaper_app.common.R.string.AppName)
        val welcome =
            "欢迎使用 " + appName + " 我们非常重视你的个人信息以及隐私安全，在您同意我们产品和服务钱，请您务必仔细阅读并充分了解 " + appName
        content.append(welcome)
        content.append("《用户条款》")
        content.append("及")
        content.append("《隐私协议》")
        content.append("您点击同意即表示您或您的监护人已同意上述条款，如您点击不同意，将可能无法继续使用我们的产品和服务")

        // Each link gets three spans over the same range: a ClickableSpan that opens the page, a
        // NoUnderlineSpan that removes the underline, and a black ForegroundColorSpan.
        content.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    webProvider()
                        .toWebPage("http://app.example/wallpaper/UserAgreement.html", "用户协议")
                }
            },
            welcome.length,
            welcome.length + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            NoUnderlineSpan(),
            welcome.length,
            welcome.length + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            welcome.length,
            welcome.length + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider()
                    .toWebPage("http://app.example/wallpaper/PrivacyPolicy.html", "隐私政策")
            }
        },
            welcome.length + 6 + 1,
            welcome.length + 6 + 1 + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            NoUnderlineSpan(),
            welcome.length + 6 + 1,
            welcome.length + 6 + 1 + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            welcome.length + 6 + 1,
            welcome.length + 6 + 1 + 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod routes taps on the text to the ClickableSpans, and without it the
        // links do not respond. The transparent highlight colour hides the highlight shown on
        // press.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor =
            resources.getColor(android.R.color.transparent, null)
        binding.contentStr = content
        binding.titleStr = getString(R.string.main_privacyDialog_title)
        binding.leftBtnStr = getString(R.string.main_privacyDialog_disagree)
        binding.rightBtnStr = getString(R.string.main_privacyDialog_agree)
        // Both static callbacks are cleared before the chosen one runs. A second tap on either
        // button then finds null and does nothing, and the companion object no longer holds the
        // lambdas.
        binding.tvLeftBtn.onClick {
            disagreeClick?.let { call ->
                agreeClick = null
                disagreeClick = null
                call()
                dismissAllowingStateLoss()
            }
        }
        binding.tvRightBtn.onClick {
            agreeClick?.let { call ->
                agreeClick = null
                disagreeClick = null
                call()
                dismissAllowingStateLoss()
            }
        }
    }

    // Looks up the registered WebProvider, creating and caching it on first use
    private fun webProvider(): WebProvider {
        // Locking on ProviderManager stops two threads from both creating and registering a
        // WebProvider.
        val provider = synchronized(ProviderManager) {
            var found = ProviderManager.providers[WebProvider::class.java] as? WebProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[WebProvider::class.java]
                if (clazz != null) {
                    found = try {
                        val instance = clazz.newInstance() as WebProvider
                        // The instance is stored before init runs. If init throws, the general
                        // Exception branch removes it again, so a half-initialized provider does
                        // not stay cached.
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
        // A missing class mapping and a failed creation both end here as a NullPointerException
        // instead of a null result.
        return provider
            ?: throw NullPointerException("not found provider impl : " + WebProvider::class.java.simpleName + " , please check @Provider")
    }

    override fun initData() {

    }

    /**
     * Shared by every PrivacyDialog instance: the latest setter call wins, and the callbacks
     * outlive any single fragment until one of the buttons is tapped.
     */
    companion object {
        private var agreeClick: (() -> Unit)? = null
        private var disagreeClick: (() -> Unit)? = null
    }

    fun setAgreeClick(call: () -> Unit) {
        agreeClick = call
    }

    fun setDisagreeClick(call: () -> Unit) {
        disagreeClick = call
    }

    /**
     * When the span is drawn, it sets the paint to the link colour and turns off the underline.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

}
