/*
 * Shows a bottom-sheet where the user picks a payment method, then hands that choice back to a
 * suspended caller. startAndWait suspends, stores its continuation on a new dialog and shows the
 * dialog on the top activity. The pay button resumes the caller with the selected type, while
 * closing, a view-model close event or destruction resumes it with null. dispatchContinuation is
 * the single exit, and it clears the continuation, so the later onDestroy call does nothing once a
 * choice has been sent.
 */
package com.brareto.wallpaper_app.pay.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayDialogPaymentBinding
import com.brareto.wallpaper_app.pay.vm.PaymentType
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.collect

class PaymentDialog : BaseDialogFragment<PayDialogPaymentBinding>() {
    companion object {

        /**
         * 挂起函数。弹窗选择支付方式或关闭后恢复，无可用页面时直接返回null
         */
        suspend fun startAndWait() = suspendCoroutine<PaymentType?> {
            ActivityStack.getTopActivity()?.let { activity ->
                val dialog = PaymentDialog()
                // The continuation is set before show so that onDestroy always has a caller to
                // resume, even if the dialog is torn down early.
                dialog.continuation = it
                dialog.show(activity.supportFragmentManager, "PaymentDialog")
            } ?: kotlin.run { it.resume(null) }
        }
    }

    /**
     * This dialog's pending caller; it is cleared after resuming, so each suspension is resumed
     * at most once.
     */
    private var continuation: Continuation<PaymentType?>? = null

    private val viewModel by viewModels<PaymentViewModel>()
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_payment
    }

    /**
     * Fills the screen width, wraps the content height and pins the dialog to the bottom edge.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    override fun initView() {
        binding.vm = viewModel
        binding.clAliPay.onClick {
            viewModel.curPaymentType.value = PaymentType.AliPay
        }
        binding.clWeChatPay.onClick {
            viewModel.curPaymentType.value = PaymentType.WeChatPay
        }
        binding.tvPrivacyAgreement.onClick {
            webProvider.toWebPage("http://pay.example/wallpaper/PrivacyPolicy.html", "隐私政策")
        }
        binding.tvTermsOfUse.onClick {
            webProvider.toWebPage("http://pay.example/wallpaper/UserAgreement.html", "用户协议")
        }
        binding.ivClose.onClick {
            dismiss()
        }
        binding.btnPay.onClick {
            // Dispatch comes before dismiss so the caller receives the chosen type; the null that
            // onDestroy sends afterwards is then dropped because the continuation is already
            // cleared.
            dispatchContinuation(viewModel.curPaymentType.value)
            dismiss()
        }
    }

    override fun initData() {
        // Collection runs only while the view is resumed; each close event dismisses, which ends
        // in onDestroy resuming the caller with null if no choice was sent.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.pageCloseEvent.collect { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 如果dialog销毁 那么直接回调null了
        dispatchContinuation(null)
    }

    /**
     * Resume and clear happen together under a class-level lock, since resuming a suspendCoroutine
     * continuation a second time throws IllegalStateException.
     */
    private fun dispatchContinuation(paymentType: PaymentType?) = synchronized(CoinRechargeDialog::class.java) {
        continuation?.resume(paymentType)
        continuation = null
    }
}
