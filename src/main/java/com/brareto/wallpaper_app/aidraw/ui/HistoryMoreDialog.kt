/*
 * Bottom sheet of actions for one task: it shows the task id, copies it on tap, and forwards save
 * and delete taps to an OnClick listener before closing. The caller supplies the id through
 * arguments and the listener through setListener before a button is pressed.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import com.brareto.architecture.base.application
import com.brareto.architecture.extens.stringArg
import com.brareto.utils_standard.util.StringUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.R
import com.brareto.wallpaper_app.aidraw.databinding.AidrawDialogHistoryMoreBinding
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment

class HistoryMoreDialog : BaseDialogFragment<AidrawDialogHistoryMoreBinding>(){
    private val id by stringArg()
    /**
     * Held only by this instance; a dialog recreated by the system has none, so save and delete
     * then only dismiss.
     */
    private var listener:OnClick ?=null
    override fun getLayoutId(): Int= R.layout.aidraw_dialog_history_more

    override fun initData() {
        binding.tvId.text = StringUtils.getString(R.string.aidraw_work_id)+":"+id+ StringUtils.getString(R.string.aidraw_copy)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvId.setOnClickListener {
            // Copies the bare id, not the whole label text, as plain text, then confirms with a
            // toast.
            val cbm = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", id)
            cbm.setPrimaryClip(clipData)
            ToastUtils.showShort(StringUtils.getString(R.string.aidraw_id_copy))
        }
        binding.tvSave.setOnClickListener {
            listener?.saveClick()
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            listener?.deleteClick()
            dismiss()
        }
    }

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * 设置 Dialog 的宽高状态
     * @param size IntArray
     */
    override fun resize(size: IntArray) {
        // Index 0 is width, 1 height and 2 gravity, so the array needs at least three slots: full
        // width, content height, pinned to the bottom.
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {
    }

    fun setListener(listener: OnClick){
        this.listener = listener
    }

    interface OnClick{
        fun saveClick()
        fun deleteClick()
    }

}
