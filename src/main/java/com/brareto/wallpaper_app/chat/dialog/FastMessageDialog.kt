/*
 * Shows a bottom-sheet dialog listing the quick messages held by the activity's
 * ChatContentViewModel. Tapping a row passes that message to the listener given through
 * setListener and then closes the dialog. The adapter is created lazily when initData first
 * assigns it, so the ViewModel list is read only at that point. With no listener set, a tap simply
 * closes the dialog.
 */
package com.brareto.wallpaper_app.chat.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.bean.AiChatFastMessage
import com.brareto.wallpaper_app.chat.databinding.ChatDialogFastMessageBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemFaseMessageBinding
import com.brareto.wallpaper_app.chat.vm.ChatContentViewModel
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment

class FastMessageDialog : BaseDialogFragment<ChatDialogFastMessageBinding>() {

    private var listener: OnClick? = null

    /**
     * Scoped to the host activity, so the dialog shows the same list instance the activity's
     * screens use.
     */
    private val viewModel by activityViewModels<ChatContentViewModel>()


    private val messageAdapter: BaseQuickAdapter<AiChatFastMessage, BaseDataBindingHolder<ChatItemFaseMessageBinding>> by lazy {
        object :
            BaseQuickAdapter<AiChatFastMessage, BaseDataBindingHolder<ChatItemFaseMessageBinding>>(
                R.layout.chat_item_fase_message,
                viewModel.aiChatFastMessageList
            ) {
            init {
                bindList(this, viewModel.aiChatFastMessageList)
            }

            override fun convert(
                holder: BaseDataBindingHolder<ChatItemFaseMessageBinding>,
                item: AiChatFastMessage
            ) {
                holder.dataBinding?.run {
                    bean = item
                    // Each bind sets the click again, so a recycled row always reports the item it
                    // currently shows.
                    holder.itemView.onClick {
                        listener?.itemClick(item)
                        // Called after the listener, so the message is delivered before the dialog
                        // goes away.
                        dismiss()
                    }
                }
            }
        }
    }

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * Index 0 takes the width, 1 the height and 2 the gravity: full width, height of the content,
     * anchored at the bottom.
     */
    override fun resize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_dialog_fast_message
    }

    override fun initData() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.rvFastMessage.adapter = messageAdapter
    }

    /**
     * Must be called before the user taps a row, or the selection is dropped and only the dismiss
     * happens.
     */
    fun setListener(listener: OnClick) {
        this.listener = listener
    }

    override fun initView() {
    }

    interface OnClick{
        fun itemClick(message:AiChatFastMessage)
    }
}
