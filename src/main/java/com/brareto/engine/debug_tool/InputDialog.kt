/*
 * A centred dialog that shows a title and an editable preset text, and reports a changed,
 * non-blank entry through a callback. Its arguments are held as constructor fields. The layout is
 * inflated in onCreateView, and onStart fills the views, wires the buttons and raises the
 * keyboard.
 */
package com.brareto.engine.debug_tool

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.brareto.engine.avu.R
import com.brareto.engine.avu.databinding.AvuEngineDialogInputBinding
import com.brareto.engine.extens.dp
import com.brareto.utils_standard.util.KeyboardUtils

class InputDialog(
    private val title: String = "",
    private val default: String = "",
    private val activity: Activity? = null,
    private val onInputChanged: (String) -> Unit = {},
) : DialogFragment() {

    // Set in onCreateView; reading it before then throws.
    lateinit var mBinding: AvuEngineDialogInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.avu_engine_dialog_input, null, false
        )
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(300.dp, 200.dp)
        dialog?.window?.setGravity(Gravity.CENTER)
        mBinding.tvTitle.text = title
        mBinding.etInput.setText(default)
        mBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etInput)
            dismiss()
        }
        mBinding.tvOk.setOnClickListener {
            val inputString = mBinding.etInput.text.toString().trim()
            // Blank text after trimming, or an unchanged value, closes the dialog without calling
            // back; with a default of "8", entering " 8 " is ignored.
            if (inputString.isNotEmpty() && inputString != default) {
                onInputChanged(inputString)
            }
            KeyboardUtils.hideSoftInput(mBinding.etInput)
            dismiss()
        }
        // Selects the whole preset text so that typing replaces it.
        mBinding.etInput.setSelection(0, default.length)
        KeyboardUtils.showSoftInput(mBinding.etInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard through the activity's window, but only when an activity was passed
        // in.
        activity?.let { KeyboardUtils.hideSoftInput(it.window.decorView) }
    }
}
