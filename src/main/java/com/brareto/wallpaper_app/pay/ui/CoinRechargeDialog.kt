/*
 * A bottom-sheet dialog lets the user pick a coin product and pay for it, and gives the caller a
 * suspend function that returns whether the payment succeeded. showAndWait builds the argument
 * Bundle, stores its continuation in a new dialog and shows it on the top activity. initData
 * copies the arguments into CoinRechargeViewModel and requests the product list. Tapping an item
 * sets vm.curProduct, and the pay button sends that product to a CoinPayProvider. The payment
 * result, or false when the dialog is destroyed first, goes back through dispatchContinuation,
 * which resumes the caller only once.
 */
package com.brareto.wallpaper_app.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.dp
import com.brareto.wallpaper.extens.intArg
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.provider.pay.CoinProductListBean
import com.brareto.wallpaper_app.common.provider.pay.PayResult
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.pay.R
import com.brareto.wallpaper_app.pay.databinding.PayDialogCoinRechargeBinding
import com.brareto.wallpaper_app.pay.databinding.PayItemCoinProductBinding
import com.brareto.wallpaper_app.pay.vm.CoinRechargeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class CoinRechargeDialog : BaseDialogFragment<PayDialogCoinRechargeBinding>() {

    /**
     * The same view model is bound to the dialog layout and to every item row, so a selection made
     * in a row is what the pay button reads.
     */
    private val vm by viewModels<CoinRechargeViewModel>()

    private val productName by stringArg()
    private val unitName by stringArg()
    private val needCoinNumber by intArg()
    /**
     * These hold the arguments from showAndWait; initData puts an empty string or 0 in the view
     * model for any null value.
     */
    private val userCoinCount by intArg()

    // Caller waiting in showAndWait, resumed once with whether the payment succeeded. Each dialog
    // holds its own, so a second dialog cannot take the first caller's.
    private var continuation: Continuation<Boolean>? = null


    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * Index 0 gets the width, 1 the height and 2 the gravity, which gives a full-width dialog of
     * content height pinned to the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_coin_recharge
    }

    override fun initView() {
        binding.vm = vm
        binding.btnPay.onClick {
            // If no product is selected, the tap does nothing.
            val product = vm.curProduct.value ?: return@onClick
            lifecycleScope.launch {
                // Use the registered CoinPayProvider, creating and initialising it on first use
                var provider: ModuleProvider? = null
                synchronized(ProviderManager) {
                    provider = ProviderManager.providers[CoinPayProvider::class.java] as? CoinPayProvider
                    if (provider == null) {
                        val providerClass = ProviderManager.providerClassMap[CoinPayProvider::class.java]
                        if (providerClass != null) {
                            try {
                                val instance = providerClass.newInstance() as CoinPayProvider
                                provider = instance
                                // The instance is registered before init runs. If init throws, the
                                // generic catch below removes it again, so no half-initialised
                                // provider stays registered.
                                ProviderManager.providers[CoinPayProvider::class.java] = instance
                                instance.init(application.applicationContext)
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ProviderManager.providers.remove(CoinPayProvider::class.java)
                                provider = null
                            }
                        }
                    }
                }
                // This is reached when no implementation class is registered or creating one
                // failed.
                if (provider == null) {
                    throw NullPointerException(
                        "not found provider impl : " + CoinPayProvider::class.java.simpleName + " , please check @Provider"
                    )
                }
                // Only a PayResult.Success counts as a successful payment; any other result
                // resumes the caller with false.
                val payResult = (provider as CoinPayProvider).coinRecharge(product)
                // The caller is resumed before dismissing, so the false sent later from onDestroy
                // finds the continuation cleared and is dropped.
                dispatchContinuation(payResult is PayResult.Success<*>)
                dismissAllowingStateLoss()
            }
        }
        // Closing resumes the caller with false through onDestroy.
        binding.ivClose.onClick { dismiss() }
        binding.rvCoinProduct.adapter =
            object : BaseQuickAdapter<CoinProductListBean, BaseDataBindingHolder<PayItemCoinProductBinding>>(
                R.layout.pay_item_coin_product,
                vm.productList
            ) {

                init {
                    bindList(this, vm.productList)
                }

                override fun convert(
                    holder: BaseDataBindingHolder<PayItemCoinProductBinding>,
                    item: CoinProductListBean
                ) {
                    holder.dataBinding?.apply {
                        vm = this@CoinRechargeDialog.vm
                        this.item = item
                        // Data binding only observes LiveData when it has a lifecycle owner, so
                        // without this the rows would not refresh when the selection changes.
                        lifecycleOwner = this@CoinRechargeDialog
                        root.onClick {
                            this@CoinRechargeDialog.vm.curProduct.value = item
                        }
                        // The width is half of the screen minus 16dp, giving two columns. For
                        // example, a 1080px screen at density 3 gives (1080 − 48) / 2 = 516px.
                        root.layoutParams.width = (ScreenUtils.getScreenWidth() - 16.dp).div(
                            2
                        )
                    }
                }

            }
    }

    override fun initData() {
        vm.productName.value = productName ?: ""
        vm.unitName.value = unitName ?: ""
        vm.needCoinNumber.value = needCoinNumber ?: 0
        vm.userCoinCount.value = userCoinCount ?: 0
        vm.getProductList_2()
    }

    /**
     * If no payment result has arrived, the waiting caller gets false here, whether the dialog was
     * closed or swiped away.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispatchContinuation(false)
    }

    private fun dispatchContinuation(result: Boolean) {
        // The continuation is cleared after the first resume, so any later call does nothing.
        // Resuming a Kotlin continuation twice would throw IllegalStateException.
        synchronized(CoinRechargeDialog::class.java) {
            continuation?.resume(result)
            continuation = null
        }

    }

    companion object {
        /**
         * The function suspends until the dialog reports a result, and returns false at once when
         * there is no top activity.
         */
        suspend fun showAndWait(
            productName: String?,
            unitName: String?,
            needCoinNumber: Int?,
            userCoinCount: Int?
        ): Boolean = suspendCoroutine { continuation ->
            val topActivity = ActivityStack.getTopActivity()
            if (topActivity == null) {
                continuation.resume(false)
                return@suspendCoroutine
            }
            val fragment = CoinRechargeDialog()
            fragment.arguments = Bundle().apply {
                putString("productName", productName)
                putString("unitName", unitName)
                // Null counts are stored as 0.
                putInt("needCoinNumber", needCoinNumber ?: 0)
                putInt("userCoinCount", userCoinCount ?: 0)
            }
            // The continuation is set before show, so the dialog already holds it before any of
            // its lifecycle callbacks can run.
            fragment.continuation = continuation
            fragment.show(topActivity.supportFragmentManager, "CoinPayDialog")
        }
    }

}
