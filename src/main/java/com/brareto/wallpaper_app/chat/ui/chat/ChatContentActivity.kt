/*
 * Runs a chat screen for one AI role, chosen by the roleId argument, and shows the view model's
 * aiChatMessageList in a list of bubbles. Sending text goes to the view model, which answers
 * through events. delayEvent hands over a task id, the screen launches requestJob to call
 * startRequest, and taskEvent clears the job and the id. While requestJob is non-null, a reply
 * counts as in progress: sending is blocked and back asks before leaving. onPause cancels the job
 * but keeps taskId, so onResume can start the request again.
 */
package com.brareto.wallpaper_app.chat.ui.chat

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.AiChatFastMessage
import com.brareto.wallpaper_app.chat.databinding.ChatActivityContentBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemMessageBinding
import com.brareto.wallpaper_app.chat.dialog.FastMessageDialog
import com.brareto.wallpaper_app.chat.vm.ChatContentViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.bean.ChatMessage
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Holds the polling job and the task id itself, so lifecycle callbacks, the send button and the
 * cancel button all see the same in-progress state.
 */
class ChatContentActivity : BaseActivity<ChatActivityContentBinding>() {

    private val title by stringArg()
    internal val roleId by stringArg()

    private val viewModel: ChatContentViewModel by viewModels()

    private lateinit var messageAdapter: BaseQuickAdapter<ChatMessage, BaseDataBindingHolder<ChatItemMessageBinding>>

