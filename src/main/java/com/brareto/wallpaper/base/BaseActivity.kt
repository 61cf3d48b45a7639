/*
 * Base page that inflates a data-binding layout, sends back presses through an overridable hook,
 * pins the font scale at 1 and shows loading dialogs and toasts. onCreate sets mBinding from
 * getLayoutId before initView and initData, so both can use it. attachBaseVMEvent turns a
 * BaseViewModel's one-shot events into loading-dialog changes and page closing.
 */
package com.brareto.wallpaper.base

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brareto.ui.dialog.LoadingDialogHolder
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 页面基类
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), IView {

    companion object {
        var TAG: String = BaseActivity::class.java.simpleName
    }

    lateinit var mBinding: B
        protected set

    /**
     * When onPageBackPressed returns false, this callback disables itself so the dispatcher passes
     * the press on to the default handling, then re-enables itself for later presses.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onPageBackPressed()) {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Created on first use by setLoadingDialog.
     */
    private val loading by lazy {
        LoadingDialogHolder(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBaseInit()
    }

    /**
     * 页面初始化
     */
    private fun onBaseInit() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        initView()
        initData()
    }

    // Keeps the font scale fixed at 1 regardless of the system setting
    override fun getResources(): Resources {
        val res: Resources? = super.getResources()
        val configuration = res?.configuration
        val displayMetrics = res!!.displayMetrics
        // Only a scale other than 1 is rewritten, e.g. 1.3 becomes 1 and scaledDensity is reset to
        // equal density.
        if (res != null && configuration != null && configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            // From API 24 the resources come from a new context built on the altered
            // configuration; older versions update the existing ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val resources = createConfigurationContext(configuration).resources
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
                return resources
            } else {
                res.updateConfiguration(configuration, displayMetrics)
            }
        }
        return res
    }

    override fun attachBaseVMEvent(viewModel: BaseViewModel) {
        viewModel.loadingEvent.observe(this, EventObserver {
            // A non-empty String shows the dialog with that text, an empty String or false hides
            // it, and true shows it with the default message; other content is ignored.
            when (it) {
                is String -> {
                    if (it.isNotEmpty()) {
                        setLoadingDialog(true, it)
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
            }
        })

        viewModel.closePageEvent.observe(this, EventObserver {
            // Closes through the normal back path, so onPageBackPressed can still keep the page
            // open.
            if (it != null) {
                onBackPressed()
            }
        })
    }

    override fun setLoadingDialog(show: Boolean, msg: String) {
        // Runs on the main dispatcher, so the dialog is changed on the UI thread.
        MainScope().launch {
            if (show) {
                loading.showProgressDialog(false, msg)
            } else {
                loading.dismissProgressDialog()
            }
        }
    }

    fun showCenterToast(message: String, isLong: Boolean = false) {
        ToastUtils().setGravity(Gravity.CENTER, 0, 0)
            .setDurationIsLong(isLong).show(message)
    }

    /***
     * 页面返回事件
     */
    protected open fun onPageBackPressed(): Boolean {
        return false
    }

}
