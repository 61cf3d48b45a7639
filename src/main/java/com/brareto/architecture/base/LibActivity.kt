package com.brareto.architecture.base

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.brareto.architecture.tools.ActivityStack

/**
 * 页面基类: binds getLayoutId() as content, then runs initView and initData.
 */
abstract class LibActivity<B : ViewDataBinding> : AppCompatActivity(), IView {

    lateinit var binding: B
        protected set

    /**
     * One pending callback per launcher; a new launch replaces the one before (see ComponentsExt).
     */
    var atyLauncherCallback: ((result: ActivityResult) -> Unit)? = null
    val atyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = atyLauncherCallback
        atyLauncherCallback = null
        callback?.invoke(it)
    }

    var singlePermissionLauncherCallback: ((isSuccess: Boolean) -> Unit)? = null
    val singlePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        val callback = singlePermissionLauncherCallback
        singlePermissionLauncherCallback = null
        callback?.invoke(it)
    }

    var multiplePermissionLauncherCallback: ((result: MutableMap<String, Boolean>) -> Unit)? = null
    val multiplePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val callback = multiplePermissionLauncherCallback
            multiplePermissionLauncherCallback = null
            callback?.invoke(it.toMutableMap())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.push(this)
        onBaseInit()
    }

    /**
     * 页面初始化; subclasses that override it call super to get the binding and the init calls.
     */
    protected open fun onBaseInit() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initView()
        initData()
    }

    override fun onDestroy() {
        ActivityStack.remove(this)
        super.onDestroy()
    }

    override fun attachBaseVMEvent(viewModel: LibViewModel) {
        observeBaseVMEvent(this, viewModel) { onBackPressed() }
    }
}

/**
 * loadingEvent: a non-empty String shows the dialog with that text, true shows the default text,
 * false or an empty String hides it. closePageEvent: any content closes the page.
 */
internal fun IView.observeBaseVMEvent(owner: LifecycleOwner, viewModel: LibViewModel, close: () -> Unit) {
    viewModel.loadingEvent.observe(owner) {
        when (val content = it?.contentIfNotHandled) {
            is String -> if (content.isNotEmpty()) setLoadingDialog(true, content) else setLoadingDialog(false)
            true -> setLoadingDialog(true)
            false -> setLoadingDialog(false)
        }
    }
    viewModel.closePageEvent.observe(owner) {
        if (it?.contentIfNotHandled != null) close()
    }
}