    /**
     * Non-null means a reply is being fetched. The send guard and onBackPressed both test this
     * value.
     */
    var requestJob: Job? = null
    /**
     * Empty means no task to resume. Only delayEvent sets a value; cancel and taskEvent reset it
     * to "".
     */
    var taskId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_content
    }

    override fun initView() {
        // finish() does not return, so the remaining setup still runs for an empty roleId. Later
        // calls pass "" in place of a null roleId.
        if (TextUtils.isEmpty(roleId)) {
            ToastUtils.showLong("角色信息错误")
            finish()
        }

        binding.titleBar.setInfo(TitleBarInfo(title ?: "").apply {
            showRightTextButton.value = false
        })
        binding.titleBar.headerButtonLeft.onClick {
            onBackPressed()
        }

        this.attachBaseVMEvent(viewModel)

        // The adapter is built on the same list object that bindList receives, so rows and the
        // view model's messages stay one list.
        messageAdapter = object : BaseQuickAdapter<ChatMessage, BaseDataBindingHolder<ChatItemMessageBinding>>(R.layout.chat_item_message, viewModel.aiChatMessageList) {
            init {
                bindList(this, viewModel.aiChatMessageList)
            }

            override fun convert(holder: BaseDataBindingHolder<ChatItemMessageBinding>, item: ChatMessage) {
                holder.dataBinding?.let {
                    it.bean = item
                    // from_user: 1 = left bubble, 2 = right bubble, 3 = loading indicator
                    if (item.from_user == 1) {
                        it.clLeft.visibility = View.VISIBLE
                        it.clRight.visibility = View.GONE
                        it.clLoading.visibility = View.GONE
                    } else if (item.from_user == 2) {
                        it.clLeft.visibility = View.GONE
                        it.clRight.visibility = View.VISIBLE
                        if (item.showDisable == true) {
                            it.ivDisable.visibility = View.VISIBLE
                        } else {
                            it.ivDisable.visibility = View.GONE
                        }
                        it.clLoading.visibility = View.GONE
                    } else if (item.from_user == 3) {
                        it.clLeft.visibility = View.GONE
                        it.clRight.visibility = View.GONE
                        Glide.with(this@ChatContentActivity)
                            .load(R.mipmap.chat_loading)
                            .into(it.ivLoading)
                        it.clLoading.visibility = View.VISIBLE
                    }
                    // Cancelling drops the pending request, and clearing taskId stops onResume
                    // from restarting it. The row is then removed from the shared list at the
                    // holder's current layout position.
                    it.ivCancel.onClick {
                        requestJob?.cancel()
                        requestJob = null
                        taskId = ""
                        viewModel.aiChatMessageList.removeAt(holder.layoutPosition)
                    }
                }
            }
        }
        binding.rvMessage.adapter = messageAdapter
    }

    override fun initData() {
        binding.ivFastMessage.onClick { showFastMessageDialog() }

        binding.tvSend.onClick {
            // A live requestJob blocks new messages until taskEvent, cancel or onPause clears it.
            if (requestJob != null) {
                ToastUtils.showLong("AI助理正在输入中，无法发送新的消息")
                return@onClick
            }
            val content = binding.etContent.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showLong("请输入文案")
                return@onClick
            }
            // The input is cleared only after the text is handed to the view model. Empty text
            // never reaches it.
            viewModel.sendMessage(roleId ?: "", content)
            binding.etContent.setText("")
        }

        binding.rlRecommend.onClick {
            binding.etContent.setText(binding.tvRecommendText.text)
            binding.rlRecommend.visibility = View.GONE
            // Saving the per-role flag makes later showRecommendEvent calls keep the suggestion
            // hidden for this role.
            CommonKVOwner.setRecommend(roleId ?: "", true)
        }

        viewModel.delayEvent.observe(this) {
            requestJob?.cancel()
            // Any earlier pending job is dropped, so only the newest task is polled. taskId is
            // recorded before the 1000 ms wait, so a pause during the wait lets onResume start
            // the request again.
            taskId = it
            requestJob = this@ChatContentActivity.lifecycleScope.launchWhenCreated {
                delay(1000)
                viewModel.startRequest(roleId ?: "", it)
            }
        }

        viewModel.flashMessageEvent.observe(this) {
            // The event value is used as an adapter position to scroll to.
            binding.rvMessage.scrollToPosition(it)
        }

        viewModel.taskEvent.observe(this) {
            // taskEvent ends the current task. Clearing both fields re-enables sending and makes
            // back exit straight away.
            requestJob?.cancel()
            requestJob = null
            taskId = ""
        }

        viewModel.dismissFastEvent.observe(this) {
            binding.ivFastMessage.visibility = View.GONE
            binding.rlRecommend.visibility = View.GONE
        }

        viewModel.showRecommendEvent.observe(this) {
            if (CommonKVOwner.getRecommend(roleId ?: "")) {
                binding.rlRecommend.visibility = View.GONE
            } else {
                binding.rlRecommend.visibility = View.VISIBLE
                binding.tvRecommendText.text = it
            }
        }

        viewModel.flashAdapterEvent.observe(this) {
            // Only the single row at the given position is rebound, for example when a message's
            // content or showDisable changes.
            messageAdapter.notifyItemChanged(it)
        }

        viewModel.getMessageData(roleId ?: "")
    }

    private fun showFastMessageDialog() {
        // The dialog and its listener are created before the duplicate check. If one is already
        // shown, this new instance is dropped unused. A picked quick message replaces the input
        // text.
        FastMessageDialog().apply dialog@{
            this.setListener(object : FastMessageDialog.OnClick {
                override fun itemClick(message: AiChatFastMessage) {
                    this@ChatContentActivity.binding.etContent.setText(message.content ?: "")
                }
            })
            var fragment: DialogFragment? = null
            supportFragmentManager.apply {
                // The tag is the dialog's class simple name, the same tag used when adding it
                // below, so a second tap finds the first dialog.
                val tempFragment = findFragmentByTag(this@dialog::class.java.simpleName)
                if (tempFragment != null && tempFragment is FastMessageDialog) {
                    fragment = tempFragment
                }
            }
            if (fragment != null) {
                // Because apply is inline, this return leaves showFastMessageDialog itself, so no
                // second dialog is added.
                return
            }
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
                // commitAllowingStateLoss lets the add go through even if the state is already
                // saved.
                add(this@dialog, this@dialog::class.java.simpleName).commitAllowingStateLoss()
            }
        }
    }

    private fun showCancelDialog() {
        CommonDialog.showMessageDialog("AI助理正在输入中，是否中断并退出")
            .setTitle("")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancelText(): String {
                    return "否"
                }

                override fun cancel() {
                }
            }).show(supportFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun okText(): String {
                    return "是"
                }

                // Only "是" closes the screen. "否" leaves the dialog's cancel() empty, and the
                // request keeps running.
                override fun ok() {
                    finish()
                }
            })
    }

    override fun onBackPressed() {
        // apply returns the non-null job, so the Elvis branch runs only when requestJob is null.
        // In that case back exits without asking.
        requestJob?.apply {
            showCancelDialog()
        } ?: finish()
    }

    override fun onResume() {
        super.onResume()
        // This restarts only a task whose id was recorded. Cancel and taskEvent leave taskId
        // empty, so nothing is restarted then.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(roleId)) {
            val id = taskId
            // Unlike the delayEvent path, there is no 1000 ms wait here. The saved id is copied
            // first so the coroutine uses the value from this resume.
            requestJob = this@ChatContentActivity.lifecycleScope.launchWhenCreated {
                viewModel.startRequest(roleId ?: "", id)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // taskId is kept on purpose while the job is dropped. Nulling requestJob means back and
        // send act as idle while paused.
        requestJob?.cancel()
        requestJob = null
    }
}
