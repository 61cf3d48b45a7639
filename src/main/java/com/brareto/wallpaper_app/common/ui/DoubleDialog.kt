/*
 * A two-button confirmation dialog. build stores the title, body and button labels as fragment
 * arguments, and the stringArg delegates read them back. A button press first calls the optional
 * ClickListener, then resumes any waiting continuation with true for OK or false for the other
 * button, then dismisses the dialog. If the dialog is destroyed while a wait is still pending, it
 * fails that wait so the suspended caller does not hang.
 */
package com.brareto.wallpaper_app.common.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.wallpaper_app.common.R
import com.brareto.wallpaper_app.common.databinding.CommonDialogDoubleBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class DoubleDialog : BaseDialogFragment<CommonDialogDoubleBinding>() {
    private val title: String? by stringArg()
    private val content: String? by stringArg()
    private val ok: String? by stringArg()
    private val no: String? by stringArg()

    interface ClickListener {
        fun accept()
        fun cancel()
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int = R.layout.common_dialog_double

    private var clickListener: ClickListener? = null

    override fun initData() {
        binding.tvOk.onClick {
            clickListener?.accept()
            // This resumes the caller suspended in showAndWaitResult, which stored this
            // continuation.
            continuation?.resumeWith(Result.success(true))
            dismiss()
        }
        binding.tvEnd.onClick {
            clickListener?.cancel()
            continuation?.resumeWith(Result.success(false))
            dismiss()
        }
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        binding.tvEnd.text = no
        binding.tvOk.text = ok
        // TextUtils.isEmpty is true for both null and "", so a missing or empty argument hides its
        // view. For example, calling build with cancel "" gives a dialog with only the OK button.
        if (TextUtils.isEmpty(title)){
            binding.tvTitle.visibility = View.GONE
        }
        if (TextUtils.isEmpty(content)){
            binding.tvDesc.visibility = View.GONE
        }
        if (TextUtils.isEmpty(no)){
            binding.tvEnd.visibility = View.GONE
        }
        if (TextUtils.isEmpty(ok)){
            binding.tvOk.visibility = View.GONE
        }
    }

    /**
     * showAndWaitResult sets this while it suspends. It stays null when the dialog is shown
     * another way, and then the buttons only notify the listener.
     */
    internal var continuation: Continuation<Boolean?>? = null

    override fun onDestroy() {
        super.onDestroy()
        // Fails a still-pending wait; an already resumed continuation throws and is ignored
        runCatching { continuation?.resumeWithException(IllegalStateException()) }
    }


    fun setOnClickListener(click: ClickListener) {
        clickListener = click
    }

    companion object {
        fun build(title: String, content: String, ok: String, cancel: String): DoubleDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("ok", ok)
            // The cancel label is stored under "no", which is what the no property reads.
            bundle.putString("no", cancel)
            val dialog = DoubleDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
