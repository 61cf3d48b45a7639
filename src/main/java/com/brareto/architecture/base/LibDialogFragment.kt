package com.brareto.architecture.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.brareto.architecture.R

/**
 * Dialog page: getStyle() themes it, resize() sizes and places its window, then the binding is
 * inflated and initView and initData run.
 */
abstract class LibDialogFragment<B : ViewDataBinding> : DialogFragment(), IView {

    lateinit var binding: B
        protected set

    open fun getStyle(): Int = R.style.Translucent_NoTitle_Default

    /**
     * Slots are width, height and gravity; they start as WRAP_CONTENT, WRAP_CONTENT, CENTER.
     */
    open fun resize(size: IntArray) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        val size = intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        resize(size)
        dialog?.window?.apply {
            setLayout(size[0], size[1])
            setGravity(size[2])
        }
    }

    override fun attachBaseVMEvent(viewModel: LibViewModel) {
        observeBaseVMEvent(viewLifecycleOwner, viewModel) { dismiss() }
    }

    /**
     * The loading dialog belongs to the host page.
     */
    override fun setLoadingDialog(show: Boolean, msg: String) {
        (activity as? IView)?.setLoadingDialog(show, msg)
    }
}
