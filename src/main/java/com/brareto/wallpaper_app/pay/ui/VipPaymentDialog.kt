/*
 * Bottom-sheet dialog where the user picks a payment method and starts a payment through
 * PaymentViewModel, with the outcome reported through the constructor callback. Fragment arguments
 * are copied into the view model, and a pay type of 1 marks a subscription, which must pass a
 * renewal-agreement dialog before paying. A Verify result only stores its order id, and the next
 * onResume consumes that id once, checks it with verifyResult, closes the dialog and reports
 * success or failure. The loading overlay is driven both by direct calls here and by the view
 * model's loadingEvent and pageCloseEvent streams.
 */
package com.brareto.wallpaper_app.pay.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.wallpaper.extens.floatArg
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayDialogPaymentBinding
import com.brareto.wallpaper_app.pay.vm.PaymentType
import com.brareto.wallpaper_app.pay.vm.PaymentViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * payCallback receives every result except Verify, which this dialog handles itself.
 */
class VipPaymentDialog(private val payCallback: (PayResult) -> Unit) :
    BaseDialogFragment<PayDialogPaymentBinding>() {

    private val viewModel by viewModels<PaymentViewModel>()

    private val productId by stringArg()
    private val payType by stringArg()
    private val price by floatArg()

    private val code by stringArg()

    private var isSubscribe = false

    private var needVerify = false
    private val webProvider by ModuleProviderLazy(WebProvider::class.java)


    override fun getStyle(): Int = com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet

    private var orderId: String? = null
    /**
     * Passed to startPay: Verify is deferred by remembering its order id, and every other result
     * is forwarded unchanged to payCallback.
     */
    private val callback: (PayResult) -> Unit = {
        when (it) {
            is PayResult.Verify -> {
                orderId = it.orderId
            }
            else -> {
                payCallback.invoke(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Hides any loading overlay left from startPay before deciding whether a pending order
        // needs checking.
        setLoadingDialog(false)
        if (orderId.isNullOrEmpty()) {
            return
        }
        setLoadingDialog(true)
        // The id is cleared before verifying, so a later resume does not verify the same order
        // again.
        val pendingOrderId = orderId!!
        orderId = null
        viewModel.verifyResult(pendingOrderId) { result ->
            setLoadingDialog(false)
            dismiss()
            if (result) {
                // Success after verification carries an empty string.
                payCallback(PayResult.onSuccess(""))
            } else {
                payCallback(
                    PayResult.onFail("暂时未查询到结果，如果已经支付成功，稍后查看会员状态，如有问题请联系客服")
                )
            }
        }
    }

    override fun resize(size: IntArray) {
        // Indices 0, 1 and 2 hold width, height and gravity, so the sheet spans the full width,
        // wraps its content and sits at the bottom.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int = R.layout.pay_dialog_payment

    override fun initView() {
        binding.vm = viewModel

        payType?.also { itPayType ->
            viewModel.payType.value = itPayType.toIntOrNull() ?: 0
            if (viewModel.payType.value == 1) {
                // 订阅
                isSubscribe = true
                // Subscriptions start with AliPay preselected, but the buttons below can still
                // change the choice.
                viewModel.curPaymentType.value = PaymentType.AliPay
            }
        }

        binding.clAliPay.onClick {
            viewModel.curPaymentType.value = PaymentType.AliPay
        }

        binding.clWeChatPay.onClick {
            viewModel.curPaymentType.value = PaymentType.WeChatPay
        }

        binding.btnPay.onClick {
            if (isSubscribe) {
                // The rule dialog's confirm action first dismisses the dialog found by the "rule"
                // tag, then starts the same payment as the non-subscription branch.
                SubscribeRuleDialog(
                    "http://www.renewal.example/AutomaticRenewalServiceAgreement.html",
                    true,
                    {
                        (childFragmentManager.findFragmentByTag("rule") as? DialogFragment)?.dismiss()
                        setLoadingDialog(true)
                        viewModel.startPay(payCallback = callback)
                    }
                )
                    .show(childFragmentManager, "rule")
            } else {
                setLoadingDialog(true)
                viewModel.startPay(payCallback = callback)
            }
        }

        binding.tvPrivacyAgreement.onClick {
            webProvider.toWebPage("http://docs.example/wallpaper/PrivacyPolicy.html", "隐私政策")
        }

        binding.tvTermsOfUse.onClick {
            webProvider.toWebPage("http://docs.example/wallpaper/UserAgreement.html", "用户协议")
        }

        binding.ivClose.onClick {
            dismiss()
        }

    }

    override fun initData() {

        viewModel.productId.value = productId
        viewModel.price.value = price
        viewModel.code.value = code

        // The pageCloseEvent collection and the loadingEvent observer are only set up once the
        // view reaches the resumed state.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                viewModel.pageCloseEvent.collect {
                    dismiss()
                }
            }
            viewModel.loadingEvent.observe(this@VipPaymentDialog) {
                // The event content is read through contentIfNotHandled. A non-empty String shows
                // the overlay with that text, an empty String hides it, true or false toggles it,
                // and any other value, including null, is ignored.
                when (val visible = it.contentIfNotHandled) {
                    is String -> {
                        if (visible.isNotEmpty()) {
                            setLoadingDialog(true, visible)
                        } else {
                            setLoadingDialog(false)
                        }
                    }
                    true -> {
                        setLoadingDialog(true)
                    }
                    false -> {
                        setLoadingDialog(false)
                    }
                    else -> {}
                }
            }
        }

    }

}
