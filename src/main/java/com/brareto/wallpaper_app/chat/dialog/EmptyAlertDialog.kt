/*
 * Dialog that tells the user which required input is missing, with that item's name highlighted in
 * the message; its one button just dismisses it.
 */
package com.brareto.wallpaper_app.chat.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.databinding.ChatDialogEmptyAlertBinding
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment

class EmptyAlertDialog(private val emptyItems: String = "") : BaseDialogFragment<ChatDialogEmptyAlertBinding>() {

    override fun getLayoutId() = R.layout.chat_dialog_empty_alert

    override fun initData() {

    }

    override fun initView() {
        binding.btn.onClick {
            dismiss()
        }
        var message = "您还未输入$emptyItems，请输入后继续创作"
        val spanString = SpannableString(message)

        // The fixed prompt text before the inserted name is five characters long, so the span
        // starts at 5; for example, an emptyItems of length 3 colors indices 5 to 8, with 8
        // excluded.
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FF61E3EE")),5,5+emptyItems.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.message.text = spanString
    }

}
