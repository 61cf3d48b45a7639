/*
 * Shows the result of an AI generation request: on creation it asks its view model to submit, and
 * the layout renders view model state through data binding. Recreate repeats the submit, copy puts
 * the current result text on the clipboard, and back and edit-label both close the screen.
 */
package com.brareto.wallpaper_app.chat.ui.create.result

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.tools.ActivityStack
import com.brareto.utils_standard.util.ClipboardUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateResultBinding
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateResultViewModel
import com.brareto.wallpaper_app.common.ui.BaseActivity

class AiCreateResultActivity :BaseActivity<ChatActivityCreateResultBinding>() {


    companion object{

        /**
         * Opens this screen from the top activity with the text under "data"; with no top
         * activity, the safe call opens nothing.
         */
        fun start(data:String){
           ActivityStack.topActivity?.toActivity(AiCreateResultActivity::class.java, bundleOf("data" to data))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_create_result
    }
    private val data:String? by stringArg()
    private val viewModel by viewModels<AiCreateResultViewModel>()


    override fun initData() {

        // Suspends until the lifecycle is at least CREATED; because it runs in lifecycleScope, the
        // submit is cancelled when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.submit()
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.vm=viewModel
        // Needed so bound expressions refresh as view model values change.
        binding.lifecycleOwner=this
        binding.btnBack.onClick {
            finish()
        }
        binding.btnCopy.onClick {
            ClipboardUtils.copyText(viewModel.resultText.value)
            ToastUtils.showShort("复制成功")
        }
        binding.btnRecreate.onClick {
            lifecycleScope.launchWhenCreated {
                viewModel.submit()
            }
        }
        binding.btnEditLabel.onClick {
            finish()
        }
        // Consume clicks on the waiting overlay so they don't reach the views beneath it
        binding.flWaiting.setOnClickListener {

        }
    }
}
