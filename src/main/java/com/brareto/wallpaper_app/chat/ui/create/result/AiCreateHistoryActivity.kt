/*
 * Shows a screen listing earlier AI creations held by AiCreateHistoryViewMode. initView wires the
 * layout's data binding and the manage and back buttons. initData waits until the activity is
 * resumed, calls viewModel.getHistory(), then attaches an adapter that reads rows straight from
 * viewModel.list. Each row binds one CreateHistory, and tapping it opens AiCreateContentActivity.
 */
package com.brareto.wallpaper_app.chat.ui.create.result

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.CreateHistory
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateHistoryBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemCreateHistoryBinding
import com.brareto.wallpaper_app.chat.ui.create.content.AiCreateContentActivity
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHistoryViewMode
import com.brareto.wallpaper_app.common.ui.BaseActivity

class AiCreateHistoryActivity : BaseActivity<ChatActivityCreateHistoryBinding>() {

    val viewModel by viewModels<AiCreateHistoryViewMode>()

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_create_history
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)

        binding.vm = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed, so the view would not update.
        binding.lifecycleOwner = this

        binding.btnManager.onClick {
            viewModel.doManager()
        }

        binding.btnBack.onClick {
            finish()
        }
    }

    override fun initData() {
        // The block suspends until the activity reaches the resumed state and pauses whenever it
        // drops below it.
        lifecycleScope.launchWhenResumed {
            viewModel.getHistory()
            // Attached once the history is in viewModel.list, which fills it without notifying.
            binding.rvHistory.adapter = adapter
        }
    }

    /**
     * Lazy, so the adapter is first built inside the coroutine above, after getHistory has run.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<CreateHistory, BaseDataBindingHolder<ChatItemCreateHistoryBinding>>(
            R.layout.chat_item_create_history, viewModel.list
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<ChatItemCreateHistoryBinding>,
                item: CreateHistory
            ) {
                holder.dataBinding?.let {
                    // Lets LiveData used in the row layout update while this activity is alive.
                    it.lifecycleOwner = this@AiCreateHistoryActivity
                    it.bean = item

                    it.root.onClick {
                        toActivity(AiCreateContentActivity::class.java)
                    }
                }
            }
        }
    }
}
