/*
 * Asks the user to confirm a coin payment in a bottom-sheet dialog and returns the choice to a
 * suspended caller. showAndWait suspends, shows the dialog on the top activity with its arguments,
 * and stores the continuation. initData copies those arguments into the view model that the layout
 * binds. Pressing pay resumes the caller with true; any other way the dialog goes away ends in
 * onDestroy, which resumes with false.
 */
package com.brareto.wallpaper_app.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.LibActivity
import com.brareto.wallpaper.extens.intArg
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayDialogCoinPayBinding
import com.brareto.wallpaper_app.pay.vm.CoinPayViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoinPayDialog : BaseDialogFragment<PayDialogCoinPayBinding>() {

    companion object {
        /**
         * @param productName 产品名称
         * @param unitName 单位
         * @param needCoinNumber 需要支付的币的数量
         * @param userCoinCount 用户拥有的币的数量
         * @return true 表示用户确认支付，false 表示用户取消或无法弹出对话框。
         */
        suspend fun showAndWait(productName: String?, unitName: String?, needCoinNumber: Int?, userCoinCount: Int?): Boolean {
            // The caller stays suspended until dispatchContinuation resumes it. It resumes at once
            // with false when no activity is on the stack.
            return suspendCoroutine {
                val topActivity: LibActivity<*>? = ActivityStack.topActivity
                if (topActivity == null) {
                    it.resume(false)
                    return@suspendCoroutine
                }
                val dialog = CoinPayDialog()
                val bundle = Bundle()
                bundle.putString("productName", productName)
                bundle.putString("unitName", unitName)
                // Null counts are stored as 0.
                bundle.putInt("needCoinNumber", needCoinNumber ?: 0)
                bundle.putInt("userCoinCount", userCoinCount ?: 0)
                dialog.arguments = bundle
                // Stored before show so that both the pay button and onDestroy can find it.
                dialog.continuation = it
                dialog.show(topActivity.supportFragmentManager,"CoinPayDialog")
            }
        }

    }

    private val productName: String? by stringArg()
    private val unitName: String? by stringArg()
    private val needCoinNumber: Int? by intArg()
    private val userCoinCount: Int? by intArg()

    /**
     * This dialog's pending result. Both the pay button and onDestroy resolve it, and
     * nulling it keeps the result to one resume.
     */
    private var continuation: Continuation<Boolean>? = null


    private val viewModel: CoinPayViewModel by viewModels()

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * Index 0 is the width, index 1 the height and index 2 the gravity.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        //底部弹框
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int = R.layout.pay_dialog_coin_pay

    override fun initView() {
        binding.vm = viewModel
        binding.btnPay.onClick{
            // Resumes before dismiss, so the later onDestroy finds the continuation null and the
            // caller sees true rather than false.
            dispatchContinuation(true)
            dismiss()
        }
        binding.ivClose.onClick {
            // Closing only dismisses the dialog; the caller then gets false from onDestroy.
            dismiss()
        }
    }

    override fun initData() {
        viewModel.productName.value = productName ?: ""
        viewModel.unitName.value = unitName ?: ""
        viewModel.needCoinNumber.value = needCoinNumber ?: 0
        viewModel.userCoinCount.value = userCoinCount ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchContinuation(false)
    }

    private fun dispatchContinuation(result: Boolean) {
        // The lock is the class object, which every instance shares.
        synchronized(CoinPayDialog::class.java) {
            continuation?.resume(result)
            continuation = null
        }
    }
}
