/*
 * Shows a grid or list of AI chat tags above a gently bobbing robot image. initView builds an
 * adapter over the view model's aiChatTagList and attaches it to rvChat, then starts the animation
 * loop; initData afterwards asks the view model to load the tags. Tapping a tag opens
 * ChatContentActivity for that tag's role when the user is logged in, and otherwise opens the
 * login page.
 */
package com.brareto.wallpaper_app.chat.ui.chat

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.AiChatTag
import com.brareto.wallpaper_app.chat.databinding.ChatFragmentHomeBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemRobotBinding
import com.brareto.wallpaper_app.chat.vm.ChatHomeViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.ui.BaseFragment
import kotlinx.coroutines.delay

class ChatHomeFragment : BaseFragment<ChatFragmentHomeBinding>() {

    private val viewModel by viewModels<ChatHomeViewModel>()

    // 账号service
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    override fun getLayoutId() = R.layout.chat_fragment_home

    /**
     * Created in initView; touching it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagAdapter: BaseQuickAdapter<AiChatTag, BaseDataBindingHolder<ChatItemRobotBinding>>

    override fun initView() {
        // 初始化list
        tagAdapter =
            object : BaseQuickAdapter<AiChatTag, BaseDataBindingHolder<ChatItemRobotBinding>>(
                R.layout.chat_item_robot, viewModel.aiChatTagList
            ) {

                init {
                    bindList(viewModel.aiChatTagList)
                }

                override fun convert(holder: BaseDataBindingHolder<ChatItemRobotBinding>, item: AiChatTag) {
                    holder.dataBinding?.apply {
                        bean = item
                        // The listener is set on every bind, so a recycled holder's click always
                        // uses the item it currently shows.
                        holder.itemView.onClick {
                            // Login is checked when the tap happens, not when the row is bound, so
                            // logging in later takes effect without a rebind.
                            if (CommonKVOwner.isUserLogin()) {
                                // 跳转对应的机器人聊天框
                                val mBundle = Bundle()
                                // The receiving activity must read these same keys, "title" and
                                // "roleId".
                                mBundle.putString("title", item.title)
                                mBundle.putString("roleId", item.role_id)
                                toActivity(ChatContentActivity::class.java, mBundle)
                            } else {
                                accountProvider.toLoginPage(null)
                            }
                        }
                    }
                }
            }
        binding.rvChat.adapter = tagAdapter

        // 执行上下移动的动画
        val translationUp = ValueAnimator.ofFloat(0F, 10F, 0F)
        // Over 1000 ms the value goes 0 → 10 → 0, so at 500 ms the image sits 10 px lower than its
        // rest position.
        translationUp.duration = 1000
        translationUp.interpolator = LinearInterpolator()
        translationUp.addUpdateListener {
            val value = it.animatedValue as Float
            binding.viewImageRobot.translationY = value
            binding.viewImageRobot.requestLayout()
        }
        // launchWhenResumed suspends the loop while the fragment is not resumed and cancels it
        // when the lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            while (true) {
                translationUp.start()
                // The delay matches the duration, so each start begins just as the previous run
                // ends, giving a continuous bounce.
                delay(1000)
            }
        }
    }

    override fun initData() {
        // Loads the tags into the list shared with the adapter.
        viewModel.getAiChantTag()
    }
}
