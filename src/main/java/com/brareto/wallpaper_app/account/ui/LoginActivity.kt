/*
 * Offers WeChat, QQ and email login, with a "read the agreement" flag held in LoginViewModel and
 * bound into the layout. Tapping the agreement row flips that flag, and the WeChat and QQ paths
 * check it before calling the view model. Every login button first goes through
 * MainProvider.showPrivacyDialogIfNeed, which receives the login action as a function reference.
 * initData builds the same clickable agreement sentence as the email screen, and NoUnderlineSpan
 * is shared with that screen.
 */
package com.brareto.wallpaper_app.account.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityLoginBinding
import com.brareto.wallpaper_app.account.vm.LoginViewModel
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseActivity

class LoginActivity : BaseActivity<AccountActivityLoginBinding>() {
    private val mainProvider by ModuleProviderLazy(MainProvider::class.java)
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId(): Int = R.layout.account_activity_login
    /**
     * Obtained with viewModels, so it is scoped to this activity, survives configuration changes
     * and is the single holder of isReadProtocol.
     */
    internal val loginViewModel by viewModels<LoginViewModel>()

    override fun initView() {
        binding.vm = loginViewModel
        attachBaseVMEvent(loginViewModel)
        binding.llAttention.onClick {
            // Toggles by comparing with false: true becomes false, false becomes true, and an
            // unset null becomes false, so a first tap from null does not mark the agreement as
            // read.
            loginViewModel.isReadProtocol.value = loginViewModel.isReadProtocol.value == false
        }
    }

    override fun initData() {
        // 构建SpannableStringBuilder
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("我已阅读并同意")
        spannableStringBuilder.append("《用户条款》")
        spannableStringBuilder.append("及")
        spannableStringBuilder.append("《隐私协议》")
        val userClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "http://docs.example/wallpaper/UserAgreement.html", "用户协议"
                )
            }
        }
        // The first title's range 7..13 follows from the 7-character lead-in. The second title
        // starts at 14, after the one-character connector, so any edit to the appended text needs
        // new indices.
        spannableStringBuilder.setSpan(userClickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(NoUnderlineSpan(), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF6C3B")),
            7,
            13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webProvider.toWebPage(
                    "http://docs.example/wallpaper/PrivacyPolicy.html", "隐私政策"
                )
            }
        }
        spannableStringBuilder.setSpan(clickableSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //去除超链接的下划线
        spannableStringBuilder.setSpan(NoUnderlineSpan(), 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //用来设置前景色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF6C3B"))
        spannableStringBuilder.setSpan(colorSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //TextView设置可点击
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        // Assigned after the LinkMovementMethod is set, which is what makes the two ClickableSpans
        // respond to taps.
        binding.tvAttention.text = spannableStringBuilder

        //去除点击后的背景色
        binding.tvAttention.highlightColor = resources.getColor(android.R.color.transparent, null)

        binding.rlLoginWechat.onClick {
            // The function reference is handed to MainProvider, which decides when to invoke it.
            // The agreement check runs inside loginWechatClick itself.
            mainProvider.showPrivacyDialogIfNeed(::loginWechatClick)
        }
        binding.rlLoginQq.onClick {
            mainProvider.showPrivacyDialogIfNeed(::loginQQClick)
        }
        binding.tvEmail.onClick {
            // Passes the view model's emailLogin method directly, instead of a handler defined in
            // this activity.
            mainProvider.showPrivacyDialogIfNeed(loginViewModel::emailLogin)
        }
        binding.ivClose.onClick {
            finish()
        }
    }

    /**
     * Only an explicit true starts WeChat login; both false and null show the agreement toast
     * instead.
     */
    internal fun loginWechatClick() {
        if (loginViewModel.isReadProtocol.value == true) {
            loginViewModel.wechatLogin()
        } else {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
        }
    }

    /**
     * Shows a notice about reading the app list before any QQ login. Only the right-hand agree
     * button gets a handler, and even then qqLogin runs only when the agreement flag is true. The
     * left button is passed no action here.
     */
    internal fun loginQQClick() {
        mainProvider.showConfirmDialog(
            "温馨提示",
            "需要您的设备读写应用列表权限，以打开其他应用",
            "拒绝",
            rightStr = "同意",
            rightClick = {
                if (loginViewModel.isReadProtocol.value == true) {
                    loginViewModel.qqLogin()
                } else {
                    ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
                }
            }
        )
    }

    /**
     * 去除文字的下划线
     */
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Sets the paint color to the link color and turns underlining off, so text under this
         * span draws like a link without the line.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
