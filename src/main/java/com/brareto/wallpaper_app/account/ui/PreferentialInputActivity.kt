/*
 * Takes a code on a screen bound to PreferentialViewModel and, when the post button is tapped,
 * lets the view model's postCode callback hand back a bean. That bean and the "from" argument go
 * to PreferentialPayActivity. This screen then waits for the pay screen's result, passes result
 * code 1 on to its own caller, and closes whatever the result was.
 */
package com.brareto.wallpaper_app.account.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.toActivityWaitResult
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.stringArg
import com.brareto.wallpaper_app.account.R
import com.brareto.wallpaper_app.account.databinding.AccountActivityPreferentialInputBinding
import com.brareto.wallpaper_app.account.vm.PreferentialViewModel
import com.brareto.wallpaper_app.common.ui.BaseActivity

class PreferentialInputActivity : BaseActivity<AccountActivityPreferentialInputBinding>() {

    internal val from by stringArg()

    private val viewModel: PreferentialViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_activity_preferential_input
    }

    override fun initData() {

    }

    override fun initView() {
        binding.run {
            // The layout reads its data-binding expressions from the model variable, so the view
            // model must be set before the views are used.
            model=viewModel
            tvPost.onClick{
                viewModel.postCode{
                    val bundle=Bundle()
                    bundle.putParcelable("bean",it)
                    bundle.putString("from",from)
                    // Waiting for the pay screen's result is a suspending call, so it runs in a
                    // coroutine that only proceeds while the lifecycle is at least CREATED.
                    lifecycleScope.launchWhenCreated {
                        val result=toActivityWaitResult(PreferentialPayActivity::class.java,null,bundle)
                        // Any code other than 1 leaves this screen's result at the default
                        // RESULT_CANCELED.
                        if(result.resultCode==1){
                            setResult(1)
                        }
                        finish()
                    }
                }
            }
            ivBack.onClick{
                finish()
            }
        }
    }

}
