/*
 * Collects an email and password, checks them locally, and hands them off through an event bus
 * rather than logging in here. The close icon and the login button are wired in initView and
 * initData. initAttation builds the agreement sentence, whose two bracketed titles open web pages
 * through the lazily resolved WebProvider. A login tap goes ahead only when the agreement checkbox
 * is ticked. Each failed check shows one toast and returns, so each tap gives at most one message.
 */
package com.brareto.wallpaper_app.account.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.utils_standard.util.RegexUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityEmailLoginBinding
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseActivity

class EmailLoginActivity : BaseActivity<AccountActivityEmailLoginBinding>() {

    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId(): Int = R.layout.account_activity_email_login

    override fun initView() {
        binding.apply {
            ivClose.onClick {
                finish()
            }
        }
        initAttation()
    }

    override fun initData() {
        binding.tvLogin.setOnClickListener {
            onLoginClick(it)
        }
    }

    /**
     * The checks run in a fixed order: empty email, email format, empty password, then length. The
     * first failure returns, so a well-formed email with password "12345" fails only the length
     * check, since five is below six.
     */
    private fun onLoginClick(view: View) {
        if (binding.cbAlreadyReading.isChecked) {
            val email = binding.etEmail.text.toString()
            val password = binding.etPassword.text.toString()
            //判断邮箱地址是否为空
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showShort("邮箱不能为空，请输入邮箱")
                return
            }
            //判断邮箱地址是否合法
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.showShort("邮箱不正确，请重新输入")
                return
            }
            //判断密码是否为空
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("密码不能为空，请输入密码")
                return
            }
            //判断密码是否合法
            if (password.length < 6) {
                ToastUtils.showShort("请输入至少六位数的密码")
                return
            }
            // The pair is posted under "KEY_LOGIN_EMAIL" and the screen closes at once, so any
            // login result must be handled by whatever observes that key, not by this activity.
            LiveEventBus.get<Pair<String, String>>("KEY_LOGIN_EMAIL").post(email to password)
            finish()
        } else {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
        }
    }

    /**
     * The span indices depend on the exact appended text. The 7-character lead-in fills 0..6, the
     * first title fills 7..12 (end 13), the connector sits at 13, and the second title fills
     * 14..19 (end 20). Changing any wording means recomputing every index.
     */
    private fun initAttation() {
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
        spannableStringBuilder.setSpan(userClickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Reuses the span nested in LoginActivity, so this link keeps the link color but loses the
        // underline that ClickableSpan would draw.
        spannableStringBuilder.setSpan(LoginActivity.NoUnderlineSpan(), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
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
        // Repeats the first title's pattern of click, no-underline and color spans, this time over
        // 14..20.
        spannableStringBuilder.setSpan(clickableSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //去除超链接的下划线
        spannableStringBuilder.setSpan(LoginActivity.NoUnderlineSpan(), 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //用来设置前景色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF6C3B"))
        spannableStringBuilder.setSpan(colorSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //TextView设置可点击
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set just above is what lets the ClickableSpans in this text
        // receive taps.
        binding.tvAttention.text = spannableStringBuilder

        //去除点击后的背景色
        binding.tvAttention.highlightColor = resources.getColor(android.R.color.transparent, null)
    }

}
